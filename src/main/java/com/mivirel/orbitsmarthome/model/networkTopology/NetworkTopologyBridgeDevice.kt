/*
 * Wraps the device_id of one bridge device in a network topology.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTopologyBridgeDevice(@Json(name="device_id") val deviceId: String) {
}
