package orbit.smart.home.model.socket

import org.json.JSONObject

/** A device event from the server's event socket: the device and its signal strength (dBm; NaN when it carries none). */
class SocketEvent(json: JSONObject) {
    val deviceId: String = json.optString("device_id")
    val rssi: Double = json.optDouble("rssi", Double.NaN)
}
