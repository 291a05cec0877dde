/*
 * A plain class holding a required id and name; instances compare by reference, not by content.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BhyveAccount(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String)
