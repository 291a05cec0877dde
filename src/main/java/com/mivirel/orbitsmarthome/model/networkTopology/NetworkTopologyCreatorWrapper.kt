/*
 * Wraps a NetworkTopologyCreator under the single "network_topology" JSON key.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTopologyCreatorWrapper(
    @Json(name = "network_topology")
    val topology: NetworkTopologyCreator
)
