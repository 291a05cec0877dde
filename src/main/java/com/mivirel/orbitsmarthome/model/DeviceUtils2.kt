/*
 * Groups the device enums and helpers used to classify and build devices. DeviceType and
 * HardwareVersion list the same models by their wire strings, and toDeviceType converts one to the
 * other. createDeviceFromJson picks a Device implementation by matching a JSON "type" value
 * against DeviceKind. normalizeMac gives MAC strings a single comparable form.
 */
package com.mivirel.orbitsmarthome.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

import core.app.model.devices.Bridge
import app.core.shared.model.Device
import core.app.model.devices.FloodSensor
import core.app.model.devices.Timer2

import org.json.JSONObject

object DeviceUtils2 {

    /**
     * Each label is the lowercase form of its constant name.
     */
    enum class ControlMode(val label: String) {
        OFF("off"),
        AUTO("auto"),
        MANUAL("manual")
    }

    @Keep
    enum class DeviceType(val type: String, val typeInt: Int, val typeBit: Int) {
        @Json(name = "none") NONE   ("none", 0, 0x00000001),
        @Json(name = "WT25") WT_25_G1    ("WT25", 1, 0x00000002),
        @Json(name = "WT25H") HRC_400_G1  ("WT25H", 2, 0x00000004),
        @Json(name = "WT25G2") WT_25_G2 ("WT25G2",   3, 0x00000008),
        @Json(name = "WT25G2H") HRC_400_G2   ("WT25G2H", 4, 0x00000010),

        @Json(name = "BH1")  BH1("BH1", 5, 0x00000020),
        @Json(name = "HT25") HT_25("HT25", 6, 0x00000040),
        @Json(name = "BH1H") BH1H("BH1H", 7, 0x00000080),
        @Json(name = "HRC500") HRC_500("HRC500", 8, 0x00000100),
        @Json(name = "WT24") WT_24("WT24", 9, 0x00000200),
        @Json(name = "WT24I") WT_24I("WT24I", 9, 0x00000200),
        @Json(name = "FS1") FS1("FS1", 10, 0x00000400),
        @Json(name = "WT24H") HRC_410("WT24H", 12, 0x00001000),
        @Json(name = "WT24HI") HRC_410I("WT24HI", 12, 0x00001000),
        @Json(name = "CMS") CMS("CMS", 13, 0x00002000),
        @Json(name = "BH1G2") BH1G2("BH1G2", 14, 0x00004000),
        @Json(name = "WT26") WT26("WT26", 18, 0x00040000),
        @Json(name = "WT26H") WT26H("WT26H", 19, 0x00080000),
        @Json(name = "WT26I") WT26I("WT26I", 20, 0x00080000),
        @Json(name = "HT31") HT31("HT31", 21, 0x00080000),
        @Json(name = "HT32") HT32("HT32", 22, 0x00080000),
        @Json(name = "HT34") HT34("HT34", 23, 0x00080000),
        @Json(name = "HT25G2") HT25G2("HT25G2", 24, 0x00080000),
        @Json(name = "HSC") HSC("HSC", 25, 0x00080000);

