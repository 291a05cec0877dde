package com.mivirel.orbitsmarthome.model.listeners

import core.app.model.devices.Timer2
import java.util.concurrent.CopyOnWriteArraySet

/** Told when an event changes a timer, resets a device's clock or removes a device. */
interface DeviceUpdateListener {
    fun onTimerChanged(timer: Timer2)
    fun onDeviceTimeChanged()
    fun onDeviceDeleted(deviceId: String?)
}

object DeviceUpdateEvents {
    @JvmField
    val listeners: MutableSet<DeviceUpdateListener> = CopyOnWriteArraySet()
}
