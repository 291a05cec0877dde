/*
 * Shows one week as seven tappable day slots ordered Sunday to Saturday, with the day of month,
 * today's accent color and optional weather for each slot. populateWeek fills the slots from a
 * start time and a week offset, and it is also what attaches the click listener to each slot, so
 * taps do nothing until it has run. A tap goes through onClick, setCurrentlyClickedDayOfWeek and
 * selectDay, which notifies the registered listener and then moves the highlight background.
 * Callers can use selectDay with notifyParent false to move the highlight without a callback.
 */
package com.mivirel.orbitsmarthome.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.CalendarWeekHeaderSlotBinding
import com.mivirel.orbitsmarthome.databinding.CalendarWeekHeaderViewBinding
import core.app.common.calendar.CalendarManager
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.model.ContextDrawables
import app.core.common.util.DimensionUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class CalendarWeekView : LinearLayout, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Optional; while null, taps still move the highlight but nobody is notified.
     */
    private var listener: CalendarWeekDayListener? = null
    /**
     * Inflates the header layout into this view when the object is created, so the slot bindings
     * exist whichever constructor was used.
     */
    private val binding = CalendarWeekHeaderViewBinding.bind(inflate(context, R.layout.calendar_week_header_view, this))

    /**
     * Maps a Joda day constant (Monday 1 to Sunday 7) to its slot; any other value changes
     * nothing.
     */
    private fun setCurrentDayText(dayOfWeek: Int) {
        when (dayOfWeek) {
            DateTimeConstants.MONDAY -> setCurrentDay(binding.calendarWeekViewMonday)
            DateTimeConstants.TUESDAY -> setCurrentDay(binding.calendarWeekViewTuesday)
            DateTimeConstants.WEDNESDAY -> setCurrentDay(binding.calendarWeekViewWednesday)
            DateTimeConstants.THURSDAY -> setCurrentDay(binding.calendarWeekViewThursday)
            DateTimeConstants.FRIDAY -> setCurrentDay(binding.calendarWeekViewFriday)
            DateTimeConstants.SATURDAY -> setCurrentDay(binding.calendarWeekViewSaturday)
            DateTimeConstants.SUNDAY -> setCurrentDay(binding.calendarWeekViewSunday)
        }
    }

    /** Colors the day-of-month text of the given slot with the accent color. */
    private fun setCurrentDay(slot: CalendarWeekHeaderSlotBinding) =
            with(slot) { dayOfMonth.setTextColor(ColorResolver.getColor(root.context, R.color.accent)) }

    /** Selects the clicked day and tells the listener about it. */
    private fun setCurrentlyClickedDayOfWeek(dayOfWeek: Int) = selectDay(dayOfWeek, true)

    /** Highlights the clicked day. */
    fun highlightClickedDay(clickedView: View) {
        // All seven backgrounds are cleared first so that at most one slot shows the highlight.
        binding.calendarWeekViewSunday.root.background = null
        binding.calendarWeekViewMonday.root.background = null
        binding.calendarWeekViewTuesday.root.background = null
        binding.calendarWeekViewWednesday.root.background = null
        binding.calendarWeekViewThursday.root.background = null
        binding.calendarWeekViewFriday.root.background = null
        binding.calendarWeekViewSaturday.root.background = null
        clickedView.background = ContextDrawables.getDrawable(context, R.drawable.current_day_background)
    }

    /**
     * The listener is notified before the highlight moves, and it receives the value even when it
     * matches no day, in which case no slot is highlighted.
     */
    fun selectDay(currentlyClickedDay: Int, notifyParent: Boolean) {
        if (notifyParent) listener?.onDaySelected(currentlyClickedDay)
        when (currentlyClickedDay) {
            DateTimeConstants.MONDAY -> highlightClickedDay(binding.calendarWeekViewMonday.root)
            DateTimeConstants.TUESDAY -> highlightClickedDay(binding.calendarWeekViewTuesday.root)
            DateTimeConstants.WEDNESDAY -> highlightClickedDay(binding.calendarWeekViewWednesday.root)
            DateTimeConstants.THURSDAY -> highlightClickedDay(binding.calendarWeekViewThursday.root)
            DateTimeConstants.FRIDAY -> highlightClickedDay(binding.calendarWeekViewFriday.root)
            DateTimeConstants.SATURDAY -> highlightClickedDay(binding.calendarWeekViewSaturday.root)
            DateTimeConstants.SUNDAY -> highlightClickedDay(binding.calendarWeekViewSunday.root)
            else -> {}
        }
    }

    /**
     * This is the only place the slots get their click listener, so a slot responds to taps only
     * after populateWeek has set its day number.
     */
    fun setDayOfMonth(view: CalendarWeekHeaderSlotBinding, dayOfMonth: Int) {
        view.apply {
            this.dayOfMonth.text = "$dayOfMonth"
            root.setOnClickListener(this@CalendarWeekView)
        }
    }

    fun setDayWeather(
            dayView: CalendarWeekHeaderSlotBinding,
            temperatureForDayOfWeek: Int,
            weatherDrawableForDay: Int
    ) = with(dayView) {
        // A temperature equal to the converted value of 404 is shown as "--"; any other value is
        // formatted with the current_weather_header string.
        temperature.text = if (DimensionUtils.convertTemperature(404) != temperatureForDayOfWeek) {
            String.format(temperature.context.getString(R.string.current_weather_header), temperatureForDayOfWeek)
        } else {
            "--"
        }
        // The icon is set in both cases, including when the temperature shows "--".
        weatherImage.setImageResource(weatherDrawableForDay)
    }

    /**
     * A null start time returns early and leaves every slot as it was.
     */
    fun populateWeek(now: DateTime?, weeksFromNow: Int, calendarManager: CalendarManager) {
        if (now == null) {
            return
        }

        // A negative weeksFromNow moves back in time; for example, -1 fills the week before the
        // one containing now.
        var week = now.plusWeeks(weeksFromNow) ?: return

        binding.calendarWeekViewSunday.weekDayHeader.text = resources.getString(R.string.sunday)
        // Joda weeks run Monday to Sunday, so withDayOfWeek(SUNDAY) gives the Sunday after this
        // Monday; going back one week gives the Sunday just before it. If Monday is the 8th, this
        // slot shows the 7th.
        val sunday = week.withDayOfWeek(DateTimeConstants.SUNDAY).minusWeeks(1)
        setDayOfMonth(binding.calendarWeekViewSunday, sunday.dayOfMonth)

        binding.calendarWeekViewMonday.weekDayHeader.text = resources.getString(R.string.monday)
        val monday = week.withDayOfWeek(DateTimeConstants.MONDAY)
        setDayOfMonth(binding.calendarWeekViewMonday, monday.dayOfMonth)

        binding.calendarWeekViewTuesday.weekDayHeader.text = resources.getString(R.string.tuesday)
        val tuesday = week.withDayOfWeek(DateTimeConstants.TUESDAY)
        setDayOfMonth(binding.calendarWeekViewTuesday, tuesday.dayOfMonth)

        binding.calendarWeekViewWednesday.weekDayHeader.text = resources.getString(R.string.wednesday)
        val wednesday = week.withDayOfWeek(DateTimeConstants.WEDNESDAY)
        setDayOfMonth(binding.calendarWeekViewWednesday, wednesday.dayOfMonth)

        binding.calendarWeekViewThursday.weekDayHeader.text = resources.getString(R.string.thursday)
        val thursday = week.withDayOfWeek(DateTimeConstants.THURSDAY)
        setDayOfMonth(binding.calendarWeekViewThursday, thursday.dayOfMonth)

        binding.calendarWeekViewFriday.weekDayHeader.text = resources.getString(R.string.friday)
        val friday = week.withDayOfWeek(DateTimeConstants.FRIDAY)
        setDayOfMonth(binding.calendarWeekViewFriday, friday.dayOfMonth)

        binding.calendarWeekViewSaturday.weekDayHeader.text = resources.getString(R.string.saturday)
        val saturday = week.withDayOfWeek(DateTimeConstants.SATURDAY)
        setDayOfMonth(binding.calendarWeekViewSaturday, saturday.dayOfMonth)

        // Sunday is shown before Monday, so a Sunday belongs to the previous week
        val weekInProgress = now.dayOfWeek == DateTimeConstants.SUNDAY
        // On a Sunday, week moves back one week before the today check and the weather lookup,
        // while the day numbers above were already filled from the unshifted week.
        if (weekInProgress) {
            week = week.minusWeeks(1)
        }

        // highlight today
        if (DimensionUtils.isSameWeek(week, now)) {
            // Only sets the accent color on today's slot; it does not reset the other slots.
            setCurrentDayText(now.dayOfWeek)
        }

        // add weather icons to each day of the week
        for (i in DateTimeConstants.MONDAY..DateTimeConstants.SUNDAY) {
            val date = DimensionUtils.dateForDayOfWeek(week, i)
            // A day with no weather summary is skipped and keeps whatever temperature and icon its
            // slot already showed.
            val daysSummary = calendarManager.getDay(date).weather ?: continue

            val temperatureForDayOfWeek = daysSummary.temperature()
            val weatherDrawableForDay = daysSummary.weatherDrawable()

            when (i) {
                DateTimeConstants.SUNDAY -> setDayWeather(binding.calendarWeekViewSunday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.MONDAY -> setDayWeather(binding.calendarWeekViewMonday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.TUESDAY -> setDayWeather(binding.calendarWeekViewTuesday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.WEDNESDAY -> setDayWeather(binding.calendarWeekViewWednesday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.THURSDAY -> setDayWeather(binding.calendarWeekViewThursday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.FRIDAY -> setDayWeather(binding.calendarWeekViewFriday, temperatureForDayOfWeek, weatherDrawableForDay)
                DateTimeConstants.SATURDAY -> setDayWeather(binding.calendarWeekViewSaturday, temperatureForDayOfWeek, weatherDrawableForDay)
                else -> {}
            }
        }
    }

    /**
     * Only the slot roots have this view as their click listener, so other ids fall through to the
     * empty branch.
     */
    override fun onClick(v: View) = when (v.id) {
        R.id.calendar_week_view_sunday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.SUNDAY)
        R.id.calendar_week_view_monday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.MONDAY)
        R.id.calendar_week_view_tuesday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.TUESDAY)
        R.id.calendar_week_view_wednesday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.WEDNESDAY)
        R.id.calendar_week_view_thursday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.THURSDAY)
        R.id.calendar_week_view_friday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.FRIDAY)
        R.id.calendar_week_view_saturday -> setCurrentlyClickedDayOfWeek(DateTimeConstants.SATURDAY)
        else -> {}
    }

    /**
     * Passing null removes the callback; highlighting on tap keeps working.
     */
    fun setOnCalendarWeekDayChangedListener(onCalendarWeekDayChangedListener: CalendarWeekDayListener?) {
        listener = onCalendarWeekDayChangedListener
    }

    /**
     * Taps always report a value from 1 to 7 using the Joda day constants, Monday being 1 and
     * Sunday 7.
     */
    interface CalendarWeekDayListener {
        /** Called whenever a new calendar week day is selected. */
        fun onDaySelected(dayOfWeek: Int)
    }
}
