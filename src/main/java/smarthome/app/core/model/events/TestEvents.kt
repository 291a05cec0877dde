package smarthome.app.core.model.events

import java.util.concurrent.CopyOnWriteArraySet

/** Told when a device's test run ends: completed, or failed (false). */
interface TestListener {
    fun onPairingComplete(deviceId: String, completed: Boolean)
}

class TestEvents private constructor() {
    val listeners: MutableSet<TestListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = TestEvents()
    }
}
