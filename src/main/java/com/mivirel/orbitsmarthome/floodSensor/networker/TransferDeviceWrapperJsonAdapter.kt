/*
 * Reads and writes a one-key object whose value is a nested TransferDevice. The nested object is
 * handed to the TransferDevice adapter that Moshi supplies, so MAC normalization and the default
 * id apply inside. Unknown outer keys are skipped.
 */
package com.mivirel.orbitsmarthome.floodSensor.networker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferDeviceWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferDeviceWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device_transfer")

    /**
     * Looked up once when this adapter is built and reused for every call, in both directions.
     */
    private val transferDeviceAdapter: JsonAdapter<TransferDevice> =
        moshi.adapter(TransferDevice::class.java, emptySet(), "deviceTransfer")

    override fun toString(): String = "GeneratedJsonAdapter(TransferDeviceWrapper)"

    override fun fromJson(reader: JsonReader): TransferDeviceWrapper {
        var deviceTransfer: TransferDevice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the nested object throws here. A missing key throws later, when
                // the object is built.
                0 -> deviceTransfer = transferDeviceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceTransfer", "device_transfer", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferDeviceWrapper(
            deviceTransfer = deviceTransfer ?: throw Util.missingProperty("deviceTransfer",
                "device_transfer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDeviceWrapper?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("device_transfer")
        // The nested adapter writes the whole inner object, including all three of its keys.
        transferDeviceAdapter.toJson(writer, value.deviceTransfer)
        writer.endObject()
    }
}
