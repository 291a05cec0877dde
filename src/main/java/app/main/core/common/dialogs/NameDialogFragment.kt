package app.main.core.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mivirel.orbitsmarthome.R

/**
 * Asks for a name: the arguments give the current "name", the "title" (a string resource, also the
 * hint) and the "limit" of characters. Save hands a name that is not blank to the host's [Listener].
 */
class NameDialogFragment : DialogFragment() {
    interface Listener {
        fun onZoneNameSet(dialog: DialogFragment, name: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val title = args.getInt("title", R.string.zone_name_hint)
        val input = EditText(requireContext())
        input.setHint(title)
        input.setSingleLine()
        input.filters = arrayOf(InputFilter.LengthFilter(args.getInt("limit", 20)))
        if (savedInstanceState == null) input.setText(args.getString("name"))
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton(R.string.save) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) (activity as? Listener)?.onZoneNameSet(this, name)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
