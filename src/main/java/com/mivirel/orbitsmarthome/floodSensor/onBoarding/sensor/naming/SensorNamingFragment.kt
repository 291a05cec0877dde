/*
 * Seeds a NamingViewModel with the current sensor's name and binds it so that typing reaches the
 * model. On next, a blank trimmed name goes back to the model instead of being saved; any other
 * name is saved through the setup scope and the activity continues, or a message shows on failure.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.naming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.flood.ui.viewmodel.setup.NamingViewModel
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorNamingBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import kotlinx.coroutines.launch

/** The sensor's name; an empty one is refused, done keeps it on the account and goes on. */
class SensorNamingFragment : BaseFragment(), ActionsViewModel {
    private var naming: NamingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorNamingBinding.inflate(inflater)
        // A sensor with no name starts with an empty input.
        val naming = NamingViewModel(setupModel.currentSensor().name.orEmpty())
        this.naming = naming
        binding.setPlacementViewModel(setupModel)
        binding.setNamingViewModel(naming)
        binding.setFloodSensorViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_name_title)
        return binding.root
    }

    override fun onNextClicked() {
        // Before the view exists, next does nothing.
        val naming = naming ?: return
        val name = naming.name.trim()
        // The empty name goes through the same onNameChanged path that typing uses, so the model's
        // answer to an empty name can show through the bound error and done button.
        if (name.isEmpty()) return naming.onNameChanged(name)
        val model = setupModel
        model.scope.launch {
            if (model.saveSensorName(name)) onBoarding.hideKeyboardAndContinue() else showMessage(R.string.flood_sensor_save_failed)
        }
    }
}
