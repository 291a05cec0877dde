package lib.app.core.program

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.base.BaseFragment
import app.core.base.TimePickedEvent
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.program.ProgramViewModel

/**
 * A page of the program tabs (basic or advanced editor). By default it saves or deletes the
 * activity's edited program (ProgramViewModel) on the server and closes the tabs when that worked.
 */
interface ProgramTabListener {
    fun onSave() = send(false)

    fun onDelete() = send(true)

    /** The basic page takes the pick itself (it subscribes to TimePickedEvent); the page shown shows it again. */
    fun onTimePicked(event: TimePickedEvent) {
        (this as? BaseFragment)?.refreshView()
    }

    private fun send(delete: Boolean) {
        val activity = (this as? Fragment)?.activity ?: return
        val program = ViewModelProvider(activity).get(ProgramViewModel::class.java).program
        if (delete && program.id == null) return activity.onBackPressed() // never saved: nothing to delete
        if (program.deviceIds.isEmpty()) program.setDeviceId(Model.getInstance().activeTimerId)
        val done = Model.ResultCallback { success, _ ->
            if (activity.isDestroyed) return@ResultCallback
            if (success) activity.onBackPressed()
            else (this as? BaseFragment)?.showMessage(R.string.unexpected_error)
        }
        if (delete) Model.getInstance().deleteProgram(program, done) else Model.getInstance().saveProgram(program, done)
    }
}
