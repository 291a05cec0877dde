/*
 * Converts the JSON object {"device": {...}} to and from FloodSensorDeviceApiModel. The nested
 * value is handed to the FloodSensor adapter that Moshi supplies. Reading scans the names, keeps
 * the last "device" value and skips every other name; writing emits only that one key.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FloodSensorDeviceApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FloodSensorDeviceApiModel>() {
    /**
     * selectName returns 0 for "device" and -1 for any other name, and the when branches below
     * depend on those two values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val floodSensorAdapter: JsonAdapter<FloodSensor> =
        moshi.adapter(FloodSensor::class.java, emptySet(), "floodSensor")

    override fun fromJson(reader: JsonReader): FloodSensorDeviceApiModel {
        var floodSensor: FloodSensor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // A JSON null for "device" throws here rather than being stored as null.
                        floodSensor =
                            floodSensorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "floodSensor",
                                "device",
                                reader
                            )
                    }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "device" key throws. Building the model runs its init, which rewrites the
        // sensor's MAC in place, so "AA:bb:01" becomes "aabb01".
        return FloodSensorDeviceApiModel(
            floodSensor
                ?: throw Util.missingProperty("floodSensor", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FloodSensorDeviceApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        floodSensorAdapter.toJson(writer, value_.floodSensor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FloodSensorDeviceApiModel)"
}
