package app.shared.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.model.Program
import com.mivirel.orbitsmarthome.R

/**
 * A list of choices to pick one from (a program's frequencies: "2 days", "6 h" ...). The pick goes
 * to the [Listener]: the screen that showed the dialog when it is one, else the activity.
 */
class ZoneSelectionDialog : DialogFragment() {

    /** Hears the pick. */
    interface Listener {
        fun onStringChosen(chosenString: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val options = args.getStringArray(ARG_OPTIONS) ?: emptyArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setItems(options) { _, which -> ((parentFragment as? Listener) ?: (activity as? Listener))?.onStringChosen(options[which]) }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_OPTIONS = "options"

        fun newInstance(@StringRes title: Int, options: List<String>) = ZoneSelectionDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, title)
                putStringArray(ARG_OPTIONS, options.toTypedArray())
            }
        }

        /** The frequencies a program is offered: every 1 to 7 days, or every 4, 6, 8 or 12 hours. */
        fun frequencies(context: Context): List<String> =
            (1..7).map { context.resources.getQuantityString(R.plurals.program_frequency_days, it, it) } +
                listOf(4, 6, 8, 12).map { hours(context, it) }

        private fun hours(context: Context, count: Int) = "$count ${context.getString(R.string.program_hour)}"

        /** The program's frequency as [frequencies] lists it, or null while it waters on no interval. */
        fun frequencyOf(context: Context, program: Program): String? = when {
            program.scheduleType != Program.ScheduleType.INTERVAL -> null
            program.intervalCount > 0 -> hours(context, program.intervalCount)
            else -> context.resources.getQuantityString(R.plurals.program_frequency_days, program.intervalUnit, program.intervalUnit)
        }

        /** The pick sets the program's interval: hours ("6 h") or days ("2 days"). */
        fun applyFrequency(context: Context, program: Program, chosen: String) {
            val value = chosen.substringBefore(" ").toIntOrNull() ?: return
            program.scheduleType = Program.ScheduleType.INTERVAL
            if (chosen.contains(context.getString(R.string.program_hour))) {
                program.intervalCount = value
                program.intervalUnit = 1
            } else {
                program.intervalCount = -1
                program.intervalUnit = value
            }
        }
    }
}
