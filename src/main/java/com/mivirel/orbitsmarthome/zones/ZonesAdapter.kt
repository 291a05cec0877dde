package com.mivirel.orbitsmarthome.zones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderZoneCellLayoutBinding
import com.mivirel.orbitsmarthome.model.Zone
import core.app.model.devices.Timer2

/**
 * The zones tab's grid, by station: a card for each zone of the timer, or in edit mode one for
 * each of its stations, set up or not. A click selects the card's station and opens it.
 */
class ZonesAdapter(
    private val editMode: Boolean,
    private val onZoneClicked: (station: Int) -> Unit
) : RecyclerView.Adapter<ZonesAdapter.ZoneHolder>() {

    class ZoneHolder(val binding: ViewHolderZoneCellLayoutBinding) : RecyclerView.ViewHolder(binding.rootView)

    /** The station last opened from this grid, or -1. */
    var selectedStation = -1

    private var stations: List<Int> = emptyList()
    private var zones: Map<Int, Zone> = emptyMap()

    /** Shows the timer's zones (none for null). */
    fun update(timer: Timer2?) {
        zones = timer?.zones?.associateBy { it.station } ?: emptyMap()
        val count = if (editMode && timer != null) maxOf(timer.stationCount, zones.keys.maxOrNull() ?: 0) else 0
        stations = if (editMode) (1..count).toList() else zones.keys.sorted()
        notifyDataSetChanged()
    }

    override fun getItemCount() = stations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ZoneHolder(ViewHolderZoneCellLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_zone_cell_layout, parent, false)))

    override fun onBindViewHolder(holder: ZoneHolder, position: Int) {
        val station = stations[position]
        val zone = zones[station]
        val context = holder.itemView.context
        with(holder.binding) {
            zoneNameText.text = zone?.displayName ?: context.getString(R.string.zones_set_up_station, station)
            zoneSetupCell.setContentText(station.toString())
            smartZoneImage.visibility = if (zone?.smartWatering == true) View.VISIBLE else View.GONE
            zoneSetupWarning.visibility = if (zone == null || zone.hasAlert()) View.VISIBLE else View.GONE
            soilMoistureText.visibility = View.GONE
            val image = zone?.image
            if (image != null) zoneCellImage.setImageBitmap(image) else zoneCellImage.setImageResource(R.drawable.ic_action_zone)
            zoneCardView.setOnClickListener {
                selectedStation = station
                onZoneClicked(station)
            }
        }
    }
}
