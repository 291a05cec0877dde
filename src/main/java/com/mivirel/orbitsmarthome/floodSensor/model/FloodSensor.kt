/*
 * Models a flood sensor device as the JSON object Moshi maps from snake_case keys, and implements
 * SmartDevice for the shared name, MAC address, address and image fields. The derived checks read
 * the nested status and battery objects and return false when either is missing. The init block
 * normalises the MAC address right after construction.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import app.core.common.device.model.SmartDevice
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloodSensor(
    @Json(name = "id") var id: String = "",
    @Json(name = "mac_address") override var macAddress: String,
    @Json(name = "ble_network_key") val bleNetWorkKey: String?,
    @Json(name = "battery") val batteryLevel: BatteryLevel?,
    @Json(name = "force_attributes") val forceAttributes: Boolean = false,
    @Json(name = "hardware_version") val hardwareVersion: String = "",
    @Json(name = "firmware_version") val firmwareVersion: String = "",
    @Json(name = "wifi_version") val wifiVersion: String = "",
    @Json(name = "name") override var name: String = "",
    @Json(name = "type") val type: String,
    @Json(name = "address") override var address: OrbitAddress = OrbitAddress(),
    @Json(name = "timezone") val timezone: OrbitTimeZone?,
    @Json(name = "last_connected_at") val lastConnectedAt: String = "",
    @Json(name = "is_connected") var isConnected: Boolean = false,
    @Json(name = "image_data") override var imageData: String?,
    @Json(name = "image_url") override var imageUrl: String?,
    @Json(name = "status") val status: FloodStatus?,
    @Json(name = "temp_alarm_thresholds") var thresholds: TempThresholds = TempThresholds(98.0, 38.0),
    @Json(name = "location_name") var roomLocation: String = "",
    @Json(name = "user_id") val userId: String = "",
    @Json(name = "is_in_alert_state") var isInAlertState: Boolean = false,
    @Json(name = "auto_shutoff") var isAutoShutoff: Boolean = false,
    @Json(name = "notes") var notes: String? = ""
) : SmartDevice {

    fun getIsConnected(): Boolean = isConnected

    // Returns false whenever status is null, and so does isHighTempAlarm.
    val isLowTempAlarm: Boolean
        get() = status?.tempAlarmStatus == TemperatureAlarmStatus.LowTempAlarm

    val isHighTempAlarm: Boolean
        get() = status?.tempAlarmStatus == TemperatureAlarmStatus.HighTempAlarm

    // Returns true only when the sensor is connected and status exists with isProvisioned set to
    // true.
    fun isAlertActive(): Boolean = getIsConnected() && status?.isProvisioned == true

    // A null battery level counts as not OK.
    fun isBatteryOk(): Boolean = batteryLevel != null && !batteryLevel.isLow()

    init {
        // A bare 12-digit MAC is rewritten as colon-separated uppercase pairs
        if (macAddress != null && macAddress.length == 12 && !macAddress.contains(":")) {
            val sb = StringBuilder()
            macAddress.forEachIndexed { index, c ->
                if (index % 2 == 0 && index > 0) {
                    sb.append(':')
                }
                sb.append(c.uppercaseChar())
            }
            macAddress = sb.toString()
        }
        if (macAddress == null) {
            macAddress = ""
        }
    }
}
