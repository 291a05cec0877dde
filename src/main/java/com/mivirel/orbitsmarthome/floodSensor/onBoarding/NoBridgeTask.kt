package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import androidx.appcompat.app.AlertDialog
import com.mivirel.orbitsmarthome.R

/** Tells that sensors need a bridge: none was chosen and the account has none. */
class NoBridgeTask(private val activity: FloodSensorOnBoardingActivity) : Runnable {
    override fun run() {
        AlertDialog.Builder(activity, R.style.Theme_App_AlertDialog)
            .setMessage(R.string.flood_sensor_no_bridge)
            .setPositiveButton(R.string.okay, null)
            .show()
    }
}
