/*
 * Converts Bridge objects to and from JSON objects with Moshi, mapping snake_case keys such as
 * mac_address to the matching Kotlin properties. Reading walks the object once, matches each key
 * against a fixed options table and hands each value to a per-type adapter held in a field. Nested
 * battery, address and timezone values go to adapters that Moshi supplies. The values read,
 * together with a bitmask of which fields were present, go to Bridge's synthetic defaults
 * constructor, which is looked up once by reflection and cached. Writing emits all sixteen keys in
 * a fixed order.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BridgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Bridge>() {
    /**
     * Key order matters: selectName returns the position of the matched key in this list, so index
     * 0 is id and 15 is image_url, and the when branches in fromJson are numbered to match;
     * reordering or inserting a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mac_address",
        "ble_network_key", "battery", "force_attributes", "hardware_version", "firmware_version",
        "wifi_version", "name", "type", "address", "timezone", "last_connected_at", "is_connected",
        "image_data", "image_url")

    /**
     * Serves the required string fields; each fromJson branch that uses it checks the result for
     * null and throws on its own.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Serves ble_network_key, image_data and image_url, where a JSON null is kept as null rather
     * than raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bleNetWorkKey")

    private val batteryLevelAdapter: JsonAdapter<BatteryLevel?> = moshi.adapter(BatteryLevel::class.java,
        emptySet(), "batteryLevel")

    /**
     * Shared by force_attributes and is_connected; fromJson turns a JSON null for either into an
     * unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "forceAttributes")

    private val addressAdapter: JsonAdapter<OrbitAddress?> = moshi.adapter(OrbitAddress::class.java,
        emptySet(), "address")

    private val timezoneAdapter: JsonAdapter<OrbitTimeZone?> = moshi.adapter(OrbitTimeZone::class.java,
        emptySet(), "timezone")

    /**
     * Caches the reflected defaults constructor, and being volatile, a value stored by one thread
     * is seen by others. Two threads racing on the first read may both look it up, which only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Bridge>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Bridge)"

    /**
     * Builds a Bridge from one JSON object whose keys may come in any order. For a required field,
     * a key whose value is null throws at once, while a missing mac_address or type throws
     * missingProperty only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): Bridge {
        var bleNetWorkKey: String? = null
        var id: String? = null
        var macAddress: String? = null
        var hardwareVersion: String? = null
        var firmwareVersion: String? = null
        var wifiVersion: String? = null
        var type: String? = null
        var lastConnectedAt: String? = null
        var imageData: String? = null
        var imageUrl: String? = null
        var batteryLevel: BatteryLevel? = null
        // Primitives start as false; the mask bit decides whether this placeholder is kept or
        // replaced by the parameter's default.
        var forceAttributes = false
        var name: String? = null
        var isConnected = false
        var address: OrbitAddress? = null
        var timezone: OrbitTimeZone? = null
        // Bit n stands for constructor parameter n and starts set (-1 is all ones), meaning use
        // the default. A branch clears its bit by AND with the inverse of 1 shl n: id clears bit 0
        // with 0xfffffffe, and name clears bit 8 with 0xfffffeff. If only id and name are read,
        // mask0 ends as 0xfffffefe.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key both the name and its whole value, nested objects or
                    // arrays included, are skipped, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        // The error carries both the Kotlin name and the JSON key along with the
                        // reader's path, so it points at the offending field.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    macAddress = this.stringAdapter.fromJson(reader)
                    // No mask bit is cleared here; an absent mac_address is caught instead by the
                    // missingProperty check at the constructor call.
                    if (macAddress == null) {
                        throw Util.unexpectedNull("macAddress", "mac_address", reader)
                    }
                }
                2 -> bleNetWorkKey = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    batteryLevel = this.batteryLevelAdapter.fromJson(reader)
                }
                4 -> {
                    // Read into a local first because the adapter yields a nullable Boolean while
                    // forceAttributes is a primitive.
                    val fa = this.booleanAdapter.fromJson(reader)
                    if (fa == null) {
                        throw Util.unexpectedNull("forceAttributes",
                            "force_attributes", reader)
                    }
                    forceAttributes = fa
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hardwareVersion = this.stringAdapter.fromJson(reader)
                    if (hardwareVersion == null) {
                        throw Util.unexpectedNull("hardwareVersion",
                            "hardware_version", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    firmwareVersion = this.stringAdapter.fromJson(reader)
                    if (firmwareVersion == null) {
                        throw Util.unexpectedNull("firmwareVersion",
                            "firmware_version", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    wifiVersion = this.stringAdapter.fromJson(reader)
                    if (wifiVersion == null) {
                        throw Util.unexpectedNull("wifiVersion", "wifi_version", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                10 -> {
                    address = this.addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                // A null or absent timezone is accepted without any check.
                11 ->
                    timezone = this.timezoneAdapter.fromJson(reader)
                12 -> {
                    lastConnectedAt = this.stringAdapter.fromJson(reader)
                    if (lastConnectedAt == null) {
                        throw Util.unexpectedNull("lastConnectedAt",
                            "last_connected_at", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    val ic = this.booleanAdapter.fromJson(reader)
                    if (ic == null) {
                        throw Util.unexpectedNull("isConnected", "is_connected", reader)
                    }
                    isConnected = ic
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> imageData = this.nullableStringAdapter.fromJson(reader)
                15 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; it must pair with beginObject or the reader throws.
        reader.endObject()

        // The defaults constructor fills in every parameter whose bit is still set in mask0.
        var localConstructor = this.constructorRef
        // On the first call only, the signature lists the sixteen property types in constructor
        // order, then the Int mask and the marker class, which together pick out the synthetic
        // defaults constructor.
        if (localConstructor == null) {
            localConstructor = Bridge::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                BatteryLevel::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                OrbitAddress::class.java,
                OrbitTimeZone::class.java,
                String::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }

        // The mask fills the Int slot and null fills the marker slot. macAddress and type are
        // checked here and are not left to a default, so if either is absent the call throws
        // missingProperty naming its JSON key.
        return localConstructor!!.newInstance(
            id,
            macAddress ?: throw Util.missingProperty("macAddress",
                "mac_address", reader),
            bleNetWorkKey,
            batteryLevel,
            forceAttributes,
            hardwareVersion,
            firmwareVersion,
            wifiVersion,
            name,
            type ?: throw Util.missingProperty("type", "type", reader),
            address,
            timezone,
            lastConnectedAt,
            isConnected,
            imageData,
            imageUrl,
            mask0,
            null
        )
    }

    /**
     * Writes every property under the same key fromJson reads it from, in options-table order,
     * using the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value: Bridge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)

        writer.name("mac_address")
        this.stringAdapter.toJson(writer, value.macAddress)

        writer.name("ble_network_key")
        this.nullableStringAdapter.toJson(writer, value.bleNetWorkKey)

        writer.name("battery")
        // The batteryLevel property is written under the same key that fromJson reads it from.
        this.batteryLevelAdapter.toJson(writer, value.batteryLevel)

        writer.name("force_attributes")
        this.booleanAdapter.toJson(writer, value.forceAttributes)

        writer.name("hardware_version")
        this.stringAdapter.toJson(writer, value.hardwareVersion)

        writer.name("firmware_version")
        this.stringAdapter.toJson(writer, value.firmwareVersion)

        writer.name("wifi_version")
        this.stringAdapter.toJson(writer, value.wifiVersion)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)

        writer.name("address")
        this.addressAdapter.toJson(writer, value.address)

        writer.name("timezone")
        this.timezoneAdapter.toJson(writer, value.timezone)

        writer.name("last_connected_at")
        this.stringAdapter.toJson(writer, value.lastConnectedAt)

        writer.name("is_connected")
        // The isConnected property round-trips through the is_connected key.
        this.booleanAdapter.toJson(writer, value.isConnected)

        writer.name("image_data")
        this.nullableStringAdapter.toJson(writer, value.imageData)

        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }
}
