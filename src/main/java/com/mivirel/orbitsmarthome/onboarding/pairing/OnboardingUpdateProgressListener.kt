/*
 * Shows firmware install progress, counted in packets, in the connecting dialog, along with an
 * estimate of the time left. The first call sets a bar of total packets and records a start time.
 * Later calls keep a sliding window of recent arrival times, from which the time per packet and
 * the remaining time are estimated. Reaching total switches the dialog to an indeterminate
 * installing state. onComplete passes the result code to OnboardingUpdateResultRunnable on the
 * main thread.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.text.format.Formatter
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.bluetooth.UpdateProgressListener
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.math.roundToLong

/**
 * Progress listener for a device update.
 *
 * @property startListener The listener that launched this progress listener.
 */
class OnboardingUpdateProgressListener(val startListener: OnboardingUpdateStartClickListener,
                                       val dialogRef: WeakReference<AlertDialogBuilder>) : UpdateProgressListener {

    private val progressFormat = startListener.checkCallback.activity
        .getString(R.string.update_checker_status_progress)
    private val calculatingText = startListener.checkCallback.activity
        .getString(R.string.calculating)
    /**
     * The window size must be at least 7. Below that, sampleWindow / 7 is 0 and the modulo further
     * down divides by zero.
     */
    private val sampleWindow = startListener.checkCallback.device.progressSampleCount()
    private val timestamps = LinkedList<Long>()
    private var sizeText: String? = null
    private var remainingMillis = 0.0

    override fun onProgress(done: Int, total: Int) {
        val dialog = dialogRef.get() ?: return
        if (dialog.isShowing()) {
            when {
                // A done of 0 or 1 both land here, so a start time may be recorded twice. The size
                // text is total packets times 16 bytes.
                done <= 1 -> {
                    timestamps.add(System.currentTimeMillis())
                    // each packet carries 16 bytes
                    sizeText = Formatter.formatShortFileSize(
                        startListener.checkCallback.activity, total.toLong()
                                * 16)
                    dialog.setAnimationVisible(false)
                    dialog.setMessage(R.string.updating)
                    dialog.setProgressStyle(false, total)
                }
                done >= total -> {
                    dialog.setMessage(R.string.installing)
                    dialog.setProgressStyle(true, null)
                }
                else -> {
                    val now = System.currentTimeMillis()
                    timestamps.add(now)
                    // Removes the oldest timestamp, so the queue never holds more than
                    // sampleWindow entries.
                    if (timestamps.size > sampleWindow) {
                        timestamps.remove()
                    }
                    // The estimate is refreshed only every sampleWindow / 7 packets. With a window
                    // of 70, it updates at done 10, 20, 30 and so on, and the last value is kept
                    // in between.
                    if (done % (sampleWindow / 7) == 0) {
                        // The time per entry is the span from the oldest kept timestamp to now,
                        // divided by the count. For example, 70 stamps spanning 3500 ms give 50
                        // ms, and with 400 packets left remainingMillis becomes 20000.
                        val averageMillis = (now.toDouble() -
                                (timestamps.peek()?.toDouble() ?: 0.toDouble())) /
                                timestamps.size
                        remainingMillis = averageMillis * (total - done)
                    }
                    // Until the window is full, the calculating text is shown instead. After that,
                    // done * 16 gives the bytes sent, and remainingMillis / 1000, rounded, gives
                    // the seconds, so 20000 ms shows as 00:20.
                    val amountText: String = if (timestamps.size >= sampleWindow) {
                        String.format(progressFormat, Formatter.formatShortFileSize(
                            startListener.checkCallback.activity, done.toLong()
                                    * 16), sizeText,
                            DateUtils.formatElapsedTime((remainingMillis / 1000).roundToLong()))
                    } else {
                        calculatingText
                    }
                    dialog.updateProgress(done, amountText)
                }
            }
        }
    }

    override fun onComplete(code: Int) {
        // Posted to the main looper, because the result handling creates and dismisses dialogs.
        Handler(Looper.getMainLooper()).post(OnboardingUpdateResultRunnable(this, code))
    }

}
