/*
 * Builds one page per timer ID for the dashboard's pager. It rebuilds every page whenever timerIds
 * is set. createPage checks each timer's watering status to choose the running layout or the
 * message layout. The clicks on both pages call back into the HomeDeviceFragment host, which owns
 * the actions. The message page nests a second pager with one card per program that has a next
 * start.
 */
package com.mivirel.orbitsmarthome.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHomeMessageBinding
import com.mivirel.orbitsmarthome.databinding.FragmentHomeRunningBinding
import com.mivirel.orbitsmarthome.databinding.LayoutWateringScheduleCardBinding
import com.mivirel.orbitsmarthome.shared.views.ViewPagerAdapter
import com.mivirel.orbitsmarthome.shared.views.addLabel
import com.mivirel.orbitsmarthome.timer.scheduleText
import com.mivirel.orbitsmarthome.timer.slotLetter
import core.app.model.devices.Timer2
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The dashboard's pages, one for each timer: while it waters, the program, zone and progress
 * with stop and skip (fragment_home_running); otherwise its next waterings, one card per program
 * (fragment_home_message). Both offer rain delay and the remote.
 */
class HomeStatusPagerAdapter(private val host: HomeDeviceFragment) : ViewPagerAdapter() {

    /**
     * Setting the list notifies the pager, and together with POSITION_NONE this makes every page
     * be built again.
     */
    var timerIds: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = timerIds.size

    /** Every page is made again on a change: the timer's state decides which layout it takes. */
    override fun getItemPosition(item: Any) = POSITION_NONE

    /**
     * The timer is looked up by ID on each build. If it is gone from the model, the message layout
     * is used with a null timer.
     */
    override fun createPage(container: ViewGroup, position: Int): View {
        val inflater = LayoutInflater.from(container.context)
        val timer = Model.getInstance().getTimerById(timerIds[position])
        return if (timer != null && timer.wateringStatus.isRunning()) {
            inflater.inflate(R.layout.fragment_home_running, container, false).also { bindRunning(FragmentHomeRunningBinding.bind(it), timer) }
        } else {
            inflater.inflate(R.layout.fragment_home_message, container, false).also { bindMessage(FragmentHomeMessageBinding.bind(it), timer) }
        }
    }

    private fun bindMessage(page: FragmentHomeMessageBinding, timer: Timer2?) {
        // With no timer, only the "no timers" message is shown and no controls are wired.
        page.noTimersMessage.visibility = if (timer == null) View.VISIBLE else View.GONE
        if (timer == null) return
        page.helpIcon.addLabel(R.string.home_help_title)
        page.helpIcon.setOnClickListener { host.showHelp() }
        page.manualWateringButton.setOnClickListener { host.showRemote() }
        page.noProgramsInstructions.noProgramsHelpButton.addLabel(R.string.home_no_programs)
        page.noProgramsInstructions.noProgramsHelpButton.setOnClickListener { host.openProgram(null) }
        // The no-programs layout is looked up by ID and only shown when the timer has no programs
        // at all.
        page.root.findViewById<View>(R.id.layout_no_programs)?.visibility = if (timer.programs.isEmpty()) View.VISIBLE else View.GONE
        val upcoming = nextWaterings(timer)
        page.nextWateringViewPager.adapter = NextWateringAdapter(timer, upcoming)
        page.nextWateringIndicator.setViewPager(page.nextWateringViewPager)
        // The card pager hides when no program has a next start, and the dot indicator only shows
        // when there are two or more cards.
        page.nextWateringViewPager.visibility = if (upcoming.isEmpty()) View.GONE else View.VISIBLE
        page.nextWateringIndicator.visibility = if (upcoming.size > 1) View.VISIBLE else View.GONE
        bindRainDelay(timer, RainDelayViews(page.rainDelayButton, page.rainDelayLabel,
            page.rainDelay12Button, page.rainDelay24Button, page.rainDelayMoreButton, listOf(page.rainDelay12Layout, page.rainDelay24Layout, page.rainDelayMoreLayout)))
    }

