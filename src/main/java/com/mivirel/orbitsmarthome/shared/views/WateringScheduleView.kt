/*
 * A LinearLayout that lets the user choose how a program waters: weekdays, even days, odd days or
 * an interval, plus an interval value and either an interval start date or start and end dates.
 * Switch changes go through onCheckedChanged, which turns every other switch off so one stays on
 * while the view is enabled. Clicks on day cells, the stepper and the date labels go through
 * onClick. Date pickers open through the hosting DeviceFragment, and their results return as
 * DateSelectedEvent on the default EventBus, which the view subscribes to only while attached.
 * User-driven changes end in refreshViews for labels and visibility and notifyScheduleUpdated for
 * the listener.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.core.shared.model.Model
import app.core.model.Program
import app.main.core.ui.DateUtils
import app.main.core.ui.DeviceFragment
import app.main.core.ui.now
import app.main.core.ui.picker.DatePickerDialogFragment
import app.main.core.ui.picker.DateSelectedEvent
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.WateringScheduleBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * View used to create watering schedules.
 */
class WateringScheduleView : LinearLayout, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Called with the current schedule type after a user change or a received date event, but not
     * after the public setters or selectInterval.
     */
    interface OnWateringScheduleUpdatedListener {
        fun onScheduleUpdated(scheduleView: WateringScheduleView, scheduleType: Program.ScheduleType)
    }

    /**
     * Held weakly, so it reads null when no fragment was set or the fragment has been collected;
     * fragmentManager is then null and no picker opens.
     */
    val fragment: DeviceFragment?
        get() = fragmentRef?.get()

    private val fragmentManager: FragmentManager?
        get() = fragment?.getDialogFragmentManager()

    /**
     * Without a fragment this falls back to the model's active device id, which also happens while
     * the properties are being initialized during construction.
     */
    private val deviceId: String?
        get() = fragment?.getDeviceId() ?: Model.getInstance().activeDeviceId

    private var currentScheduleType: Program.ScheduleType = DEFAULT_SCHEDULE_TYPE
    /**
     * The getter ignores the backing field and always reads intervals[intervalIndex], so the value
     * follows intervalIndex; the private setter only writes an unused field.
     */
    var interval: Int = 0
        get() = intervals[intervalIndex]
        private set
    private var intervalStart: DateTime? = null
    /**
     * On first read with no value set, this defaults to the start of the current day from
     * DateUtils and keeps that value; the setter redraws.
     */
    var intervalStartDate: DateTime?
        get() {
            if (intervalStart == null) {
                intervalStart = DateUtils.currentDateTime().withTimeAtStartOfDay()
            }
            return intervalStart
        }
        set(value) {
            intervalStart = value
            refreshViews()
        }
    /**
     * Starts at the device timer's current time, or the system time when the model has no timer
     * for the device.
     */
    var startDate: DateTime = Model.getInstance()
        .getTimer(deviceId)
        ?.now() ?: DateTime.now()
        set(value) {
            field = value
            refreshViews()
        }
    var endDate: DateTime? = null
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Chooses which block refreshViews shows: true shows the interval start cell and hides the
     * start and end date layouts, false does the reverse.
     */
    var intervalStartDateEnabled = true
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Built once, on first access in init, from whichever device is active then; it is not rebuilt
     * if the active device changes later.
     */
    private val intervals: List<Int> by lazy(::buildIntervalList)
    private val binding: WateringScheduleBinding
    private var fragmentRef: WeakReference<DeviceFragment>? = null
    /**
     * Seven flags whose positions match the child order of programWeekdaysCells.
     */
    private var scheduleDays = BooleanArray(7)
    private var listener: OnWateringScheduleUpdatedListener? = null
    private var intervalIndex = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Property initializers declared above run before this block. The layout must be inflated into
     * this view before bind can find its children, and listeners are attached last.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.watering_schedule, this)
        binding = WateringScheduleBinding.bind(this)
        // Reading intervals here forces the lazy list to be built.
        interval = intervals[intervalIndex]
        setupListeners()
    }

    /**
     * Sets the fragment used to look up the device and to show the date pickers.
     */
    fun setFragment(fragment: DeviceFragment?) {
        fragmentRef = fragment?.let(::WeakReference)
    }

    fun getOnWateringScheduleUpdatedListener(): OnWateringScheduleUpdatedListener? {
        return listener
    }

    fun setOnWateringScheduleUpdatedListener(listener: OnWateringScheduleUpdatedListener?) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers cannot change the view's state through the array.
     */
    fun getScheduleDays(): BooleanArray {
        return scheduleDays.copyOf()
    }

    /**
     * Sets the days of the week array to use.
     *
     * @param scheduleDays  boolean array with one element per day of the week,
     *                      true for an active day and false for an inactive day
     */
    fun setScheduleDays(scheduleDays: BooleanArray) {
        // copyOf with the current size truncates or pads to seven entries; for example, a
        // five-element input leaves the last two days false.
        this.scheduleDays = scheduleDays.copyOf(this.scheduleDays.size)
        // Assumes every cell child is a CellView; the cells are redrawn from the flags without
        // notifying the listener.
        for (i in this.scheduleDays.indices) {
            (binding.programWeekdaysCells.getChildAt(i) as CellView)
                .setCellState(
                    if (this.scheduleDays[i])
                        CellView.CellState.ACTIVE
                    else
                        CellView.CellState.INACTIVE
                )
        }
        refreshViews()
    }

    fun getScheduleType(): Program.ScheduleType {
        return currentScheduleType
    }

    fun setScheduleType(scheduleType: Program.ScheduleType) {
        currentScheduleType = scheduleType
        // The switch is changed silently, so onCheckedChanged does not run and the listener is not
        // called.
        updateScheduleSwitches(findScheduleSwitch(scheduleType))
        refreshViews()
    }

    /**
     * On device types 21–23 the values 3 and 12 occur twice in the list, once among the leading
     * hourly entries and once among the standard ones. Example: the list starts [1, 3, 6, 12, 3,
     * 5, …]. selectInterval(3, true) finds index 1, while selectInterval(3, false) searches from
     * index 4, finds 3 at offset 0 and selects index 4.
     */
    fun selectInterval(interval: Int, isHourly: Boolean) {
        val nonStandardIntervals = Model.getInstance().getActiveDevice()?.let {
            when (it.deviceType) {
                21, 22, 23 -> arrayListOf(1, 3, 6, 12)
                else -> emptyList()
            }
        } ?: emptyList()
        // A value that is not found gives -1, which keeps the previous intervalIndex.
        intervalIndex = if (isHourly || !nonStandardIntervals.contains(interval)) {
            intervals.indexOf(interval)
        } else {
            intervals.subList(nonStandardIntervals.size, intervals.lastIndex + 1)
                .indexOf(interval).takeIf { it >= 0 }?.plus(nonStandardIntervals.size) ?: -1
        }.takeIf { it >= 0 } ?: intervalIndex
        refreshViews()
    }

    /**
     * Refreshes all the views after a configuration property changes.
     */
    private fun refreshViews() {
        // Update day views
        val viewVisibility = if (isEnabled) View.VISIBLE else View.GONE
        // When the view is disabled, viewVisibility is GONE, which hides every section regardless
        // of the switches.
        binding.programWeekdaysCells.visibility =
            if (binding.programWeekdays.isChecked) viewVisibility else View.GONE

        // Update interval stepper
        binding.programIntervalInfo.root.visibility =
            if (binding.programInterval.isChecked) viewVisibility else View.GONE
        val nonStandardIntervals = Model.getInstance().getActiveDevice()?.let {
            when (it.deviceType) {
                21, 22, 23 -> arrayListOf(1, 3, 6, 12)
                else -> emptyList()
            }
        } ?: emptyList()
        // Positions below the count of leading entries use the hours string. Example: on a type-21
        // device, index 2 formats 6 with program_interval_details_hours.
        binding.programIntervalInfo.intervalTextInfo.text =
            if (intervalIndex < nonStandardIntervals.size) {
                context.getString(R.string.program_interval_details_hours, interval)
            } else {
                context.getString(R.string.program_interval_details, interval)
            }

        if (intervalStartDateEnabled) {
            binding.programIntervalStartCell.visibility =
                if (binding.programInterval.isChecked) viewVisibility else View.GONE
            // Formatted with the default locale as two-digit month, day and year.
            binding.programIntervalStart.text =
                intervalStartDate?.toString("MM/dd/YY", Locale.getDefault())
            binding.programScheduleHeader.visibility = View.GONE
            binding.endLayout.visibility = View.GONE
            binding.startLayout.visibility = View.GONE
        } else {
            binding.programIntervalStartCell.visibility = View.GONE
            binding.programScheduleHeader.visibility = viewVisibility
            binding.endLayout.visibility = viewVisibility
            binding.startLayout.visibility = viewVisibility

            // Update start and end date labels
            bindDateLabel(
                binding.startDate,
                startDate,
                R.string.today,
                binding.startDateX
            )

            // A null end date shows the "never" string and hides its clear button.
            bindDateLabel(
                binding.endDate,
                endDate,
                R.string.never,
                binding.endDateX
            )
        }
    }

    /**
     * Device types 21, 22 and 23 get 1, 3, 6 and 12 prepended, which gives 30 entries; every other
     * device, or no active device, gets the 26 standard values.
     */
    private fun buildIntervalList(): List<Int> {
        val isCentralWaterController = Model.getInstance().getActiveDevice()?.let {
            when (it.deviceType) {
                21, 22, 23 -> true
                else -> false
            }
        } ?: false
        val nonStandardIntervals = if (isCentralWaterController)
            arrayListOf(1, 3, 6, 12)
        else emptyList()
        val standardIntervals = listOf(
            3, 5, 7, 10, 15, 20, 30, 45, 60, 90, 120, 150, 180, 240, 360, 540,
            720, 1440, 2880, 4320, 5760, 7200, 10080, 14400, 21600, 43200
        )
        return nonStandardIntervals + standardIntervals
    }

    /**
     * Detaching the listener stops a programmatic change from re-entering onCheckedChanged, which
     * would redraw and notify again. The view is then reattached as the listener.
     */
    private fun setSwitchCheckedSilently(switchView: SwitchMaterial, checked: Boolean) {
        if (switchView.isChecked != checked) {
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = checked
            switchView.setOnCheckedChangeListener(this)
        }
    }

    /**
     * NONE shares the weekdays switch, and any type not listed maps to the interval switch.
     */
    private fun findScheduleSwitch(scheduleType: Program.ScheduleType): SwitchMaterial =
        when (scheduleType) {
            Program.ScheduleType.WEEK_DAYS, Program.ScheduleType.NONE -> binding.programWeekdays
            Program.ScheduleType.EVEN_DAYS -> binding.programEven
            Program.ScheduleType.ODD_DAYS -> binding.programOdd
            else -> binding.programInterval
        }

    private fun setupListeners() {
        orientation = VERTICAL
        // Checked before the listener is attached, so construction fires no callback; this matches
        // DEFAULT_SCHEDULE_TYPE.
        binding.programWeekdays.isChecked = true
        binding.programWeekdays.setOnCheckedChangeListener(this)
        binding.programOdd.setOnCheckedChangeListener(this)
        binding.programEven.setOnCheckedChangeListener(this)
        binding.programInterval.setOnCheckedChangeListener(this)
        binding.startDate.setOnClickListener(this)
        binding.startDateX.setOnClickListener(this)
        binding.endDate.setOnClickListener(this)
        binding.endDateX.setOnClickListener(this)
        binding.programIntervalInfo.programStepper.setOnClickListener(this)
        binding.programIntervalStart.setOnClickListener(this)
        // Every cell child gets this click listener; onClick recognises cells by their parent
        // rather than by id.
        for (i in 0 until binding.programWeekdaysCells.childCount) {
            binding.programWeekdaysCells.getChildAt(i).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // Rebuilds scheduleDays from the states the cells currently show instead of flipping one
        // flag, then notifies without calling refreshViews.
        if (v.parent === binding.programWeekdaysCells) {
            for (i in 0 until binding.programWeekdaysCells.childCount) {
                val view = binding.programWeekdaysCells.getChildAt(i) as CellView
                scheduleDays[i] = view.getCellState() == CellView.CellState.ACTIVE
            }
            notifyScheduleUpdated()
        } else when (v.id) {
            R.id.program_stepper -> {
                // Index 1 steps forward and any other index steps back, wrapping at both ends.
                // Example: on the last entry, forward gives 0; on entry 0, back gives size-1.
                if ((v as OrbitStepperView).selectedIndex == 1) {
                    intervalIndex++
                    if (intervalIndex >= intervals.size) {
                        intervalIndex = 0
                    }
                } else {
                    intervalIndex--
                    if (intervalIndex < 0) {
                        intervalIndex = intervals.size - 1
                    }
                }
                refreshViews()
                notifyScheduleUpdated()
            }
            // The start picker cannot go earlier than now, and the end picker cannot go earlier
            // than the current start date.
            R.id.start_date -> {
                showDatePicker(
                    startDate,
                    context.getString(R.string.today),
                    TAG_START_DATE,
                    DateTime.now().millis,
                    DatePickerDialogFragment.DEFAULT_MAX_DATE_MILLIS
                )
            }
            R.id.end_date -> {
                showDatePicker(
                    endDate,
                    context.getString(R.string.never),
                    TAG_END_DATE,
                    startDate.millis,
                    DatePickerDialogFragment.DEFAULT_MAX_DATE_MILLIS
                )
            }
            // The interval start picker is opened without delete text or date bounds.
            R.id.program_interval_start -> {
                fragmentManager?.let { fm ->
                    DatePickerDialogFragment.newInstance(
                        intervalStartDate,
                        TAG_INTERVAL_START_DATE
                    ).show(fm, null)
                }
            }
            // The -1 fields are ignored because cleared is true, so the start date falls back to
            // the device's current time and the end date is removed.
            R.id.start_date_x ->
                // Reset date
                onMessageEvent(
                    DateSelectedEvent(-1, -1, -1, true, TAG_START_DATE)
                )
            R.id.end_date_x ->
                // Reset date
                onMessageEvent(
                    DateSelectedEvent(-1, -1, -1, true, TAG_END_DATE)
                )
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateScheduleSwitches(buttonView)

        // Any other id, including programWeekdays, means WEEK_DAYS.
        val type = when (buttonView.id) {
            R.id.program_even -> Program.ScheduleType.EVEN_DAYS
            R.id.program_odd -> Program.ScheduleType.ODD_DAYS
            R.id.program_interval -> Program.ScheduleType.INTERVAL
            else -> Program.ScheduleType.WEEK_DAYS
        }

        currentScheduleType = type

        // This branch only shows the toast and keeps the switch on; it neither redraws nor
        // notifies.
        if (!isChecked) {
            Toast.makeText(
                context.applicationContext,
                R.string.water_restrictions_one_enabled,
                Toast.LENGTH_SHORT
            ).show()
            buttonView.isChecked = true
        } else {
            refreshViews()
            notifyScheduleUpdated()
        }
    }

    /**
     * Passing null unchecks all four switches, which setEnabled uses when the view is disabled.
     */
    private fun updateScheduleSwitches(selectedButtonView: CompoundButton?) =
        binding.run {
            setSwitchCheckedSilently(programWeekdays, programWeekdays == selectedButtonView)
            setSwitchCheckedSilently(programEven, programEven == selectedButtonView)
            setSwitchCheckedSilently(programOdd, programOdd == selectedButtonView)
            setSwitchCheckedSilently(programInterval, programInterval == selectedButtonView)
        }

    private fun bindDateLabel(
        view: TextView,
        date: DateTime?,
        defaultText: Int,
        x: TextView
    ) {
        // A null date, or a date on the same day as the device's current time, shows the default
        // text and hides the clear button. Example: a start date of today shows the "today" string
        // with no clear button.
        val text = if ((date == null) || DateUtils.isSameDay(
                date,
                Model.getInstance()
                    .getTimer(deviceId)
                    ?.now()
            )
        ) {
            resources.getString(defaultText)
        } else {
            date.toString("MM/dd/YY")
        }
        view.text = text
        x.visibility =
            if ((date != null) && !DateUtils.isSameDay(
                    date,
                    Model.getInstance()
                        .getTimer(deviceId)
                        ?.now()
                )
            ) View.VISIBLE else View.GONE
    }

    private fun showDatePicker(
        date: DateTime?,
        defaultDeleteText: String,
        tag: String,
        minDateMillis: Long, maxDateMillis: Long
    ) {
        // If there is no fragment manager, nothing is shown and no event will follow.
        fragmentManager?.let { fragmentManager ->
            DatePickerDialogFragment.newInstance(
                date,
                tag,
                defaultDeleteText,
                minDateMillis,
                maxDateMillis
            ).show(fragmentManager, null)
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(event: DateSelectedEvent) {
        var result: DateTime
        if (!event.cleared) {
            val device = Model.getInstance().getTimer(deviceId)
            val year = event.year
            val month = event.month
            val day = event.day
            // Midnight of the chosen date in the default zone; withZoneRetainFields then keeps
            // 00:00 but places it in the device's zone.
            val time = DateTime(year, month, day, 0, 0)
            if (device != null) {
                val timezoneName = device.timezone
                val timezoneOffset = device.getTimezoneOffset()
                // A non-empty named zone is tried first. An unknown ID throws
                // IllegalArgumentException, which becomes null and falls through to the offset,
                // and a null or empty name uses the offset directly. The offset is multiplied by
                // 1000, so -25200 becomes -25,200,000 ms.
                result = timezoneName?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        time.withZoneRetainFields(DateTimeZone.forID(it))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: time.withZoneRetainFields(DateTimeZone.forOffsetMillis(timezoneOffset * 1000))
            } else {
                result = time
            }
        } else {
            // A cleared start date falls back to the device's current time
            result = Model.getInstance()
                .getTimer(deviceId)
                ?.now() ?: DateTime.now()
        }

        // Every attached view receives every DateSelectedEvent. A tag that matches no field leaves
        // the dates unchanged, but the listener is still notified.
        when (event.tag) {
            TAG_START_DATE -> startDate = result
            // A cleared end date becomes null, while a cleared start date or interval start uses
            // the device's current time from above.
            TAG_END_DATE -> endDate = if (event.cleared) null else result
            TAG_INTERVAL_START_DATE -> {
                intervalStartDate = result
            }
        }
        notifyScheduleUpdated()
    }

    /**
     * Disabling unchecks every switch, and enabling re-checks the switch for currentScheduleType.
     * Both happen silently, so the stored type survives and the listener is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.programWeekdays.isEnabled = enabled
        binding.programOdd.isEnabled = enabled
        binding.programEven.isEnabled = enabled
        binding.programInterval.isEnabled = enabled

        // Update toggle states
        updateScheduleSwitches(
            if (enabled) {
                findScheduleSwitch(currentScheduleType)
            } else {
                null
            }
        )

        refreshViews()
    }

    private fun notifyScheduleUpdated() {
        listener?.onScheduleUpdated(this, currentScheduleType)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered only while attached, so a date picked after it detaches is not
        // applied; onDetachedFromWindow unregisters it to balance this.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG_START_DATE = "WateringScheduleView.startDate"
        private const val TAG_END_DATE = "WateringScheduleView.endDate"
        private const val TAG_INTERVAL_START_DATE = "WateringScheduleView.intervalStartDate"
        /**
         * Used until setScheduleType or a switch change replaces it, and it matches the weekdays
         * switch checked in setupListeners.
         */
        private val DEFAULT_SCHEDULE_TYPE = Program.ScheduleType.WEEK_DAYS
    }
}
