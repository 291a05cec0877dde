/*
 * Keeps the position picked in the bound room list, reads that room's name from the setup model's
 * room adapter on next, and saves it in the setup scope. On success it continues; on failure a
 * message shows.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.main.features.selection.ActionHandler
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorLocationBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import kotlinx.coroutines.launch

/** The room the sensor is in, picked from a list; next keeps it on the account and goes on. */
class SensorLocationFragment : BaseFragment(), ActionsViewModel {
    /**
     * The value is a position in spinnerRoomLocationsAdapter. It stays 0 until the user picks a
     * room, so next without a pick uses the first room.
     */
    private var room = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorLocationBinding.inflate(inflater)
        binding.setBridgeViewModel(setupModel)
        // The handler only records the picked position; nothing is saved until next.
        binding.setActionHandler(ActionHandler { room = it })
        binding.setActionsViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_location_title)
        return binding.root
    }

    override fun onNextClicked() {
        val model = setupModel
        // A null item becomes an empty name, which is still sent to saveSensorLocation.
        val name = model.spinnerRoomLocationsAdapter.getItem(room).orEmpty()
        model.scope.launch {
            if (model.saveSensorLocation(name)) onBoarding.hideKeyboardAndContinue() else showMessage(R.string.flood_sensor_save_failed)
        }
    }
}
