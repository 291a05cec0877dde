/*
 * Holds one group member's device id, which is serialized under the device_id key.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartGroupDevice(@Json(name = "device_id") val id : String)
