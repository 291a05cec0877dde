package unnamed

import android.view.View
import com.mivirel.orbitsmarthome.program.BasicProgramFragment
import com.mivirel.orbitsmarthome.program.ProgramFragment
import com.mivirel.orbitsmarthome.program.ProgramTabsFragment

/**
 * Buttons of the program editor's dialog about a program deleted on the server: 0 leaves the
 * editor (dropping the changes), 1 ignores it and keeps editing.
 */
class RemoteDeleteDialogAction(private val which: Int, private val fragment: ProgramFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) leave(fragment)
    }
}

/**
 * Buttons of the program editor's dialog about a program changed on the server: 0 leaves the
 * editor, 1 takes the server's version into the editor, 2 ignores it.
 */
class UpdateDialogAction(private val which: Int, private val fragment: ProgramFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> leave(fragment)
            1 -> {
                val stored = app.core.shared.model.Model.getInstance().activeTimer?.findProgram(fragment.currentProgram) ?: return
                fragment.viewModel.loadProgram(stored)
                fragment.isUpdatePending = false
                fragment.refreshView()
            }
        }
    }
}

/** Buttons of the basic program page's "discard changes?" dialog: 0 saves, 1 leaves without saving. */
class DiscardChangesListener(private val which: Int, private val fragment: BasicProgramFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            fragment.onSave()
        } else {
            fragment.exitAllowed = true
            fragment.activity?.onBackPressed()
        }
    }
}

/** Buttons of the program tabs' dialog about a program changed on the server: 0 leaves, 1 ignores. */
class RemoteUpdateListener(private val which: Int, private val fragment: ProgramTabsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) fragment.activity?.supportFragmentManager?.popBackStack()
    }
}

/** Buttons of the program tabs' dialog about a program deleted on the server: 0 leaves, 1 ignores. */
class RemoteDeleteListener(private val which: Int, private val fragment: ProgramTabsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) fragment.activity?.supportFragmentManager?.popBackStack()
    }
}

private fun leave(fragment: ProgramFragment) {
    fragment.discardChanges = true
    fragment.activity?.onBackPressed()
}
