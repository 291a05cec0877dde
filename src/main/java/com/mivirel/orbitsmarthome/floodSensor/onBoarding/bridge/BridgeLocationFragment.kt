/*
 * Collects a bridge place name and address fields in a LocationViewModel, then saves them through
 * the setup model in its coroutine scope. A loading flag blocks a second save while one is
 * running. On success the activity moves on; on failure a message shows.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.flood.ui.viewmodel.setup.LocationViewModel
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorBridgeLocationBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import kotlinx.coroutines.launch

/** Where the bridge is: a place name, the address and notes; save keeps them on the account and goes on. */
class BridgeLocationFragment : BaseFragment(), ActionsViewModel {
    /**
     * This is kept for the fragment's life, so its state holds what was typed between taps.
     */
    private val location = LocationViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorBridgeLocationBinding.inflate(inflater)
        // The hint is what onHintClicked shows.
        location.state.hint.set(getString(R.string.flood_sensor_bridge_location_hint))
        binding.setLocationHandler(setupModel)
        binding.setLocationEditorModel(location)
        binding.setActionsViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_bridge_location_title)
        return binding.root
    }

    override fun onNextClicked() {
        val state = location.state
        val place = state.name.get().orEmpty().trim()
        // A blank name, such as "  " trimmed to "", or a save already in progress hands the
        // trimmed name to state.update and stops without saving.
        if (place.isEmpty() || location.loading.get() == true) return state.update(place)
        location.loading.set(true)
        // The setup model is looked up once, before the coroutine starts.
        val model = setupModel
        model.scope.launch {
            // Empty address fields are sent as empty strings.
            val saved = model.saveBridgeLocation(place, state.address.get().orEmpty(), state.city.get().orEmpty(),
                state.postcode.get().orEmpty(), state.notes.get().orEmpty())
            // loading is cleared whether or not the save worked, so a failed save can be tried
            // again.
            location.loading.set(false)
            if (saved) onBoarding.hideKeyboardAndContinue() else showMessage(R.string.flood_sensor_save_failed)
        }
    }

    override fun onHintClicked() = showTextMessage(location.state.hint.get().orEmpty(), android.widget.Toast.LENGTH_LONG)
}
