package app.shared.core.dashboard

/** A host told when its screen's data was refreshed. */
interface RefreshListener {
    fun onRefresh()
}