        companion object {
            // Returns the first device type with the given type int
            @JvmStatic fun fromType(type: Int): DeviceType {
                // Scans in declaration order, so fromType(9) returns WT_24 and never WT_24I; a
                // value with no match, such as 11, throws NoSuchElementException.
                for (deviceTypeObject in values()) {
                    if (deviceTypeObject.typeInt == type) {
                        return deviceTypeObject
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    /**
     * Labels are the same strings as DeviceType.type, with one constant for each DeviceType
     * constant.
     */
    enum class HardwareVersion(val label: String) {
        NONE("none"),
        WT25("WT25"),
        WT25H("WT25H"),
        WT25G2("WT25G2"),
        WT25G2H("WT25G2H"),

        BH1("BH1"),
        HT25("HT25"),
        BH1H("BH1H"),
        HRC500("HRC500"),
        WT24("WT24"),
        WT24I("WT24I"),
        FS1("FS1"),
        WT24H("WT24H"),
        WT24HI("WT24HI"),
        CMS("CMS"),
        BH1G2("BH1G2"),
        WT26("WT26"),
        WT26H("WT26H"),
        WT26I("WT26I"),
        HT31("HT31"),
        HT32("HT32"),
        HT34("HT34"),
        HT25G2("HT25G2"),
        HSC("HSC")
    }

    @JvmStatic
    fun toDeviceType(hardwareVersion: HardwareVersion): DeviceType {
        // The when is exhaustive with no else branch, so adding a HardwareVersion constant fails
        // to compile until it is mapped here; for example, WT24H maps to HRC_410.
        return when(hardwareVersion) {
            HardwareVersion.NONE -> DeviceType.NONE
            HardwareVersion.WT25 -> DeviceType.WT_25_G1
            HardwareVersion.WT25H -> DeviceType.HRC_400_G1
            HardwareVersion.WT25G2 -> DeviceType.WT_25_G2
            HardwareVersion.WT25G2H -> DeviceType.HRC_400_G2
            HardwareVersion.BH1 -> DeviceType.BH1
            HardwareVersion.HT25 -> DeviceType.HT_25
            HardwareVersion.BH1H -> DeviceType.BH1H
            HardwareVersion.HRC500 -> DeviceType.HRC_500
            HardwareVersion.WT24 -> DeviceType.WT_24
            HardwareVersion.WT24I -> DeviceType.WT_24I
            HardwareVersion.FS1 -> DeviceType.FS1
            HardwareVersion.WT24H -> DeviceType.HRC_410
            HardwareVersion.WT24HI -> DeviceType.HRC_410I
            HardwareVersion.CMS -> DeviceType.CMS
            HardwareVersion.BH1G2 -> DeviceType.BH1G2
            HardwareVersion.WT26 -> DeviceType.WT26
            HardwareVersion.WT26H -> DeviceType.WT26H
            HardwareVersion.WT26I -> DeviceType.WT26I
            HardwareVersion.HT31 -> DeviceType.HT31
            HardwareVersion.HT32 -> DeviceType.HT32
            HardwareVersion.HT34 -> DeviceType.HT34
            HardwareVersion.HT25G2 -> DeviceType.HT25G2
            HardwareVersion.HSC -> DeviceType.HSC
        }
    }

    @JvmStatic
    fun normalizeMac(mac: String?): String {
        return if (mac == null) {
            ""
        } else {
            // Drops every colon and lowercases the rest, so "AA:BB:0C" and "aabb0c" both become
            // "aabb0c"; null yields an empty string instead of throwing.
            StringBuilder().apply {
                for (element in mac) {
                    when (element) {
                        ':' -> {} // Drop colons that may or may not have been present
                        else -> append(element.toLowerCase())
                    } }
            }.toString()
        }
    }

    @JvmStatic
    fun createDeviceFromJson(json: JSONObject) : Device {
        // Matching uses constant names, not labels: "flood_sensor" uppercases to FLOOD_SENSOR. An
        // absent or unknown type finds no constant, and valueOf throws IllegalArgumentException.
        val deviceKind = DeviceKind.valueOf(json.optString("type").uppercase())
        return when(deviceKind) {
            DeviceKind.BRIDGE -> Bridge(json)
            DeviceKind.FLOOD_SENSOR -> FloodSensor(json)
            // Timer2 is built empty and then filled from the JSON, unlike the other two kinds,
            // which take the JSON in their constructors.
            DeviceKind.SPRINKLER_TIMER -> Timer2().apply { updateFromJson(json) }
        }
    }

    /**
     * The family of program templates a device type takes; a template's "type" names one.
     */
    enum class ProgramPrefix(val value: String) {
        NONE(""),
        WT("WT"),
        HT("HT")
    }

    /**
     * createDeviceFromJson matches the uppercased JSON type against these constant names; it does
     * not consult the label.
     */
    enum class DeviceKind(val label: String) {
        BRIDGE("bridge"),
        SPRINKLER_TIMER("sprinkler_timer"),
        FLOOD_SENSOR("flood_sensor")
    }
}
