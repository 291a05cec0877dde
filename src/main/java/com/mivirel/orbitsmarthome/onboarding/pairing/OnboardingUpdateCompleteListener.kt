/*
 * Handles the reconnect that follows a successful firmware install. When the status is 0 and the
 * activity is still alive, it closes the progress dialog, which it reaches through the result
 * runnable's chain of listeners. It then clears the keep-screen-on flag set when the update
 * started and shows a success dialog.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.bluetooth.BluetoothDevice
import app.core.shared.model.bluetooth.TestingConnector

/**
 * Listener for when the update is complete.
 *
 * @property runnable The runnable that ran after the update.
 */
class OnboardingUpdateCompleteListener(private val runnable: OnboardingUpdateResultRunnable)
    : TestingConnector.ConnectListener {

    override fun onConnectResult(status: Int, result: BluetoothDevice.Status?) {
        val checkCallback = runnable.progressListener.startListener.checkCallback
        val activity = checkCallback.activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            // A nonzero status leaves the progress dialog and the screen flag as they are.
            if (status == 0) {
                checkCallback.dismissProgress(runnable.progressListener.dialogRef)
                activity.window.clearFlags(FLAG_KEEP_SCREEN_ON)
                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.update_checker_status)
                    setMessage(R.string.update_checker_status_success)
                    setButton(R.string.okay, null)
                    show()
                }
            }
        }
    }

}
