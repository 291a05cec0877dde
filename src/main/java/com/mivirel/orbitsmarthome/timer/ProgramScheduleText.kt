package com.mivirel.orbitsmarthome.timer

import android.content.Context
import app.core.model.Program
import com.mivirel.orbitsmarthome.R
import java.text.DateFormatSymbols
import java.util.Locale
import org.joda.time.format.DateTimeFormat

/** The program's slot as the screens name it: A to D. */
fun slotLetter(slot: Int): String = if (slot in 0..25) ('A' + slot).toString() else "-"

/**
 * When the program waters, in words: its days ("Mon, Thu", "Every 3 days", "Odd days" ...) and
 * its start times ("at 6:00 AM").
 */
fun Program.scheduleText(context: Context): String {
    val days = when (scheduleType) {
        Program.ScheduleType.WEEK_DAYS -> {
            // The program's days run 0 (Sunday) to 6, the symbols' 1 (Sunday) to 7.
            val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
            this.days.indices.filter { this.days[it] }.joinToString(", ") { names[it + 1] }
        }
        Program.ScheduleType.INTERVAL -> if (intervalCount > 0) {
            context.getString(R.string.program_interval_details_hours, intervalCount.toString())
        } else {
            context.getString(R.string.program_interval_details, intervalUnit.toString())
        }
        Program.ScheduleType.SMART -> context.getString(R.string.title_smart_watering)
        Program.ScheduleType.NONE -> context.getString(R.string.calendar_manual_program)
        Program.ScheduleType.EVEN_DAYS -> context.getString(R.string.program_even_days)
        Program.ScheduleType.ODD_DAYS -> context.getString(R.string.program_odd_days)
    }
    if (startTimes().isEmpty()) return days
    val format = DateTimeFormat.shortTime()
    return context.getString(R.string.program_schedule_at, days, startTimes().joinToString(", ") { format.print(it) })
}
