package com.mivirel.orbitsmarthome.remote

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R

/**
 * Lists the active timer's programs; the one picked puts its zone runs in the lineup of the remote
 * that showed this picker (its parent).
 */
class RemoteProgramPickerDialog : DialogFragment() {

    /** A host that offers the remote program picker. */
    interface Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val programs = Program.convertToProgramList(Model.getInstance().activeTimer?.programs.orEmpty())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.programs)
            .setItems(programs.map { it.name ?: getString(R.string.title_program) }.toTypedArray()) { _, which ->
                val remote = parentFragment as? RemoteFragment ?: return@setItems
                programs[which].zoneRuns.forEach { remote.addZoneToLineup(it.duplicate(true)) }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
