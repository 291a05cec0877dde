package com.mivirel.orbitsmarthome.model.bluetooth.commands

import java.util.UUID

/**
 * The device protocol, in one place.
 *
 * The device offers one GATT service with two characteristics: the app writes requests to
 * [commandCharacteristic]; the device answers, and reports events of its own, as notifications on
 * [eventCharacteristic]. Each write or notification is one MessageFrame: a request has frame type
 * [frameRequest], an answer or event has type [frameResponse] with sequence 0 (no address byte).
 * The frame's payload, at most 255 bytes (its length byte), is one command byte followed by a UTF-8
 * JSON object (may be empty).
 *
 * App to device, each answered with the same command byte and {"result": 0} plus the values named:
 * - [statusRequest] {}: the device's status: "type", "name", "time" (epoch seconds),
 *   "firmware_version", "ssid" (Wi-Fi network joined, or ""), "run_mode", "watering_status".
 * - [setClock] {"time": epoch seconds}.
 * - [startZones] {"stations": [{"station": n, "run_time": minutes}]}: runs the zones one after the
 *   other; [stopZones] {}: stops watering.
 * - [setWifi] {"ssid", "password"}: the device joins the network; [wifiReset] {} forgets it.
 * - [firmwareBlock] {"version", "offset", "total", "data": base64}: one block of a firmware image;
 *   the block that reaches "total" installs the image ("firmware_version" changes).
 *
 * Device to app, unasked: [wateringEvent] {"run_mode", "watering_status": {"program": "manual",
 * "current_station", "started_watering_station_at", "stations": [...]}} whenever watering starts,
 * moves on or stops (no "watering_status" when idle).
 */
object BluetoothCommands {
    @JvmField val service: UUID = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
    @JvmField val commandCharacteristic: UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb")
    @JvmField val eventCharacteristic: UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
    @JvmField val clientConfig: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    const val frameRequest = 0x10
    const val frameResponse = 0x11

    const val statusRequest = 0x01
    const val setClock = 0x02
    const val startZones = 0x03
    const val stopZones = 0x04
    const val setWifi = 0x05
    const val wifiReset = 0x06
    const val firmwareBlock = 0x07
    const val wateringEvent = 0x81
}
