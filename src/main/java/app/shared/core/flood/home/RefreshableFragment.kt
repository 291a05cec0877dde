package app.shared.core.flood.home

/** A tab that reloads what it shows when the screens above it are closed. */
interface RefreshableFragment {
    fun refresh()
}
