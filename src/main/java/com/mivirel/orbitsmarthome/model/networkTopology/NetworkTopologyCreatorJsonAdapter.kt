/*
 * Reads and writes NetworkTopologyCreator as a JSON object with five snake_case keys. fromJson
 * collects whichever keys appear and records in a bitmask which ones were seen. It then builds the
 * instance through a constructor that applies the data class defaults for absent keys. That
 * constructor is looked up by reflection once and then cached. toJson always writes all five keys
 * in a fixed order.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
class NetworkTopologyCreatorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTopologyCreator>() {
  /**
   * The index of each name here is the branch number that selectName returns below, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "network_key",
      "name", "bridge_devices", "devices")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val setOfNetworkTopologyBridgeDeviceAdapter:
      JsonAdapter<Set<NetworkTopologyBridgeDevice>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      NetworkTopologyBridgeDevice::class.java), emptySet(), "bridgeDevices")

  private val setOfNetworkTopologyDeviceAdapter: JsonAdapter<Set<NetworkTopologyDevice>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, NetworkTopologyDevice::class.java),
      emptySet(), "devices")

  /**
   * Volatile so that a constructor found on one thread is visible to others. Concurrent first
   * calls may each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkTopologyCreator>? = null

  override fun fromJson(reader: JsonReader): NetworkTopologyCreator {
    var userId: String? = null
    var networkKey: String? = null
    var name: String? = null
    var bridgeDevices: Set<NetworkTopologyBridgeDevice>? = null
    var devices: Set<NetworkTopologyDevice>? = null
    // All bits start set, and each key read clears its own bit (userId is bit 0, up to devices at
    // bit 4). A bit still set tells the constructor to use that parameter's default. For example,
    // input with only name gives 0xfffffffb, so the user id, the key and both sets are defaulted.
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
          // A JSON null here throws instead of falling back to the default, unlike the two set
          // fields.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          networkKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkKey",
              "network_key", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // The bit is cleared whatever this returns, so an explicit null stays null instead of
          // becoming an empty set.
          bridgeDevices = setOfNetworkTopologyBridgeDeviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          devices = setOfNetworkTopologyDeviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter list is the five fields, then the Int mask, then the marker type, and it
      // must match NetworkTopologyCreator's fields in order and type.
      localConstructor = NetworkTopologyCreator::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Set::class.java, Set::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Unread fields are still null here, and the mask, not these nulls, decides which defaults
    // apply.
    return localConstructor!!.newInstance(
        userId, networkKey, name, bridgeDevices, devices, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: NetworkTopologyCreator?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("network_key")
    stringAdapter.toJson(writer, value.networkKey)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("bridge_devices")
    setOfNetworkTopologyBridgeDeviceAdapter.toJson(writer, value.bridgeDevices)
    writer.name("devices")
    setOfNetworkTopologyDeviceAdapter.toJson(writer, value.devices)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkTopologyCreator").append(')') }
}
