/*
 * Shows the program held by the activity as a summary list and lets the user change it through two
 * picker dialogs. The program is looked up from the activity on each access rather than kept here.
 * The dialogs are shown on the child fragment manager, and this fragment implements both listener
 * interfaces, so each pick comes back here. Every callback writes the pick into the program and
 * then calls refreshView, which recomputes the frequency label and redraws the list. Next checks
 * the program before the host is told.
 */
package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.BaseFragment
import app.core.model.Program
import app.shared.core.model.program.ProgramHolder
import app.shared.core.ui.dialog.ZoneSelectionDialog
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramSummaryBinding
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog
import com.mivirel.orbitsmarthome.shared.viewBinding
import lib.app.core.views.summary.BasicSummaryAdapter

/**
 * The hose tap's program as set up so far (the host's, [ProgramHolder]): its name and start time,
 * the zone's run time and the frequency. A tap on the run time or the frequency picks another;
 * next, once both are set, hands over to the host ([HTOnNextClickedInterface]).
 */
class ZoneSummaryFragment : BaseFragment(R.layout.fragment_basic_program_summary), DurationPickerDialog.Listener,
    ZoneSelectionDialog.Listener {
    private val binding by viewBinding(FragmentBasicProgramSummaryBinding::bind)
    /**
     * Null when the activity is not a ProgramHolder, and each use below then does nothing.
     */
    private val program: Program? get() = (activity as? ProgramHolder)?.program

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.basicSummaryToolbar.root, R.string.ht_zone_summary_title)
        // Without a program no adapter is set, so later refreshView calls return early.
        val program = program ?: return
        binding.basicSummaryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The name and start time are passed as functions over this program rather than as fixed
        // values.
        binding.basicSummaryRecyclerView.adapter = BasicSummaryAdapter(program.zoneRuns, { program.name },
            { program.startTime }, { next() }).apply {
            // Showing a dialog after the state is saved would throw, so a tap at that moment is
            // ignored.
            onRunClick = { run ->
                if (!isStateSaved) DurationPickerDialog.newInstance(run, false, false, false).show(childFragmentManager, PICKER_TAG)
            }
            // Offers eleven choices: 1 to 7 days, then 4, 6, 8 or 12 hours.
            onFrequencyClick = {
                if (!isStateSaved) ZoneSelectionDialog.newInstance(R.string.program_frequency,
                    ZoneSelectionDialog.frequencies(requireContext())).show(childFragmentManager, PICKER_TAG)
            }
        }
        refreshView()
    }

    override fun refreshView() {
        // The binding is usable only while the view exists, and the adapter is missing when there
        // was no program.
        val adapter = view?.let { binding.basicSummaryRecyclerView.adapter as? BasicSummaryAdapter } ?: return
        // For example, an INTERVAL program with intervalCount 6 gives the hour label for 6; a
        // program on any other schedule type gives null.
        adapter.selectedInterval = program?.let { ZoneSelectionDialog.frequencyOf(requireContext(), it) }
        // The whole list is redrawn, because a run time or the frequency may have changed.
        adapter.notifyDataSetChanged()
    }

    /** A run time picked for the zone. */
    override fun onZoneRunAction(item: ZoneRun?, action: DurationPickerDialog.Listener.ActionType) {
        // A run with no zone or station is ignored.
        val station = item?.zone?.station ?: return
        program?.setZoneDuration(station, item.duration)
        refreshView()
    }

    /** A frequency picked ("2 days", "6 h" ...). */
    override fun onStringChosen(chosenString: String) {
        // For example, "2 days" sets intervalCount -1 and intervalUnit 2; a pick whose first word
        // is not a number changes nothing.
        program?.let { ZoneSelectionDialog.applyFrequency(requireContext(), it, chosenString) }
        refreshView()
    }

    private fun next() {
        val program = program ?: return
        // Run time is checked before frequency, so only the first missing item is reported.
        val message = when {
            // At least one zone run needs a duration above zero.
            program.zoneRuns.none { it.duration > 0 } -> R.string.ht_zone_summary_no_run_time
            ZoneSelectionDialog.frequencyOf(requireContext(), program) == null -> R.string.program_frequency_add
            else -> null
        }
        if (message != null) {
            Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
            return
        }
        (activity as? HTOnNextClickedInterface)?.onNextStep(this)
    }

    private companion object {
        /**
         * The same tag serves both pickers.
         */
        const val PICKER_TAG = "zone summary picker"
    }
}
