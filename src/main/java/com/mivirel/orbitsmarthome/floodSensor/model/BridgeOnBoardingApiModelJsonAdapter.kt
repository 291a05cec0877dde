/*
 * Converts BridgeOnBoardingApiModel to and from a JSON object whose only handled key is device,
 * passing the nested value to the Bridge adapter that Moshi provides. Reading skips any other key
 * and requires device to be present and non-null; writing always emits that single key.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BridgeOnBoardingApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BridgeOnBoardingApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val deviceAdapter: JsonAdapter<Bridge> = moshi.adapter(Bridge::class.java, emptySet(), "device")

    override fun toString(): String = "GeneratedJsonAdapter(BridgeOnBoardingApiModel)"

    override fun fromJson(reader: JsonReader): BridgeOnBoardingApiModel {
        var device: Bridge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A device key holding JSON null fails here at once, before the rest of the object
                // is read; if the key appears twice, the later value wins.
                0 ->
                    device = this.deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
            }
        }
        reader.endObject()
        return BridgeOnBoardingApiModel(
            device = device ?: throw Util.missingProperty("device", "device", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BridgeOnBoardingApiModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device")
        this.deviceAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
