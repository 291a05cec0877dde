/*
 * Edits one program on top of BaseProgramFragment. It builds the toolbar with a close icon, an
 * optional slot badge and a new-or-existing title, and offers save and delete that proceed only
 * with a network connection. It is a ProgramRegistry listener from onCreate until save, delete or
 * destroy, so it hears about remote changes only while editing. A change to the shown program sets
 * isUpdatePending and opens a non-cancelable dialog whose buttons are handled by
 * RemoteDeleteDialogAction or UpdateDialogAction. Time picks come in as TimePickedEvent over the
 * default EventBus.
 */
package com.mivirel.orbitsmarthome.program

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramBinding
import com.mivirel.orbitsmarthome.shared.views.CellView
import com.mivirel.orbitsmarthome.shared.views.WateringScheduleView
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.base.BaseProgramFragment
import app.core.base.ConfirmActionListener
import app.core.base.NavigationClickListener
import app.core.base.TimePickedEvent
import app.core.model.ProgramSettings
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.model.Program
import app.core.model.sync.ProgramRegistry
import app.core.model.sync.ProgramUpdateListener
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import com.mivirel.orbitsmarthome.shared.viewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.RemoteDeleteDialogAction
import unnamed.UpdateDialogAction

class ProgramFragment : BaseProgramFragment(), Toolbar.OnMenuItemClickListener, WateringScheduleView.OnWateringScheduleUpdatedListener, ProgramUpdateListener {
    private val binding by viewBinding(FragmentProgramBinding::bind)

    override fun saveProgram() {
        // Stops registry notifications before the save runs, so none reach this fragment during or
        // after it.
        ProgramRegistry.listeners.remove(this)
        super.saveProgram()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Joined here and left in saveProgram, deleteProgram, the delete menu path or onDestroy,
        // whichever runs first.
        ProgramRegistry.listeners.add(this)
    }

    override fun deleteProgram() {
        ProgramRegistry.listeners.remove(this)
        super.deleteProgram()
    }

    override fun onDestroy() {
        super.onDestroy()
        // EventBus registration spans onCreate to onDestroy, so events are still delivered while
        // the view is gone.
        EventBus.getDefault().unregister(this)
        ProgramRegistry.listeners.remove(this)
    }

    //region Event Handlers

    override fun onScheduleUpdated(wateringScheduleView: WateringScheduleView, scheduleType: Program.ScheduleType) {
        super.onScheduleUpdated(wateringScheduleView, scheduleType)
    }

    //endregion

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.programToolbar.root

        toolbar.isVisible = true

        val activity = requireActivity()
        val inflater = activity.layoutInflater

        toolbar.setNavigationIcon(R.drawable.ic_clear)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        val zone = zoneIndex
        // A negative zoneIndex adds no badge. Values 0 to 3 use the program_a to program_d strings
        // and their colours. Any higher value still adds the inflated cell, but with none of these
        // set.
        if (zone >= 0) {
            // The toolbar is passed only for layout params; attachToRoot is false because addView
            // below attaches the cell.
            val zoneCell = inflater.inflate(R.layout.view_zone_holder, toolbar, false) as CellView
            zoneCell.highlightOnTouch = false
            when (zone) {
                0 -> {
                    zoneCell.setContentText(getString(R.string.program_a))
                    zoneCell.setContentBackgroundColor(ColorResolver.resolve(context, R.color.slot_a_program))
                    zoneCell.setBorderColor(ColorResolver.resolve(context, R.color.slot_a_program))
                }
                1 -> {
                    zoneCell.setContentText(getString(R.string.program_b))
                    zoneCell.setContentBackgroundColor(ColorResolver.resolve(context, R.color.slot_b_program))
                    zoneCell.setBorderColor(ColorResolver.resolve(context, R.color.slot_b_program))
                }
                2 -> {
                    zoneCell.setContentText(getString(R.string.program_c))
                    zoneCell.setContentBackgroundColor(ColorResolver.resolve(context, R.color.slot_c_program))
                    zoneCell.setBorderColor(ColorResolver.resolve(context, R.color.slot_c_program))
                }
                3 -> {
                    zoneCell.setContentText(getString(R.string.program_d))
                    zoneCell.setContentBackgroundColor(ColorResolver.resolve(context, R.color.purple_button_background))
                    zoneCell.setBorderColor(ColorResolver.resolve(context, R.color.purple_button_background))
                }
            }
            toolbar.addView(zoneCell)
        }

