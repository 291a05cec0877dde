package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import androidx.lifecycle.Observer

/** Hears the end of a bridge search and hands it to the activity. */
class SearchObserver(private val activity: FloodSensorOnBoardingActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        value ?: return
        FloodSensorOnBoardingActivity.getViewModel(activity).searchResultLive.value = null
        activity.handleSearchResult()
    }
}
