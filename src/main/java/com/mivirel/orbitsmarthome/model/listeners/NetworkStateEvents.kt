package com.mivirel.orbitsmarthome.model.listeners

import java.util.concurrent.CopyOnWriteArraySet

/** Told when the server can no longer be reached. */
interface NetworkStateListener {
    fun onNetworkLost()
}

object NetworkStateEvents {
    @JvmField
    val listeners: MutableSet<NetworkStateListener> = CopyOnWriteArraySet()
}
