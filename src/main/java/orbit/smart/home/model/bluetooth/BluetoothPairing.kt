package orbit.smart.home.model.bluetooth

import app.core.shared.model.Device
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands

object BluetoothPairing {
    /** Asks the connected device for its status, so the connection's status is fresh for the Wi-Fi setup. */
    @JvmStatic
    fun prepareForWifiSetup(device: Device) {
        BluetoothDeviceFinder.instance.connections[device.macAddress]?.sendCommand(BluetoothCommands.statusRequest, null, null)
    }
}
