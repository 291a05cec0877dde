package app.main.core.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A screen about one device, named by the [ARG_DEVICE_ID] argument. */
abstract class DeviceFragment : Fragment() {
    open fun getDeviceId(): String? = arguments?.getString(ARG_DEVICE_ID)

    /** The manager that shows this screen's dialogs, or null while the screen is not attached. */
    fun getDialogFragmentManager(): FragmentManager? = if (isAdded) childFragmentManager else null

    companion object {
        const val ARG_DEVICE_ID = "deviceId"
    }
}
