package smarthome.app.core.model.events

import java.util.concurrent.CopyOnWriteArraySet

/** Told when the server ends the session (the app is signed out). */
interface SessionListener {
    fun onLoggedOut()
}

/** The listeners of the session's end; Model tells them. */
class SessionEvents private constructor() {
    val listeners: MutableSet<SessionListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = SessionEvents()
    }
}
