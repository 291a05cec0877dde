package com.mivirel.orbitsmarthome.onboarding.device

import android.widget.Toast
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.shared.DeviceDetailsFragment

/**
 * A timer's settings: the device screen for the timer named by DEVICE_ID_KEY. Leaving it saves
 * the timer (saveChanges) and steps back once the server has it.
 */
class TimerFragment : DeviceDetailsFragment() {

    /** Opens a timer's settings. */
    interface Listener {
        fun showTimerSettings(timerID: String)
    }

    /** The flood-sensor home's side: opens a timer's settings or summary and saves its postal code. */
    interface TimerListener {
        fun updateTimerPostalCode(timerID: String?, postalCode: PostalCode?)

        fun openTimerFragment(timerID: String)

        fun openTimerSummary(timerID: String?)
    }

    override fun getDeviceId(): String? = arguments?.getString(DEVICE_ID_KEY) ?: super.getDeviceId()

    /** Saves the timer, then steps back; a failed save stays here and says why. */
    fun saveChanges() {
        val timer = device
        if (timer == null) {
            if (isAdded && !isStateSaved) parentFragmentManager.popBackStack()
            return
        }
        Model.getInstance().saveDevice(timer) { success, message ->
            if (!isAdded) return@saveDevice
            if (success) {
                if (!isStateSaved) parentFragmentManager.popBackStack()
            } else {
                showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        saveChanges()
        return true
    }

    companion object {
        const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
    }
}
