package com.mivirel.orbitsmarthome.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramZoneDurationListBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramZoneDurationListItemBinding
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The zones a program of the active timer waters from one start time (arguments "slot" and
 * "time"): each zone with its run time and the time it starts, one after the other.
 */
class ZoneDurationListFragment : BaseFragment(R.layout.fragment_program_zone_duration_list) {

    private val binding by viewBinding(FragmentProgramZoneDurationListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.zone_duration_list_title)
        val slot = arguments?.getInt("slot") ?: 0
        val start = arguments?.getSerializable("time") as? DateTime ?: DateTime.now()
        val program = Model.getInstance().activeTimer?.getProgram(slot)
        program?.name?.takeIf { it.isNotEmpty() }?.let { binding.backToolbar.root.title = it }
        binding.zoneDurationRecycler.layoutManager = LinearLayoutManager(view.context)
        // Each zone waters for its run time scaled by the program's water budget, as while it runs.
        val budget = (program?.percentage ?: 100) / 100.0
        binding.zoneDurationRecycler.adapter = RunAdapter(program?.zoneRuns.orEmpty().map { ZoneRun(it.zone, it.duration * budget) }, start)
    }

    /** One card per run; a run starts when the one before it ends. */
    private class RunAdapter(private val runs: List<ZoneRun>, start: DateTime) : RecyclerView.Adapter<RunAdapter.Holder>() {
        private val starts: List<DateTime> = runs.runningFold(start) { time, run -> time.plusSeconds(run.duration.toInt()) }

        /** The binding keeps no root view, so the card is held apart. */
        class Holder(card: View) : RecyclerView.ViewHolder(card) {
            val binding = ViewHolderProgramZoneDurationListItemBinding.bind(card)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_program_zone_duration_list_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val run = runs[position]
            val context = holder.itemView.context
            holder.binding.zoneName.text = run.zone?.displayName
            run.zone?.image?.let { holder.binding.zoneImage.setImageBitmap(it) }
            holder.binding.wateringForLabel.text = context.getString(R.string.zone_duration_watering_for, run.roundedDuration())
            holder.binding.wateringTimeLabel.text = DateTimeFormat.shortTime().print(starts[position])
        }

        override fun getItemCount() = runs.size
    }
}
