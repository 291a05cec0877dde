package com.mivirel.orbitsmarthome.model.listeners

import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import java.util.concurrent.CopyOnWriteArraySet

/** Told of each status a flood sensor reports. */
interface FloodSensorListener {
    fun onFloodSensorEvent(socketEvent: FloodSensorSocketEvent)
}

object FloodSensorEvents {
    @JvmField
    val listeners: MutableSet<FloodSensorListener> = CopyOnWriteArraySet()
}
