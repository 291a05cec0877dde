/*
 * Logs a Bluetooth event message with a "Bluetooth:" prefix.
 */
package orbit.smart.home.model.bluetooth

import app.core.common.util.DimensionUtils

object BluetoothLog {
    @JvmStatic
    fun logBluetoothEvent(message: String) = DimensionUtils.log("Bluetooth: %s", message)
}
