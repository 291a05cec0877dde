/*
 * Writes the firmware updater's messages to Android's log under one tag.
 */
package app.core.shared.model.bluetooth.logging

import android.util.Log

/** The firmware updater's log. */
object UpdaterLog {
    private const val TAG = "Updater"

    @JvmStatic
    fun info(message: String) = Log.i(TAG, message)

    @JvmStatic
    fun error(message: String) = Log.e(TAG, message)
}
