package app.core.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.shared.ui.dialog.duration.OnShowDurationPickerListener
import app.core.model.Program
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramBottomBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramStartTimeBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramTopBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.program.ProgramViewModel
import com.mivirel.orbitsmarthome.program.TimePickerEvent
import com.mivirel.orbitsmarthome.shared.views.WateringScheduleView
import org.greenrobot.eventbus.EventBus
import org.joda.time.format.DateTimeFormat

/**
 * The program editor (layout fragment_program): the activity's edited program (ProgramViewModel)
 * as a list of its name, start times, the run time of each zone of the active timer and its
 * schedule. Arguments: "program" (the id of the stored program, none for a new one), "active"
 * (its slot), "duplicate" (save as a new copy), "stations" and "durations" (runs to start with, in
 * minutes). Saving and deleting go to the server; the screen closes when they worked.
 */
open class BaseProgramFragment : BaseFragment(R.layout.fragment_program) {

    val viewModel: ProgramViewModel get() = ViewModelProvider(requireActivity()).get(ProgramViewModel::class.java)

    val program: Program get() = viewModel.program

    /** The id of the stored program this screen edits, null for a new one. */
    val currentProgram: String? get() = arguments?.getString(ARG_PROGRAM)

    /** The program's slot on the timer (0..3 for a..d), -1 when not given. */
    val zoneIndex: Int get() = arguments?.getInt(ARG_SLOT, -1) ?: -1

    var isNew = false

    /** Set once a change of this program on the server has been offered to the user. */
    var isUpdatePending = false

    /** Set while a save or a delete is under way, and once the screen is closing. */
    var isFinishing = false

    /** Set when the user chose to drop the changes: the screen counts as saved. */
    var discardChanges = false

