package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import android.widget.Toast
import com.mivirel.orbitsmarthome.R

/** Shows how many of the chosen sensors are added so far, while others are still being added. */
class DeviceConnectedTask(private val activity: FloodSensorOnBoardingActivity, private val deviceType: String) : Runnable {
    override fun run() {
        val viewModel = FloodSensorOnBoardingActivity.getViewModel(activity)
        Toast.makeText(activity, activity.getString(R.string.flood_sensor_added, viewModel.successCount, viewModel.processedCount),
            Toast.LENGTH_SHORT).show()
    }
}
