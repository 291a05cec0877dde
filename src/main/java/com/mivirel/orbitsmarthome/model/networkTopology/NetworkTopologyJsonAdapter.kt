/*
 * Converts NetworkTopology to and from JSON with Moshi, mapping keys such as user_id and
 * bridge_devices to the model's properties. fromJson reads the object in one pass. It fills locals
 * through the shared string adapter or the two set adapters, and records in a bit mask which
 * defaulted properties appeared. It then builds the object through Kotlin's default-argument
 * constructor, which it looks up by reflection once and caches. toJson writes all six keys back in
 * a fixed order.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class NetworkTopologyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTopology>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 5 depend on it;
     * inserting or reordering a name here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "network_key", "name",
        "bridge_devices", "devices")

    /**
     * One String adapter serves id, user_id, network_key and name alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val bridgeDevicesAdapter: JsonAdapter<Set<NetworkTopologyBridgeDevice>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java,
            NetworkTopologyBridgeDevice::class.java), emptySet(), "bridgeDevices")

    private val devicesAdapter: JsonAdapter<Set<NetworkTopologyDevice>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java,
            NetworkTopologyDevice::class.java), emptySet(), "devices")

    @Volatile
    private var constructorRef: Constructor<NetworkTopology>? = null

    override fun fromJson(reader: JsonReader): NetworkTopology {
        var id: String? = null
        var userId: String? = null
        var networkKey: String? = null
        var name: String? = null
        var bridgeDevices: Set<NetworkTopologyBridgeDevice>? = null
        var devices: Set<NetworkTopologyDevice>? = null
        // Each bit cleared here marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // The first three properties are required: an explicit JSON null throws here, and
                // an absent key throws at construction below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> networkKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkKey", "network_key", reader)
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clears bit 3 (value 8): -1 becomes 0xfffffff7, telling the constructor to
                    // keep the parsed name instead of its default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null is kept as null and the bit is still cleared, so null rather
                    // than the default reaches the constructor.
                    bridgeDevices = bridgeDevicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    devices = devicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list matches Kotlin's synthetic default-argument constructor: the six
        // properties, an Int mask and the DefaultConstructorMarker.
        val constructor = constructorRef
            ?: NetworkTopology::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Set::class.java, Set::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Example: if only id, user_id and network_key are present, the mask stays -1, so name,
        // bridgeDevices and devices take their declared defaults despite the nulls passed; a
        // missing required key throws missingProperty.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            networkKey ?: throw Util.missingProperty("networkKey", "network_key", reader),
            name,
            bridgeDevices,
            devices,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every key, including ones whose values came from defaults, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, networkTopology: NetworkTopology?) {
        if (networkTopology == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, networkTopology.id)
        writer.name("user_id")
        stringAdapter.toJson(writer, networkTopology.userId)
        writer.name("network_key")
        stringAdapter.toJson(writer, networkTopology.networkKey)
        writer.name("name")
        stringAdapter.toJson(writer, networkTopology.name)
        writer.name("bridge_devices")
        bridgeDevicesAdapter.toJson(writer, networkTopology.bridgeDevices)
        writer.name("devices")
        devicesAdapter.toJson(writer, networkTopology.devices)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkTopology)"
    }
}
