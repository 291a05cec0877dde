package smarthome.app.core.screens.setup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.shared.data.status.DeviceStatusListener
import app.common.shared.data.status.FragmentRegistry
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderOnboardingSmartCellBinding
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.model.Zone

/**
 * The smart watering list of the zone setup: a row per zone of the active timer (its number or
 * picture and its name) with a switch that turns smart watering on or off for that zone and saves
 * the timer. While it is shown it follows the timer as the model saves or reloads it.
 */
class SetupAdapter : RecyclerView.Adapter<SetupAdapter.Holder>(), DeviceStatusListener {
    class Holder(val binding: ViewHolderOnboardingSmartCellBinding) : RecyclerView.ViewHolder(binding.root)

    private var zones: List<Zone> = emptyList()

    init {
        reloadZones()
    }

    /** Reads the zones of the active timer again, in station order. */
    fun reloadZones() {
        zones = Model.getInstance().activeTimer?.zones?.sortedBy { it.station } ?: emptyList()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = FragmentRegistry.registerFragment(this)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = FragmentRegistry.unregisterFragment(this)

    override fun onDeviceStatusChanged(deviceId: String, completed: Boolean) {
        if (deviceId != Model.getInstance().activeTimerId) return
        reloadZones()
        notifyDataSetChanged()
    }

    override fun getItemCount() = zones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ViewHolderOnboardingSmartCellBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context = parent.context
        binding.onboardingZoneSmartCell.setContentColor(ColorResolver.getColor(context, R.color.green_button_background))
        binding.onboardingZoneSmartCell.setBorderColor(ColorResolver.getColor(context, R.color.green_button_background))
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val zone = zones[position]
        val binding = holder.binding
        binding.onboardingZoneSmartCell.setContentText(zone.station.toString())
        binding.onboardingZoneSmartCell.setContentBitmap(zone.image)
        binding.onboardingZoneSmartName.text = zone.displayName
        binding.onboardingZoneSmartSwitch.setOnCheckedChangeListener(null)
        binding.onboardingZoneSmartSwitch.isChecked = zone.smartWatering
        binding.onboardingZoneSmartSwitch.setOnCheckedChangeListener { _, checked ->
            val model = Model.getInstance()
            val timer = model.activeTimer ?: return@setOnCheckedChangeListener
            timer.getZone(zone.station)?.smartWatering = checked
            zone.smartWatering = checked
            model.saveDevice(timer, null)
        }
    }
}
