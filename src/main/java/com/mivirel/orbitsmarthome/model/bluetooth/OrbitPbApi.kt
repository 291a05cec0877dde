package com.mivirel.orbitsmarthome.model.bluetooth

import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import com.mivirel.orbitsmarthome.model.bluetooth.messages.MessageFrame
import org.json.JSONObject

/**
 * The messages of the device protocol (BluetoothCommands): a command byte and a JSON body.
 */
object OrbitPbApi {
    open class Message(val command: Int, val body: JSONObject = JSONObject()) {
        fun toFrame(): MessageFrame =
            MessageFrame.create(BluetoothCommands.frameRequest, byteArrayOf(command.toByte()) + body.toString().toByteArray(), 0)
    }

    /** An event the device sends unasked. */
    class DeviceMessage(command: Int, body: JSONObject) : Message(command, body)

    /** The device's answer to a request. */
    class DeviceResponse(command: Int, body: JSONObject) : Message(command, body) {
        val result: Int get() = body.optInt("result", -1)
    }

    /** The message in a frame the device sent; null for a frame that is damaged. */
    @JvmStatic
    fun fromFrame(bytes: ByteArray): Message? {
        val frame = MessageFrame(bytes, 0)
        val payload = frame.payload
        if (frame.checksum != frame.storedChecksum || payload.isEmpty()) return null
        val command = payload[0].toInt() and 0xFF
        val body = runCatching { JSONObject(String(payload, 1, payload.size - 1)) }.getOrNull() ?: return null
        return if (command >= BluetoothCommands.wateringEvent) DeviceMessage(command, body) else DeviceResponse(command, body)
    }
}