    private fun bindRunning(page: FragmentHomeRunningBinding, timer: Timer2) {
        val context = page.activeProgramName.context
        val status = timer.wateringStatus
        // A running status without a program leaves the running page unbound.
        val program = status.program ?: return
        // A negative slot marks a manual run: it is titled as the manual program, and its cell
        // shows "M" instead of a slot letter.
        val manual = program.slot < 0
        page.activeProgramName.text = when {
            manual -> context.getString(R.string.calendar_manual_program)
            // A named program shows its name; a null or blank name falls back to the slot string
            // built with its letter.
            !program.name.isNullOrBlank() -> program.name
            else -> context.getString(R.string.programs_program_slot, slotLetter(program.slot))
        }
        page.activeProgramCell.setContentText(if (manual) "M" else slotLetter(program.slot))
        val zone = timer.getZone(status.currentStation)
        // A zone missing from the timer falls back to the generic station label built from the
        // station number.
        page.activeProgramZoneName.text = zone?.displayName ?: context.getString(R.string.zones_set_up_station, status.currentStation)
        page.activeProgramZoneNumber.text = status.currentStation.toString()
        page.activeProgramCountdown.addZones(program.zoneRuns, program.percentage / 100f)
        val run = program.zoneRuns.firstOrNull { it.zone?.station == status.currentStation }
        // Elapsed time is the run's duration scaled by the program's percentage, minus the seconds
        // left. For example, 600 s at 50% is 300 s, and with 120 s left that gives 180 s elapsed.
        // With no matching run it is 0, and a negative result is raised to 0.
        val elapsed = run?.let { it.duration * program.percentage / 100.0 - status.secondsLeft() } ?: 0.0
        page.activeProgramCountdown.updateProgress(status.currentStation, elapsed.coerceAtLeast(0.0))
        page.runningStopButton.setOnClickListener { host.stopWatering() }
        page.runningSkipButton.setOnClickListener { host.skipZone(timer) }
        page.manualWateringView.setOnClickListener { host.showRemote() }
        bindRainDelay(timer, RainDelayViews(page.rainDelayButton, page.rainDelayLabel,
            page.rainDelay12Button, page.rainDelay24Button, page.rainDelayMoreButton, listOf(page.rainDelay12Layout, page.rainDelay24Layout, page.rainDelayMoreLayout)))
    }

    /** The rain delay controls, which both pages have: each choice is a layout holding its button. */
    private class RainDelayViews(
        val toggle: View, val label: TextView, val twelveHours: View, val dayLong: View, val more: View, layouts: List<View>
    ) {
        /**
         * The three choice layouts come first and then their buttons, so choices.first() is the
         * 12-hour layout.
         */
        val choices = layouts + listOf(twelveHours, dayLong, more)
    }

    /** The delay button shows or hides the choices; a choice delays the timer. */
    private fun bindRainDelay(timer: Timer2, views: RainDelayViews) {
        // Each bind starts with the choices and the label hidden, including after a page is
        // rebuilt.
        views.choices.forEach { it.visibility = View.GONE }
        views.label.visibility = View.GONE
        views.toggle.setOnClickListener {
            // The first layout's visibility decides for all of them, so the choices show and hide
            // together.
            val show = views.choices.first().visibility != View.VISIBLE
            views.choices.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        }
        // 12 and 24 hours are set directly, while longer delays go through the host's dialog; each
        // writes its result to the same label.
        views.twelveHours.setOnClickListener { host.setRainDelay(timer, 12, views.label) }
        views.dayLong.setOnClickListener { host.setRainDelay(timer, 24, views.label) }
        views.more.setOnClickListener { host.showMoreRainDelays(timer, views.label) }
    }

    /** The timer's programs that will water, each with its next start, soonest first. */
    private fun nextWaterings(timer: Timer2): List<Pair<Program, DateTime>> {
        val now = DateTime.now()
        // Programs whose nextRun gives null, given the timer's restrictions, are left out, and the
        // rest are sorted by start time.
        return timer.programs.mapNotNull { p -> p.nextRun(now, timer.restrictions)?.let { p to it } }.sortedBy { it.second }
    }

    /** One card per upcoming watering: the program and when it starts (a click lists its zones' durations), and a button to edit it. */
    private inner class NextWateringAdapter(
        private val timer: Timer2,
        private val waterings: List<Pair<Program, DateTime>>
    ) : ViewPagerAdapter() {
        override fun getCount() = waterings.size

        override fun createPage(container: ViewGroup, position: Int): View {
            // Each card is built from a program and its next start, in the sorted order, so the
            // first card is the soonest.
            val (program, start) = waterings[position]
            val context = container.context
            val page = LayoutInflater.from(context).inflate(R.layout.layout_watering_schedule_card, container, false)
            val card = LayoutWateringScheduleCardBinding.bind(page)
            card.programIcon.setContentText(slotLetter(program.slot))
            card.cardSubtitle.text = program.name?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.programs_program_slot, slotLetter(program.slot))
            // The message is filled with the start's short weekday name, its local short time and
            // the program's schedule text.
            card.wateringMessageText.text = context.getString(R.string.home_next_watering,
                DateTimeFormat.forPattern("EEE").print(start), DateTimeFormat.shortTime().print(start),
                program.scheduleText(context))
            card.timerImage.setImageDrawable(timer.getIconDrawable(context))
            card.wateringMessageButton.setOnClickListener { host.openProgram(program) }
            // The whole card opens the zone durations for that start. The host does this only for
            // programs with a slot of 0 or more, while the button above opens the program.
            card.wateringMessageCard.setOnClickListener { host.showZoneDurations(program, start) }
            return page
        }
    }
}
