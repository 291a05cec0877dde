package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class with reference equality; name carries the JSON email value.
 */
@JsonClass(generateAdapter = true)
class User(
        @Json(name = "id") val id:String,
        @Json(name = "first_name") val firstName:String,
        @Json(name = "last_name") val lastName:String,
        @Json(name = "email") val name:String)
