package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi.WifiConnectionFragment

/** Shows on the Wi-Fi step that the bridge is being searched for. */
class StartSearchTask(private val activity: FloodSensorOnBoardingActivity) : Runnable {
    override fun run() {
        activity.supportFragmentManager.fragments.filterIsInstance<WifiConnectionFragment>().forEach { it.onSearchStarted() }
    }
}
