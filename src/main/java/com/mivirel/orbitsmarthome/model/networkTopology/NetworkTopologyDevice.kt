/*
 * Pairs a device id with a network device id that can be derived from a Device.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core.shared.model.Device

@JsonClass(generateAdapter = true)
data class NetworkTopologyDevice(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "network_device_id")
    val networkDeviceId: String
) {
    /**
     * Strips the colons, lowercases, and drops the first six hex digits, so "AA:BB:CC:DD:EE:FF"
     * gives "ddeeff". Fewer than six characters left after stripping throws.
     */
    internal constructor(device: Device): this(
        device.id,
        device.macAddress.filter { it != ':' }.map { it.lowercaseChar() }.joinToString("").substring(6)
    )
}
