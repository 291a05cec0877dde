package com.mivirel.orbitsmarthome.model

import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject

/**
 * One watering station of a timer, numbered from 1 ([station]).
 *
 * JSON: `{"station","name","sprinkler_type","image_url","enabled","smart_watering_enabled",
 * "over_watering_risk","spray_width","spray_length","soil_type","slope_type","exposure_type","nozzle_type",
 * "moisture_level","num_sprinkler_heads","catch_cup_run_time","catch_cup_volumes","precipitation_rate"}`. The picture the user
 * takes ([image], also [photo]) stays on the phone.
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
    /** The smart watering attributes: the soil, slope, sun exposure and nozzle kinds (null while not set). */
    var soilType: String? = null
    var slope: String? = null
    var exposure: String? = null
    var nozzleType: String? = null
    /** How moist the zone's soil is now, in percent, as the user judges it. */
    var moistureLevel = 50
    /** The number of sprinkler heads (0 while not counted). */
    var headCount = 0
    /** The catch-cup test: its run time in minutes and what each cup caught, in millilitres. */
    var duration = 0.0
    var cupVolumes: List<Int> = emptyList()
    /** The water the zone puts down, in inches an hour, from the catch-cup test (0 while untested). */
    var precipitationRate = 0.0

    var photo: Bitmap?
        get() = image
        set(value) {
            image = value
        }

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
        .put("soil_type", soilType).put("slope_type", slope).put("exposure_type", exposure).put("nozzle_type", nozzleType)
        .put("moisture_level", moistureLevel).put("num_sprinkler_heads", headCount).put("catch_cup_run_time", duration)
        .put("catch_cup_volumes", JSONArray(cupVolumes)).put("precipitation_rate", precipitationRate)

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
            soilType = json.optString("soil_type").ifEmpty { null }
            slope = json.optString("slope_type").ifEmpty { null }
            exposure = json.optString("exposure_type").ifEmpty { null }
            nozzleType = json.optString("nozzle_type").ifEmpty { null }
            moistureLevel = json.optInt("moisture_level", 50)
            headCount = json.optInt("num_sprinkler_heads")
            duration = json.optDouble("catch_cup_run_time", 0.0)
            cupVolumes = json.optJSONArray("catch_cup_volumes")?.let { a -> List(a.length()) { a.getInt(it) } } ?: emptyList()
            precipitationRate = json.optDouble("precipitation_rate", 0.0)
        }
    }
}
