package orbit.smart.home.model.socket

import org.json.JSONObject

/** A device event from the server's event socket: the device and its signal strength (dBm). */
class SocketEvent(json: JSONObject) {
    val deviceId: String = json.optString("device_id")
    val rssi: Double = json.optDouble("rssi", 0.0)
}
