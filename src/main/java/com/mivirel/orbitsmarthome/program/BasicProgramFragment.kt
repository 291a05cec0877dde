/*
 * Shows a basic program's zone runs in a list and turns the choices made there into a Program. The
 * program lives in an activity-scoped ProgramViewModel. The adapter reads its name and start time
 * through lambdas, and updateItems redraws the rows after onZoneRunAdded changes a duration.
 * applyToProgram reads the chosen interval back from the adapter and writes name, interval,
 * timers, start time and BASIC mode onto the given program. Time picks arrive as TimePickedEvent
 * over the default EventBus while the fragment is registered.
 */
package com.mivirel.orbitsmarthome.program

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramSummaryBinding
import lib.app.core.views.summary.BasicSummaryAdapter as BasicProgramSummaryAdapter
import app.core.ui.program.pages.ProgramPageContract
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener
import app.core.base.BaseFragment
import app.core.base.TimePickedEvent
import app.core.shared.model.Model
import app.core.model.Program
import app.core.model.ProgramSettings
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivirel.orbitsmarthome.model.ZoneRun
import lib.app.core.program.ProgramTabListener
import com.mivirel.orbitsmarthome.shared.viewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BasicProgramFragment : BaseFragment(R.layout.fragment_basic_program_summary), ProgramPageContract, ProgramTabListener {
    val binding by viewBinding(FragmentBasicProgramSummaryBinding::bind)
    lateinit var listener: ProgramTypeOnboardingNavListener

    /** The program the tabs edit (the activity's). */
    val viewModel: ProgramViewModel get() = ViewModelProvider(requireActivity()).get(ProgramViewModel::class.java)

    /** Set when leaving needs no "discard changes?" question. */
    var exitAllowed = false

    val programId: String? get() = viewModel.program.id

    /** A program never saved and still without runs is left without asking. */
    fun shouldSkipConfirm() = programId == null && viewModel.program.zoneRuns.isEmpty()

    /** Shows these zone runs in the summary. */
    fun updateItems(items: List<ZoneRun>) {
        // Returns quietly when there is no view yet or the adapter is another type. The list is
        // copied, so the adapter holds its own mutable list and not the program's.
        val adapter = view?.let { binding.basicSummaryRecyclerView.adapter as? BasicProgramSummaryAdapter } ?: return
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()
    }

    /** The frequency picked for the program ("2 days", "3 hours" ...). */
    fun onStringChosen(chosenString: String) {
        val adapter = view?.let { binding.basicSummaryRecyclerView.adapter as? BasicProgramSummaryAdapter } ?: return
        adapter.selectedInterval = chosenString
        // Only the last row is rebound; with three rows that is position 2.
        adapter.notifyItemChanged(adapter.itemCount - 1)
    }

    /** A run time picked for a zone. */
    fun onZoneRunAdded(run: ZoneRun) {
        // A run without a zone stores nothing, but the list is still redrawn from the program's
        // runs.
        run.zone?.let { viewModel.program.setZoneDuration(it.station, run.duration) }
        updateItems(viewModel.program.zoneRuns)
    }

    override fun applyToProgram(program: Program) {
        val timer = Model.getInstance().timer
        program.name = timer?.name

        // Hard cast: this throws if called before onViewCreated has set the adapter.
        val adapter: BasicProgramSummaryAdapter = binding.basicSummaryRecyclerView.adapter as BasicProgramSummaryAdapter
        val selectedTitle: String? = adapter.selectedInterval

        program.scheduleType = Program.ScheduleType.INTERVAL

        val context = requireContext()
        // With no selection the interval fields are left as they were, though scheduleType is
        // still set to INTERVAL.
        if (selectedTitle != null) {
            // The selected label starts with the interval number
            val value = selectedTitle.substringBefore(" ").toInt()
            val hourName = context.getString(R.string.program_hour)
            // With "3 hours" the value is 3; if the label contains the program_hour string,
            // intervalCount becomes 3 and intervalUnit 1. With "2 days" it does not, so
            // intervalCount becomes -1 and intervalUnit 2. A label not starting with digits makes
            // toInt throw NumberFormatException.
            if (selectedTitle.contains(hourName)) {
                program.intervalCount = value
                program.intervalUnit = 1
            } else {
                program.intervalCount = -1
                program.intervalUnit = value
            }
        }
        if (timer != null) {
            // Sorting by key makes the durations follow key order, whatever order runTimes was
            // filled in.
            val sortedDurations = runTimes.toSortedMap().values
            program.setTimers(timer.name, sortedDurations.toList())
        }

        val startTime = timer?.startTime

        if (startTime != null) {
            // Overwrites the first start time instead of appending, so repeated calls keep a
            // single entry.
            if (program.startTimes().isNotEmpty()) {
                program.setStartTime(0, startTime)
            } else {
                program.addStartTime(startTime)
            }
        }
        program.mode = Program.Mode.BASIC
    }

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = context as ProgramTypeOnboardingNavListener
        } catch (e: ClassCastException) {
            // A host that does not implement the listener fails at attach, with a message naming
            // the host.
            throw ClassCastException(context.toString() + " must implement ProgramTypeOnboardingNavListener.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate registers only once per instance and onDestroyView unregisters, so a recreated
        // view registers again here. The check avoids EventBus rejecting a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.basicSummaryToolbar.root.isVisible = true
        binding.basicSummaryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.basicSummaryRecyclerView.adapter = BasicProgramSummaryAdapter(viewModel.program.zoneRuns.toMutableList(),
            { viewModel.program.name }, { viewModel.program.startTime }, { listener.onProgramTypeSelected(this, false) })
        setupToolbar(binding.basicSummaryToolbar.root, R.string.ht_basic_summary)

        (binding.basicSummaryRecyclerView.adapter as BasicProgramSummaryAdapter).apply {
            // Flags the last row for highlighting and rebinds just that row so the flag takes
            // effect.
            highlightLast = true
            notifyItemChanged(this.getItemCount() - 1)
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(event: TimePickedEvent) {
        // The handling is inherited. @Keep stops shrinking from removing this method, which
        // EventBus finds only by reflection.
        handleEvent(event)
    }

    companion object {
    }
    //endregion
}
