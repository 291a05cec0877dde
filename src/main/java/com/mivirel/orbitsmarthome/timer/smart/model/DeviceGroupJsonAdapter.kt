/*
 * Converts DeviceGroup to and from JSON with Moshi. It handles only the outer object and hands the
 * nested value to the SmartGroup adapter that it gets from the Moshi instance. While reading, it
 * keeps the value in a local variable as it scans the keys, and it builds the DeviceGroup only
 * after the object closes, so a missing key is caught at the end.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceGroupJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceGroup>() {
    /**
     * selectName matches keys against this list, returning 0 for device_group and -1 for any other
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_group")

    private val groupAdapter: JsonAdapter<SmartGroup> =
        moshi.adapter(
            SmartGroup::class.java,
            emptySet(),
            "group"
        )

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("DeviceGroup").append(')') }

    override fun fromJson(reader: JsonReader): DeviceGroup {
        var group: SmartGroup? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If device_group appears more than once, each later value overwrites the
                    // earlier one, so the last one wins.
                    group = groupAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is rejected
                    // later, when the object is built.
                    if (group == null) {
                        throw Util.unexpectedNull(
                            "group",
                            "device_group",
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
        return DeviceGroup(group ?: throw Util.missingProperty(
            "group",
            "device_group",
            reader
        ))
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeviceGroup?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_group")
        groupAdapter.toJson(writer, value.group)
        writer.endObject()
    }
}
