/*
 * Reads and writes WeatherStation as a JSON object for Moshi. fromJson walks the object's keys and
 * sends each known key through a String, Location or Boolean delegate adapter. It records in a bit
 * mask which defaulted constructor parameters were actually supplied, then builds the instance
 * through a cached reflective constructor that takes that mask. toJson writes all five keys in a
 * fixed order. The delegates and the cached constructor are the state shared between calls.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class WeatherStationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherStation>() {

    /**
     * Key order here fixes the indices selectName returns below: 0 id, 1 station_id, 2 location, 3
     * timezone_id, 4 personal_weather_station.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "station_id",
        "location",
        "timezone_id",
        "personal_weather_station")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
        emptySet(), "location")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPWS")

    /**
     * Cached lookup of the defaults-taking constructor; concurrent first calls may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherStation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WeatherStation)"

    override fun fromJson(reader: JsonReader): WeatherStation {
        var id: String? = null
        var stationId: String? = null
        var location: Location? = null
        var timezoneId: String? = null
        var isPWS = false
        // Every bit starts set, meaning "use the default"; bit 0 covers id and bit 4 covers isPWS.
        // If only station_id, location and timezone_id arrive, the mask stays -1 and both defaults
        // apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A key present with JSON null is rejected even though id has a default;
                        // only an absent key falls back to it.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // id has a default value, so clear its bit in the defaults mask
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    stationId = stringAdapter.fromJson(reader)
                    if (stationId == null) {
                        throw Util.unexpectedNull("stationId", "station_id", reader)
                    }
                }
                2 -> {
                    location = locationAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                3 -> {
                    timezoneId = stringAdapter.fromJson(reader)
                    if (timezoneId == null) {
                        throw Util.unexpectedNull("timezoneId", "timezone_id", reader)
                    }
                }
                4 -> {
                    isPWS = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPWS",
                            "personal_weather_station", reader)
                    // Clears bit 4 (value 16), the fifth constructor parameter, so the parsed flag
                    // replaces its default.
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<WeatherStation>? = constructorRef
        val constructor = if (localConstructor == null) {
            WeatherStation::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Location::class.java, String::class.java, Boolean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        } else {
            localConstructor
        }
        // A missing id passes null here, which the constructor ignores because bit 0 is still set.
        // The three required fields have no default, so an absent key throws missingProperty. The
        // trailing null fills the marker parameter.
        return constructor.newInstance(id,
            stationId ?: throw Util.missingProperty("stationId", "station_id", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            timezoneId ?: throw Util.missingProperty("timezoneId", "timezone_id", reader),
            isPWS, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WeatherStation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("station_id")
        stringAdapter.toJson(writer, value.stationId)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("timezone_id")
        stringAdapter.toJson(writer, value.timezoneId)
        writer.name("personal_weather_station")
        booleanAdapter.toJson(writer, value.isPWS)
        writer.endObject()
    }
}
