package lib.app.core.program

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.core.base.BaseProgramFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.WateringScheduleView

/**
 * The advanced page of the program tabs: the full program editor (name, start times, each zone's
 * run time, schedule, whose changes it takes) under the tabs' toolbar. It takes the arguments the home screen keeps for the
 * program being opened (program id, slot, runs from the remote); save and delete go to the server.
 */
class AdvancedProgramFragment : BaseProgramFragment(), ProgramTabListener, WateringScheduleView.OnWateringScheduleUpdatedListener {
    val binding by viewBinding(FragmentProgramBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments == null) arguments = Bundle((context as? HomeActivity)?.pendingProgramArgs ?: Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs' toolbar stands for this page's own.
        binding.programToolbar.root.isVisible = false
    }

    override fun onSave() = saveProgram()

    override fun onDelete() = deleteProgram()

    /** The tabs' close button: leaves at once when nothing changed, else asks to save or discard. */
    fun onClick(v: View) {
        if (isSaved()) {
            discardChanges = true
            activity?.onBackPressed()
            return
        }
        if (!canShowDialog()) return
        AlertDialogBuilder(requireActivity(), "Program", "Confirmation", "discard_changes")
            .setTitle(R.string.programs_discard_changes_title)
            .setMessage(R.string.programs_are_you_sure)
            .addButton(R.string.save, View.OnClickListener { saveProgram() })
            .addButton(R.string.programs_discard, View.OnClickListener {
                discardChanges = true
                activity?.onBackPressed()
            })
            .show()
    }
}
