/*
 * Converts Location to and from a JSON object holding a "type" string and a "coordinates" array of
 * numbers. fromJson collects both values, skips unknown keys and builds the Location once the
 * object ends. toJson writes the two keys back in that order.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Location>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "coordinates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * The element type is the boxed java.lang.Double because a generic List cannot take a
     * primitive type argument, which is why javaObjectType is used.
     */
    private val coordinatesAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Double::class.javaObjectType), emptySet(), "coordinates")

    override fun toString(): String = "GeneratedJsonAdapter(${"Location"})"

    override fun fromJson(reader: JsonReader): Location {
        var type: String? = null
        var coordinates: List<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                // The list's length is not checked: "coordinates":[] yields an empty list, and
                // [1.5, 2.0, 3.0] keeps all three values.
                1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coordinates", "coordinates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "type" or "coordinates" key surfaces here as missingProperty, after the whole
        // object has been consumed.
        return Location(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    /**
     * A null Location is refused with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }
}
