/*
 * Reads and writes NetworkTopologyDevice as a JSON object whose two string keys are both required.
 * fromJson skips unknown keys and rejects a null value as soon as it is read. After the object
 * closes, it rejects any key that never appeared. Since neither field has a default, the ordinary
 * constructor is used.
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
class NetworkTopologyDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTopologyDevice>() {
  /**
   * Positions in this list are the branch numbers matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id",
      "network_device_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun fromJson(reader: JsonReader): NetworkTopologyDevice {
    var deviceId: String? = null
    var networkDeviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Duplicate keys are accepted, and the last value read wins.
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "device_id", reader)
        }
        1 -> {
          networkDeviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkDeviceId",
              "network_device_id", reader)
        }
      }
    }
    reader.endObject()
    // Null checks ran during reading; these checks catch keys that never appeared at all.
    return NetworkTopologyDevice(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        networkDeviceId = networkDeviceId ?: throw Util.missingProperty("networkDeviceId",
            "network_device_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkTopologyDevice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Both keys are always written, with device_id first.
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("network_device_id")
    stringAdapter.toJson(writer, value.networkDeviceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkTopologyDevice").append(')') }
}
