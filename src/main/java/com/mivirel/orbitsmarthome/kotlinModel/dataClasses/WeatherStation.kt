/*
 * Describes a weather station whose equality and hash depend only on stationId, overriding the
 * data-class defaults.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherStation (
        @Json(name = "id")                          val id: String = "",
        @Json(name = "station_id")                  val stationId : String,
        @Json(name = "location")                    val location : Location,
        @Json(name = "timezone_id")                 val timezoneId:String,
        @Json(name = "personal_weather_station")    val isPWS: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        // When other is null or not a WeatherStation, the right side is null, which never equals
        // the non-null stationId, so the result is false.
        return this.stationId == (other as? WeatherStation)?.stationId
    }

    override fun hashCode(): Int {
        return stationId.hashCode()
    }
}
