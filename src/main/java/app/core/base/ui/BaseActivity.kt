package app.core.base.ui

import androidx.appcompat.app.AppCompatActivity
import app.core.common.util.DimensionUtils
import app.core.shared.model.Device
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

/** The base of the app's activities. */
open class BaseActivity : AppCompatActivity() {
    /** Connects to the device over Bluetooth; the callback hears 0 and the device, or an error. */
    fun connectToDevice(device: Device, callback: BluetoothDeviceFinder.ConnectionCallback) =
        BluetoothDeviceFinder.instance.connect(device.macAddress, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) = callback.onConnectionResult(errorCode, status)
        })

    /** Connects to the device over Bluetooth; done hears 0 or an error. */
    fun connectDevice(device: Device, done: (Int) -> Unit) =
        BluetoothDeviceFinder.instance.connect(device.macAddress, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) = done(errorCode)
        })
}

fun log(message: String) = DimensionUtils.log(message)
