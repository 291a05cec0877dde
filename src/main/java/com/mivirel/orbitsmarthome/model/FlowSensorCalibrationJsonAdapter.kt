/*
 * Converts FlowSensorCalibration to and from a JSON object with keys coefficient and constant.
 * fromJson reads each present key through a shared Float adapter and clears one bit per key in a
 * mask. It then calls a cached reflective constructor that substitutes the class's defaults for
 * every parameter whose bit is still set. toJson always writes both keys.
 */
package com.mivirel.orbitsmarthome.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class FlowSensorCalibrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlowSensorCalibration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coefficient",
        "constant")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "kValue")

    @Volatile
    private var constructorRef: Constructor<FlowSensorCalibration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FlowSensorCalibration)"

    override fun fromJson(reader: JsonReader): FlowSensorCalibration {
        var kValue = 0f
        var offset = 0f
        // Bit 0 is kValue and bit 1 is offset. For {"coefficient": 2.5} the mask ends as
        // 0xfffffffe, so offset takes its default Float.MAX_VALUE rather than the local 0f.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is coefficient and 1 is constant, following the options order; a JSON null
            // for either throws rather than falling back to the default.
            when (reader.selectName(options)) {
                0 -> {
                    kValue = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("kValue", "coefficient", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offset = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offset", "constant", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<FlowSensorCalibration>? = constructorRef
        // The constructor is looked up once and cached; concurrent first calls may each look it up
        // and store the same constructor.
        val constructor = if (localConstructor == null) {
            FlowSensorCalibration::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        } else {
            localConstructor
        }
        // The trailing null fills the marker parameter that distinguishes this constructor.
        return constructor.newInstance(kValue, offset, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: FlowSensorCalibration?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coefficient")
        floatAdapter.toJson(writer, value.kValue)
        writer.name("constant")
        floatAdapter.toJson(writer, value.offset)
        writer.endObject()
    }
}
