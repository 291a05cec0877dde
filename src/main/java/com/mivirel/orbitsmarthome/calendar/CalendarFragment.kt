/*
 * Shows the active timer's waterings from the shared Model, either as pageable weeks with one
 * picked day or as a list of coming days. onViewCreated wires the two week pagers, the two list
 * adapters and the buttons, then calls pickDay, showList and refreshPrograms in that order.
 * selectedDay and listMode are the state these steps share, and each of pickDay and showList ends
 * in refreshView. refreshView rebuilds both lists from the timer. refreshPrograms asks the server
 * for fresh programs and redraws only on success.
 */
package com.mivirel.orbitsmarthome.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentCalendarBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.addLabel
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * The calendar tab: the active timer's waterings week by week (CalendarWeekView headers over
 * CalendarDaySlotView dots, the two pagers kept on the same week), the picked day's programs,
 * start times and zones, or a list of the coming waterings.
 */
class CalendarFragment : BaseFragment(R.layout.fragment_calendar) {

    private val binding by viewBinding(FragmentCalendarBinding::bind)
    /**
     * Tapping a week header or a day slot both route to pickDay.
     */
    private val weekAdapter = CalendarWeekPagerAdapter(::pickDay)
    private val dayAdapter = CalendarDayPagerAdapter(::pickDay)
    /**
     * The detail adapter holds the picked day's programs, and the list adapter holds the coming
     * days. refreshView fills both each time, so switching mode only swaps visibility.
     */
    private val detailAdapter = CalendarDetailAdapter()
    private val listAdapter = CalendarDetailAdapter()
    /**
     * These fields outlive the fragment's view, so a recreated view comes back to the same day and
     * mode.
     */
    private var selectedDay: LocalDate = LocalDate.now()
    private var listMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.weekPager.adapter = weekAdapter
        binding.dayPager.adapter = dayAdapter
        binding.dayDetailRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.dayDetailRecycler.adapter = detailAdapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = listAdapter
        // Either pager turns the other to the same week.
        binding.weekPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Comparing first keeps the two listeners from setting each other's page back and
                // forth.
                if (binding.dayPager.currentItem != position) binding.dayPager.currentItem = position
                // Only the week pager updates the month label, taken from the week's Sunday. A
                // week that crosses two months shows the Sunday's month.
                showMonth(CalendarWeeks.sunday(position))
            }
        })
        binding.dayPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (binding.weekPager.currentItem != position) binding.weekPager.currentItem = position
            }
        })
        binding.listButton.addLabel(R.string.calendar_list)
        binding.detailButton.addLabel(R.string.calendar_week)
        binding.helpIcon.addLabel(R.string.home_help_title)
        binding.listButton.setOnClickListener { showList(true) }
        binding.detailButton.setOnClickListener { showList(false) }
        // The back button returns to today, moving both pagers to today's week.
        binding.backButton.setOnClickListener { pickDay(LocalDate.now()) }
        binding.helpIcon.setOnClickListener { showHelp() }
        // The timers report no weather and no watering history.
        binding.dayHistoryLayout.visibility = View.GONE
        view.findViewById<View>(R.id.calendar_history_main_header)?.visibility = View.GONE
        binding.dayTempHeader.tempHeader.visibility = View.GONE
        binding.dayTempHeader.weatherHeader.visibility = View.GONE
        // pickDay positions the pagers before showList decides whether they are visible; both end
        // in refreshView.
        pickDay(selectedDay)
        showList(listMode)
        refreshPrograms()
    }

    /** Shows the day's waterings, and its week. */
    private fun pickDay(day: LocalDate) {
        selectedDay = day
        // The day is stored even without a view, so onViewCreated applies it later.
        if (view == null) return
        // pageOf clamps to the pager's range. A day outside it shows the nearest edge week, while
        // the detail list still shows that day.
        val page = CalendarWeeks.pageOf(day)
        binding.weekPager.currentItem = page
        binding.dayPager.currentItem = page
        // The setter redraws every day page so the highlight moves to the new day.
        dayAdapter.selectedDay = day
        showMonth(day)
        binding.dayTempHeader.dateHeaderText.text = DateTimeFormat.forPattern("MMMM d").print(day)
        binding.dayTempHeader.weekDayHeaderText.text = DateTimeFormat.forPattern("EEEE").print(day)
        refreshView()
    }

    override fun refreshView() {
        if (view == null) return
        val timer = Model.getInstance().activeTimer
        // Without an active timer both lists are empty and the empty text shows.
        detailAdapter.items = timer?.let { CalendarDetailAdapter.dayItems(requireContext(), it, selectedDay) } ?: emptyList()
        // The list always starts today, whatever day is picked. LIST_DAYS of 14 covers today and
        // the next 13 days.
        listAdapter.items = timer?.let { CalendarDetailAdapter.upcomingItems(requireContext(), it, LocalDate.now(), LIST_DAYS) }
            ?: emptyList()
        val empty = if (listMode) listAdapter.items.isEmpty() else detailAdapter.items.isEmpty()
        // Both the message and its visibility follow the mode, so the text matches the list that
        // is on screen.
        binding.noDetailText.setText(if (listMode) R.string.calendar_no_upcoming else R.string.calendar_no_watering)
        binding.noDetailText.visibility = if (empty) View.VISIBLE else View.GONE
        // The day dots are rebuilt too, since the timer's programs may have changed.
        dayAdapter.notifyDataSetChanged()
    }

    /** The list of coming waterings, or the weeks with the picked day. */
    private fun showList(list: Boolean) {
        listMode = list
        val weekViews = if (list) View.GONE else View.VISIBLE
        binding.weekLayout.visibility = weekViews
        binding.weekPager.visibility = weekViews
        binding.dayPager.visibility = weekViews
        binding.dayDetailLayout.visibility = weekViews
        binding.dayDetailRecycler.visibility = weekViews
        // The temperature header is looked up by id and may be absent, hence the null-safe calls.
        view?.findViewById<View>(R.id.calendar_day_temp_header)?.visibility = weekViews
        binding.backButton.visibility = weekViews
        binding.recycler.visibility = if (list) View.VISIBLE else View.GONE
        refreshView()
    }

    private fun showMonth(day: LocalDate) {
        binding.monthText.text = DateTimeFormat.forPattern("MMMM yyyy").print(day)
    }

    /** Loads the active timer's programs from the server, then shows them. */
    private fun refreshPrograms() {
        // With no active timer id no request is made, and the lists stay as refreshView left them.
        val timerId = Model.getInstance().activeTimerId ?: return
        Model.getInstance().refreshPrograms(timerId, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                // A failed load leaves the lists as they were. A late success after the view is
                // gone does nothing, because refreshView returns when there is no view.
                if (success) refreshView()
            }
        })
    }

    private fun showHelp() {
        if (!canShowDialog()) return
        AlertDialogBuilder(requireContext(), "Calendar", "Help", "calendar_help")
            .setTitle(R.string.calendar_help_title)
            .setMessage(R.string.calendar_help_message)
            .addButton(R.string.okay, null)
            .show()
    }

    companion object {
        /** How many days, from today, the list shows. */
        private const val LIST_DAYS = 14
    }
}
