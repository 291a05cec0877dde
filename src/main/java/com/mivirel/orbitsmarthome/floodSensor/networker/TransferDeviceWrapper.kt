/*
 * Wraps a TransferDevice under the JSON key device_transfer.
 */
package com.mivirel.orbitsmarthome.floodSensor.networker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDeviceWrapper(
  @Json(name = "device_transfer")
  val deviceTransfer: TransferDevice,
)
