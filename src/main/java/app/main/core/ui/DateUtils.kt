package app.main.core.ui

import org.joda.time.DateTime

/** Date helpers of the schedule views. */
object DateUtils {
    /** The phone's current date and time. */
    @JvmStatic
    fun currentDateTime(): DateTime = DateTime.now()

    /** Whether both fall on the same calendar day, each read in its own time zone; false for a missing [other]. */
    @JvmStatic
    fun isSameDay(date: DateTime, other: DateTime?): Boolean = other != null && date.toLocalDate() == other.toLocalDate()
}
