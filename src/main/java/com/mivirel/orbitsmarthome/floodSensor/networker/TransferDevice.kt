/*
 * Device transfer data: MAC address, user id and an optional transfer id.
 */
package com.mivirel.orbitsmarthome.floodSensor.networker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDevice(
  @Json(name = "mac_address")
  var macAddress: String,
  @Json(name = "user_id")
  val userId: String,
  @Json(name = "device_transfer_id")
  val deviceId: String = "",
) {
  /**
   * Strips colons and lowercases, so AA:BB:0C becomes aabb0c. This also runs for objects built
   * from JSON.
   */
  init {
    macAddress = macAddress.filter { it != ':' }.lowercase()
  }
}
