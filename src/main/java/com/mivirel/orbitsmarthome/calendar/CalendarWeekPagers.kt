package com.mivirel.orbitsmarthome.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewCalendarDaySlotBinding
import com.mivirel.orbitsmarthome.databinding.ViewWeekViewBinding
import com.mivirel.orbitsmarthome.shared.views.ViewPagerAdapter
import core.app.common.calendar.CalendarManager
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate

/** The calendar's weeks: page 0 is [PAST_WEEKS] weeks ago; each week runs from Sunday. */
object CalendarWeeks {
    const val PAST_WEEKS = 4
    const val COUNT = 56

    /** The Sunday that starts the page's week, as CalendarWeekView shows it. */
    fun sunday(page: Int): LocalDate =
        LocalDate.now().plusWeeks(page - PAST_WEEKS).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1)

    /** The page showing the day. */
    fun pageOf(day: LocalDate): Int {
        val weeks = Days.daysBetween(sunday(PAST_WEEKS), day).days.let { Math.floorDiv(it, 7) }
        return (weeks + PAST_WEEKS).coerceIn(0, COUNT - 1)
    }
}

/** The week headers (CalendarWeekView): day numbers and weather; a click picks the day. */
class CalendarWeekPagerAdapter(private val onDayPicked: (LocalDate) -> Unit) : ViewPagerAdapter() {
    override fun getCount() = CalendarWeeks.COUNT

    override fun createPage(container: ViewGroup, position: Int): View {
        val week = CalendarWeekView(container.context)
        week.populateWeek(DateTime.now(), position - CalendarWeeks.PAST_WEEKS, CalendarManager())
        week.setOnCalendarWeekDayChangedListener(object : CalendarWeekView.CalendarWeekDayListener {
            // Joda's 7 (Sunday) starts the shown week.
            override fun onDaySelected(dayOfWeek: Int) = onDayPicked(CalendarWeeks.sunday(position).plusDays(dayOfWeek % 7))
        })
        return week
    }
}

/**
 * The weeks' day slots (view_week_view): each day's programs as dots, a mark for smart watering,
 * the picked day highlighted; a click picks the day.
 */
class CalendarDayPagerAdapter(private val onDayPicked: (LocalDate) -> Unit) : ViewPagerAdapter() {
    var selectedDay: LocalDate = LocalDate.now()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = CalendarWeeks.COUNT

    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun createPage(container: ViewGroup, position: Int): View {
        val week = ViewWeekViewBinding.bind(LayoutInflater.from(container.context).inflate(R.layout.view_week_view, container, false))
        val sunday = CalendarWeeks.sunday(position)
        val slots = listOf(week.sundaySlot, week.mondaySlot, week.tuesdaySlot, week.wednesdaySlot, week.thursdaySlot,
            week.fridaySlot, week.saturdaySlot)
        slots.forEachIndexed { i, slot -> bindDay(slot, sunday.plusDays(i)) }
        return week.rootView
    }

    private fun bindDay(slot: ViewCalendarDaySlotBinding, day: LocalDate) {
        val timer = Model.getInstance().activeTimer
        val programs: List<Program> = timer?.let { t -> CalendarDetailAdapter.waterings(t, day).map { it.first } } ?: emptyList()
        slot.daySlot.setDayOfMonth(day.dayOfMonth)
        slot.daySlot.setWateringProgram(programs)
        slot.smartIcon.visibility = if (programs.any { it.scheduleType == Program.ScheduleType.SMART }) View.VISIBLE else View.GONE
        slot.weatherIcon.visibility = View.GONE
        if (day == selectedDay) slot.background.setBackgroundResource(R.drawable.current_day_background) else slot.background.background = null
        slot.rootView.setOnClickListener { onDayPicked(day) }
    }
}
