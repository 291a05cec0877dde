package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class with reference equality.
 */
@JsonClass(generateAdapter = true)
class User(
        @Json(name = "id") val id:String,
        @Json(name = "first_name") val firstName:String,
        @Json(name = "last_name") val lastName:String,
        @Json(name = "email") val email:String) {

    /** The account's settings and preferences as the server keeps them (Model fills them). */
    val settings: MutableMap<String, Any?> = HashMap()
    val preferences: MutableMap<String, Any?> = HashMap()
    var acceptedEulaVersion: Int = 0
    var acceptedPrivacyVersion: Int = 0

    fun getSetting(key: String): Any? = settings[key]

    fun getPreference(key: String): Any? = preferences[key]

    companion object {
        /** The version of the EULA and privacy agreement this app shows. */
        const val CURRENT_AGREEMENT_VERSION = 1
    }
}
