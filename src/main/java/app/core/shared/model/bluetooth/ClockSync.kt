/*
 * Sends the phone's current time, in whole epoch seconds, to a device's open Bluetooth connection
 * as a clock-setting message.
 */
package app.core.shared.model.bluetooth

import app.core.shared.model.Device
import app.core.shared.model.bluetooth.messages.ScheduleTimestamp
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

/** Sets a connected device's clock to the phone's. */
object ClockSync {
    /**
     * Returns false when no connection is open under the device's MAC address.
     */
    @JvmStatic
    fun sync(device: Device) = BluetoothDeviceFinder.instance.connections[device.macAddress]
        ?.send(ScheduleTimestamp(System.currentTimeMillis() / 1000), 0, null) == true
}
