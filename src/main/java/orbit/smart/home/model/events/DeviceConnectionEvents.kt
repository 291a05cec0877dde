package orbit.smart.home.model.events

import orbit.smart.home.model.socket.SocketEvent
import java.util.concurrent.CopyOnWriteArraySet

/** Told when a device goes on or off line. */
interface DeviceConnectionListener {
    fun onDeviceConnectionChanged(connected: Boolean, deviceId: String)
}

class DeviceConnectionEvents private constructor() {
    val listeners: MutableSet<DeviceConnectionListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = DeviceConnectionEvents()
    }
}

/** Told of each event the server's event socket sends. */
interface SocketEventListener {
    fun onSocketEvent(socketEvent: SocketEvent)
}

class SocketEvents private constructor() {
    val listeners: MutableSet<SocketEventListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = SocketEvents()
    }
}
