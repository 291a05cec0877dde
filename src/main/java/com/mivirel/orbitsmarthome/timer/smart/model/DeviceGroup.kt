/*
 * Wraps a single SmartGroup so that its JSON form nests under the device_group key.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceGroup(
    @Json(name = "device_group") val group: SmartGroup
)
