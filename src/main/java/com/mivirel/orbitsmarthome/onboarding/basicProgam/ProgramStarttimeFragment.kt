/*
 * Runs the onboarding screen where the user sets one start time for the program held in the
 * hosting activity's view model. Tapping the time row opens StartTimePickerDialog, seeded with the
 * current time. The chosen hour and minute come back as a TimePickedEvent on the default EventBus,
 * which the fragment joins in onCreate and leaves in onDestroy. The event handler writes the time
 * into the program's first start-time slot and its start date, then refreshes the views. The
 * continue button stays disabled until the program has a start time, and then hands control to the
 * host.
 */
package com.mivirel.orbitsmarthome.onboarding.basicProgam

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramStartTimeBinding
import app.core.base.TimePickedEvent
import app.core.base.BaseFragment
import app.main.core.ui.now as currentTime
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog
import app.core.shared.model.Model
import app.core.model.Program
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener as ProgramNavHandler
import app.core.ui.program.pages.ProgramPageContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import java.util.Locale

class ProgramStarttimeFragment : BaseFragment(
    R.layout.fragment_basic_program_start_time
), ProgramPageContract {

    /**
     * Assigned in onAttach from the context; only the continue button uses it.
     */
    private var navListener: ProgramNavHandler? = null
    private val binding by viewBinding(FragmentBasicProgramStartTimeBinding::bind)

    companion object {}

    override fun applyToProgram(program: Program) {
        // Copy the pending start time from the model into the program being set up
        val currentProgram = (activity as? ProgramNavHandler)?.viewModel?.program
        // Nothing changes when no pending time exists. Otherwise an existing first start time is
        // replaced rather than joined by a second, so calling this again does not add more times.
        val time = Model.getInstance().pendingStartTime
        if (time != null) {
            if (currentProgram != null && currentProgram.startTimes().isNotEmpty()) {
                currentProgram.setStartTime(0, time)
            } else {
                currentProgram?.addStartTime(time)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rethrowing with the host named in the message makes a host that lacks the interface fail
        // at attach time, not later on a click.
        navListener = try {
            context as ProgramNavHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ProgramTypeOnboardingNavListener.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register to listen for events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {

        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the first start time is shown, formatted with h:mm a in the default locale, for example
     * 7:05 PM. With no start times the add prompt returns and the continue button is disabled, so
     * the flow cannot move on without a time.
     */
    fun updateStartTimeViews() {
        val handler = activity as ProgramNavHandler
        val program = handler.viewModel.program
        if (program.startTimes().isNotEmpty()) {
            binding.blueButtonStartTime.visibility = View.GONE
            binding.addStartTimeTextView.visibility = View.GONE
            binding.startTimeTextView.visibility = View.VISIBLE
            binding.startTimeTextView.text = (program.startTimes()[0] as DateTime)
                    .toString("h:mm a", Locale.getDefault())
            binding.editButton.visibility = View.VISIBLE
            binding.basicProgramStartTimeButton.isEnabled = true
            binding.basicProgramStartTimeButton.isClickable = true
        } else {
            binding.blueButtonStartTime.visibility = View.VISIBLE
            binding.addStartTimeTextView.visibility = View.VISIBLE
            binding.startTimeTextView.visibility = View.GONE
            binding.startTimeTextView.text = getString(R.string.add_start_time)
            binding.editButton.visibility = View.GONE
            binding.basicProgramStartTimeButton.isClickable = false
            binding.basicProgramStartTimeButton.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tool bar
        val toolbar = binding.programStartTimeToolbar
        setupToolbar(toolbar.root, R.string.ht_program_start_time)
        updateStartTimeViews()

        binding.basicProgramStartTimeButton.setOnClickListener {
            navListener?.onProgramTypeSelected(this@ProgramStarttimeFragment, false)
        }

        // add the start time
        binding.setTimeViewHolder.setOnClickListener {
            // Seconds and milliseconds are zeroed, so the picker opens on the current hour and
            // minute.
            val time = DateTime().withTime(DateTime.now().hourOfDay,
                    DateTime.now().minuteOfHour, 0, 0)
            val timePickerFragment = StartTimePickerDialog()
            val bundle = Bundle()
            if (time != null) {
                bundle.putInt("hour", time.hourOfDay)
                bundle.putInt("min", time.minuteOfHour)
            }
            bundle.putBoolean("null", time == null)
            bundle.putString("key", "program start time")
            timePickerFragment.arguments = bundle
            timePickerFragment.show(requireActivity().supportFragmentManager, "program start time picker")
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(event: TimePickedEvent) {
        if (!isActivityActive(activity))
            return

        val hour = event.hour
        val min = event.minute

        if (isActivityActive(activity)) {
            // The device's current time is used when a device is available, otherwise the phone's
            // clock.
            val now = getDevice()?.currentTime() ?: DateTime.now()

            var newStart = now.withTime(hour, min, 0, 0)
            // A picked time earlier than now moves to the next day. At 18:30, a pick of 07:00
            // becomes tomorrow 07:00, while 20:00 stays today. Because seconds are zeroed, picking
            // 18:30 at 18:30:20 also moves to tomorrow.
            if (newStart.isBefore(now)) {
                newStart = newStart.plusDays(1)
            }
            val program = (activity as? ProgramNavHandler)?.viewModel?.program
            // Update the time in program model's start times
            if (program != null && program.startTimes().isNotEmpty()) {
                program.setStartTime(0, newStart)
            } else {
                program?.addStartTime(newStart)
            }
            // The start date is set to the same instant as the first run, so the schedule begins
            // on the day that run falls.
            program?.setStartDate(newStart)
            updateStartTimeViews()

        }
    }
}