        // A null current program means a new one, so isNew is set before the title picks the
        // new-program text.
        if (currentProgram != null) {
            toolbar.setTitle(R.string.title_program)
        } else {
            isNew = true
            toolbar.setTitle(R.string.title_program_new)
        }

        toolbar.inflateMenu(R.menu.menu_program)
        toolbar.setOnMenuItemClickListener(this)
    }

    //endregion


    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_program_delete -> {
                // Offline, only a warning is shown, with this fragment as the confirm target, and
                // nothing is deleted. The item counts as handled either way.
                val hasNetwork = NetworkUtils.isNetworkAvailable(requireActivity())
                if (!hasNetwork) {
                    showNetworkWarning(ConfirmActionListener(this))
                }
                if (hasNetwork) {
                    // Leaves the registry first, as deleteProgram does, then calls the base delete
                    // directly.
                    ProgramRegistry.listeners.remove(this)
                    super.deleteProgram()
                }
                return true
            }
            R.id.action_program_save -> {
                // Same network gate as delete: offline only warns, online saves.
                val hasNetwork = NetworkUtils.isNetworkAvailable(requireActivity())
                if (!hasNetwork) {
                    showNetworkWarning(ConfirmActionListener(this))
                }
                if (hasNetwork) {
                    saveProgram();
                }
                return true
            }
            else -> return false
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(event: TimePickedEvent) {
        // Handling is inherited; @Keep keeps this reflection-found subscriber from being removed
        // by shrinking.
        handleEvent(event)
    }

    // region Listener Methods

    override fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int) {
        // Once a notification for this program is taken, later calls return here until
        // isUpdatePending is cleared.
        if (isUpdatePending || isFinishing) {
            return
        }

        // Notifications for any other program return here and leave isUpdatePending unchanged.
        if (currentProgram != program.id) {
            return
        }
        // Set before any dialog, so further notifications return early. It also stays set with no
        // dialog when lifecycle is neither 1 nor 2, or when case 1 finds no activity or
        // canShowDialog refuses.
        isUpdatePending = true
        when(lifecycle) {
            2 -> {
                // RemoteDeleteDialogAction receives 0 for program_exit and 1 for program_ignore,
                // which tells it which button was pressed. The dialog is not cancelable, so one
                // button must be chosen.
                val builder = AlertDialogBuilder(
                        requireActivity(), "Program", "Prompt", "remote_update")
                builder.apply {
                    setTitle(R.string.program_delete_remote_dialog_title)
                    setCancelable(false)
                    setMessage(R.string.program_delete_remote_dialog_message)
                    addButton(R.string.program_exit,
                        RemoteDeleteDialogAction(
                            0,
                            this@ProgramFragment))

                    addButton(R.string.program_ignore,
                        RemoteDeleteDialogAction(
                            1,
                            this@ProgramFragment))

                    show()
                }
            }
            1 -> {
                val activity = activity
                // The activity is read once; a detached fragment, or one where canShowDialog is
                // false, gets no dialog.
                if (activity != null && canShowDialog(activity)) {
                    val dialogBuilder = AlertDialogBuilder(
                        activity, "Program", "Prompt", "remote_update")
                    dialogBuilder.setTitle(R.string.program_update_dialog_title)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setMessage(R.string.program_update_dialog_message)
                    // UpdateDialogAction indexes are 0 for exit, 1 for import and 2 for ignore;
                    // addButton returns the builder, so the calls chain.
                    dialogBuilder.addButton(R.string.program_exit,
                        UpdateDialogAction(
                            0,
                            this@ProgramFragment))

                        .addButton(R.string.program_import,
                            UpdateDialogAction(
                                1,
                                this@ProgramFragment))

                        .addButton(R.string.program_ignore,
                            UpdateDialogAction(
                                2,
                                this@ProgramFragment))
                        .apply {
                            // Touching outside does not dismiss it either, matching
                            // setCancelable(false) above.
                            setCanceledOnTouchOutside(false)
                        }
                    dialogBuilder.show()
                }
            }
        }
    }

    companion object
}
