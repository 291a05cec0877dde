package app.core.common.device.model

import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress

/**
 * A device of the account as the server describes it: where it is, what it is called, its picture.
 */
interface SmartDevice {
    var macAddress: String
    var name: String
    var address: OrbitAddress
    var imageData: String?
    var imageUrl: String?
}
