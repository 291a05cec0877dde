/*
 * Converts SmartGroupDevice to and from JSON with Moshi, mapping its id property to the device_id
 * key and passing the string itself to Moshi's String adapter. While reading, it collects the
 * value as it walks the object's keys, skips unknown keys and builds the result after endObject,
 * so both an explicit null and a missing key end in an exception.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmartGroupDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<SmartGroupDevice>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("SmartGroupDevice").append(')') }

    override fun fromJson(reader: JsonReader): SmartGroupDevice {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Rejects an explicit null value, while an absent device_id falls through to
                    // missingProperty below.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "device_id",
                            reader
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartGroupDevice(id ?: throw Util.missingProperty(
            "id",
            "device_id",
            reader
        ))
    }

    /**
     * Writes exactly one key, device_id, and a null value throws unless the adapter is wrapped
     * with nullSafe.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SmartGroupDevice?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
