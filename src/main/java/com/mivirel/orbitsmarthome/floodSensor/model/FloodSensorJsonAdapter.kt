/*
 * Reads and writes FloodSensor JSON with snake_case keys, passing each value to a Moshi adapter
 * chosen by its type. fromJson collects every field into a local and records in mask0 which fields
 * were read. It then builds the sensor through the Kotlin synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all 23 keys in a fixed order, including
 * those whose value is null. The option list, the when indexes, the constructor parameter order
 * and the mask bit positions must stay aligned, or fields are assigned to the wrong properties.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FloodSensorJsonAdapter(moshi: Moshi) : JsonAdapter<FloodSensor>() {
  /**
   * selectName returns an index into this list, so index 17 "temp_alarm_thresholds" fills
   * thresholds and index 18 "location_name" fills roomLocation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mac_address",
      "ble_network_key", "battery", "force_attributes", "hardware_version", "firmware_version",
      "wifi_version", "name", "type", "address", "timezone", "last_connected_at", "is_connected",
      "image_data", "image_url", "status", "temp_alarm_thresholds", "location_name", "user_id",
      "is_in_alert_state", "auto_shutoff", "notes")

  /**
   * Its result is null-checked at each use, so a JSON null for id, name or any other non-null
   * String field throws instead of reaching the constructor.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Its results are stored without a null check, so bleNetworkKey, imageData, imageUrl and notes
   * can stay null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bleNetWorkKey")

  private val batteryLevelAdapter: JsonAdapter<BatteryLevel?> =
      moshi.adapter(BatteryLevel::class.java, emptySet(), "batteryLevel")

  /**
   * Uses the primitive boolean type, and a null result is turned into an exception at each use
   * because the locals are non-null Booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "forceAttributes")

  private val orbitAddressAdapter: JsonAdapter<OrbitAddress> =
      moshi.adapter(OrbitAddress::class.java, emptySet(), "address")

  private val orbitTimeZoneAdapter: JsonAdapter<OrbitTimeZone?> =
      moshi.adapter(OrbitTimeZone::class.java, emptySet(), "timezone")

  private val floodStatusAdapter: JsonAdapter<FloodStatus?> =
      moshi.adapter(FloodStatus::class.java, emptySet(), "status")

  private val tempThresholdsAdapter: JsonAdapter<TempThresholds> =
      moshi.adapter(TempThresholds::class.java, emptySet(), "thresholds")

  @Volatile
  private var constructorRef: Constructor<FloodSensor>? = null

  override fun fromJson(reader: JsonReader): FloodSensor {
    var sensorId: String? = null
    var macAddress: String? = null
    var bleNetworkKey: String? = null
    var batteryLevel: BatteryLevel? = null
    var forceAttributes = false
    var hardwareVersion: String? = null
    var firmwareVersion: String? = null
    var wifiVersion: String? = null
    var name: String? = null
    var type: String? = null
    var address: OrbitAddress? = null
    var timezone: OrbitTimeZone? = null
    var lastConnectedAt: String? = null
    var isConnected = false
    var imageData: String? = null
    var imageUrl: String? = null
    var status: FloodStatus? = null
    var thresholds: TempThresholds? = null
    var roomLocation: String? = null
    var userId: String? = null
    var isInAlertState = false
    var isAutoShutoff = false
    var notes: String? = null
    // Starts with all 32 bits set. Each branch with a mask step clears the bit at its constructor
    // parameter position, and a bit left set tells the synthetic constructor to use that
    // parameter's default. Example: JSON with only id, mac_address, name and type clears bits 0
    // and 8, leaving 0xfffffefe.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped whole, name and value, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          sensorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
          // Clears bit 0, the bit for parameter 0. If "id" never appears, sensorId stays null but
          // bit 0 stays set, so the constructor's default for that parameter is used in place of
          // the null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // mac_address has no mask step: it must be present and non-null, otherwise the
          // missingProperty check at construction throws.
          macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress",
              "mac_address", reader)
        }

        2 -> {
          bleNetworkKey = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          batteryLevel = batteryLevelAdapter.fromJson(reader)
        }

        4 -> {
          forceAttributes =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceAttributes",
              "force_attributes", reader)
          // Clears bit 4, matching forceAttributes' position as the fifth constructor parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          hardwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hardwareVersion",
              "hardware_version", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          firmwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "firmwareVersion",
              "firmware_version", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          wifiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifiVersion",
              "wifi_version", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        // type also has no mask step and is required by the missingProperty check further down.
        9 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        10 -> {
          address = orbitAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          // The nullable result is stored as it is, so timezone, like battery and status, accepts
          // JSON null.
          timezone = orbitTimeZoneAdapter.fromJson(reader)
        }

        12 -> {
          lastConnectedAt =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastConnectedAt",
              "last_connected_at", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          isConnected = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isConnected", "is_connected", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          imageData = nullableStringAdapter.fromJson(reader)
        }

        15 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }

        16 -> {
          status = floodStatusAdapter.fromJson(reader)
        }

        17 -> {
          thresholds = tempThresholdsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("thresholds", "temp_alarm_thresholds", reader)
          // The JSON key and the Kotlin property differ here, so the error names both thresholds
          // and temp_alarm_thresholds.
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          roomLocation = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("roomLocation", "location_name", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          isInAlertState = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isInAlertState", "is_in_alert_state", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          isAutoShutoff = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isAutoShutoff", "auto_shutoff", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          // Unlike the other nullable fields, notes clears its bit (22) even when the value read
          // is null, so an explicit JSON null replaces the default.
          notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val constructor: Constructor<FloodSensor> = this.constructorRef ?: FloodSensor::class.java
        .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        BatteryLevel::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        OrbitAddress::class.java, OrbitTimeZone::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        FloodStatus::class.java, TempThresholds::class.java, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Stores the constructor on the first call so later calls skip the lookup. The lookup's
      // parameter list is the 23 properties followed by the Int mask and the
      // DefaultConstructorMarker slot.
      this.constructorRef = it
    }
    // Arguments follow the constructor's parameter order. mac_address and type throw
    // missingProperty if they never appeared, mask0 fills the Int slot, and null fills the marker
    // slot.
    return constructor.newInstance(
        sensorId,
        macAddress ?: throw Util.missingProperty("macAddress", "mac_address", reader),
        bleNetworkKey,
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
        status,
        thresholds,
        roomLocation,
        userId,
        isInAlertState,
        isAutoShutoff,
        notes,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FloodSensor?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when its value is null, in the same order as options, and the
    // nullable adapters emit JSON null for absent values.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("mac_address")
    stringAdapter.toJson(writer, value.macAddress)

    writer.name("ble_network_key")
    nullableStringAdapter.toJson(writer, value.bleNetWorkKey)

    writer.name("battery")
    batteryLevelAdapter.toJson(writer, value.batteryLevel)

    writer.name("force_attributes")
    booleanAdapter.toJson(writer, value.forceAttributes)

    writer.name("hardware_version")
    stringAdapter.toJson(writer, value.hardwareVersion)

    writer.name("firmware_version")
    stringAdapter.toJson(writer, value.firmwareVersion)

    writer.name("wifi_version")
    stringAdapter.toJson(writer, value.wifiVersion)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("address")
    orbitAddressAdapter.toJson(writer, value.address)

    writer.name("timezone")
    orbitTimeZoneAdapter.toJson(writer, value.timezone)

    writer.name("last_connected_at")
    stringAdapter.toJson(writer, value.lastConnectedAt)

    writer.name("is_connected")
    booleanAdapter.toJson(writer, value.isConnected)

    writer.name("image_data")
    nullableStringAdapter.toJson(writer, value.imageData)

    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)

    writer.name("status")
    floodStatusAdapter.toJson(writer, value.status)

    writer.name("temp_alarm_thresholds")
    tempThresholdsAdapter.toJson(writer, value.thresholds)

    writer.name("location_name")
    stringAdapter.toJson(writer, value.roomLocation)

    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)

    writer.name("is_in_alert_state")
    booleanAdapter.toJson(writer, value.isInAlertState)

    writer.name("auto_shutoff")
    booleanAdapter.toJson(writer, value.isAutoShutoff)

    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FloodSensor)"
}
