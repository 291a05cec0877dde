/*
 * Holds a group's id and member devices, and type defaults to smart_watering_device_group when it
 * is omitted.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartGroup(
    @Json(name = "type") val type : String = "smart_watering_device_group",
    @Json(name = "devices") val devices : List<SmartGroupDevice>,
    @Json(name = "id") val id : String,
)
