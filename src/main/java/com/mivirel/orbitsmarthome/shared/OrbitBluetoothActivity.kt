package com.mivirel.orbitsmarthome.shared

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.core.shared.model.Device
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import app.core.base.ui.BaseActivity
import app.core.base.ui.BluetoothListener
import app.core.base.ui.log
import com.mivirel.orbitsmarthome.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Maintains a list of BluetoothListeners
 */
open class OrbitBluetoothActivity : BaseActivity() {

    /**
     * A list of BluetoothListeners.
     */
    open val listeners: MutableList<BluetoothListener> = CopyOnWriteArrayList()

    /**
     * Set together with pendingCallback and cleared together after the first result arrives.
     */
    open var reconnecting: Boolean = false

    open var pendingCallback: BluetoothDeviceFinder.Callback? = null

    /**
     * Reconnects a device over bluetooth; the callback gets -1 when that is not possible.
     */
    open fun reconnectDevice(device: Device, callback: BluetoothDeviceFinder.Callback) {
        val deviceFinder = BluetoothDeviceFinder.instance
        val adapter = deviceFinder.bluetoothAdapter
        // Auto-reconnect needs an adapter that exists and is enabled.
        var canAutoReconnect = adapter != null && adapter.isEnabled
        if (canAutoReconnect) {
            val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetwork: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Both fine and coarse location permissions must be granted.
            val hasPermission: Boolean = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

            // If we have a positioning provider and the permission to use it,
            // proceed with reconnect.
            if ((isGps || isNetwork) && hasPermission) {
                // A later call made before a result arrives replaces this callback, so only the
                // latest requester hears back.
                pendingCallback = callback
                reconnecting = true
                log("Initiating bluetooth auto-reconnect sequence, please stand by")
                Toast.makeText(this, R.string.home_reestablishing_bluetooth_connection, Toast.LENGTH_LONG).show()
                deviceFinder.connect(device.macAddress, object : BluetoothDeviceFinder.Callback() {
                    override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                        // Posting the response back to all listeners to keep them in sync.
                        for (listener in listeners) {
                            listener.onResult(errorCode, status)
                        }
                        // Also posting the response back to the component that initially
                        // requested the auto-reconnect.
                        if (reconnecting) {
                            pendingCallback?.onResult(errorCode, status)
                            reconnecting = false
                            pendingCallback = null
                        }
                    }
                })
            } else {
                canAutoReconnect = false
            }
        }
        // We couldn't auto-reconnect, so report an error.
        if (!canAutoReconnect) {
            // An error code of -1 with a null status means no reconnect was attempted.
            callback.onResult(-1, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing these makes a result arriving after destroy reach no listener and no pending
        // callback.
        listeners.clear()
        reconnecting = false
        pendingCallback = null
    }
}
