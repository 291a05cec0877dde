package com.mivirel.orbitsmarthome.model

import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * A zone watered for [duration] seconds: an entry of a program's run list or of a manual run.
 *
 * JSON: `{"station","run_time"}`, run_time in minutes.
 */
class ZoneRun @JvmOverloads constructor(var zone: Zone?, var duration: Double = 0.0) {

    /** A copy; a [live] copy shares the zone, any other gets its own copy of it. */
    fun duplicate(live: Boolean) = ZoneRun(if (live) zone else zone?.copy(), duration)

    /** The duration in whole minutes. */
    fun roundedDuration() = (duration / 60).roundToInt()

    fun toJson(): JSONObject = JSONObject().put("station", zone?.station ?: -1).put("run_time", duration / 60)

    companion object {
        /** A run of the zone [station] of [zones], or of a new unnamed zone when none has it. */
        @JvmStatic
        fun fromJson(json: JSONObject, zones: List<Zone>): ZoneRun {
            val station = json.getInt("station")
            return ZoneRun(zones.firstOrNull { it.station == station } ?: Zone(station, null), json.optDouble("run_time", 0.0) * 60)
        }
    }
}
