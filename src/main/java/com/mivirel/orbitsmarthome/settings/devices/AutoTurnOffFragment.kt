/*
 * Edits a timer's automatic turn-off and turn-on dates and their repeat-annually flags.
 * onViewCreated loads the timer for deviceId from Model into the switches and date labels. The
 * main switches enable or disable their row through setRowEnabled and clear the stored date when
 * switched off. Tapping a date label opens a date picker tagged auto_off_picker or auto_on_picker,
 * and the picked date comes back as a ScheduleDateEvent over EventBus whose tag decides which date
 * is written. Each handler looks the timer up in Model again instead of keeping a reference.
 */
package com.mivirel.orbitsmarthome.settings.devices

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.Keep
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.shared.viewBinding
import app.core.base.BaseFragment
import app.main.core.ui.picker.DatePickerDialogFragment as DateTimeDialogFragment
import app.main.core.ui.picker.DateSelectedEvent as ScheduleDateEvent
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAutoTurnOffBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AutoTurnOffFragment : BaseFragment(R.layout.fragment_auto_turn_off), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bound to the fragment's view through BindingFactory; the check-change and event handlers
     * test view before they touch it.
     */
    private val binding by viewBinding<FragmentAutoTurnOffBinding>(BindingFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration delivers ScheduleDateEvent from the date pickers. The matching unregister
        // call is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Disabling also clears the time label; enabling leaves the label for onViewCreated or the
     * picker to fill. The date caption and the repeat text switch between the normal color and
     * disabled gray, while the time label is only enabled or disabled.
     */
    private fun setRowEnabled(
            enabled: Boolean,
            rowTime: TextView,
            rowDate: TextView,
            annuallySwitch: SwitchMaterial,
            annuallyText: TextView
    ) {
        rowTime.isEnabled = enabled

        if (!enabled) {
            rowTime.text = null
        }
        val context = rowDate.context
        val textColor = ColorResolver.resolve(context, if (enabled) R.color.text_color else R.color.disabled_gray)
        rowDate.setTextColor(textColor)
        annuallySwitch.isEnabled = enabled
        annuallyText.setTextColor(textColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.autoOffToolbar, R.string.device_auto_turn_off_title)
        val timer = Model.getInstance().getTimerById(deviceId) ?: return
        val autoOffDate = timer.autoOffTime
        // Each switch gets its saved state before its listener is attached, so loading the values
        // does not run onCheckedChanged and write back to the timer.
        binding.autoTurnOffAnnuallySwitch.isChecked = timer.autoOffAnnually
        binding.autoTurnOffAnnuallySwitch.setOnCheckedChangeListener(this)
        val autoOnDate = timer.autoOnTime
        binding.autoTurnOnAnnuallySwitch.isChecked = timer.autoOnAnnually
        binding.autoTurnOnAnnuallySwitch.setOnCheckedChangeListener(this)
        val dateFormat = DateTimeFormat.shortDate()

        // A row counts as active exactly when the timer holds a date for it.
        val hasAutoOff = autoOffDate != null
        val hasAutoOn = autoOnDate != null

        binding.autoTurnOffSwitch.isChecked = hasAutoOff
        binding.autoTurnOffSwitch.setOnCheckedChangeListener(this)
        binding.autoTurnOnSwitch.isChecked = hasAutoOn
        binding.autoTurnOnSwitch.setOnCheckedChangeListener(this)
        binding.autoTurnOffTime.setOnClickListener(this)
        if (hasAutoOff) {
            binding.autoTurnOffTime.text = dateFormat.print(autoOffDate)
        }
        binding.autoTurnOnTime.setOnClickListener(this)
        if (hasAutoOn) {
            binding.autoTurnOnTime.text = dateFormat.print(autoOnDate)
        }
        this.setRowEnabled(hasAutoOff, binding.autoTurnOffTime, binding.shutOffDateText, binding.autoTurnOffAnnuallySwitch, binding.repeatAnnuallyOffText)
        this.setRowEnabled(hasAutoOn, binding.autoTurnOnTime, binding.shutOnDateText, binding.autoTurnOnAnnuallySwitch, binding.repeatAnnuallyOnText)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (view == null) {
            return
        }
        val timer = Model.getInstance().getTimerById(deviceId) ?: return

        when (buttonView.id) {
            R.id.auto_turn_off_switch -> {
                setRowEnabled(isChecked, binding.autoTurnOffTime, binding.shutOffDateText, binding.autoTurnOffAnnuallySwitch, binding.repeatAnnuallyOffText)
                // Switching on only enables the row, and a date is stored only after one is
                // picked; switching off drops the stored date at once.
                if (!isChecked) {
                    timer.autoOffTime = null
                }
            }
            R.id.auto_turn_on_switch -> {
                setRowEnabled(isChecked, binding.autoTurnOnTime, binding.shutOnDateText, binding.autoTurnOnAnnuallySwitch, binding.repeatAnnuallyOnText)
                if (!isChecked) {
                    timer.autoOnTime = null
                }
            }
            R.id.auto_turn_off_annually_switch -> {
                timer.autoOffAnnually = isChecked
            }
            R.id.auto_turn_on_annually_switch -> {
                timer.autoOnAnnually = isChecked
            }
        }
    }

    override fun onClick(view: View) {
        val timer = Model.getInstance().getTimerById(deviceId) ?: return

        when (view.id) {
            R.id.auto_turn_off_time -> {
                // Without a fragment manager the tap does nothing.
                val fm = fragmentManagerOrNull() ?: return
                // onMessageEvent compares the event's tag with these strings to choose which row
                // the picked date belongs to.
                val picker = DateTimeDialogFragment.newInstance(timer.autoOffTime, "auto_off_picker")
                picker.show(fm, "auto_off_picker")
            }
            R.id.auto_turn_on_time -> {
                val fm = fragmentManagerOrNull() ?: return
                val picker = DateTimeDialogFragment.newInstance(timer.autoOnTime, "auto_on_picker")
                picker.show(fm, "auto_on_picker")
            }
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(ev: ScheduleDateEvent) {
        if (view == null) {
            return
        }
        val timer = Model.getInstance().getTimerById(deviceId) ?: return
        // A cleared picker stores null; otherwise the current DateTime takes the picked year,
        // month and day and moves to the start of that day, so no time of day is kept.
        val date = if (ev.cleared) null else {
            DateTime().withDate(ev.year, ev.month, ev.day).withTimeAtStartOfDay()
        }

        // The tag is compared ignoring case, and every event not tagged auto_off_picker updates
        // the turn-on date; the label and the timer change, but the switch is left as it is.
        if ("auto_off_picker".equals(ev.tag, ignoreCase = true)) {
            binding.autoTurnOffTime.text = date?.let { DateTimeFormat.shortDate().print(it) }
            timer.autoOffTime = date
        } else {
            binding.autoTurnOnTime.text = date?.let { DateTimeFormat.shortDate().print(it) }
            timer.autoOnTime = date
        }
    }

    companion object {

        /**
         * Function object handed to viewBinding to create the binding from the fragment's root
         * view.
         */
        private object BindingFactory :
                (View) -> FragmentAutoTurnOffBinding {
            override fun invoke(view: View): FragmentAutoTurnOffBinding {
                return FragmentAutoTurnOffBinding.bind(view)
            }
        }
    }
}
