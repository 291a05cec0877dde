package app.core.shared.model.bluetooth

import org.json.JSONObject

/**
 * Value types of a device reached over Bluetooth.
 */
object BluetoothDevice {
    /** A device's address as the Bluetooth layer reports it. */
    open class Info(val address: String)

    /** What a connected device says of itself (its answer to BluetoothCommands.statusRequest). */
    class Status(address: String, val json: JSONObject) : Info(address) {
        val type: Int get() = json.optInt("type", -1)
        val name: String get() = json.optString("name")
        val firmwareVersion: String get() = json.optString("firmware_version")
        val ssid: String get() = json.optString("ssid")
    }
}
