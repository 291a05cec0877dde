/*
 * Describes one logged device event read from JSON, with each property mapped to a snake_case key.
 * Most strings default to empty when their key is absent; messageType and data have no defaults,
 * and userName and data accept null.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.mivirel.orbitsmarthome.floodSensor.model.enums.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLog(
    @Json(name = "device_id")
    val id: String = "",
    @Json(name = "device_name")
    val deviceName: String = "",
    @Json(name = "user_id")
    val userId: String = "",
    @Json(name = "user_name")
    val userName: String? = "",
    @Json(name = "message_type")
    val messageType: MessageType,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "timestamp")
    val timestamp: String = "",
    @Json(name = "data")
    val data: FloodStatus?,
)
