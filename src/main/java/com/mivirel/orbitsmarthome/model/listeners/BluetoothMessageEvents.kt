package com.mivirel.orbitsmarthome.model.listeners

import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import java.util.concurrent.CopyOnWriteArraySet

/** Told of each message a device sends over Bluetooth, with the device it came from. */
interface BluetoothMessageListener {
    fun onBluetoothMessage(bluetoothDevice: BluetoothDevice.Info?, message: OrbitPbApi.DeviceMessage?)
}

object BluetoothMessageEvents {
    @JvmField
    val listeners: MutableSet<BluetoothMessageListener> = CopyOnWriteArraySet()
}
