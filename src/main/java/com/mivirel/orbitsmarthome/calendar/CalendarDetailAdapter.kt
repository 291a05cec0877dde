/*
 * Turns the active timer's programs into flat lists of headers and rows for a RecyclerView. The
 * companion's waterings keeps the enabled programs that run on a day, with their allowed start
 * times sorted, and orders them by first start. dayItems and upcomingItems build the two list
 * shapes from that: one header per program for a single day, or one header per day across a span.
 * A caller assigns the built list to items. Each entry's class then picks the view type, the
 * holder and the layout that onBindViewHolder fills.
 */
package com.mivirel.orbitsmarthome.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.model.Program
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.HolderCalendarDayDetailBinding
import com.mivirel.orbitsmarthome.databinding.HolderCalendarDayDetailHeaderBinding
import com.mivirel.orbitsmarthome.timer.slotLetter
import core.app.model.devices.Timer2
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * The calendar's lists: headers (a program, or a day) and rows (a start time with the zones it
 * waters and for how long).
 */
class CalendarDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A list entry: a header with its smart-watering mark, or a start time with its zones. */
    sealed class Item {
        /**
         * The smart flag shows or hides the header's smart-watering icon; the day headers of
         * upcomingItems always pass false.
         */
        class Header(val title: String, val smart: Boolean) : Item()
        /**
         * Both texts arrive ready to show: time is already formatted and zones may span several
         * lines.
         */
        class Row(val time: String, val zones: String) : Item()
    }

    private class HeaderHolder(val binding: HolderCalendarDayDetailHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)

    private class RowHolder(val binding: HolderCalendarDayDetailBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Each assignment replaces the whole list and redraws every row, so callers rebuild and assign
     * a new list on each refresh.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * Deriving the type from the item's class keeps onCreateViewHolder and the casts in
     * onBindViewHolder in step: a Header always lands in a HeaderHolder.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Item.Header) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            HeaderHolder(HolderCalendarDayDetailHeaderBinding.bind(inflater.inflate(R.layout.holder_calendar_day_detail_header, parent, false)))
        } else {
            RowHolder(HolderCalendarDayDetailBinding.bind(inflater.inflate(R.layout.holder_calendar_day_detail, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Item.Header -> with((holder as HeaderHolder).binding) {
                calendarDetailHeaderText.text = item.title
                // GONE rather than INVISIBLE, so a header without the mark gives up the icon's
                // space.
                calendarDetailSmartIcon.visibility = if (item.smart) View.VISIBLE else View.GONE
            }
            is Item.Row -> with((holder as RowHolder).binding) {
                dayDetailTimeText.text = item.time
                dayDetailZoneText.text = item.zones
            }
        }
    }

    companion object {
        /**
         * HEADER and ROW are the two view type ids that getItemViewType returns.
         */
        private const val HEADER = 0
        private const val ROW = 1

        /** The timer's enabled programs that water on the day, each with its start times there that the restrictions allow. */
        fun waterings(timer: Timer2, day: LocalDate): List<Pair<Program, List<DateTime>>> =
            timer.programs.filter { !it.isDisabled && it.runsOn(day) }
                .map { program ->
                    program to program.startTimes().map { day.toDateTime(it.toLocalTime()) }
                        .filter { timer.restrictions.allows(it) }.sorted()
                }
                .filter { it.second.isNotEmpty() }
                .sortedBy { it.second.first() }

        /** A header per program watering on the day, then a row per start time. */
        fun dayItems(context: Context, timer: Timer2, day: LocalDate): List<Item> =
            waterings(timer, day).flatMap { (program, starts) ->
                listOf<Item>(Item.Header(programTitle(context, program), program.scheduleType == Program.ScheduleType.SMART)) +
                    starts.map { Item.Row(DateTimeFormat.shortTime().print(it), zonesText(context, program)) }
            }

        /** A header per day that has waterings, from [from] for [days] days, then a row per start. */
        fun upcomingItems(context: Context, timer: Timer2, from: LocalDate, days: Int): List<Item> =
            (0 until days).map { from.plusDays(it) }.flatMap { day ->
                val dayWaterings = waterings(timer, day)
                // A day with no allowed starts gets no header at all, so 14 days with waterings on
                // only 2 of them yield 2 headers.
                if (dayWaterings.isEmpty()) return@flatMap emptyList<Item>()
                // The day header carries no smart mark; the program is named in each row instead.
                listOf<Item>(Item.Header(DateTimeFormat.forPattern("EEEE, MMMM d").print(day), false)) +
                    dayWaterings.flatMap { (program, starts) ->
                        starts.map {
                            // In the list view a row's text is the program title on its first
                            // line, then one line per zone.
                            Item.Row(DateTimeFormat.shortTime().print(it), programTitle(context, program) + "\n" + zonesText(context, program))
                        }
                    }
            }

        /**
         * A null or blank name falls back to the slot string built from the program's slot letter.
         */
        private fun programTitle(context: Context, program: Program): String =
            program.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.programs_program_slot, slotLetter(program.slot))

        /** "1. Front lawn: 10 min", one zone a line. */
        private fun zonesText(context: Context, program: Program): String =
            program.zoneRuns.filter { it.duration > 0 }.joinToString("\n") { run ->
                val zone = run.zone
                // Runs with zero duration were dropped above; a run without a zone shows station 0
                // and an empty name.
                context.getString(R.string.zone_name_and_number, (zone?.station ?: 0).toString(), zone?.displayName ?: "") +
                    ": " + context.getString(R.string.remote_run_minutes, run.roundedDuration())
            }
    }
}
