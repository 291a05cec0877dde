package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FloodSensorDeviceApiModel(@Json(name = "device") val floodSensor: FloodSensor) {
    init {
        // Normalize the MAC address: drop the colons and lower-case every character.
        val macAddress: String = floodSensor.macAddress ?: ""
        // Changes the passed FloodSensor in place: "AA:BB:0C" becomes "aabb0c", and a null address
        // becomes "".
        floodSensor.macAddress = macAddress.filter { it != ':' }.map { it.lowercaseChar() }.joinToString("")
    }
}