    private var adapter: EditorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val args = arguments ?: return
        val timer = Model.getInstance().activeTimer
        if (program.deviceIds.isEmpty() && timer != null) program.setDeviceId(timer.id)
        if (currentProgram == null && zoneIndex >= 0) program.slot = zoneIndex
        val stations = args.getIntegerArrayList(ARG_STATIONS) ?: return
        val durations = args.getIntegerArrayList(ARG_DURATIONS) ?: return
        stations.zip(durations).forEach { (station, minutes) -> program.setZoneDuration(station, minutes * 60.0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = FragmentProgramBinding.bind(view).programRecycler
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = EditorAdapter().also { adapter = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun refreshView() {
        adapter?.notifyDataSetChanged()
    }

    /** Whether leaving loses nothing: the changes were dropped, or the program is as stored. */
    fun isSaved(): Boolean {
        if (discardChanges || isFinishing) return true
        val stored = currentProgram?.let { Model.getInstance().activeTimer?.findProgram(it) }
        return if (stored != null) stored == program else program.zoneRuns.isEmpty() && program.startTimes().isEmpty()
    }

    /** Saves the program (as a new copy with "duplicate"); the screen closes when the server took it. */
    open fun saveProgram() {
        isFinishing = true
        val model = Model.getInstance()
        val done = closeWhenDone()
        if (arguments?.getBoolean(ARG_DUPLICATE) == true) model.duplicateProgram(program, done) else model.saveProgram(program, done)
    }

    /** Deletes the stored program (a new one is only dropped), then closes the screen. */
    open fun deleteProgram() {
        isFinishing = true
        if (program.id == null) {
            discardChanges = true
            activity?.onBackPressed()
            return
        }
        Model.getInstance().deleteProgram(program, closeWhenDone())
    }

    private fun closeWhenDone() = Model.ResultCallback { success, message ->
        val activity = activity
        if (!isActivityAlive(activity)) return@ResultCallback
        if (success) {
            discardChanges = true
            // The home screen reloads its programs lists as the editor closes.
            if (activity is HomeActivity) activity.closeProgramsAndGoBack() else activity?.onBackPressed()
        } else {
            isFinishing = false
            if (message.isNullOrEmpty()) showMessage(R.string.unexpected_error) else showTextMessage(message, Toast.LENGTH_LONG)
        }
    }

    /** The schedule view changed: its type and days are the program's now. */
    open fun onScheduleUpdated(wateringScheduleView: WateringScheduleView, scheduleType: Program.ScheduleType) {
        program.scheduleType = scheduleType
        program.days = wateringScheduleView.getScheduleDays()
    }

    /** Tells the user there is no network; the listener acts on the okay button. */
    fun showNetworkWarning(listener: ConfirmActionListener) {
        if (!canShowDialog()) return
        AlertDialogBuilder(requireContext(), "Program", "Prompt", "no_network")
            .setTitle(R.string.no_network_connected)
            .setMessage(R.string.program_no_network_message)
            .addButton(R.string.okay, listener)
            .addButton(R.string.cancel, null)
            .show()
    }

    /** A run picked for a zone: its time is the program's run time of that zone. */
    fun onZoneRunAdded(run: ZoneRun) {
        val station = run.zone?.station ?: return
        program.setZoneDuration(station, run.duration)
        refreshView()
    }

    /** The runs (from the remote's queue) replace the program's. */
    fun setZoneRuns(runs: List<ZoneRun>) {
        program.zoneRuns.clear()
        runs.forEach { program.addZoneRun(it.duplicate(true)) }
        refreshView()
    }

    /** Rows: name, start times, one per zone of the active timer, schedule. */
    private inner class EditorAdapter : RecyclerView.Adapter<EditorAdapter.Holder>() {
        /** The row bindings keep no getRoot, so the row is their rootView. */
        inner class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(when (binding) {
            is ViewHolderProgramTopBinding -> binding.rootView
            is ViewHolderProgramBottomBinding -> binding.rootView
            else -> (binding as ViewHolderProgramStartTimeBinding).rootView
        })

        private val zones get() = Model.getInstance().activeTimer?.zones ?: emptyList()

        override fun getItemCount() = 3 + zones.size

        override fun getItemViewType(position: Int) = when (position) {
            0 -> TOP
            itemCount - 1 -> BOTTOM
            else -> ROW
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(when (viewType) {
                TOP -> ViewHolderProgramTopBinding.bind(inflater.inflate(R.layout.view_holder_program_top, parent, false)).also { top ->
                    top.nameEdit.setText(program.name)
                    top.nameEdit.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(s: Editable?) {
                            program.name = s?.toString()
                        }
                    })
                }
                BOTTOM -> ViewHolderProgramBottomBinding.bind(inflater.inflate(R.layout.view_holder_program_bottom, parent, false)).also { bottom ->
                    bottom.wateringScheduleView.setFragment(this@BaseProgramFragment)
                    bottom.wateringScheduleView.setOnWateringScheduleUpdatedListener(
                        this@BaseProgramFragment as? WateringScheduleView.OnWateringScheduleUpdatedListener)
                }
                else -> ViewHolderProgramStartTimeBinding.bind(inflater.inflate(R.layout.view_holder_program_start_time, parent, false))
            })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            when {
                binding is ViewHolderProgramBottomBinding -> {
                    binding.wateringScheduleView.setScheduleType(program.scheduleType)
                    binding.wateringScheduleView.setScheduleDays(program.days)
                }
                binding is ViewHolderProgramStartTimeBinding && position == 1 -> {
                    val times = program.startTimes()
                    binding.title.text = if (times.isEmpty()) getString(R.string.add_start_time)
                    else times.joinToString { DateTimeFormat.shortTime().print(it) }
                    binding.addCell.setOnClickListener { EventBus.getDefault().post(TimePickerEvent(null)) }
                }
                binding is ViewHolderProgramStartTimeBinding -> {
                    val zone = zones[position - 2]
                    val run = program.zoneRuns.firstOrNull { it.zone?.station == zone.station }
                    binding.title.text = getString(R.string.program_zone_run_time, zone.displayName, run?.roundedDuration() ?: 0)
                    binding.addCell.setOnClickListener {
                        // As a page of the program tabs, the host passes a pick on only as an add.
                        (activity as? OnShowDurationPickerListener)?.showDurationPicker(ZoneRun(zone, run?.duration ?: 0.0), false, parentFragment != null)
                    }
                }
            }
        }
    }

    companion object {
        private const val TOP = 0
        private const val ROW = 1
        private const val BOTTOM = 2
        const val ARG_PROGRAM = "program"
        const val ARG_SLOT = "active"
        const val ARG_DUPLICATE = "duplicate"
        const val ARG_STATIONS = "stations"
        const val ARG_DURATIONS = "durations"
    }
}
