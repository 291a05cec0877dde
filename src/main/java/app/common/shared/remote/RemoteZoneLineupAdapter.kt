/*
 * Shows zone runs as cells of a RecyclerView and passes taps on through EventBus rather than
 * through callbacks. The adapter works from its own mutable copy of the runs, which both the count
 * and the binding read. A tap on a cell posts its run, and a tap on the delete cell posts only the
 * run's station.
 */
package app.common.shared.remote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewRemoteLineupCellBinding
import com.mivirel.orbitsmarthome.model.ZoneRun
import org.greenrobot.eventbus.EventBus

/**
 * The remote's lineup: the zone runs queued to water, each with its run time. A tap on a run opens
 * its run-time picker again (ZoneRunEvent); with [removable], its delete cell takes it out
 * (ZoneRemovedEvent).
 */
class RemoteZoneLineupAdapter(zones: List<ZoneRun>?, private val removable: Boolean) :
    RecyclerView.Adapter<RemoteZoneLineupAdapter.Holder>() {

    class Holder(val binding: ViewRemoteLineupCellBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list gives an empty lineup; changes to this copy show only after a notify call.
     */
    val zones: MutableList<ZoneRun> = zones.orEmpty().toMutableList()

    override fun getItemCount() = zones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewRemoteLineupCellBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.view_remote_lineup_cell, parent, false)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val run = zones[position]
        val context = holder.itemView.context
        // A run with no zone or no station gets an empty label.
        holder.binding.zoneCell.setContentText(run.zone?.station?.toString() ?: "")
        holder.binding.zoneName.text = run.zone?.displayName
        holder.binding.zoneDuration.text = context.getString(R.string.remote_run_minutes, run.roundedDuration())
        holder.binding.zoneDelete.visibility = if (removable) View.VISIBLE else View.GONE
        holder.binding.zoneDelete.setOnClickListener {
            // With no station, nothing is posted, so the tap does nothing.
            run.zone?.station?.let { EventBus.getDefault().post(ZoneRemovedEvent(it)) }
        }
        holder.itemView.setOnClickListener { EventBus.getDefault().post(ZoneRunEvent(run)) }
    }
}
