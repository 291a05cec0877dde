package com.mivirel.orbitsmarthome.onboarding.pairing

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.LegacyUpdaterFactory
import app.core.shared.model.bluetooth.UpdateInfo
import app.core.shared.model.bluetooth.UpdaterFactory
import app.core.shared.model.bluetooth.logging.UpdaterLog
import java.lang.ref.WeakReference

/**
 * A listener for when the update button is clicked on update check.
 * Shows a dialog that connects to the bluetooth to prepare for the update.
 *
 * @property checkCallback The callback for checking for updates within onboarding.
 */
class OnboardingUpdateStartClickListener(val checkCallback: OnboardingUpdateCheckCallback,
                                         private val info: UpdateInfo) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val dialog = AlertDialogBuilder(checkCallback.activity)
        dialog.setAnimation(R.raw.bluetooth_connection_animation)
        dialog.setMessage(R.string.connecting)
        // The user cannot dismiss this dialog; the progress and result handlers close it.
        dialog.setCancelable(false)
        dialog.show()
        // Keeps the screen on through the update; the complete listener clears this flag only on
        // success.
        checkCallback.activity.window.addFlags(FLAG_KEEP_SCREEN_ON)

        val weakDialog = WeakReference(dialog)
        // The device is looked up again by the activity's id extra. With no device or MAC address,
        // no update starts, the connecting dialog closes and the screen flag is cleared.
        val device = Model.getInstance().getDevice(checkCallback.activity.getDeviceIdExtra())
        device?.macAddress?.let {
            // Bridge device types use the legacy updater; all others use the standard one.
            val updater = if (checkCallback.activity.isBridgeType(checkCallback.device.type))
                LegacyUpdaterFactory.create(it) else UpdaterFactory.create(it)
            UpdaterLog.info("starting update using updater: $updater")
            updater.start(info,
                OnboardingUpdateProgressListener(this@OnboardingUpdateStartClickListener, weakDialog))
        } ?: run {
            dialog.dismiss()
            checkCallback.activity.window.clearFlags(FLAG_KEEP_SCREEN_ON)
        }
    }

}
