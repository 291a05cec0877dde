package com.mivirel.orbitsmarthome.features.flood.list

import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor

/** Told when a sensor's card is tapped. */
fun interface FloodSensorClickListener {
    fun onFloodSensorClicked(sensor: FloodSensor?)
}
