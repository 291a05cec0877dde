package com.mivirel.orbitsmarthome.model

import android.graphics.Bitmap
import org.json.JSONObject

/**
 * One watering station of a timer, numbered from 1 ([station]).
 *
 * JSON: `{"station","name","sprinkler_type","image_url","enabled","smart_watering_enabled",
 * "over_watering_risk","spray_width","spray_length"}`. The picture the user takes ([image]) stays on the phone.
 */
class Zone(var station: Int, var name: String?) {
    var type: String? = null
    var imageUrl: String? = null
    var image: Bitmap? = null
    var enabled = true
    var smartWatering = false
    var isOverWateringRisk = false
    /** The area an oscillating sprinkler covers, in feet (0 while not set). */
    var sprayWidth = 0f
    var sprayLength = 0f

    /** The zone's name, or "Zone n" while it has none. */
    val displayName: String
        get() = name?.takeIf { it.isNotBlank() } ?: "Zone $station"

    fun hasAlert() = isOverWateringRisk

    /** The sprinkler type, shown under the zone's name. */
    fun subtitle(): CharSequence? = type

    fun toJson(): JSONObject = JSONObject().put("station", station).put("name", name)
        .put("sprinkler_type", type).put("image_url", imageUrl).put("enabled", enabled)
        .put("smart_watering_enabled", smartWatering).put("over_watering_risk", isOverWateringRisk)
        .put("spray_width", sprayWidth.toDouble()).put("spray_length", sprayLength.toDouble())

    internal fun copy() = fromJson(toJson()).also { it.image = image }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = Zone(json.getInt("station"), json.optString("name").ifEmpty { null }).apply {
            type = json.optString("sprinkler_type").ifEmpty { null }
            imageUrl = json.optString("image_url").ifEmpty { null }
            enabled = json.optBoolean("enabled", true)
            smartWatering = json.optBoolean("smart_watering_enabled")
            isOverWateringRisk = json.optBoolean("over_watering_risk")
            sprayWidth = json.optDouble("spray_width", 0.0).toFloat()
            sprayLength = json.optDouble("spray_length", 0.0).toFloat()
        }
    }
}
