package core.app.common.calendar

import org.joda.time.DateTime
import org.joda.time.LocalDate

/** What the calendar shows for each day: the forecast given for it. */
class CalendarManager(private val forecast: Map<LocalDate, Weather> = emptyMap()) {

    /** A day's forecast: temperature in the shown unit and its picture. */
    class Weather(private val temperature: Int, private val drawable: Int) {
        fun temperature() = temperature

        fun weatherDrawable() = drawable
    }

    /** A calendar day; [weather] is null when there is no forecast for it. */
    class Day(val date: LocalDate, val weather: Weather?)

    fun getDay(date: DateTime): Day = date.toLocalDate().let { Day(it, forecast[it]) }
}
