package app.shared.core.model.tracking

import java.util.concurrent.CopyOnWriteArraySet

/** A screen told when the server can no longer be reached. */
interface ActivityListener {
    fun onNetworkChanged(connected: Boolean)
    fun showNoNetworkAndExit()
}

object ActivityTracker {
    @JvmField
    val listeners: MutableSet<ActivityListener> = CopyOnWriteArraySet()
}
