/*
 * Reads and writes NetworkTopologyWrapper JSON with Moshi, unwrapping the single network_topology
 * key and handing its value to the NetworkTopology adapter from the same Moshi instance.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTopologyWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTopologyWrapper>() {
    /**
     * With one known key, selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("network_topology")

    private val topologyAdapter: JsonAdapter<NetworkTopology> = moshi.adapter(NetworkTopology::class.java,
        emptySet(), "topology")

    override fun fromJson(reader: JsonReader): NetworkTopologyWrapper {
        var topology: NetworkTopology? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here; a repeated key keeps the last value read.
                0 -> topology = topologyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topology",
                    "network_topology", reader)
            }
        }
        reader.endObject()
        // A missing key is reported only after endObject, once all keys have been read.
        return NetworkTopologyWrapper(
            topology = topology ?: throw Util.missingProperty("topology", "network_topology",
                reader
            )
        )
    }

    /**
     * Unknown keys skipped while reading are not written back; only network_topology is emitted.
     */
    override fun toJson(writer: JsonWriter, networkTopologyWrapper: NetworkTopologyWrapper?) {
        if (networkTopologyWrapper == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network_topology")
        topologyAdapter.toJson(writer, networkTopologyWrapper.topology)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkTopologyWrapper)"
    }
}
