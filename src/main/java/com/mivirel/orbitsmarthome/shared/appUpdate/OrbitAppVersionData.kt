/*
 * Holds one app build's version record as read from JSON, mapping hyphenated keys such as git-sha
 * and s3-path to Kotlin properties.
 */
package com.mivirel.orbitsmarthome.shared.appUpdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so an absent key yields an empty string, or -1 for sizeInBytes.
 */
@JsonClass(generateAdapter = true)
data class OrbitAppVersionData(
    @Json(name = "name")     val name        : String    = "",
    @Json(name = "os")       val os          : String    = "",
    @Json(name = "version")  val version     : String    = "",
    @Json(name = "branch")   val branch      : String    = "",
    @Json(name = "git-sha")  val gitSha      : String    = "",
    @Json(name = "s3-path")  val s3Path      : String    = "",
    @Json(name = "build")    val build       : String    = "",
    @Json(name = "url")      val url         : String    = "",
    @Json(name = "size")     val sizeInBytes : Long      = -1,
)
