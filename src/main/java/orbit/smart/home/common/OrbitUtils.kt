package orbit.smart.home.common

import android.app.Activity
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder

/** Helpers of the onboarding flow. */
object OrbitUtils {
    /** Logs the message, formatted with the arguments, under the tag. */
    @JvmStatic
    fun log(tag: String, message: String, vararg args: Any?) = DimensionUtils.log("$tag: $message", *args)

    /** Logs the message in debug builds only. */
    @JvmStatic
    fun debugLog(message: String) {
        if (DimensionUtils.isDebugMode()) DimensionUtils.log(message)
    }

    /** Whether a newly added timer may take one of the server's program templates. */
    @JvmStatic
    fun isProgramImportEnabled() = true

    /** Tells the user that a device with this MAC address is registered to another account. */
    @JvmStatic
    fun showMacAddressTaken(activity: Activity, macAddress: String?) {
        AlertDialogBuilder(activity).setTitle(R.string.device_mac_taken_title)
            .setMessageText(activity.getString(R.string.device_mac_taken, macAddress ?: ""))
            .addButton(R.string.okay, null).show()
    }
}
