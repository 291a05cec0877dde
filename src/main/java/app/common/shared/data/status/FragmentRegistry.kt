package app.common.shared.data.status

import java.util.concurrent.CopyOnWriteArraySet

/** Told when a device's watering state changes (completed: its run ended). */
interface DeviceStatusListener {
    fun onDeviceStatusChanged(deviceId: String, completed: Boolean)
}

/** The screens that show a device's state; Model tells them of its changes. */
object FragmentRegistry {
    @JvmField
    val listeners: MutableSet<DeviceStatusListener> = CopyOnWriteArraySet()

    @JvmStatic
    fun registerFragment(fragment: DeviceStatusListener) {
        listeners.add(fragment)
    }

    @JvmStatic
    fun unregisterFragment(fragment: DeviceStatusListener) {
        listeners.remove(fragment)
    }
}
