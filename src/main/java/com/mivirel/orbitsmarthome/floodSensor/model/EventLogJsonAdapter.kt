/*
 * Reads and writes an EventLog as a JSON object with snake_case keys, handing each value to an
 * adapter fetched from the given Moshi. fromJson matches keys by their index in a fixed list and
 * rejects explicit nulls for required strings. It also records in a bitmask which constructor
 * parameters were present. It then calls EventLog's defaults-aware constructor, which it finds by
 * reflection once and caches, so absent keys take the class's defaults. toJson always writes all
 * eight keys in one fixed order.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.mivirel.orbitsmarthome.floodSensor.model.enums.MessageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLogJsonAdapter(moshi: Moshi) : JsonAdapter<EventLog>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 7 in fromJson
     * depend on this order.
     */
    private val options = JsonReader.Options.of("device_id", "device_name", "user_id", "user_name", "message_type", "message", "timestamp", "data")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Nullable, so user_name may be JSON null without raising an error.
     */
    private val userNameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userName")
    private val messageTypeAdapter = moshi.adapter<MessageType>(MessageType::class.java, emptySet(), "messageType")
    private val dataAdapter = moshi.adapter<FloodStatus?>(FloodStatus::class.java, emptySet(), "data")
    
    /**
     * Filled on the first fromJson call and volatile so other threads see it; concurrent first
     * calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EventLog>? = null
    
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EventLog {
        reader.beginObject()
        var deviceId: String? = null
        var deviceName: String? = null
        var userId: String? = null
        var userName: String? = null
        var messageType: MessageType? = null
        var message: String? = null
        var timestamp: String? = null
        var data: FloodStatus? = null
        
        // Each cleared bit tells the defaults constructor that the matching parameter was read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) throw Util.unexpectedNull("id", "device_id", reader)
                    // Example: if only device_id and message are present, mask goes from -1 to -2
                    // to -34, leaving every other bit set so those parameters take their defaults.
                    mask = mask and -0x2
                }
                1 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) throw Util.unexpectedNull("deviceName", "device_name", reader)
                    mask = mask and -0x3
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and -0x5
                }
                3 -> {
                    userName = userNameAdapter.fromJson(reader)
                    // There is no null check here, so an explicit null still clears bit 3 and
                    // overrides the default.
                    mask = mask and -0x9
                }
                4 -> {
                    // This key clears no mask bit; if it is absent, that is caught after the loop.
                    messageType = messageTypeAdapter.fromJson(reader)
                    if (messageType == null) throw Util.unexpectedNull("messageType", "message_type", reader)
                }
                5 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and -0x21
                }
                6 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and -0x41
                }
                7 -> {
                    // A missing or null data key leaves data as null, and that null is passed on
                    // as is.
                    data = dataAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and the value are consumed, so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        var ctor = constructorRef
        if (ctor == null) {
            // The eight property types come first, followed by the int mask and the marker class
            // that the defaults constructor takes.
            ctor = EventLog::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, MessageType::class.java, String::class.java, String::class.java, FloodStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ctor
        }
        
        if (messageType == null) {
            throw Util.missingProperty("messageType", "message_type", reader)
        }
        
        // The trailing null fills the marker parameter; any parameter whose bit is still set gets
        // the constructor's default.
        return ctor!!.newInstance(deviceId, deviceName, userId, userName, messageType, message, timestamp, data, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: EventLog?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        // The property id is written under device_id, the same key fromJson reads it from.
        stringAdapter.toJson(writer, value.id)
        writer.name("device_name")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("user_name")
        userNameAdapter.toJson(writer, value.userName)
        writer.name("message_type")
        messageTypeAdapter.toJson(writer, value.messageType)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(EventLog)"
}
