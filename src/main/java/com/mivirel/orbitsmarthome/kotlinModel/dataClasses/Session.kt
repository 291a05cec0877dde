/*
 * Holds an email and password string that Moshi maps to JSON fields of the same names.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Session (
        @Json(name = "email")        val email:String,
        @Json(name = "password")     val password:String
)
