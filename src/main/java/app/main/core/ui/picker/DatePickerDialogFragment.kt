/*
 * newInstance packs the date, tag, delete text and bounds into the arguments bundle, and
 * onCreateDialog reads them back to build the platform DatePickerDialog with this fragment as its
 * date listener. A picked date and the neutral reset button both post a DateSelectedEvent on the
 * default EventBus carrying the same tag, so subscribers can tell pickers apart by tag. Because
 * every setting lives in the arguments, a recreated dialog is rebuilt the same way.
 */
package app.main.core.ui.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * A date picker dialog. The date set, or the reset asked by its delete button, is posted as a
 * [DateSelectedEvent] with the tag given to [newInstance].
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Read from the arguments on each post; null if the fragment has no arguments.
     */
    private val eventTag: String?
        get() = arguments?.getString(ARG_TAG)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing date key means today; stored millis are read back in the phone's default zone.
        val date = if (args.containsKey(ARG_DATE)) DateTime(args.getLong(ARG_DATE)) else DateTime.now()
        // Joda months run 1..12 and the platform picker 0..11, so March (3) opens as 2; onDateSet
        // adds the 1 back.
        val dialog = DatePickerDialog(requireContext(), this, date.year, date.monthOfYear - 1, date.dayOfMonth)
        // Bounds are set only when given, so absent keys keep the picker's own limits.
        if (args.containsKey(ARG_MAX_DATE)) dialog.datePicker.maxDate = args.getLong(ARG_MAX_DATE)
        if (args.containsKey(ARG_MIN_DATE)) dialog.datePicker.minDate = args.getLong(ARG_MIN_DATE)
        // A null delete text, stored or absent, adds no neutral button; its event carries -1 for
        // year, month and day.
        args.getString(ARG_DELETE_TEXT)?.let { text ->
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text) { _, _ ->
                EventBus.getDefault().post(DateSelectedEvent(-1, -1, -1, true, eventTag))
            }
        }
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        EventBus.getDefault().post(DateSelectedEvent(year, month + 1, dayOfMonth, false, eventTag))
    }

    companion object {
        /** 1 January 2100, UTC. */
        const val DEFAULT_MAX_DATE_MILLIS = 4102444800000L
        /**
         * newInstance and onCreateDialog must use these same keys.
         */
        private const val ARG_DATE = "date"
        private const val ARG_TAG = "tag"
        private const val ARG_DELETE_TEXT = "deleteText"
        private const val ARG_MIN_DATE = "minDate"
        private const val ARG_MAX_DATE = "maxDate"

        /** A picker opened on [date] (today when null); a [deleteText] adds a button that resets the date. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(date: DateTime?, tag: String, deleteText: String? = null,
                        minDateMillis: Long? = null, maxDateMillis: Long? = null) =
            DatePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null date puts no key, which onCreateDialog reads as today.
                    date?.let { putLong(ARG_DATE, it.millis) }
                    putString(ARG_TAG, tag)
                    putString(ARG_DELETE_TEXT, deleteText)
                    minDateMillis?.let { putLong(ARG_MIN_DATE, it) }
                    maxDateMillis?.let { putLong(ARG_MAX_DATE, it) }
                }
            }
    }
}
