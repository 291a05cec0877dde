/*
 * Holds exactly one Bridge, read from or written under a JSON device key.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgeOnBoardingApiModel(
    @Json(name = "device")
    val device: Bridge,
)
