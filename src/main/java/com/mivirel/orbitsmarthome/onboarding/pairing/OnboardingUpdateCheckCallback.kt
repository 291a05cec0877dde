/*
 * Receives the firmware update check run during onboarding and drives its progress dialog. A done
 * of 0 switches the dialog to a bar sized by total. Later calls show formatted byte counts, and
 * the dialog goes indeterminate once done reaches total. When the check ends with update info, the
 * progress dialog closes and a continue dialog hands off to OnboardingUpdateStartClickListener.
 * The start, progress and completion listeners later read the activity and device from here and
 * reuse dismissProgress.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.text.format.Formatter
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.DimensionUtils
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.UpdateInfo
import java.lang.ref.WeakReference

/**
 * Callback for checking for updates within onboarding.
 *
 * @property activity The parent activity.
 * @property dialogRef A reference to the progress dialog.
 * @property device The device during onboarding.
 */
class OnboardingUpdateCheckCallback(val activity: OnboardingActivity,
                                    val dialogRef: WeakReference<AlertDialogBuilder>,
                                    val device: Device) :
    Model.UpdateCallback {

    override fun onResult(success: Boolean, info: UpdateInfo?) {
        dismissProgress(dialogRef)
        if (success && info != null) {
            // No continue dialog is shown once the activity is finishing or destroyed, so the
            // update is not offered then.
            if (!activity.isFinishing && !activity.isDestroyed) {
                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.update_checker_status)
                    setMessage(R.string.update_checker_status_updated_onboarding)
                    // The dialog is cancelable only when DimensionUtils.isDebug() returns true.
                    setCancelable(DimensionUtils.isDebug())
                    setButton(R.string.continue_string,
                        OnboardingUpdateStartClickListener(this@OnboardingUpdateCheckCallback, info)).show()
                }
            }
        }
    }

    override fun onProgress(done: Long, total: Long) {
        val dialog = dialogRef.get() ?: return
        if (dialog.isShowing()) {
            when {
                done == 0.toLong() -> {
                    val text = activity.getString(R.string.downloading)
                    dialog.setMessageText(text)
                    // total is cast to Int for the bar's maximum.
                    dialog.setProgressStyle(false, total.toInt())
                }
                // This check comes after the zero case, so a done of 0 with a total of 0 takes the
                // downloading branch, not finalizing.
                done >= total -> {
                    val text = activity.getString(R.string.finalizing)
                    dialog.setMessageText(text)
                    dialog.setProgressStyle(true, null)
                }
                else -> {
                    val text = activity.getString(
                        R.string.dialog_progress_amount_format,
                        Formatter.formatShortFileSize(activity, done),
                        Formatter.formatShortFileSize(activity, total))
                    // Both byte counts are formatted as short file sizes for the text, and done is
                    // cast to Int as the bar position.
                    dialog.updateProgress(done.toInt(), text)
                }
            }
        }
    }

    override fun onCancel() {
        dismissProgress(dialogRef)
    }

    fun dismissProgress(dialogRef: WeakReference<AlertDialogBuilder>?) {
        // Does nothing while the activity is finishing, which leaves the dialog alone. Otherwise
        // it dismisses the dialog if it is still reachable and clears the reference, so later
        // calls with the same reference find nothing.
        if (dialogRef == null || activity.isFinishing) {
            return
        }
        dialogRef.get()?.dismiss()
        dialogRef.clear()
    }

}
