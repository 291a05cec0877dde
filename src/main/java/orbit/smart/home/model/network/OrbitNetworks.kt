package orbit.smart.home.model.network

import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.model.networkTopology.NetworkTopologyDevice

/** The Bluetooth networks (meshes) the account's devices form. */
object OrbitNetworks {
    /** A device's network: the other devices in it. */
    class Topology(val nodes: List<NetworkTopologyDevice>?)

    /** The network the device sits in (no nodes when it is in none); null for an unknown device. */
    @JvmStatic
    fun getTopology(deviceId: String?): Topology? {
        val model = Model.getInstance()
        val device = model.getDeviceById(deviceId) ?: return null
        val meshId = device.meshId() ?: return Topology(null)
        return Topology(model.devices.filter { it.meshId() == meshId && it.id != deviceId && it.macAddress.length >= 12 }
            .map { NetworkTopologyDevice(it) })
    }
}
