/*
 * Holds mutable high and low temperature thresholds, mapped to high_temp_f and low_temp_f.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempThresholds(
    @Json(name = "high_temp_f")
    var highTempF: Double,
    @Json(name = "low_temp_f")
    var lowTempF: Double
)
