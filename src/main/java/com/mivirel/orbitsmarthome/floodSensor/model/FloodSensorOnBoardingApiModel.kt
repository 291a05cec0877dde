/*
 * Holds a single FloodSensor serialized under the JSON key "device".
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloodSensorOnBoardingApiModel(
    @Json(name = "device") val device: FloodSensor
)
