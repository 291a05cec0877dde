/*
 * Binds the setup model for placement and lets this fragment handle next. Next moves on with no
 * save and no check.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorPlacementBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel

/** How to place the new sensors; next goes on once they are placed. */
class SensorPlacementFragment : BaseFragment(), ActionsViewModel {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorPlacementBinding.inflate(inflater)
        // The setup model also serves as the placement model the layout reads.
        binding.setPlacementViewModel(setupModel)
        binding.setFloodSensorViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_placement_title)
        return binding.root
    }

    /**
     * This continues straight away; nothing here checks that the sensors were actually placed.
     */
    override fun onNextClicked() = onBoarding.hideKeyboardAndContinue()
}
