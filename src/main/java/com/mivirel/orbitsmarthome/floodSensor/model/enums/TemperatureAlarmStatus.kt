/*
 * Temperature alarm state, read from ok, high_temp_alarm or low_temp_alarm.
 */
package com.mivirel.orbitsmarthome.floodSensor.model.enums

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class TemperatureAlarmStatus {
  @Json(name = "ok")
  Ok,
  @Json(name = "high_temp_alarm")
  HighTempAlarm,
  @Json(name = "low_temp_alarm")
  LowTempAlarm,
}
