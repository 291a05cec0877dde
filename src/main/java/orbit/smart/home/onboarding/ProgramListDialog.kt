package orbit.smart.home.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import org.json.JSONObject

/**
 * Offers the server's program templates of one family (PREFIX_TAG, a ProgramPrefix value) by
 * name; the one picked is saved as a program of the device just set up (the active timer).
 */
class ProgramListDialog : DialogFragment() {
    /** Hears that the dialog closed, after a pick or without one. */
    interface OnDismissListener {
        fun onDismiss()
    }

    var onDismissListener: OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefix = arguments?.getString("PREFIX_TAG")
        val all = Model.getInstance().programTemplates
        val templates = (0 until (all?.length() ?: 0)).mapNotNull { all?.optJSONObject(it) }
            .filter { it.optString("type") == prefix }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.program_list_title)
            .setItems(templates.map { it.optString("name") }.toTypedArray()) { _, which -> import(templates[which]) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /** Saves the template on the server as a program of the active timer, in its first free slot. */
    private fun import(template: JSONObject) {
        val timer = Model.getInstance().activeTimer ?: return
        val program = Program.fromJson(template, timer.zones)
        program.setDeviceId(timer.id)
        val context = requireContext().applicationContext
        Model.getInstance().duplicateProgram(program) { success, message ->
            val text = if (success) context.getString(R.string.program_successfully_imported) else message
            Toast.makeText(context, text ?: context.getString(R.string.unexpected_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Not when the dialog only goes away with its activity (state saved).
        if (!isStateSaved) onDismissListener?.onDismiss()
    }
}
