package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import androidx.lifecycle.Observer
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** Hears the devices chosen for the setup and hands them to the activity. */
class DevicesObserver(private val activity: FloodSensorOnBoardingActivity) : Observer<ArrayList<OrbitBarcode>?> {
    override fun onChanged(value: ArrayList<OrbitBarcode>?) {
        value ?: return
        FloodSensorOnBoardingActivity.getViewModel(activity).devicesLive.value = null
        activity.onDevicesFound(value)
    }
}
