package com.mivirel.orbitsmarthome.timer.groupProgramming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.shared.ui.dialog.duration.OnShowDurationPickerListener
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramRunTimeBinding
import com.mivirel.orbitsmarthome.databinding.SimpleTextAdapterBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding
import core.app.model.devices.Timer2
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * One program slot ("slot", 0..3) on several timers at once, from a start time ("time"): the
 * account's timers with their zones' run times (the slot's program of each), picked with the
 * duration picker; the selected timers water one after another, each starting when the one before
 * ends. Done saves the slot's program of each selected timer on the server, then the host
 * ([Listener.showZoneDurationList]) shows the zones and run times of that slot and start.
 */
class GroupProgramTimersFragment : BaseFragment(R.layout.fragment_program_run_time), GroupProgramZoneAdapter.Listener {

    /** The host: shows the zone run times of the slot from the start time. */
    interface Listener {
        fun showZoneDurationList(programSlot: Int, startTime: DateTime)
    }

    val binding by viewBinding(FragmentProgramRunTimeBinding::bind)

    private val slot: Int get() = arguments?.getInt(ARG_SLOT, 0) ?: 0

    private val startTime: DateTime
        get() = arguments?.getSerializable(ARG_TIME) as? DateTime ?: DateTime.now().withTime(DEFAULT_START_HOUR, 0, 0, 0)

    private var groups: List<GroupProgramZoneAdapter.Group> = emptyList()
    private val orderAdapter = OrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groups = Model.getInstance().devices.filterIsInstance<Timer2>().map { timer ->
            val program = timer.getProgram(slot)
            val sequences = timer.zones.map { zone ->
                GroupProgramZoneAdapter.Sequence(zone, program?.zoneRuns?.firstOrNull { it.zone?.station == zone.station }?.duration ?: 0.0)
            }
            GroupProgramZoneAdapter.Group(timer, sequences, program != null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.group_program_title)
        binding.deviceEditStateRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.deviceEditStateRecyclerView.adapter = GroupProgramZoneAdapter(groups, this) { position, title, seconds ->
            (activity as? OnShowDurationPickerListener)?.showDurationPicker(ZoneRun(Zone(position, title), seconds), false, true)
        }
        binding.selectedDevicesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.selectedDevicesRecyclerView.adapter = orderAdapter
        binding.deviceOrderRecyclerView.visibility = View.GONE
        binding.cancelAddZone.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.doneAddZone.setOnClickListener { save() }
        onDataChanged(groups.filter { it.isSelected })
    }

    override fun onDataChanged(groups: List<GroupProgramZoneAdapter.Group>) {
        if (view == null) return
        orderAdapter.notifyDataSetChanged()
        binding.doneAddZone.isEnabled = groups.isNotEmpty() && groups.all { it.totalDuration > 0 }
    }

    /** The selected timers with the time each starts: the first at the start time, each next one when the one before ends. */
    private fun schedule(): List<Pair<GroupProgramZoneAdapter.Group, DateTime>> {
        var next = startTime
        return groups.filter { it.isSelected }.map { group ->
            (group to next).also { next = next.plusSeconds(group.totalDuration.toInt()) }
        }
    }

    /** Saves the slot's program of each selected timer; once all are saved the run times are shown. */
    private fun save() {
        val planned = schedule()
        if (planned.isEmpty()) return
        binding.doneAddZone.isEnabled = false
        var waiting = planned.size
        var failure: String? = null
        planned.forEach { (group, start) ->
            val timer = group.timer
            val program = timer.getProgram(slot)?.copy() ?: Program().apply {
                addToTimer(timer.id, slot)
                name = getString(R.string.group_program_name, 'A' + slot)
            }
            program.startTimes().clear()
            program.addStartTime(start)
            group.sequences.forEach { program.setZoneDuration(it.zone.station, it.duration) }
            Model.getInstance().saveProgram(program, Model.ResultCallback { success, message ->
                if (!success) failure = message ?: ""
                if (--waiting > 0 || !isAdded) return@ResultCallback
                val error = failure
                if (error != null) {
                    if (error.isEmpty()) showMessage(R.string.unexpected_error) else showTextMessage(error, Toast.LENGTH_LONG)
                    onDataChanged(groups.filter { it.isSelected })
                    return@ResultCallback
                }
                parentFragmentManager.popBackStack()
                (activity as? Listener)?.showZoneDurationList(slot, startTime)
            })
        }
    }

    /** The selected timers in watering order, each with its start time. */
    private inner class OrderAdapter : RecyclerView.Adapter<GroupProgramZoneAdapter.Holder>() {
        override fun getItemCount() = groups.count { it.isSelected }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupProgramZoneAdapter.Holder(SimpleTextAdapterBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.simple_text_adapter, parent, false)))

        override fun onBindViewHolder(holder: GroupProgramZoneAdapter.Holder, position: Int) {
            val (group, start) = schedule()[position]
            holder.binding.textView.text = group.timer.name
            holder.binding.subTextView.text = DateTimeFormat.shortTime().print(start)
        }
    }

    companion object {
        const val ARG_SLOT = "slot"
        const val ARG_TIME = "time"
        private const val DEFAULT_START_HOUR = 6
    }
}
