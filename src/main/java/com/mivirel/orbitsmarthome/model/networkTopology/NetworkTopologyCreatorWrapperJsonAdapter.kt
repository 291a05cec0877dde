/*
 * Reads and writes NetworkTopologyCreatorWrapper as an object with one required key, handing the
 * inner object to the NetworkTopologyCreator adapter obtained from Moshi. Unknown keys are skipped
 * on read, and the key is always written.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class NetworkTopologyCreatorWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTopologyCreatorWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network_topology")

  private val networkTopologyCreatorAdapter: JsonAdapter<NetworkTopologyCreator> =
      moshi.adapter(NetworkTopologyCreator::class.java, emptySet(), "topology")

  override fun fromJson(reader: JsonReader): NetworkTopologyCreatorWrapper {
    var topology: NetworkTopologyCreator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A topology that is present but null fails here with a null error, which is distinct
          // from the missing-key error below.
          topology = networkTopologyCreatorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("topology", "network_topology", reader)
        }
      }
    }
    reader.endObject()
    // Topology has no default, so the plain constructor is called and an absent key throws
    // instead.
    return NetworkTopologyCreatorWrapper(
        topology = topology ?: throw Util.missingProperty("topology", "network_topology", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkTopologyCreatorWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("network_topology")
    // Because writing is handed to the creator adapter, the inner object always carries all five
    // creator keys, including null sets.
    networkTopologyCreatorAdapter.toJson(writer, value.topology)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NetworkTopologyCreatorWrapper").append(')') }
}
