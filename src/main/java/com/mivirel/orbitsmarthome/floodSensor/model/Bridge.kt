/*
 * Bridge device record mapped from JSON that backs the BridgeInfo members it overrides. It
 * normalises its MAC address once when built, after every constructor value is assigned.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import shared.core.common.device.info.BridgeInfo

@JsonClass(generateAdapter = true)
data class Bridge(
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
    @Json(name = "is_connected") override val isConnected: Boolean = false,
    @Json(name = "image_data") override var imageData: String?,
    @Json(name = "image_url") override var imageUrl: String?
) : BridgeInfo {
    /**
     * Only a 12-character value with no colon is rewritten; any other length or form passes
     * through unchanged, and the characters are not checked to be hex.
     */
    init {
        // A bare 12-digit MAC is turned into upper-case colon-separated pairs
        this.macAddress = if (macAddress.length != 12 || macAddress.contains(":")) macAddress else {
            buildString {
                macAddress.forEachIndexed { index, char ->
                    if (index % 2 == 0 && index > 0) append(':')
                    append(char.uppercaseChar())
                }
            }
        }
    }
}
