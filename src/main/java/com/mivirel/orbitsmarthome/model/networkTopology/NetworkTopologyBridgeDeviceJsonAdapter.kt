/*
 * Reads and writes NetworkTopologyBridgeDevice as JSON for Moshi. fromJson scans the object for
 * device_id, skips any other key, and builds the device once the object closes. toJson writes
 * device_id alone.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTopologyBridgeDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTopologyBridgeDevice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NetworkTopologyBridgeDevice").append(')') }

    override fun fromJson(reader: JsonReader): NetworkTopologyBridgeDevice = with(reader) {
        var deviceId: String? = null
        beginObject()
        while (hasNext()) {
            // selectName returns 0 for device_id and -1 for any other name.
            when (selectName(options)) {
                // An explicit null throws unexpectedNull. If device_id repeats, the last value is
                // kept.
                0 -> deviceId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("deviceId",
                    "device_id", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The property has no default, so an absent device_id throws missingProperty.
        return NetworkTopologyBridgeDevice(deviceId = deviceId ?: throw Util.missingProperty(
            "deviceId", "device_id", this))
    }

    /**
     * A null value throws, so callers must wrap this adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: NetworkTopologyBridgeDevice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }
}
