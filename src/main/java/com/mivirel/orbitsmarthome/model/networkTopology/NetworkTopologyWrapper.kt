/*
 * Wraps a NetworkTopology under the JSON key network_topology, the only property its adapter reads
 * and writes.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTopologyWrapper(
    @Json(name = "network_topology")
    val topology: NetworkTopology
)
