/*
 * Holds one firmware update event read from JSON; event and device_id are required, while offset,
 * size, version and timestamp fall back to zero or empty.
 */
package com.mivirel.orbitsmarthome.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareUpdate (
    @Json(name = "offset")
    val offset: Long = 0,
    @Json(name = "size")
    val size: Long = 0,
    @Json(name = "event")
    val event: String,
    @Json(name = "version")
    val version: String = "",
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "timestamp")
    val timestamp: String = ""
)
