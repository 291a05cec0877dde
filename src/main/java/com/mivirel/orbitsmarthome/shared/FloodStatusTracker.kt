package com.mivirel.orbitsmarthome.shared

import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import core.app.model.devices.FloodSensor

/** The flood sensors' alarm statuses by device id, and the ids whose alarm was acknowledged. */
class FloodStatusTracker(sensors: List<FloodSensor>) {
    var statuses: MutableMap<String, FloodSensorSocketEvent.Status> = HashMap()
    val acknowledgedIds: MutableSet<String> = HashSet()

    init {
        for (sensor in sensors) {
            val status = sensor.socketStatus()
            if (status != null && !status.isNormal()) statuses[sensor.id] = status
        }
    }
}
