/*
 * Keeps one receiver that hooks into the system only while it has listeners. The first listener
 * added registers it for adapter state broadcasts and with the device finder, and removing the
 * last listener undoes both. Device messages reach every listener with their address wrapped as an
 * OrbitBluetooth.Device.
 */
package orbit.smart.home.model.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the Bluetooth adapter turns on or off, and hands them the events the
 * connected devices send. Registered on the application context while it has listeners.
 */
class BluetoothStateReceiver private constructor() : BroadcastReceiver(), BluetoothDeviceFinder.Listener {
    interface Listener {
        fun onBluetoothMessage(bluetoothDevice: OrbitBluetooth.Device?, message: OrbitPbApi.Message?)
        fun onBluetoothStateChanged(enabled: Boolean) {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun register(listener: Listener) {
        // addIfAbsent refuses duplicates, so registering happens only when the count goes from
        // zero to one.
        if (!listeners.addIfAbsent(listener) || listeners.size > 1) return
        OrbitApplication.context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        BluetoothDeviceFinder.instance.listeners.add(this)
    }

    fun unregister(listener: Listener) {
        // An unknown listener is ignored, and only removing the last listener unregisters,
        // matching the single registration.
        if (!listeners.remove(listener) || listeners.isNotEmpty()) return
        OrbitApplication.context.unregisterReceiver(this)
        BluetoothDeviceFinder.instance.listeners.remove(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Transitional states and the ERROR default return early, so listeners hear only on or
        // off.
        val enabled = when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> true
            BluetoothAdapter.STATE_OFF -> false
            else -> return
        }
        listeners.forEach { it.onBluetoothStateChanged(enabled) }
    }

    override fun onDeviceMessage(address: String, message: OrbitPbApi.DeviceMessage) =
        listeners.forEach { it.onBluetoothMessage(OrbitBluetooth.Device(address), message) }

    companion object {
        @JvmStatic
        val instance = BluetoothStateReceiver()
    }
}
