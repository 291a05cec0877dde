package app.common.shared.data.status

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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

    /** Keeps the screen registered while it is started, from each onStart to its onStop. */
    @JvmStatic
    fun <T> registerWhileStarted(fragment: T) where T : Fragment, T : DeviceStatusListener {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) registerFragment(fragment)
            if (event == Lifecycle.Event.ON_STOP) unregisterFragment(fragment)
        })
    }
}
