/*
 * Holds one flood sensor's reported status as decoded from JSON by Moshi. Every server field is
 * nullable except the two flags that default to false. isConnected is marked @Transient, so it is
 * never read from or written to JSON and keeps its default unless code sets it.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.mivirel.orbitsmarthome.floodSensor.model.enums.FloodAlarmStatus
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloodStatus(
    @Json(name = "provisioned")
    val isProvisioned: Boolean?,

    @Json(name = "flood_alarm_status")
    val floodAlarmStatus: FloodAlarmStatus?,

    @Json(name = "temp_alarm_status")
    val tempAlarmStatus: TemperatureAlarmStatus?,

    @Json(name = "alarm_acked_at")
    val ackedAt: String?,

    @Json(name = "temp_f")
    val lastTempF: Double?,

    @Json(name = "last_flood_alarm_at")
    val lastFloodAlarmAt: String?,

    @Json(name = "last_temp_alarm_at")
    val lastTempAlarmAt: String?,

    @Json(name = "status_updated_at")
    val updateAt: String?,

    @Json(name = "rssi")
    val rssi: Double?,

    @Json(name = "identify_enabled")
    var identifyEnabled: Boolean = false,

    @Json(name = "onboard_complete")
    val onboardingComplete: Boolean = false,

    @Transient
    val isConnected: Boolean = false,
) {
    fun isFloodAlarm(): Boolean {
        return floodAlarmStatus == FloodAlarmStatus.FloodAlarm
    }

    /**
     * Safe needs both no flood alarm and a temperature status of exactly Ok, so a null
     * tempAlarmStatus makes this false, while a null floodAlarmStatus alone does not.
     */
    fun isSafe(): Boolean {
        return !isFloodAlarm() && tempAlarmStatus == TemperatureAlarmStatus.Ok
    }
}
