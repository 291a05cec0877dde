package com.mivirel.orbitsmarthome.model.listeners

import java.util.concurrent.CopyOnWriteArraySet

/** Told when a device's onboarding is over. */
interface ProvisioningListener {
    fun onProvisioningFinished(deviceId: String, completed: Boolean)
}

object ProvisioningEvents {
    @JvmField
    val listeners: MutableSet<ProvisioningListener> = CopyOnWriteArraySet()
}
