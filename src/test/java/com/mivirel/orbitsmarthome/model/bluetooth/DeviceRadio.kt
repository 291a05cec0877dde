/*
 * Works in two stages: init makes the adapter advertise the device and installs a connection
 * interceptor, and attach runs when the app connects, building the GATT service and wrapping the
 * app's callback. Each write the app makes is passed to device.receive, and each frame that comes
 * back is delivered as a change on the events characteristic. Answers therefore arrive inside the
 * same write callback as their request. gatt keeps the latest connection so that drop() can end
 * it.
 */
package com.mivirel.orbitsmarthome.model.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import stubs.device.StandInDevice

/**
 * Puts a stand-in device on the air through Robolectric's Bluetooth shadows: it advertises, takes
 * GATT connections, gets the frames the app writes and notifies its answers and events.
 */
class DeviceRadio(val device: StandInDevice) {
    /**
     * Set by attach on each connection; drop() acts on the most recent one.
     */
    private var gatt: BluetoothGatt? = null

    init {
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val remote = adapter.getRemoteDevice(device.address)
        shadowOf(remote).setName(device.name)
        // Each GATT connection the app opens to this remote device is handed to attach.
        shadowOf(remote).setGattConnectionInterceptor { attach(it) }
        // A scan result with RSSI -50 and no scan record puts the device among the LE scanner's
        // results, so a scan by the finder sees it.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(remote, null, -50, 0))
    }

    /** The link drops (the device went out of range for a moment). */
    fun drop() = Shadow.extract<ShadowBluetoothGatt>(gatt).notifyDisconnection(device.address)

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        // One primary service with a write-only command characteristic and a notify-only event
        // characteristic that carries a client configuration descriptor. The UUIDs come from
        // BluetoothCommands, so they match what the app looks up.
        val service = BluetoothGattService(BluetoothCommands.service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val commands = BluetoothGattCharacteristic(BluetoothCommands.commandCharacteristic,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val events = BluetoothGattCharacteristic(BluetoothCommands.eventCharacteristic,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        events.addDescriptor(BluetoothGattDescriptor(BluetoothCommands.clientConfig, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(commands)
        service.addCharacteristic(events)
        shadow.addDiscoverableService(service)
        // The app's callback is captured before it is replaced; every override forwards to it, so
        // the app sees the usual sequence while the radio adds its answers after writes.
        val app = shadow.gattCallback
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(g, c, status)
                // The write is forwarded first, then each frame returned by receive is delivered
                // as a change on the events characteristic; an empty list notifies nothing.
                device.receive(shadow.latestWrittenBytes).forEach { app.onCharacteristicChanged(g, events, it) }
            }
        })
        // The connection is reported only once the service and the wrapping callback are in place,
        // so discovery and the writes that follow find them.
        shadow.notifyConnection(device.address)
    }
}
