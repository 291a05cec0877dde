package app.core.base.ui

import app.core.shared.model.bluetooth.BluetoothDevice

/**
 * Hears the result of a Bluetooth connect: errorCode 0 with the device's status, else an error and
 * null.
 */
interface BluetoothListener {
    fun onResult(errorCode: Int, status: BluetoothDevice.Status?)
}
