package com.devices.protocol.events.parsing

import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import core.app.model.devices.Timer2
import org.json.JSONObject

/**
 * Turns the events a device sends (BluetoothCommands) into model events.
 */
object DeviceEventParser {
    class Event(val deviceId: String, val eventType: Int, val status: JSONObject) {
        /** The event as the model reads it: the status fields with the device's id. */
        val payload: JSONObject get() = JSONObject(status.toString()).put("device_id", deviceId)

        /** Puts the event's watering status into the timer it belongs to. */
        fun applyTo(timer: Timer2) {
            if (eventType == BluetoothCommands.wateringEvent && timer.id == deviceId) timer.updateStatus(status)
        }
    }

    @JvmStatic
    fun parse(deviceId: String, message: OrbitPbApi.Message?): List<Event> = when (message?.command) {
        BluetoothCommands.wateringEvent -> listOf(Event(deviceId, message.command, message.body))
        else -> emptyList()
    }
}
