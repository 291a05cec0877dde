/*
 * Describes one network read from JSON, with optional sets of bridge devices and devices.
 * networkKeyBytes is Base64-decoded from network_key at construction, so a malformed key makes
 * construction throw.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import android.util.Base64
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTopology(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "network_key") val networkKey: String,
    @Json(name = "name") val name: String = "",
    @Json(name = "bridge_devices") val bridgeDevices: Set<NetworkTopologyBridgeDevice>? = setOf(),
    @Json(name = "devices") val devices: Set<NetworkTopologyDevice>? = setOf()
) {
     val networkKeyBytes: ByteArray = Base64.decode(networkKey, Base64.DEFAULT)
}
