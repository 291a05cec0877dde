package app.core.common.ui.smartwatering

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.model.RestrictedFrequency
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderSmartWateringBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderSmartWateringHeaderBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.ref.WeakReference

/**
 * The head of the active timer's smart-watering list: its suggested start (a tap opens the time
 * picker), its watering restrictions and a switch that turns smart watering on for every zone.
 */
class SmartWateringHeaderViewHolder(
    val binding: ViewHolderSmartWateringHeaderBinding,
    private val fragmentManager: WeakReference<FragmentManager>,
    private val listener: Listener
) : RecyclerView.ViewHolder(binding.rootView) {

    interface Listener {
        fun onAllEnabledChanged(enabled: Boolean)
    }

    var suggestedStartTime: DateTime? = null
        set(value) {
            field = value
            binding.suggestedStartTime.text = value?.let { DateTimeFormat.shortTime().print(it) }
                ?: itemView.context.getString(R.string.add_start_time)
        }

    init {
        binding.suggestedStartTime.setOnClickListener {
            val fm = fragmentManager.get() ?: return@setOnClickListener
            StartTimePickerDialog.newInstance(suggestedStartTime, SUGGESTED_START_KEY).show(fm, SUGGESTED_START_KEY)
        }
        binding.enableAll.setOnClickListener {
            val enabled = binding.enableAll.isChecked
            Model.getInstance().activeTimer?.zones?.forEach { it.smartWatering = enabled }
            listener.onAllEnabledChanged(enabled)
        }
    }

    /** Whether every zone of the active timer waters smartly. */
    fun areAllEnabled(): Boolean = Model.getInstance().activeTimer?.zones?.all { it.smartWatering } ?: false

    /** Shows whether the timer has watering restrictions. */
    fun refreshRestrictions() {
        val restricted = Model.getInstance().activeTimer?.restrictions?.type.let { it != null && it != RestrictedFrequency.Type.NONE }
        binding.restrictions.message = itemView.context.getString(
            if (restricted) R.string.smart_watering_restricted else R.string.smart_watering_not_restricted)
    }

    companion object {
        const val SUGGESTED_START_KEY = "smart_watering_suggested_start_time"
    }
}

/** A zone of the smart-watering list; its switch turns smart watering of the zone on or off. */
class SmartWateringZoneViewHolder(val binding: ViewHolderSmartWateringBinding, private val listener: Listener) :
    RecyclerView.ViewHolder(binding.rootView), CompoundButton.OnCheckedChangeListener {

    interface Listener {
        /** A zone changed, so the head's "all" switch may have to follow. */
        fun onRefresh()
    }

    var zone: Zone? = null

    /** Greys the name of a zone that does not water smartly. */
    fun updateViews() {
        binding.zoneName.alpha = if (zone?.smartWatering == true) 1f else 0.5f
        binding.zoneName.visibility = View.VISIBLE
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val zone = zone ?: return
        if (zone.smartWatering == isChecked) return
        zone.smartWatering = isChecked
        updateViews()
        listener.onRefresh()
    }
}
