/*
 * Shows the first flood-sensor setup screen with its toolbar title, and on Next moves the
 * onboarding on to its following step.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorGettingStartedBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding

/** The flood-sensor setup's first step: what is needed; start goes on to the QR scan. */
class GettingStartedFragment : BaseFragment(), ActionsViewModel {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorGettingStartedBinding.inflate(inflater)
        // The fragment itself is the binding's actions model, so the layout's button calls
        // onNextClicked below.
        binding.setActionsModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_setup_title)
        return binding.root
    }

    /**
     * Before continuing, the keyboard is hidden by the shared onboarding helper.
     */
    override fun onNextClicked() = onBoarding.hideKeyboardAndContinue()
}
