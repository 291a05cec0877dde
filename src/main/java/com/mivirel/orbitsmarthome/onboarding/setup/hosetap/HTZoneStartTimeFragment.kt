/*
 * Collects a program name and one start time during hose-tap setup, then hands control to the host
 * activity once both are filled in. The user picks the time in a StartTimePickerDialog. The result
 * comes back as a TimePickedEvent on the default EventBus, matched by the key
 * "suggested_start_time". Each pick or clear updates the label and the active timer's first
 * program. onResume preloads the name and first start time from the host when it is a
 * ProgramHolder, and applyToProgram copies the entered values into a Program the caller supplies.
 */
package com.mivirel.orbitsmarthome.onboarding.setup.hosetap

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtZoneStartTimeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import app.core.base.TimePickedEvent
import app.core.shared.model.Model
import app.core.model.Program
import com.mivirel.orbitsmarthome.shared.viewBinding
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import app.core.ui.program.pages.ProgramPageContract
import app.shared.core.model.program.ProgramHolder

class HTZoneStartTimeFragment :
    BaseFragment(R.layout.fragment_ht_zone_start_time), View.OnClickListener, ProgramPageContract {

    private val bindingDelegate = viewBinding(FragmentHtZoneStartTimeBinding::bind)
    private var listener: HTOnNextClickedInterface? = null
    private val binding: FragmentHtZoneStartTimeBinding by bindingDelegate
    /**
     * Null until a time is picked or loaded. A null time blocks the Next step, and when written
     * back it removes start slot 0.
     */
    private var startTime: DateTime? = null

    /**
     * Overwrites the program name with the field's text. The time replaces slot 0 if one exists
     * and is appended otherwise, while a null time leaves the start times untouched.
     */
    override fun applyToProgram(program: Program) {
        program.programName = binding.htProgramName.text.toString()
        startTime?.let {
            if (program.startTimes().isNotEmpty()) {
                program.setStartTime(0, it)
            } else {
                program.addStartTime(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement HTOnNextClickedInterface. Any other context fails here with
            // a message naming its class.
            listener = context as HTOnNextClickedInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("${context.javaClass} must implement HTOnNextClickedInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays registered for the whole fragment lifetime so picker results are delivered, and
        // must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun updateStartTimeText() {
        // For example, 14:05 renders as 2:05 PM in an English locale, and a null time sets the
        // text to null.
        binding.htStartTime.text = startTime?.toString(
            "h:mm a",
            java.util.Locale.getDefault()
        )

        // Without an active timer, only the label changes.
        val timer = Model.getInstance().activeTimer ?: return
        timer.run { getProgram(0) ?: Program() }.apply {
            setDeviceId(timer.id)
            programType = 0
            enabled = true
            // Keeps slot 0 in step with the picked time: it is added to an empty list, replaced,
            // or removed when the time was cleared.
            if (startTimes().isEmpty()) {
                this@HTZoneStartTimeFragment.startTime?.let { addStartTime(it) }
            } else {
                this@HTZoneStartTimeFragment.startTime?.let { setStartTime(0, it) } ?: removeStartTime(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.let {
            // Only a host that is also a ProgramHolder supplies saved values. Otherwise the name
            // field is set to null and no time is loaded.
            val progSettings = (it as? ProgramHolder)?.program
            binding.htProgramName.setText(progSettings?.programName())
            val startTimes = progSettings?.startTimes()
            // Only the first start time is shown, and a missing or empty list keeps whatever
            // startTime already held.
            if (!startTimes.isNullOrEmpty()) {
                startTime = startTimes[0]
                updateStartTimeText()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.htStartTimeToolbar.root.apply {
            setupToolbar(this, R.string.ht_sprinkler_start_time_title)
        }
        binding.htStartTime.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ht_start_time -> {
                // With a time already set, the dialog opens on that hour and minute. Otherwise the
                // null flag opens it without one, and both paths pass the key that onMessageEvent
                // filters on.
                findFragmentManager()?.let { manager ->
                    startTime?.let { startTime ->
                        StartTimePickerDialog().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                putInt("hour", startTime.hourOfDay)
                                putInt("min", startTime.minuteOfHour)
                                putBoolean("null", false)
                                putString(
                                    "key",
                                    "suggested_start_time"
                                )
                            }
                        }.showSafe(manager, "start_time_picker")
                    } ?: run {
                        StartTimePickerDialog().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                putBoolean("null", true)
                                putString(
                                    "key",
                                    "suggested_start_time"
                                )
                            }
                        }.showSafe(manager, "start_time_picker")
                    }
                }
            }
            R.id.next_button -> {
                // The name is checked before the time, so only one message shows per tap.
                if (TextUtils.isEmpty(binding.htProgramName.text)) {
                    Toast.makeText(
                        requireContext().applicationContext,
                        R.string.program_incomplete_name,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (startTime == null) {
                    Toast.makeText(
                        requireContext().applicationContext,
                        R.string.program_incomplete_start,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    listener?.onNextStep(this)
                }
            }
            else -> {
                // Any other clicked view acts as back navigation.
                activity?.onBackPressed()
            }
        }
    }

    @Subscribe
    @Keep
    fun onMessageEvent(event: TimePickedEvent) {
        // Events carrying other keys are ignored.
        if (event.key == "suggested_start_time") {
            startTime = if (!event.cleared) {
                val hour = event.hour
                val min = event.minute
                // Uses today's date with seconds and milliseconds zeroed, since only the hour and
                // minute reach the label and the program.
                DateTime().withTime(hour, min, 0, 0)
            } else {
                null
            }
            updateStartTimeText()
        }
    }
}
