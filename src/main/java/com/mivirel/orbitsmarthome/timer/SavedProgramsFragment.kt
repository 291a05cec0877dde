/*
 * Lists and manages the active timer's saved programs, with every read and write going through the
 * shared Model singleton. On each resume, refresh asks the server for the timer's programs, then
 * refreshView copies them from Model into the adapter. Cell taps open the editor through
 * HomeActivity. Duplicate and delete send the cell's program to Model, and each result goes
 * through done, which reports a failure and then redraws.
 */
package com.mivirel.orbitsmarthome.timer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramsSavedListBinding
import com.mivirel.orbitsmarthome.databinding.ViewTimerDevicesSavedProgramCellBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The programs saved for the active timer, each with its zones and run times: a tap opens it in
 * the editor, duplicate saves a copy in a free slot, delete removes it from the server; the add
 * button starts a new one. [refresh] reloads them from the server.
 */
class SavedProgramsFragment : BaseFragment(R.layout.fragment_programs_saved_list) {
    private val binding by viewBinding(FragmentProgramsSavedListBinding::bind)
    private val adapter = SavedProgramAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.savedProgramsToolbar.root, R.string.saved_programs)
        binding.savedProgramsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.savedProgramsRecycler.adapter = adapter
        binding.savedProgramsFab.setOnClickListener {
            val timer = Model.getInstance().activeTimer ?: return@setOnClickListener
            // Takes the first slot with no program: with four slots and 0 and 1 taken this gives
            // 2. When every slot is taken it falls back to slot 0.
            val slot = (0 until timer.getProgramSlotCount()).firstOrNull { !timer.hasProgram(it) } ?: 0
            (activity as? HomeActivity)?.openProgramScreen(false, null, slot, false)
        }
        // Draws what Model already holds, so the list is not blank until onResume's server reload
        // finishes.
        refreshView()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** Reloads the active timer's programs from the server, then shows them. */
    fun refresh() {
        // With no active timer id there is nothing to fetch, so it only redraws.
        val timerId = Model.getInstance().activeTimerId ?: return refreshView()
        // The callback ignores success and always redraws. isAdded stops a late reply from
        // touching a fragment that has been detached.
        Model.getInstance().refreshPrograms(timerId, Model.ResultCallback { _, _ -> if (isAdded) runOnUi { refreshView() } })
    }

    override fun refreshView() {
        // The whole list is replaced each time, so the notifyDataSetChanged below redraws every
        // cell.
        adapter.programs = Program.convertToProgramList(Model.getInstance().activeTimer?.programs ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    /**
     * Shared result handler for duplicate and delete: a failure with a null or empty message shows
     * the generic error, any other failure shows the server's text, and both outcomes redraw.
     */
    private fun done(success: Boolean, message: String?) {
        if (!isAdded) return
        if (!success) {
            if (message.isNullOrEmpty()) showMessage(R.string.unexpected_error) else showTextMessage(message, Toast.LENGTH_LONG)
        }
        runOnUi { refreshView() }
    }

    private inner class SavedProgramAdapter : RecyclerView.Adapter<SavedProgramAdapter.Holder>() {
        inner class Holder(val binding: ViewTimerDevicesSavedProgramCellBinding) : RecyclerView.ViewHolder(binding.root)

        var programs: List<Program> = emptyList()

        override fun getItemCount() = programs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewTimerDevicesSavedProgramCellBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_timer_devices_saved_program_cell, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val program = programs[position]
            val cell = holder.binding
            // Slot 0 gives "A. " and slot 2 gives "C. ". A negative slot gets no letter.
            val letter = if (program.slot >= 0) "${'A' + program.slot}. " else ""
            cell.title.text = letter + (program.name ?: getString(R.string.title_program))
            // Holders are reused, so the previous program's zone rows must be cleared first or
            // they would pile up.
            cell.zoneList.removeAllViews()
            // Zones whose run time is zero or less are left out of the cell.
            program.zoneRuns.filter { it.duration > 0 }.forEach { run ->
                cell.zoneList.addView(TextView(cell.root.context).apply {
                    text = getString(R.string.program_zone_run_time, run.zone?.displayName ?: "", run.roundedDuration())
                })
            }
            // Opens the editor on this program's id and slot.
            cell.container.setOnClickListener { (activity as? HomeActivity)?.openProgramScreen(false, program.id, program.slot, false) }
            // Captures the program bound here; the result arrives in done, which redraws with
            // Model's updated list.
            cell.duplicateButton.setOnClickListener { Model.getInstance().duplicateProgram(program, Model.ResultCallback(::done)) }
            cell.deleteButton.setOnClickListener { Model.getInstance().deleteProgram(program, Model.ResultCallback(::done)) }
        }
    }
}
