package com.mivirel.orbitsmarthome.model.bluetooth

import android.os.Handler
import android.os.Looper
import app.core.shared.model.bluetooth.BluetoothDevice
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the finder's connections: tells its listeners when one drops or comes back, and
 * reconnects a dropped device, trying again every RETRY_MS until the device is back or the app
 * disconnects it itself.
 */
class ConnectionMonitor private constructor() : BluetoothDeviceFinder.Listener {
    interface Listener {
        fun onConnectionChanged(connected: Boolean) {}
    }

    private val handler = Handler(Looper.getMainLooper())

    fun addListener(listener: Listener) = listeners.add(listener)

    fun removeListener(listener: Listener) = listeners.remove(listener)

    override fun onConnectionChanged(address: String, connected: Boolean) {
        listeners.forEach { it.onConnectionChanged(connected) }
        if (!connected) reconnect(address)
    }

    private fun reconnect(address: String) {
        val finder = BluetoothDeviceFinder.instance
        if (finder.connections[address] == null) return
        finder.connect(address, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                if (errorCode != 0) handler.postDelayed({ reconnect(address) }, RETRY_MS)
            }
        })
    }

    companion object {
        const val RETRY_MS = 5_000L

        @JvmField
        val listeners: MutableList<Listener> = CopyOnWriteArrayList()

        @JvmStatic
        val instance: ConnectionMonitor by lazy { ConnectionMonitor().also { BluetoothDeviceFinder.instance.listeners.add(it) } }
    }
}
