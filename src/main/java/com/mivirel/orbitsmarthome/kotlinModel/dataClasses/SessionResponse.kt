/*
 * Holds orbit_api_key, user_id and user_name as required strings, plus bhyve_account_id, the only
 * field that may be null or absent in JSON.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionResponse (
        @Json(name = "orbit_api_key")        val key:String,
        @Json(name = "user_id")              val userId:String,
        @Json(name = "user_name")            val userName:String,
        @Json(name = "bhyve_account_id")     val bhyveAccountId:String?
)
