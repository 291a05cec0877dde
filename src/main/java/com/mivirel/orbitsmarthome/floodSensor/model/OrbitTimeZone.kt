/*
 * Holds one time zone id, carried in JSON under the key timezone_id.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrbitTimeZone(
    @Json(name = "timezone_id")
    val timezoneId: String,
)
