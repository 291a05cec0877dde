package smarthome.app.core.model.events

import java.util.concurrent.CopyOnWriteArraySet

/** Told when a device starts a test run, and when it ends: completed, or failed (false). */
interface TestListener {
    fun onTestStarted(deviceId: String) {}

    fun onPairingComplete(deviceId: String, completed: Boolean)
}

class TestEvents private constructor() {
    val listeners: MutableSet<TestListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = TestEvents()
    }
}
