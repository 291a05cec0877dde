package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import androidx.appcompat.app.AlertDialog
import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.R

/**
 * Tells that the chosen devices are added (the bridge by its name, sensors as flood sensors), then
 * goes on to the next step; when none was added, the devices are chosen again.
 */
class DeviceSetupTask(private val activity: FloodSensorOnBoardingActivity, private val deviceType: String) : Runnable {
    override fun run() {
        val viewModel = FloodSensorOnBoardingActivity.getViewModel(activity)
        val bridge = deviceType == BridgeViewModel.DEVICE_TYPE_BRIDGE
        if (!bridge && viewModel.successCount == 0 || bridge && viewModel.hasBridgeSetup()) {
            AlertDialog.Builder(activity, R.style.Theme_App_AlertDialog)
                .setMessage(R.string.flood_sensor_setup_failed)
                .setPositiveButton(R.string.okay) { _, _ -> activity.restartSetup() }
                .show()
            return
        }
        val name = if (bridge) viewModel.getName() else activity.getString(R.string.flood)
        AlertDialog.Builder(activity, R.style.Theme_App_AlertDialog)
            .setView(FloodSensorOnBoardingActivity.createSuccessDialogView(activity, name))
            .setCancelable(false)
            .setPositiveButton(R.string.continue_string) { _, _ -> activity.showPermissionGrantedStep() }
            .show()
    }
}
