/*
 * Keeps one process-wide finder that connects to a device by MAC address. connect reuses a live
 * connection; otherwise it starts a low-latency scan filtered to that address, and the first match
 * opens a BluetoothConnection stored in connections. Only one scan runs at a time, and starting
 * another reports ERROR_NOT_FOUND to the earlier caller. A delayed task on the main-thread handler
 * ends a scan that finds nothing. Connections call back onConnectionChanged and onDeviceMessage,
 * which fan out to every registered Listener.
 */
package com.mivirel.orbitsmarthome.model.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.base.ui.BluetoothListener
import app.core.shared.model.Device
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.OrbitApplication
import smarthome.app.core.model.bluetooth.BluetoothConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Finds devices by scanning (BLE) and keeps a BluetoothConnection per device address.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceFinder private constructor() {
    abstract class Callback : BluetoothListener

    interface ConnectionCallback {
        fun onConnectionResult(status: Int, device: BluetoothDevice.Info?)
    }

    /**
     * Hears every connection of the finder come and go, and the events devices send; unless
     * overridden, as the device's status (1: connected, 2: disconnected) and message.
     */
    interface Listener {
        /**
         * The defaults wrap the address in a BluetoothDevice.Info and map connected to status 1 or
         * 2, so a listener may override either pair of methods.
         */
        fun onConnectionChanged(address: String, connected: Boolean) =
            onBluetoothStatusChanged(BluetoothDevice.Info(address), if (connected) 1 else 2)
        fun onDeviceMessage(address: String, message: OrbitPbApi.DeviceMessage) =
            onBluetoothMessage(BluetoothDevice.Info(address), message)
        fun onBluetoothStatusChanged(device: BluetoothDevice.Info, status: Int) {}
        fun onBluetoothMessage(device: BluetoothDevice.Info?, message: OrbitPbApi.DeviceMessage?) {}
    }

    val connections: MutableMap<String, BluetoothConnection> = ConcurrentHashMap()
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()
    var isScanning = false
        private set
    private var scanCallback: ScanCallback? = null
    private var pendingCallback: Callback? = null
    private val handler = Handler(Looper.getMainLooper())

    val bluetoothAdapter: BluetoothAdapter?
        get() = (OrbitApplication.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /**
     * False for an unknown address as well as for a known but dropped one.
     */
    fun isConnected(device: Device) = connections[device.macAddress]?.isConnected == true

    fun addListener(listener: Listener) = listeners.add(listener)

    fun removeListener(listener: Listener) = listeners.remove(listener)

    /**
     * Scans for the device with this address and connects to it; the callback hears 0 and the
     * device's status, or an error (ERROR_NO_ADAPTER, ERROR_NOT_FOUND, a scan or GATT error).
     */
    fun connect(address: String, callback: Callback) {
        // A connection that is already up answers at once with 0 and its current status, without
        // scanning.
        connections[address]?.takeIf { it.isConnected }?.let { return callback.onResult(0, it.status) }
        // No adapter, Bluetooth turned off, or no LE scanner all end in ERROR_NO_ADAPTER.
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
            ?: return callback.onResult(ERROR_NO_ADAPTER, null)
        // The earlier caller is captured before stopScan clears scanCallback, so it can be told
        // ERROR_NOT_FOUND. pendingCallback alone is not enough, because it stays set after its
        // scan has ended.
        val superseded = pendingCallback?.takeIf { scanCallback != null }
        stopScan()
        superseded?.onResult(ERROR_NOT_FOUND, null)
        val scan = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // Results from a scan that was stopped or replaced are ignored by comparing this
                // callback with scanCallback.
                if (scanCallback !== this || result.device.address != address) return
                stopScan()
                // getOrPut reuses any existing connection object for this address, so a dropped
                // connection is reopened rather than duplicated.
                connections.getOrPut(address) { BluetoothConnection(result.device, this@BluetoothDeviceFinder) }.open(callback)
            }

            override fun onScanFailed(errorCode: Int) {
                if (scanCallback !== this) return
                stopScan()
                callback.onResult(errorCode, null)
            }
        }
        scanCallback = scan
        pendingCallback = callback
        isScanning = true
        // The timeout acts only if this scan is still the current one. A result, a failure,
        // stopScan or a newer connect clears or replaces scanCallback, which turns the timeout
        // into a no-op.
        handler.postDelayed({
            if (scanCallback === scan) {
                stopScan()
                callback.onResult(ERROR_NOT_FOUND, null)
            }
        }, SCAN_TIMEOUT_MS)
        scanner.startScan(listOf(ScanFilter.Builder().setDeviceAddress(address).build()),
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scan)
    }

    /**
     * Does nothing when no scan is running, and clears the scan state before asking the scanner to
     * stop.
     */
    fun stopScan() {
        val scan = scanCallback ?: return
        scanCallback = null
        isScanning = false
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scan)
    }

    /** Closes the connection to this address; nothing reconnects it. */
    fun disconnect(address: String) {
        connections.remove(address)?.close()
    }

    /** Called by a connection when it comes up or goes down. */
    fun onConnectionChanged(connection: BluetoothConnection, connected: Boolean) {
        // listeners is copy-on-write, so a listener may add or remove itself while it is being
        // notified.
        listeners.forEach { it.onConnectionChanged(connection.address, connected) }
    }

    fun onDeviceMessage(connection: BluetoothConnection, message: OrbitPbApi.DeviceMessage) {
        listeners.forEach { it.onDeviceMessage(connection.address, message) }
    }

    companion object {
        const val ERROR_NO_ADAPTER = -2
        const val ERROR_NOT_FOUND = -3
        const val SCAN_TIMEOUT_MS = 10_000L
        /**
         * Created lazily on first access; Kotlin's lazy is synchronized by default, so there is
         * one instance per process.
         */
        @JvmStatic
        val instance by lazy { BluetoothDeviceFinder() }
    }
}
