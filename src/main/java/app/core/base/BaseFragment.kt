package app.core.base

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import app.main.core.ui.DeviceFragment
import com.google.android.material.snackbar.Snackbar
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.program.ProgramViewModel
import core.app.model.devices.Timer2
import org.joda.time.DateTime
import java.lang.ref.WeakReference

/**
 * The app's screen: an optional layout of its own, a device (the deviceId argument), toolbar and
 * message helpers, checks that its activity still lives, and back handling its host asks for.
 */
open class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : DeviceFragment(contentLayoutId) {

    /** The screen's timer: the one named by its device id, or else the active timer. */
    fun getDevice(): Timer2? = Model.getInstance().let { it.getTimerById(deviceId) ?: it.activeTimer }

    /** Titles the toolbar and gives it a back arrow that steps back. */
    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        setToolbarTitle(toolbar, title)
    }

    /** The same as [setupToolbar]. */
    fun setToolbar(toolbar: Toolbar, @StringRes title: Int) = setupToolbar(toolbar, title)

    /** Titles the toolbar; its navigation icon, whatever it shows, steps back. */
    fun setToolbarTitle(toolbar: Toolbar, @StringRes title: Int) {
        toolbar.setTitle(title)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    @JvmOverloads
    fun showMessage(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        context?.let { Toast.makeText(it, message, duration).show() }
    }

    fun showTextMessage(message: String, duration: Int) {
        context?.let { Toast.makeText(it, message, duration).show() }
    }

    fun showSnackbar(@StringRes message: Int) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    /** The activity is there and neither finishing nor destroyed. */
    fun isActivityAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    fun isActivityActive(activity: Activity?): Boolean = isAdded && isActivityAlive(activity)

    fun isActivityValid(activity: Activity?): Boolean = isActivityActive(activity)

    fun isActivityAvailable(context: Context?): Boolean = isActivityActive(context as? Activity)

    /** A dialog may be shown over this screen now. */
    @JvmOverloads
    fun canShowDialog(activity: Activity? = this.activity): Boolean = isActivityActive(activity) && !isRemoving && !isStateSaved

    /** Closes the dialog if it is still there and showing. */
    fun dismissDialog(dialog: WeakReference<AlertDialogBuilder>?) {
        dialog?.get()?.takeIf { it.isShowing() }?.dismiss()
    }

    /** The manager to show this screen's dialogs with, or null while the screen is not attached. */
    fun fragmentManagerOrNull(): FragmentManager? = if (isAdded && !isStateSaved) parentFragmentManager else null

    fun findFragmentManager(): FragmentManager? = fragmentManagerOrNull()

    fun runOnUi(action: () -> Unit) {
        activity?.runOnUiThread(action)
    }

    /**
     * A time picked for the program being edited (the activity's [ProgramViewModel]): it sets the
     * start time at the event's index, or adds one; a cleared pick removes it.
     */
    open fun handleEvent(event: TimePickedEvent) {
        val owner = activity ?: return
        val program = ViewModelProvider(owner).get(ProgramViewModel::class.java).program
        val index = event.index
        val hasIndex = index >= 0 && index < program.startTimes().size
        if (event.cleared) {
            if (hasIndex) program.removeStartTime(index)
        } else {
            val time = DateTime().withTime(event.hour, event.minute, 0, 0)
            if (hasIndex) program.setStartTime(index, time) else program.addStartTime(time)
        }
        if (view != null) refreshView()
    }

    /** Shows the model's data again; screens that show some override it. */
    open fun refreshView() {}

    /** True while the screen must not be left by back. */
    open fun isBackBlocked(): Boolean = false

    /** Handles back; true when the screen did (then the host does nothing more). */
    open fun handleBackPressed(): Boolean = isBackBlocked()
}
