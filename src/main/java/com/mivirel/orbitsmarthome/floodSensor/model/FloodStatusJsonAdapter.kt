/*
 * Turns a JSON object into FloodStatus and back, key by key. fromJson matches each name against
 * options by position and sends the value to the delegate adapter for its type. It records in a
 * bit mask which defaulted parameters were present, then builds the object through Kotlin's
 * synthetic defaults constructor, which is found once by reflection and cached. toJson writes the
 * eleven JSON keys in the same order and leaves out isConnected.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.mivirel.orbitsmarthome.floodSensor.model.enums.FloodAlarmStatus
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FloodStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FloodStatus>() {

    /**
     * The positions here are the indexes selectName returns, so they must stay in step with the
     * when branches in fromJson; for the two defaulted flags they also equal the constructor
     * positions that the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provisioned",
        "flood_alarm_status", "temp_alarm_status", "alarm_acked_at", "temp_f",
        "last_flood_alarm_at", "last_temp_alarm_at", "status_updated_at", "rssi",
        "identify_enabled", "onboard_complete")

    /**
     * Each delegate is shared by every property of its type; the property name passed last is used
     * for error reporting.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isProvisioned")

    private val floodAlarmStatusAdapter: JsonAdapter<FloodAlarmStatus> =
        moshi.adapter(FloodAlarmStatus::class.java, emptySet(), "floodAlarmStatus")

    private val temperatureAlarmStatusAdapter: JsonAdapter<TemperatureAlarmStatus>
            = moshi.adapter(TemperatureAlarmStatus::class.java, emptySet(), "tempAlarmStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ackedAt")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lastTempF")

    /**
     * Boolean::class.java is the primitive type, used for the two non-null flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "identifyEnabled")

    @Volatile
    private var constructorRef: Constructor<FloodStatus>? = null

    override fun fromJson(reader: JsonReader): FloodStatus {
        var provisioned: Boolean? = null
        var floodAlarmStatus: FloodAlarmStatus? = null
        var tempAlarmStatus: TemperatureAlarmStatus? = null
        var ackedAt: String? = null
        var lastTempF: Double? = null
        var lastFloodAlarmAt: String? = null
        var lastTempAlarmAt: String? = null
        var updatedAt: String? = null
        var rssi: Double? = null
        // For defaulted parameters these start values are placeholders; mask0 decides whether the
        // constructor uses them or its own defaults.
        var identifyEnabled = false
        var onboardingComplete = false
        var connected = false
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 without consuming the name, which is why that branch
            // skips the name before the value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> provisioned = nullableBooleanAdapter.fromJson(reader)
                1 -> floodAlarmStatus = floodAlarmStatusAdapter.fromJson(reader)
                2 -> tempAlarmStatus = temperatureAlarmStatusAdapter.fromJson(reader)
                3 -> ackedAt = nullableStringAdapter.fromJson(reader)
                4 -> lastTempF = nullableDoubleAdapter.fromJson(reader)
                5 -> lastFloodAlarmAt = nullableStringAdapter.fromJson(reader)
                6 -> lastTempAlarmAt = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableStringAdapter.fromJson(reader)
                8 -> rssi = nullableDoubleAdapter.fromJson(reader)
                9 -> {
                    identifyEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifyEnabled", "identify_enabled", reader)
                    // Clears bit 9 (0x200), the position of identifyEnabled, so the read value
                    // replaces the default. A null result is rejected through Util.unexpectedNull,
                    // which names both the property and the key.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    onboardingComplete = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("onboardingComplete", "onboard_complete", reader)
                    // Bit 10 (0x400) is onboardingComplete. Example: JSON with only
                    // identify_enabled leaves mask0 at 0xFFFFFDFF, so onboardingComplete falls
                    // back to false. Bit 11, for isConnected, is never cleared, so that field is
                    // always false after decoding.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The trailing Int and marker parameters select the synthetic constructor Kotlin emits
            // for default arguments, not the public twelve-argument one.
            localConstructor = FloodStatus::class.java
                .getDeclaredConstructor(Boolean::class.javaObjectType,
                    FloodAlarmStatus::class.java, TemperatureAlarmStatus::class.java,
                    String::class.java, Double::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Double::class.javaObjectType, Boolean::class.java, Boolean::class.java,
                    Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        }
        // Bits 0 to 8 stay set, but those parameters have no defaults, so the values read above,
        // or null, pass straight through. The final null fills the marker slot.
        return localConstructor!!
            .newInstance(provisioned, floodAlarmStatus, tempAlarmStatus,
    ackedAt, lastTempF, lastFloodAlarmAt, lastTempAlarmAt,
    updatedAt, rssi, identifyEnabled, onboardingComplete, connected, mask0,
    null)
    }

    override fun toJson(writer: JsonWriter, value: FloodStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("provisioned")
        // Null property values go to the writer as JSON null; whether the name is then kept
        // depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.isProvisioned)
        writer.name("flood_alarm_status")
        floodAlarmStatusAdapter.toJson(writer, value.floodAlarmStatus)
        writer.name("temp_alarm_status")
        temperatureAlarmStatusAdapter.toJson(writer, value.tempAlarmStatus)

        writer.name("alarm_acked_at")
        nullableStringAdapter.toJson(writer, value.ackedAt)

        writer.name("temp_f")
        nullableDoubleAdapter.toJson(writer, value.lastTempF)

        writer.name("last_flood_alarm_at")
        nullableStringAdapter.toJson(writer, value.lastFloodAlarmAt)

        writer.name("last_temp_alarm_at")
        nullableStringAdapter.toJson(writer, value.lastTempAlarmAt)

        writer.name("status_updated_at")
        nullableStringAdapter.toJson(writer, value.updateAt)

        writer.name("rssi")
        nullableDoubleAdapter.toJson(writer, value.rssi)

        writer.name("identify_enabled")
        booleanAdapter.toJson(writer, value.identifyEnabled)

        writer.name("onboard_complete")
        booleanAdapter.toJson(writer, value.onboardingComplete)

        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(" + "FloodStatus" + ')')
}
