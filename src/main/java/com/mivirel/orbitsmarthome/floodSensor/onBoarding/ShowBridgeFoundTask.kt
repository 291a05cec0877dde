package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi.WifiConnectionFragment

/** Shows on the Wi-Fi step that the bridge was found, so its network can be picked. */
class ShowBridgeFoundTask(private val activity: FloodSensorOnBoardingActivity) : Runnable {
    override fun run() {
        activity.supportFragmentManager.fragments.filterIsInstance<WifiConnectionFragment>().forEach { it.onBridgeFound() }
    }
}
