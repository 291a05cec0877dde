/*
 * Flood alarm state, read from the JSON strings ok and alarm.
 */
package com.mivirel.orbitsmarthome.floodSensor.model.enums

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class FloodAlarmStatus {
  @Json(name = "ok")
  Ok,
  @Json(name = "alarm")
  FloodAlarm,
}
