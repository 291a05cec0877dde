/*
 * Binds a list of (slot, program) pairs to the timer's program rows. The owner assigns `slots`,
 * which redraws the whole list. Each bind then fills a recycled row from scratch and wires its
 * taps back to the two callbacks. An empty slot shows the add-program text with no switch. A
 * filled slot shows its name, schedule, kind and an on/off switch.
 */
package com.mivirel.orbitsmarthome.timer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.model.Program
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderDevicesTimerBinding

/**
 * The programs tab's rows: one for each program slot of the timer, showing its program (name,
 * schedule, kind, on/off switch) or, for an empty slot, the offer to add one.
 */
class ProgramSlotAdapter(
    private val onSlotClicked: (slot: Int, program: Program?) -> Unit,
    private val onEnabledChanged: (program: Program, enabled: Boolean) -> Unit
) : RecyclerView.Adapter<ProgramSlotAdapter.SlotHolder>() {

    class SlotHolder(val binding: ViewHolderDevicesTimerBinding) : RecyclerView.ViewHolder(binding.rootView)

    /** Each slot with its program, or null for an empty one. */
    var slots: List<Pair<Int, Program?>> = emptyList()
        set(value) {
            /**
             * Assigning replaces the whole list and redraws every row, since there is no per-item
             * notification; callers must always pass the full list.
             */
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlotHolder(ViewHolderDevicesTimerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_devices_timer, parent, false)))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val (slot, program) = slots[position]
        val context = holder.itemView.context
        with(holder.binding) {
            // `slotLetter` turns slot 0 into "A" and slot 25 into "Z"; any slot outside 0..25
            // shows "-".
            holderTimerDevicesCell.setContentText(slotLetter(slot))
            startEndDatesLayout.visibility = View.GONE
            listOf(startDate, startDateText, endDate, endDateText, paddingView).forEach { it.visibility = View.GONE }
            // Clearing the old listener before `isChecked` is set stops a recycled row from
            // reporting the previous program. It also keeps the bind from reporting this program
            // when its saved state is only being shown.
            holderTimerDevicesSwitch.setOnCheckedChangeListener(null)
            if (program == null) {
                holderTimerDevicesName.setText(R.string.programs_add_program)
                holderWateringFrequency.visibility = View.GONE
                programTypeLabel.visibility = View.GONE
                holderTimerDevicesSwitch.visibility = View.GONE
            } else {
                // A null or blank name falls back to the slot label; for example, slot 2 passes
                // "C" to the slot string.
                holderTimerDevicesName.text = program.name?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.programs_program_slot, slotLetter(slot))
                holderWateringFrequency.visibility = View.VISIBLE
                holderWateringFrequency.text = program.scheduleText(context)
                // A program not yet made in either editor (NEW) shows no kind.
                programTypeLabel.visibility = if (program.mode == Program.Mode.NEW) View.GONE else View.VISIBLE
                // Every mode other than BASIC picks the advanced label, NEW included, though NEW
                // keeps it hidden.
                programTypeLabel.setText(if (program.mode == Program.Mode.BASIC) R.string.program_basic else R.string.program_advanced)
                holderTimerDevicesSwitch.visibility = View.VISIBLE
                holderTimerDevicesSwitch.isChecked = program.enabled
                holderTimerDevicesSwitch.setOnCheckedChangeListener { _, checked -> onEnabledChanged(program, checked) }
            }
            // An empty slot passes a null program, so the owner can tell adding a program from
            // opening one.
            rootView.setOnClickListener { onSlotClicked(slot, program) }
        }
    }
}
