package app.core.flood.ui.viewmodel.setup

import androidx.databinding.ObservableField
import app.core.flood.ui.state.BridgeLocationState

/** The bridge's location step: the form, and whether it is being saved. */
class LocationViewModel {
    val state = BridgeLocationState()
    val loading = ObservableField(false)
}
