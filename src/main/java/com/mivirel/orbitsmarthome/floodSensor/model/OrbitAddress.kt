/*
 * Carries a postal address as JSON-mapped mutable strings; every field defaults to an empty
 * string, so a missing key decodes to empty rather than null.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrbitAddress(
    @Json(name="line_1")
    var lineOne: String = "",

    @Json(name="line_2")
    var lineTwo: String = "",

    @Json(name="city")
    var city: String = "",

    @Json(name="state")
    var state: String = "",

    @Json(name="postal_code")
    var postalCode: String = "",

    @Json(name="country")
    var country: String = "",
)
