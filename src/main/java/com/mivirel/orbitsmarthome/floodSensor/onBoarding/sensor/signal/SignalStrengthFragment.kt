/*
 * Builds a signal view model from the setup's unprovisioned devices, keeping only flood sensors
 * that are on boarded, and lets this fragment handle next. Next continues with no check.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.signal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.home.ui.setup.floodsensor.signal.viewmodel.SignalStrengthViewModel
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSignalStrengthBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel

/** The new sensors' signals as the setup heard them; next goes on to naming them. */
class SignalStrengthFragment : BaseFragment(), ActionsViewModel {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorSignalStrengthBinding.inflate(inflater)
        // Bridges and sensors that are not on boarded are left out, so the list may be empty.
        val sensors = setupModel.unprovisionedDevices.filter { it.deviceType == BridgeViewModel.DEVICE_TYPE_FLOOD_SENSOR && it.isOnBoarded }
        binding.setModel(SignalStrengthViewModel(sensors))
        binding.setPresenter(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_signal_title)
        return binding.root
    }

    /**
     * This continues at once, whatever signals were shown.
     */
    override fun onNextClicked() = onBoarding.hideKeyboardAndContinue()
}
