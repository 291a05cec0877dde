/*
 * Battery reading mapped from JSON, with a low-charge check.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryLevel(
    @Json(name = "percent") var percent: Int = -1,
    @Json(name = "charging") val charging: Boolean = false
) {
    /**
     * The cutoff of 20 is inclusive, and the unset default of -1 also counts as low.
     */
    fun isLow(): Boolean = percent <= 20
}
