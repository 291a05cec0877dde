package app.main.core.model.listeners

import java.util.concurrent.CopyOnWriteArraySet

/** Told when a timer's watering state changes (completed: its run ended). */
interface TimerEventListener {
    fun onTimerStateChanged(deviceId: String, completed: Boolean)
}

class TimerListeners private constructor() {
    val listeners: MutableSet<TimerEventListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = TimerListeners()
    }
}
