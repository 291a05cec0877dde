package com.mivirel.orbitsmarthome.kotlinModel.moshiAdapters

import org.joda.time.DateTime

class DateTimeMoshiAdapter {
    /**
     * DateTime(String) parses ISO-8601 text and throws on malformed input.
     */
    fun fromJson(date: String): DateTime {
        return DateTime(date)
    }

    /**
     * Converts to ISO chronology before formatting, so the output stays ISO-8601.
     */
    fun toJson(date: DateTime) = date.toDateTimeISO().toString()
}
