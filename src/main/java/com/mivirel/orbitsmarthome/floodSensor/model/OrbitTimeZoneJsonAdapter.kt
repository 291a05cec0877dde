/*
 * Converts OrbitTimeZone to and from a one-key JSON object. fromJson scans every name, keeps only
 * timezone_id and skips the rest, then builds the object once the object closes. toJson writes
 * that single key back.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrbitTimeZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrbitTimeZone>() {

    /**
     * selectName returns index 0 for timezone_id and -1 for any other name; the when branches
     * below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "timezoneId")

    override fun toString(): String = "GeneratedJsonAdapter(OrbitTimeZone)"

    override fun fromJson(reader: JsonReader): OrbitTimeZone {
        var timezoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, naming both the Kotlin property and
                // the JSON key.
                0 -> timezoneId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timezoneId", "timezone_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error if no timezone_id key was seen; if the key repeats, the
        // last value wins.
        return OrbitTimeZone(
            timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezone_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrbitTimeZone?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("timezone_id")
        stringAdapter.toJson(writer, value.timezoneId)
        writer.endObject()
    }
}
