/*
 * Acts on an update's final code on the main thread. Code 0 closes the bluetooth connection and
 * reconnects to the updated device's MAC address. The progress dialog stays open until
 * OnboardingUpdateCompleteListener gets the reconnect result. Codes 2, 3 and 4 close the progress
 * dialog and show an error or status dialog if the activity can still show one. Any other code
 * does nothing, leaving the progress dialog and the keep-screen-on flag in place.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.app.Activity
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.bluetooth.TestingConnector

/**
 * Runnable to handle an update completing.
 *
 * @property progressListener The progress listener that launched this runnable.
 */
class OnboardingUpdateResultRunnable(val progressListener: OnboardingUpdateProgressListener,
                                     private val code: Int) : Runnable {

    override fun run() {
        // 0: success, 2: unknown failure, 3: low battery, 4: unexpected firmware
        when(code) {
            // The current connection is closed before connecting again. The complete listener gets
            // this runnable so it can reach the dialog and the activity.
            0 -> TestingConnector.instance.run {
                disconnect()
                connect(progressListener.startListener.checkCallback.
                    device.macAddress, OnboardingUpdateCompleteListener(this@OnboardingUpdateResultRunnable))
            }
            2 -> {
                val checkCallback = progressListener.
                    startListener.checkCallback
                checkCallback.dismissProgress(progressListener.dialogRef)
                // dismissProgress returns early while the activity is finishing, so the reference
                // is cleared here as well. No later call can then dismiss the dialog through it.
                progressListener.dialogRef.clear()
                if (canShow(checkCallback.activity)) AlertDialogBuilder(checkCallback.activity).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.firmware_update_failed_unknown)
                    setButton(R.string.okay, null)
                    show()
                }
            }
            3 -> {
                val checkCallback = progressListener.
                    startListener.checkCallback
                checkCallback.dismissProgress(progressListener.dialogRef)
                progressListener.dialogRef.clear()
                if (canShow(checkCallback.activity)) AlertDialogBuilder(checkCallback.activity).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.not_enough_battery_update)
                    setButton(R.string.okay, null)
                    show()
                }
            }
            4 -> {
                val checkCallback = progressListener.
                    startListener.checkCallback
                checkCallback.dismissProgress(progressListener.dialogRef)
                progressListener.dialogRef.clear()
                if (canShow(checkCallback.activity)) AlertDialogBuilder(checkCallback.activity).apply {
                    setTitle(R.string.update_checker_status)
                    setMessage(R.string.update_checker_status_133)
                    setButton(R.string.okay, null)
                    show()
                }
            }
        }
    }

    /**
     * Accepts Any?. A null or non-Activity value counts as showable, and false is returned only
     * for an Activity that is finishing or destroyed.
     */
    private fun canShow(activity: Any?): Boolean {
        val host = activity as? Activity ?: return true
        return !host.isFinishing && !host.isDestroyed
    }

}
