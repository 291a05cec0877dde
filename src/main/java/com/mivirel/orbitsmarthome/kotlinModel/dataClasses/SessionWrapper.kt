/*
 * Wraps a Session under a single JSON key named session.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionWrapper (
        @Json(name = "session")         val session:Session
)
