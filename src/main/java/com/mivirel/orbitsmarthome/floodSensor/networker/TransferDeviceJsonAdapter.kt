/*
 * Converts TransferDevice to and from JSON. device_transfer_id may be absent because its property
 * has a default. fromJson records which defaulted arguments were supplied in a bit mask. It then
 * calls Kotlin's default-arguments constructor by reflection, so both the default and the init
 * block apply.
 */
package com.mivirel.orbitsmarthome.floodSensor.networker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferDevice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mac_address",
        "user_id",
        "device_transfer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "macAddress")

    @Volatile
    private var constructorRef: Constructor<TransferDevice>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TransferDevice)"

    override fun fromJson(reader: JsonReader): TransferDevice {
        var macAddress: String? = null
        var userId: String? = null
        var deviceId: String? = null
        // Every bit starts set, which tells the constructor to use the default for each parameter
        // that has one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> macAddress = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("macAddress", "mac_address", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceId", "device_transfer_id", reader)
                    // Clears bit 2, the third parameter, so mask0 goes from -1 to -5 and the given
                    // deviceId is used. Without the key, deviceId stays null and the bit stays
                    // set, so the empty-string default is used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the three strings, the int mask, and a marker type that tells this
        // constructor apart from the primary one.
        val localConstructor: Constructor<TransferDevice> = this.constructorRef ?:
        TransferDevice::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot. macAddress and userId have no default and throw
        // here if absent.
        return localConstructor.newInstance(
            macAddress ?: throw Util.missingProperty("macAddress", "mac_address", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            deviceId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDevice?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("mac_address")
        stringAdapter.toJson(writer, value.macAddress)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("device_transfer_id")
        // deviceId is always written, even when it holds the empty default.
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }
}
