package com.mivirel.orbitsmarthome.shared.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mivirel.orbitsmarthome.R

/**
 * Asks the user to confirm (the "title" and "message" string arguments); confirming tells the
 * host's [Listener], cancelling only closes.
 */
class ConfirmationDialog : DialogFragment() {

    /** The host, told when the user confirmed. */
    interface Listener {
        fun onDialogDismissed(dialog: DialogFragment?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getInt(ARG_MESSAGE))
            .setPositiveButton(R.string.okay) { _, _ -> (activity as? Listener)?.onDialogDismissed(this) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: Int, message: Int) = ConfirmationDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, title)
                putInt(ARG_MESSAGE, message)
            }
        }
    }
}
