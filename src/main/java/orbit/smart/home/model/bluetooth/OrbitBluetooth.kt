package orbit.smart.home.model.bluetooth

import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import orbit.smart.home.model.DeviceTypeUtils

object OrbitBluetooth {
    /** A device as the Bluetooth layer reports it, by its MAC address. */
    class Device(address: String) : BluetoothDevice.Info(address) {
        fun macAddress() = address

        companion object {
            /** The kind of device a type code (DeviceUtils2.DeviceType.typeInt) pairs as. */
            @JvmStatic
            fun connectionTypeForTimerType(type: Int) = when {
                DeviceTypeUtils.isBridge(type) -> DeviceUtils2.DeviceKind.BRIDGE
                type == DeviceUtils2.DeviceType.FS1.typeInt -> DeviceUtils2.DeviceKind.FLOOD_SENSOR
                else -> DeviceUtils2.DeviceKind.SPRINKLER_TIMER
            }
        }
    }
}
