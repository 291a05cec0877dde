/*
 * Reads and writes FirmwareUpdate as JSON for Moshi. fromJson matches each key against a fixed
 * name table and stores parsed values in locals. For each property that has a default, it clears
 * one bit in a mask when that key is read. It then calls the data class's defaults constructor by
 * reflection, which uses defaults for the bits still set. toJson writes all six properties in a
 * fixed order. The reflected constructor is looked up on first use and kept in a volatile field
 * for later calls.
 */
package com.mivirel.orbitsmarthome.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirmwareUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirmwareUpdate>() {

    /**
     * The order here sets the selectName results in fromJson: offset is 0, size 1, event 2,
     * version 3, device_id 4, timestamp 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "size",
        "event", "version", "device_id", "timestamp")

    /**
     * This adapter is for the primitive long type, and both offset and size use it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "offset")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")

    /**
     * This is filled on the first fromJson call, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<FirmwareUpdate>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FirmwareUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): FirmwareUpdate {
        var offset: Long? = 0L
        var size: Long? = 0L
        var event: String? = null
        var version: String? = null
        var deviceId: String? = null
        var timestamp: String? = null

        // All bits start set, which means every property takes its default. Reading offset clears
        // bit 0, size clears bit 1, version clears bit 3 and timestamp clears bit 5. For example,
        // JSON with only offset and event leaves 0xfffffffe, so size, version and timestamp get
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default. If a
                    // key repeats, its last value wins.
                    offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // Event has no default, so it clears no mask bit. If it is absent, the check
                // happens at construction.
                2 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                "event", reader)
                3 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> deviceId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deviceId", "device_id", reader)
                5 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp", "timestamp", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<FirmwareUpdate> =
            this.constructorRef ?: FirmwareUpdate::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The arguments are the six values, then the mask, then null for the marker parameter. A
        // missing event or device_id throws missingProperty here.
        return localConstructor.newInstance(
            offset,
            size,
            event ?: throw Util.missingProperty("event", "event", reader),
            version,
            deviceId ?: throw Util.missingProperty("deviceId", "device_id",
                reader),
            timestamp,
            mask0,
            null
        )
    }

    /**
     * A null value throws, so nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: FirmwareUpdate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        longAdapter.toJson(writer, value.offset)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
