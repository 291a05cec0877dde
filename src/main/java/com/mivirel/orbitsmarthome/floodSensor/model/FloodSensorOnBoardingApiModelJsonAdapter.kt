/*
 * Converts {"device": {...}} to and from FloodSensorOnBoardingApiModel, passing the nested object
 * to Moshi's FloodSensor adapter. Unlike the device wrapper, this model runs no init step. The MAC
 * address therefore keeps whatever form the FloodSensor adapter produced.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FloodSensorOnBoardingApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FloodSensorOnBoardingApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val deviceAdapter: JsonAdapter<FloodSensor> =
        moshi.adapter(FloodSensor::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): FloodSensorOnBoardingApiModel {
        var device: FloodSensor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // A JSON null for "device" throws at once, and a repeated "device" key
                        // keeps the last value.
                        device =
                            deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "device",
                                "device",
                                reader
                            )
                    }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when the object had no "device" key at all.
        return FloodSensorOnBoardingApiModel(
            device
                ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FloodSensorOnBoardingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Emits exactly one key. A null model never reaches this point; callers must wrap the
        // adapter with nullSafe() to write one.
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FloodSensorOnBoardingApiModel)"
}
