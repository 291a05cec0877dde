/*
 * Converts Abilities to and from a JSON object with the boolean keys "control_device" and
 * "manage_users". fromJson stores each key's value in a nullable local as the reader streams past
 * it. It builds Abilities only after the object closes, so both keys must be present and non-null.
 * toJson writes the same two keys back in a fixed order, and one boolean adapter serves both keys.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbilitiesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Abilities>() {

    /**
     * Index order here is what selectName returns: 0 for control_device, 1 for manage_users, and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "control_device",
            "manage_users")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "controlDevices")

    override fun toString(): String = "GeneratedJsonAdapter(${"Abilities"})"

    override fun fromJson(reader: JsonReader): Abilities {
        var controlDevices: Boolean? = null
        var manageUsers: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> controlDevices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlDevices",
                        "control_device", reader)
                1 -> manageUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manageUsers",
                        "manage_users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object is still null here and raises missingProperty; an explicit
        // JSON null was already rejected inside the loop.
        return Abilities(
                controlDevices = controlDevices ?: throw Util.missingProperty("controlDevices",
                        "control_device", reader),
                manageUsers = manageUsers ?: throw Util.missingProperty("manageUsers", "manage_users",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Abilities?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("control_device")
        booleanAdapter.toJson(writer, value.controlDevices)
        writer.name("manage_users")
        booleanAdapter.toJson(writer, value.manageUsers)
        writer.endObject()
    }
}
