package orbit.smart.home.model.bluetooth

import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands

/** The protocol commands written with BluetoothConnection.write. */
object GattServices {
    const val wifiReset = BluetoothCommands.wifiReset
}
