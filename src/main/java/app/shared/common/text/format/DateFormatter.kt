package app.shared.common.text.format

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/** Shows the server's ISO 8601 times in the phone's zone. */
object DateFormatter {
    /** The time in the [pattern] (a Joda pattern); empty for no time or one that is not ISO 8601. */
    @JvmStatic
    fun formatDate(date: String?, pattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return runCatching { DateTime.parse(date).withZone(DateTimeZone.getDefault()).toLocalDateTime().toString(DateTimeFormat.forPattern(pattern)) }.getOrDefault("")
    }
}
