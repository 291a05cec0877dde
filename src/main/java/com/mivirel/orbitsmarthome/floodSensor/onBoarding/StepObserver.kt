package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity

/**
 * Hears a device or step of the setup finish: the placement step goes on, the temperature step goes
 * on to the next sensor or, after the last one, home; a device added goes to the activity.
 */
class StepObserver(private val activity: FloodSensorOnBoardingActivity) : Observer<Pair<String, Boolean>?> {
    override fun onChanged(value: Pair<String, Boolean>?) {
        val (deviceType, isValid) = value ?: return
        val viewModel = FloodSensorOnBoardingActivity.getViewModel(activity)
        viewModel.connectedLive.value = null
        when (viewModel.currentStep) {
            BridgeViewModel.STEP_SENSOR_PLACEMENT -> activity.showPermissionGrantedStep()
            BridgeViewModel.STEP_SENSOR_TEMPERATURE -> when {
                !isValid -> return
                viewModel.provisionFinished -> activity.openHome()
                else -> activity.showPermissionGrantedStep()
            }
            else -> activity.onDeviceConnected(deviceType, isValid)
        }
    }
}

/** The setup is over: the flood-sensor home opens as the only screen. */
internal fun FloodSensorOnBoardingActivity.openHome() {
    startActivity(Intent(this, FloodSensorHomeActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finish()
}

/** The setup activity a step screen is shown in. */
internal val Fragment.onBoarding get() = requireActivity() as FloodSensorOnBoardingActivity

/** The setup's state, kept by the activity. */
internal val Fragment.setupModel get() = FloodSensorOnBoardingActivity.getViewModel(onBoarding)
