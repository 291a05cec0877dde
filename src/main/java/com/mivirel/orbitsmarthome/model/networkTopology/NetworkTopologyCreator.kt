/*
 * Describes a network topology for JSON, taking its defaults from Model when an instance is built:
 * the current user's id (empty when there is no user), an encryption key string, and an empty name
 * and empty device sets.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core.shared.model.Model
import shared.util.common.crypto.bytes.ByteHelper

@JsonClass(generateAdapter = true)
data class NetworkTopologyCreator(
    @Json(name = "user_id")
    val userId: String = Model.getInstance().user?.id ?: "",
    @Json(name = "network_key")
    val networkKey: String = run {
        val keys = Model.getInstance().keys
        /**
         * With no stored keys a new key is generated. When keys exist but all are null, the else
         * branch still falls back to generating one.
         */
        if (keys.isEmpty()) {
            ByteHelper.toKeyString(ByteHelper.generateEncryptionKey())
        } else {
            // Newest stored key wins; a fresh key is generated when none is usable
            ByteHelper.toKeyString(
                keys.filterNotNull().maxByOrNull { it.timestamp() }?.key ?: ByteHelper.generateEncryptionKey()
            )
        }
    },
    @Json(name = "name")
    val name: String = "",
    @Json(name = "bridge_devices")
    val bridgeDevices: Set<NetworkTopologyBridgeDevice>? = emptySet(),
    @Json(name = "devices")
    val devices: Set<NetworkTopologyDevice>? = emptySet()
)
