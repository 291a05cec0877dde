/*
 * Links a device id to optional user and account references, an optional code, abilities and a
 * creation time. Only id, deviceId, abilities and createdAt are required.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class DeviceAuthorization(
        @Json(name = "id") val id: String,
        @Json(name = "user_id") val userId: String?,
        @Json(name = "bhyve_account_id") val bhyveAccountId: String?,
        @Json(name = "device_id") val deviceId: String,
        @Json(name = "authorization_code") val authorizationCode: String?,
        @Json(name = "abilities") val abilities: Abilities,
        @Json(name = "bhyve_account") val bhyveAccount: BhyveAccount?,
        @Json(name = "user") val user: User?,
        @Json(name = "created_at") val createdAt: DateTime) {
    /**
     * Equality rests on id alone: two instances with the same id are equal even if every other
     * field differs, and hashCode uses only id to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeviceAuthorization && id == other.id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
