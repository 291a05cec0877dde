package com.mivirel.orbitsmarthome.timer.groupProgramming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.SimpleTextAdapterBinding
import com.mivirel.orbitsmarthome.model.Zone
import core.app.model.devices.Timer2
import kotlin.math.roundToInt

/**
 * The timers of a group program, each as a row followed by a row per zone (its sequence) with the
 * zone's run time. A timer row's tap selects or leaves out the timer, its long tap and a zone row's
 * tap ask for a run time ([onPickDuration], with the row's position). [listener] hears each change.
 */
class GroupProgramZoneAdapter(
    val groups: List<Group>,
    val listener: Listener,
    private val onPickDuration: (position: Int, title: String, seconds: Double) -> Unit
) : RecyclerView.Adapter<GroupProgramZoneAdapter.Holder>() {

    /** A zone of a timer and its run time in seconds. */
    class Sequence(val zone: Zone, var duration: Double)

    /** A timer of the group program, whether it takes part, and its zones in watering order. */
    class Group(val timer: Timer2, val sequences: List<Sequence>, var isSelected: Boolean) {
        val totalDuration get() = sequences.sumOf { it.duration }
    }

    interface Listener {
        fun onDataChanged(groups: List<Group>)
    }

    class Holder(val binding: SimpleTextAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /** The selected timers, in their order. */
    fun currentGroups(): List<Group> = groups.filter { it.isSelected }

    /** The timer whose row is at the position, null when it is a zone row. */
    fun findGroup(position: Int): Group? = rows().getOrNull(position)?.takeIf { it.second == null }?.first

    /** The zone at the position, null when it is a timer row. */
    fun findSequence(position: Int): Sequence? = rows().getOrNull(position)?.second

    /** The position of the row of the timer that the zone row at the position belongs to. */
    fun groupPositionOf(position: Int): Int? {
        val group = rows().getOrNull(position)?.takeIf { it.second != null }?.first ?: return null
        return rows().indexOfFirst { it.first == group && it.second == null }
    }

    override fun getItemCount() = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(SimpleTextAdapterBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.simple_text_adapter, parent, false)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (group, sequence) = rows()[position]
        val context = holder.itemView.context
        val text = holder.binding
        if (sequence == null) {
            text.textView.text = group.timer.name
            text.subTextView.text = context.getString(if (group.isSelected) R.string.group_program_timer_included else R.string.group_program_timer_left_out,
                (group.totalDuration / 60).roundToInt())
            holder.itemView.setOnClickListener {
                group.isSelected = !group.isSelected
                notifyItemChanged(holder.adapterPosition)
                listener.onDataChanged(currentGroups())
            }
            holder.itemView.setOnLongClickListener {
                onPickDuration(holder.adapterPosition, group.timer.name ?: "", group.sequences.firstOrNull()?.duration ?: 0.0)
                true
            }
        } else {
            text.textView.text = sequence.zone.displayName
            text.subTextView.text = context.getString(R.string.remote_run_minutes, (sequence.duration / 60).roundToInt())
            holder.itemView.setOnClickListener { onPickDuration(holder.adapterPosition, sequence.zone.displayName, sequence.duration) }
            holder.itemView.setOnLongClickListener(null)
        }
    }

    /** The rows: each timer, then its zones. */
    private fun rows(): List<Pair<Group, Sequence?>> = groups.flatMap { group -> listOf(group to null) + group.sequences.map { group to it } }
}
