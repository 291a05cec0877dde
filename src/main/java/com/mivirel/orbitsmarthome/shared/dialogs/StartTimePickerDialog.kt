package com.mivirel.orbitsmarthome.shared.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.base.TimePickedEvent
import com.mivirel.orbitsmarthome.R
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * A time picker opened on the "hour" and "min" arguments (now when absent). The time set is posted
 * as a [TimePickedEvent] with the "key" and "index" arguments; a time that exists ("null" false)
 * can also be cleared, posted with cleared set.
 */
class StartTimePickerDialog : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val now = DateTime.now()
        val dialog = TimePickerDialog(requireContext(), this, args.getInt(ARG_HOUR, now.hourOfDay),
            args.getInt(ARG_MINUTE, now.minuteOfHour), DateFormat.is24HourFormat(requireContext()))
        if (!args.getBoolean(ARG_NULL, true)) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear_time)) { _, _ ->
                post(-1, -1, true)
            }
        }
        return dialog
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) = post(hourOfDay, minute, false)

    /** Shows the picker unless the manager has saved its state (then nothing shows). */
    fun showSafe(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    private fun post(hour: Int, minute: Int, cleared: Boolean) {
        val args = arguments ?: Bundle()
        EventBus.getDefault().post(TimePickedEvent(hour, minute, args.getString(ARG_KEY), args.getInt(ARG_INDEX, -1), cleared))
    }

    companion object {
        const val ARG_HOUR = "hour"
        const val ARG_MINUTE = "min"
        const val ARG_KEY = "key"
        const val ARG_INDEX = "index"
        const val ARG_NULL = "null"

        /** A picker on [time] (now when null) whose result carries [tag] as its key. */
        @JvmStatic
        fun newInstance(time: DateTime?, tag: String) = StartTimePickerDialog().apply {
            arguments = Bundle().apply {
                time?.let {
                    putInt(ARG_HOUR, it.hourOfDay)
                    putInt(ARG_MINUTE, it.minuteOfHour)
                }
                putBoolean(ARG_NULL, time == null)
                putString(ARG_KEY, tag)
            }
        }
    }
}
