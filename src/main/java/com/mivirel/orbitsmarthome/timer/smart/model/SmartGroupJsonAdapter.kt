/*
 * Converts SmartGroup to and from JSON with Moshi, reading type, devices and id and writing all
 * three back in that order. One String adapter serves both type and id, and devices goes through a
 * List<SmartGroupDevice> adapter that defers to the element adapter. Because type has a Kotlin
 * default, fromJson records in a bitmask whether it was seen and builds the object through the
 * synthetic defaults constructor, caching that reflected constructor for later calls.
 */
package com.mivirel.orbitsmarthome.timer.smart.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SmartGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SmartGroup>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type", "devices", "id"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    private val devicesAdapter:
            JsonAdapter<@JvmSuppressWildcards List<SmartGroupDevice>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SmartGroupDevice::class.java
            ),
            emptySet(), "devices"
        )

    /**
     * The constructor is looked up on the first fromJson call and then reused, and concurrent
     * first calls may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SmartGroup>? =
        null

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("SmartGroup").append(')') }

    override fun fromJson(reader: JsonReader): SmartGroup {
        var type: String? = null
        var devices: List<SmartGroupDevice>? =
            null
        var id: String? = null
        // A set bit 0 means type was not read and its default should be used, and no other bit is
        // consulted because only type has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(
                        reader
                    )
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                    // Clears bit 0, turning -1 into -2, so that the constructor keeps the parsed
                    // type instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    devices = devicesAdapter.fromJson(reader)
                    if (devices == null) {
                        throw Util.unexpectedNull(
                            "devices", "devices",
                            reader
                        )
                    }
                }

                2 -> {
                    id = stringAdapter.fromJson(
                        reader
                    )
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list matches the defaults constructor: the three properties, then the mask
        // int, then the marker type.
        val localConstructor: Constructor<SmartGroup> =
            constructorRef
                ?: SmartGroup::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
        // For example, {"devices":[],"id":"a"} leaves type null and mask0 at -1, so the result
        // gets type smart_watering_device_group, while a missing devices or id throws before the
        // constructor runs.
        return localConstructor.newInstance(
            type,
            devices ?: throw Util.missingProperty(
                "devices",
                "devices", reader
            ),
            id ?: throw Util.missingProperty("id", "id", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("devices")
        devicesAdapter.toJson(writer, value.devices)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
