package com.mivirel.orbitsmarthome.onboarding.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.shared.model.Model
import app.core.ui.program.pages.ProgramPageContract
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramDurationBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramStartTimeBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The basic program's run times: a row per zone of the active timer with its run time; a tap opens
 * the duration picker, whose pick comes back through [onZoneRunAdded]. Next is allowed once a zone
 * runs. The host keeps the run times by station ([ProgramTypeOnboardingNavListener.zoneDurations]).
 */
class ProgramDurationFragment : BaseFragment(R.layout.fragment_basic_program_duration), ProgramPageContract {
    private val binding by viewBinding(FragmentBasicProgramDurationBinding::bind)
    /** The host of the program pages. */
    private val listener get() = activity as? ProgramTypeOnboardingNavListener

    private val zones: List<Zone> get() = Model.getInstance().activeTimer?.zones ?: emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every zone has a run time from the start (the program's, else none), so the runs keep the stations' order.
        val host = listener ?: return
        val runs = host.viewModel.program.zoneRuns
        zones.forEach { zone ->
            host.zoneDurations.getOrPut(zone.station) { runs.firstOrNull { it.zone?.station == zone.station }?.duration ?: 0.0 }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.programDurationToolbar.root, R.string.program_run_times)
        binding.zonesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.zonesRecycler.adapter = ZoneAdapter()
        binding.basicProgramDurationButton.setOnClickListener { listener?.onProgramTypeSelected(this, false) }
        refreshView()
    }

    /** A run time picked for a zone. */
    fun onZoneRunAdded(item: ZoneRun) {
        val station = item.zone?.station ?: return
        listener?.let {
            it.zoneDurations[station] = item.duration
            it.viewModel.program.setZoneDuration(station, item.duration)
        }
        refreshView()
    }

    override fun refreshView() {
        if (view == null) return
        binding.zonesRecycler.adapter?.notifyDataSetChanged()
        binding.basicProgramDurationButton.isEnabled = runTimes.values.any { it > 0 }
    }

    /** The run times, in station order, become the program's runs. */
    override fun applyToProgram(program: Program) {
        runTimes.toSortedMap().forEach { (station, seconds) -> program.setZoneDuration(station, seconds) }
    }

    private inner class ZoneAdapter : RecyclerView.Adapter<ZoneAdapter.Holder>() {
        inner class Holder(val binding: ViewHolderProgramStartTimeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = zones.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewHolderProgramStartTimeBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_program_start_time, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val zone = zones[position]
            val run = ZoneRun(zone, runTimes[zone.station] ?: 0.0)
            holder.binding.title.text = getString(R.string.program_zone_run_time, zone.displayName, run.roundedDuration())
            holder.binding.addCell.setContentText(zone.station.toString())
            holder.binding.root.setOnClickListener { listener?.showDurationPicker(run, false, false) }
        }
    }
}
