/*
 * Converts Joda DateTime for Moshi, parsing with DateTime's string constructor and writing an
 * ISO-chronology string.
 */
package com.mivirel.orbitsmarthome.kotlinModel.moshiAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime

class DateTimeMoshiAdapter {
    @FromJson
    fun fromJson(date: String): DateTime {
        return DateTime(date)
    }

    @ToJson
    fun toJson(date: DateTime) = date.toDateTimeISO().toString()
}
