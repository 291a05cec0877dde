/*
 * Binds each timer by position: a 1-based number, then the name, with the start time added when
 * there is one. The row's switch is always hidden. A tap opens a StartTimePickerDialog on the
 * fragment's manager, prefilled with that timer's start. The dialog gets SUGGESTED_START_KEY both
 * as its key argument and as its tag, and the fragment handles the pick.
 */
package app.shared.core.timer.smart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderSmartWateringBinding
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog
import com.mivirel.orbitsmarthome.timer.smart.SmartWateringFragment
import core.app.model.devices.Timer2
import org.joda.time.format.DateTimeFormat

/**
 * The timers of a smart-watering group, each with its smart-watering start; a tap opens the start
 * time picker, whose pick the fragment saves for the group.
 */
class SmartDeviceAdapter(private val fragment: SmartWateringFragment, private val devices: List<Timer2>) :
    RecyclerView.Adapter<SmartDeviceAdapter.Holder>() {

    class Holder(val binding: ViewHolderSmartWateringBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewHolderSmartWateringBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.view_holder_smart_watering, parent, false)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val timer = devices[position]
        val start = timer.startTime
        // Position 0 shows as "1".
        holder.binding.zoneNumber.setContentText((position + 1).toString())
        // For example, a timer named "Front" that starts at 6:30 shows "Front" with 6:30 in the
        // default locale's short time pattern, inside the smart_watering_device_start text.
        holder.binding.zoneName.text = if (start == null) timer.name
        else fragment.getString(R.string.smart_watering_device_start, timer.name, DateTimeFormat.shortTime().print(start))
        holder.binding.zoneSwitch.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // With no fragment manager available, the tap does nothing.
            val fm = fragment.fragmentManagerOrNull() ?: return@setOnClickListener
            // Only the current start (which may be null) and the key are passed to the picker.
            StartTimePickerDialog.newInstance(start, SUGGESTED_START_KEY).show(fm, SUGGESTED_START_KEY)
        }
    }

    companion object {
        /**
         * Used as both the picker's key argument and its fragment tag.
         */
        const val SUGGESTED_START_KEY = "smart_watering_suggested_start_time"
    }
}
