package app.core.shared.model

import org.json.JSONObject

/** The "event" of a push message: a delay in hours, a message (the device's id) and related ids. */
class EventPayload(json: JSONObject) {
    val delay: Int = json.optInt("delay")
    val message: String? = if (json.isNull("message")) null else json.optString("message")
    val ids: List<String>? = json.optJSONArray("ids")?.let { a -> (0 until a.length()).map { a.optString(it) } }
}
