/*
 * Holds two permission flags, read from "control_device" and "manage_users"; both are required
 * when parsed from JSON.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Abilities(
    @Json(name = "control_device") val controlDevices: Boolean,
    @Json(name = "manage_users") val manageUsers: Boolean)
