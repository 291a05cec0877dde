/*
 * Reads and writes TempThresholds as a JSON object with both keys required. fromJson collects each
 * value into a nullable local while scanning, then builds the object after endObject. toJson
 * writes high, then low.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TempThresholdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempThresholds>() {

    /**
     * Positions here must match the when branches below: 0 is high_temp_f and 1 is low_temp_f.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "high_temp_f", "low_temp_f"
    )

    /**
     * One Double adapter serves both fields, since they share a type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "highTempF")

    override fun toString(): String = "GeneratedJsonAdapter(TempThresholds)"

    override fun fromJson(reader: JsonReader): TempThresholds {
        var highTempF: Double? = null
        var lowTempF: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of being stored.
                0 -> highTempF = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("highTempF", "high_temp_f", reader)
                1 -> lowTempF = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lowTempF", "low_temp_f", reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key must have appeared. For example, {"high_temp_f": 90} throws a missing-property
        // error for lowTempF.
        return TempThresholds(
            highTempF = highTempF ?: throw Util.missingProperty("highTempF", "high_temp_f", reader),
            lowTempF = lowTempF ?: throw Util.missingProperty("lowTempF", "low_temp_f", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TempThresholds?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("high_temp_f")
        doubleAdapter.toJson(writer, value.highTempF)
        writer.name("low_temp_f")
        doubleAdapter.toJson(writer, value.lowTempF)
        writer.endObject()
    }
}
