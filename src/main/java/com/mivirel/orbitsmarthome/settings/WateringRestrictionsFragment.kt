/*
 * Lets the user pick a watering restriction mode for a device (off, selected weekdays, odd days or
 * even days) plus one start/end time window, keeping everything in a single mutable
 * `restrictedFrequency`. That object is loaded from the device found by `getDeviceId()` in
 * `onCreate`. Switch toggles in `onCheckedChanged` and weekday cell taps change it, and
 * `updateRestrictionViews` redraws the switches and cells from it. Time pickers return their
 * result through an EventBus `TimePickedEvent` handled by `onMessageEvent`. In "check" mode a next
 * button sends the result to the active device through `Model.updateDevice` and then calls the
 * host's `RestrictionsListener`. Lifecycle order matters: the listener is bound in `onAttach`, the
 * EventBus registration and state are created in `onCreate`, views are collected and wired in
 * `onViewCreated`, and `onResume` does the first full redraw.
 */
package com.mivirel.orbitsmarthome.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentWateringRestrictionsBinding
import com.mivirel.orbitsmarthome.shared.views.CellView
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog
import app.core.base.TimePickedEvent
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.shared.model.Model
import app.base.core.model.RestrictedFrequency
import com.mivirel.orbitsmarthome.shared.viewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class WateringRestrictionsFragment : BaseFragment(R.layout.fragment_watering_restrictions), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    val binding: FragmentWateringRestrictionsBinding by viewBinding(FragmentWateringRestrictionsBinding::bind)

    /**
     * Assigned in `onCreate`, so any method reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var restrictedFrequency: RestrictedFrequency
    /**
     * Stays null unless the "check" argument is true, so the next-button callbacks do nothing
     * outside that mode.
     */
    private var restrictionsListener: RestrictionsListener? = null

    /**
     * Holds the views that the master switch shows or hides together; it is filled in
     * `onViewCreated`.
     */
    private lateinit var mViewsToHide: MutableList<View>

    override fun getDeviceId(): String? = arguments?.getString("device_id")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same "check" flag (set by `newInstance` as `from_settings`) also decides in
        // `onViewCreated` whether the next button appears.
        val check = arguments?.getBoolean("check", false) == true
        if (check) {
            try {
                restrictionsListener = context as RestrictionsListener
            } catch (ignored: ClassCastException) {
                // The cast failure is rethrown with a message naming the host context, so
                // attaching to a host that is not a `RestrictionsListener` fails immediately.
                throw ClassCastException("${context} must implement OnRestrictionsSetListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 20 is only the initial capacity; `onViewCreated` adds 12 views.
        mViewsToHide = ArrayList(20)
        // A default instance first, so the field is initialized even when `Model` returns no
        // device; otherwise it is replaced by one built from that device's restrictions.
        restrictedFrequency = RestrictedFrequency()
        // Registered here and unregistered in `onDestroy`, so picker events arrive for the
        // fragment's whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this)
        Model.getInstance().getDevice(getDeviceId())?.run {
            restrictedFrequency = RestrictedFrequency(restrictions)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment does not keep a detached activity.
        restrictionsListener = null
    }

    /**
     * Returns the live field, so callers see and can change the same object this fragment edits.
     */
    fun getRestrictedFrequency(): RestrictedFrequency {
        return restrictedFrequency
    }

    fun updateRestrictionViews() {
        // Skips redrawing when detached or being removed. Every branch below uses
        // `setCheckedSilently`, so redrawing never re-enters `onCheckedChanged`.
        val context = context ?: return
        if (isRemoving) {
            return
        }
        when (restrictedFrequency.type) {
            RestrictedFrequency.Type.DAYS -> {
                binding.waterRestrictionsEnableSwitch.setCheckedSilently(true)
                checkOnlyButton(binding.weekdaysEnabledSwitch)

                val weekdays_layout = binding.weekdayLayout.root
                // Cell i is read from `days[i]`, so `days` needs at least as many entries as the
                // layout has children. For example, `days[1] == true` gives the Monday cell a
                // check icon and the INACTIVE state.
                for (i in 0 until weekdays_layout.childCount) {
                    val cv = weekdays_layout.getChildAt(i) as CellView
                    updateCellDrawable(cv, restrictedFrequency.days[i])

                    val drawable = context.getDrawable(if(restrictedFrequency.days[i]) R.drawable.ic_large_check else R.drawable.ic_clear)
                    cv.setContentDrawable(drawable)

                    cv.setCellState(if (restrictedFrequency.days[i]) CellView.CellState.INACTIVE else CellView.CellState.ACTIVE)
                }
            }
            RestrictedFrequency.Type.ODD -> {
                binding.waterRestrictionsEnableSwitch.setCheckedSilently(true)
                binding.weekdayLayout.root.visibility = View.GONE
                checkOnlyButton(binding.oddEnabledSwitch)
            }
            RestrictedFrequency.Type.EVEN -> {
                binding.waterRestrictionsEnableSwitch.setCheckedSilently(true)
                binding.weekdayLayout.root.visibility = View.GONE
                checkOnlyButton(binding.evenEnabledSwitch)
            }
            // With no restriction, every dependent view is hidden and the frequency is reset, so
            // stale days or times are not kept around.
            RestrictedFrequency.Type.NONE -> {
                binding.waterRestrictionsEnableSwitch.setCheckedSilently(false)
                for (view in mViewsToHide) view.visibility = View.GONE
                restrictedFrequency.reset()
            }
        }
        // Does nothing for `Type.NONE`, so after this branch the time texts keep whatever they
        // showed before.
        updateTimeTexts()
    }

    override fun onResume() {
        super.onResume()
        updateRestrictionViews()
    }

    private fun updateCellDrawable(cv: CellView, value: Boolean) {
        var drawable: Drawable? = null
        // Without a context the cell gets a null drawable, which clears its content icon.
        if (context != null) {
            drawable = ContextCompat.getDrawable(
                    context!!, if (value) R.drawable.ic_large_check else R.drawable.ic_clear)
        }
        cv.setContentDrawable(drawable)
    }

    /**
     * Makes the three mode switches behave like a radio group by comparing references. Passing
     * `oddEnabledSwitch` sets odd to true and sets even and weekdays to false, without firing
     * callbacks.
     */
    private fun checkOnlyButton(selectedButtonView: CompoundButton) {
        binding.oddEnabledSwitch.setCheckedSilently((binding.oddEnabledSwitch === selectedButtonView))
        binding.evenEnabledSwitch.setCheckedSilently((binding.evenEnabledSwitch === selectedButtonView))
        binding.weekdaysEnabledSwitch.setCheckedSilently((binding.weekdaysEnabledSwitch === selectedButtonView))
    }

    private fun CompoundButton.setCheckedSilently(value: Boolean) {
        // Does nothing when the state already matches. Otherwise the listener is removed so the
        // change fires no callback, then this fragment is set as the listener again.
        if (this.isChecked != value) {
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener(this@WateringRestrictionsFragment)
        }
    }

    /*
    * Event Listeners, Event receivers
     */

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A mode switch can only be turned on here. Turning one off is refused in the else branch,
        // because one mode must stay selected while restrictions are enabled. The master switch is
        // handled in both directions.
        val days = RestrictedFrequency.Type.DAYS
        if (isChecked || binding.waterRestrictionsEnableSwitch === buttonView) {
            when (buttonView.id) {
                R.id.weekdays_enabled_switch -> {
                    restrictedFrequency.type = days
                    // `reset()` runs whenever weekdays mode is chosen, so the grid then shows
                    // whatever day values `reset` leaves.
                    restrictedFrequency.reset()
                    binding.weekdayLayout.root.visibility = View.VISIBLE
                }
                R.id.even_enabled_switch -> {
                    restrictedFrequency.type = RestrictedFrequency.Type.EVEN
                    binding.weekdayLayout.root.visibility = View.GONE
                }
                R.id.odd_enabled_switch -> {
                    restrictedFrequency.type = RestrictedFrequency.Type.ODD
                    binding.weekdayLayout.root.visibility = View.GONE
                }
                R.id.water_restrictions_enable_switch -> {
                    // Turning the master switch on selects weekdays mode by default and shows all
                    // dependent views; turning it off sets `NONE` and hides them. Both paths reset
                    // the frequency.
                    if (isChecked) {
                        restrictedFrequency.type = days
                        for (view in mViewsToHide) view.visibility = View.VISIBLE
                        checkOnlyButton(binding.weekdaysEnabledSwitch)
                    } else {
                        restrictedFrequency.reset()
                        restrictedFrequency.type = RestrictedFrequency.Type.NONE
                        for (view in mViewsToHide) view.visibility = View.GONE
                    }
                    restrictedFrequency.reset()
                    // The early return skips `checkOnlyButton(buttonView)`, which would uncheck
                    // every mode switch because the master switch is none of them, and it also
                    // skips the redraw.
                    return
                }
            }
            // Unchecks the other two mode switches, then redraws the cells and time texts from the
            // new type.
            checkOnlyButton(buttonView)
            updateRestrictionViews()
        } else {
            // Reached when the user turns off the mode switch that is currently selected: the user
            // is told one must be enabled, and the switch is checked again without a callback.
            showMessage(R.string.water_restrictions_one_enabled, Toast.LENGTH_LONG)
            buttonView.setCheckedSilently(true)
        }
    }

    override fun onClick(v: View) {
        // The start and end fields open the same picker dialog. The "key" argument tells
        // `onMessageEvent` which end the result is for. Only slot 0 of the restricted times is
        // used here.
        when (v.id) {
            R.id.water_restrictions_time_start -> {
                fragmentManagerOrNull()?.run {
                    val time = restrictedFrequency.getStartTime(0)
                    val picker = StartTimePickerDialog()
                    val args = Bundle()
                    // "hour" and "min" are passed only when a time exists; the "null" flag tells
                    // the dialog when there is none.
                    if (time != null) {
                        args.putInt("hour", time.hourOfDay)
                        args.putInt("min", time.minuteOfHour)
                    }
                    args.putBoolean("null", time == null)
                    args.putString(
                        "key",
                        "restricted_start_picker"
                    )
                    args.putInt("index", 0)
                    picker.arguments = args
                    picker.show(this, "restricted_time_picker")
                }
            }
            R.id.water_restrictions_time_end -> {
                fragmentManagerOrNull()?.run {
                    val time = restrictedFrequency.getEndTime(0)
                    val picker = StartTimePickerDialog()
                    val args = Bundle()
                    if (time != null) {
                        args.putInt("hour", time.hourOfDay)
                        args.putInt("min", time.minuteOfHour)
                    }
                    args.putBoolean("null", time == null)
                    args.putString(
                        "key",
                        "restricted_end_picker"
                    )
                    args.putInt("index", 0)
                    picker.arguments = args
                    picker.show(this, "restricted_time_picker")
                }
            }
            R.id.next_button -> {
                // Writes the edited frequency into the active device and saves it. The `catch`
                // covers only exceptions thrown while starting the save, not failures reported
                // later to the callback.
                try {
                    val model = Model.getInstance()
                    val device = model.getActiveDevice()
                    device?.updateRestrictions(restrictedFrequency)
                    Model.getInstance().updateDevice(device) { success: Boolean, msg: String? ->
                        if (success || msg == null || msg.isEmpty()) {
                            restrictionsListener?.onRestrictionsSet()
                        } else {
                            val context = activity
                            // The callback may arrive after the activity is gone, so the toast is
                            // shown only when `isActivityAvailable` says it still is.
                            if (isActivityAvailable(context)) {
                                showTextMessage(msg, Toast.LENGTH_LONG)
                            }
                        }
                    }
                } catch (any: Exception) {
                    // Proceed to the next step even if saving fails
                    restrictionsListener?.onRestrictionsSet()
                }
            }
        }
    }

    @Subscribe
    @Keep
    fun onMessageEvent(pickedEvent: TimePickedEvent) {
        // An index of -1 means there is no result to apply.
        if (pickedEvent.index == -1) {
            return
        }
        // Picks are ignored while restrictions are off, so no times are stored for `Type.NONE`.
        if (restrictedFrequency.type != RestrictedFrequency.Type.NONE) {
            val endPicker = pickedEvent.key == "restricted_end_picker"
            val startPicker = pickedEvent.key == "restricted_start_picker"
            if (!pickedEvent.cleared) {
                // The time of day is placed on today's date with seconds and millis set to zero.
                // Only hour and minute matter to the display.
                val eventTime = DateTime().withTime(pickedEvent.hour, pickedEvent.minute, 0, 0)
                if (startPicker) {
                    // With no window yet, a new one is created holding only the picked end.
                    // Picking 22:30 as the start with an empty list adds `RestrictedTime(22:30
                    // today, null, null)`.
                    if (restrictedFrequency.restrictedTimes.isEmpty()) {
                        restrictedFrequency.restrictedTimes.add(
                            RestrictedFrequency.RestrictedTime(eventTime, null, null)
                        )
                    } else {
                        restrictedFrequency.setStartTime(0, eventTime)
                    }
                } else if (endPicker) {
                    if (restrictedFrequency.restrictedTimes.isEmpty()) {
                        restrictedFrequency.restrictedTimes.add(
                            RestrictedFrequency.RestrictedTime(null, eventTime, null)
                        )
                    } else {
                        restrictedFrequency.setEndTime(0, eventTime)
                    }
                }
                updateTimeTexts()
            } else {
                // A cleared result with no window has nothing to clear, so the texts stay as they
                // are.
                if (restrictedFrequency.restrictedTimes.isEmpty()) {
                    return
                }
                if (startPicker) {
                    restrictedFrequency.setStartTime(0, null)
                } else if (endPicker) {
                    restrictedFrequency.setEndTime(0, null)
                }
                updateTimeTexts()
            }
        }
    }

    /**
     * Shows slot 0's start and end in Joda's locale short-time format. A missing side leaves its
     * field blank. When only one side is set, that side's text turns red to show the window is
     * incomplete; when both are set, both use the normal text color.
     */
    private fun updateTimeTexts() {
        if (context != null) {
            if (restrictedFrequency.type != RestrictedFrequency.Type.NONE) {
                val dtf = DateTimeFormat.shortTime()
                val null_start = restrictedFrequency.getStartTime(0) == null
                val null_end = restrictedFrequency.getEndTime(0) == null
                if (null_start) {
                    binding.waterRestrictionsTimeStart.text = ""
                } else {
                    binding.waterRestrictionsTimeStart.text =
                        dtf.print(restrictedFrequency.getStartTime(0))
                    if (null_end) {
                        binding.waterRestrictionsTimeStart.setTextColor(
                            ColorResolver.getColor(context, R.color.red_button_background)
                        )
                    } else {
                        binding.waterRestrictionsTimeStart.setTextColor(
                            ColorResolver.getColor(context, R.color.text_color)
                        )
                    }
                }
                if (null_end) {
                    binding.waterRestrictionsTimeEnd.text = ""
                } else {
                    binding.waterRestrictionsTimeEnd.text =
                        dtf.print(restrictedFrequency.getEndTime(0))
                    if (null_start) {
                        binding.waterRestrictionsTimeEnd.setTextColor(
                            ColorResolver.getColor(context, R.color.red_button_background)
                        )
                    } else {
                        binding.waterRestrictionsTimeEnd.setTextColor(
                            ColorResolver.getColor(context, R.color.text_color)
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.settings_water_restrictions)
        // 12 views are registered, so the master switch hides or shows all of them at once.
        mViewsToHide.add(binding.waterRestrictionsMessage)
        mViewsToHide.add(binding.weekdaysEnabledText)
        mViewsToHide.add(binding.weekdaysEnabledSwitch)
        mViewsToHide.add(binding.weekdayLayout.root)
        mViewsToHide.add(binding.evenEnabledText)
        mViewsToHide.add(binding.evenEnabledSwitch)
        mViewsToHide.add(binding.oddEnabledText)
        mViewsToHide.add(binding.oddEnabledSwitch)
        mViewsToHide.add(binding.waterRestrictionsTimeText)
        mViewsToHide.add(binding.waterRestrictionsTimeStart)
        mViewsToHide.add(binding.waterRestrictionsTimeAnd)
        mViewsToHide.add(binding.waterRestrictionsTimeEnd)

        val context = context
        val weekdays_layout = binding.weekdayLayout.root
        // `0..childCount - 1` covers the same indices as `0 until childCount`, so a layout with no
        // children runs no iterations.
        for (i in 0..weekdays_layout.childCount - 1) {
            val cv = weekdays_layout.getChildAt(i) as CellView
            cv.setOnClickListener(cellClickListener)

            // Each cell shows only an icon and a day label. The color pairs set below give the
            // cell's normal and active looks.
            cv.setContentText("")
            cv.setContentColor(ColorResolver.getColor(context, R.color.white))
            cv.setActiveContentColor(ColorResolver.getColor(context, R.color.red_button_background))
            cv.setContentBackgroundColor(ColorResolver.getColor(context, R.color.green_button_background))
            cv.setActiveBackgroundColor(ColorResolver.getColor(context, R.color.white))
            val resources = cv.resources
            val dayStringResource: Int
            // Child index 0 (and any index above 6) is labelled Sunday, and 1 to 6 map to Monday
            // to Saturday, matching the order of the `days` array.
            dayStringResource = when (i) {
                1 -> R.string.monday
                2 -> R.string.tuesday
                3 -> R.string.wednesday
                4 -> R.string.thursday
                5 -> R.string.friday
                6 -> R.string.saturday
                else -> R.string.sunday
            }
            cv.setLabelText(resources.getString(dayStringResource))
            // Every cell starts with a check icon; the redraw in `onResume` replaces it with the
            // stored day values when the mode is DAYS.
            updateCellDrawable(cv, true)
        }
        binding.weekdaysEnabledSwitch.setOnCheckedChangeListener(this)
        binding.evenEnabledSwitch.setOnCheckedChangeListener(this)
        binding.oddEnabledSwitch.setOnCheckedChangeListener(this)

        binding.waterRestrictionsTimeStart.setOnClickListener(this)
        binding.waterRestrictionsTimeEnd.setOnClickListener(this)

        // The master switch gets its listener only after the mode switches are wired.
        binding.waterRestrictionsEnableSwitch.setOnCheckedChangeListener(this)

        // The next button is shown and wired only in "check" mode, matching when
        // `restrictionsListener` is bound.
        if (arguments?.getBoolean("check", false) == true) {
            binding.nextButton.visibility = View.VISIBLE
            binding.nextButton.setOnClickListener(this)
        }
    }

    /**
     * Built during construction, so it already exists when `onViewCreated` assigns it to the
     * cells.
     */
    private val cellClickListener =
        View.OnClickListener { view ->
            if (context == null || restrictedFrequency.type == RestrictedFrequency.Type.NONE) {
                return@OnClickListener
            }
            val weekdays_layout = binding.weekdayLayout.root
            // The cell's position in the layout is its `days` index; -1 means the view is not a
            // direct child, and the tap is ignored.
            val index = weekdays_layout.indexOfChild(view)
            if (index != -1) {
                // Flips that day in place and changes only the icon; the cell state set in
                // `updateRestrictionViews` is left unchanged until the next redraw.
                val check = !restrictedFrequency.days[index]
                restrictedFrequency.days[index] = check
                updateCellDrawable(view as CellView, check)
            }
        }

    /**
     * The host activity implements this when the fragment is created with `from_settings` true; it
     * is called after the next button saves or fails to save.
     */
    interface RestrictionsListener {
        fun onRestrictionsSet()
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun newInstance(deviceId: String?, from_settings: Boolean = false): Fragment {
            val fragment = WateringRestrictionsFragment()
            val args = Bundle()
            args.putString("device_id", deviceId)
            args.putBoolean("check", from_settings)
            fragment.arguments = args
            return fragment
        }
    }
}
