package com.mivirel.orbitsmarthome.common.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mivirel.orbitsmarthome.R

/** Says why the camera is needed; its host hears whether the user went on without it (denied). */
class PermissionDialog : DialogFragment() {
    interface Listener {
        fun onPermissionResult(denied: Boolean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.Theme_App_AlertDialog)
            .setMessage(R.string.camera_permissions_rational)
            .setPositiveButton(R.string.okay) { _, _ -> (activity as? Listener)?.onPermissionResult(false) }
            .setNegativeButton(R.string.flood_sensor_no_thanks) { _, _ -> (activity as? Listener)?.onPermissionResult(true) }
            .create()
}
