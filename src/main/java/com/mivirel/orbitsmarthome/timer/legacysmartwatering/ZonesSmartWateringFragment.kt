/*
 * Shows a list for setting up smart watering on the active timer. The first row is a header with
 * the suggested start time, the wire image, an enable-all switch and restrictions, and one row per
 * zone follows it. The fragment is registered with the default EventBus from onCreate to
 * onDestroy. A time-picker result keyed "smart_watering_suggested_start_time" writes the timer's
 * start time and redraws the header. The adapter reads the active timer from the shared Model on
 * every count and bind, and it is the listener for both row holders.
 */
package com.mivirel.orbitsmarthome.timer.legacysmartwatering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.TimePickedEvent
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.common.model.WateringMode.Mode
import com.mivirel.orbitsmarthome.shared.viewBinding
import app.core.common.ui.smartwatering.SmartWateringHeaderViewHolder
import app.core.common.ui.smartwatering.SmartWateringZoneViewHolder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentZoneSmartWateringBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderSmartWateringBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderSmartWateringHeaderBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class ZonesSmartWateringFragment : BaseFragment(R.layout.fragment_zone_smart_watering) {

    private val binding by viewBinding(FragmentZoneSmartWateringBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate keeps the subscription alive while the view is torn down and
        // rebuilt, which is why onMessageEvent checks for a view first.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep this fragment
        // reachable and deliver events to it after destruction.
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.zoneSmartWateringToolbar.root, R.string.title_smart_watering)

        binding.optimizeSmartWateringRecycler.layoutManager = LinearLayoutManager(activity)
        binding.optimizeSmartWateringRecycler.adapter = ZonesAdapter(parentFragmentManager)
    }

    @Keep
    @Subscribe
    fun onMessageEvent(event: TimePickedEvent) {
        // An event can arrive between onDestroyView and onDestroy, when binding is unusable, so it
        // is dropped.
        if (view == null) return
        val timer = Model.getInstance().activeTimer ?: return

        when (event.key) {
            "smart_watering_suggested_start_time" -> {
                if (event.cleared) {
                    timer.startTime = null
                } else {
                    // Keeps today's date in the default zone with the picked time and zeroed
                    // seconds; hour 6, minute 30 gives today at 06:30:00.000.
                    timer.startTime = DateTime().withTime(event.hour, event.minute, 0, 0)
                }
                // Row 0 is the header, the only row that shows startTime.
                binding.optimizeSmartWateringRecycler.adapter?.notifyItemChanged(0)
            }
        }
    }

    private inner class ZonesAdapter(fragmentManager: FragmentManager)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartWateringHeaderViewHolder.Listener, SmartWateringZoneViewHolder.Listener {

        /**
         * Handed to the header holder, so this adapter holds no strong reference to the fragment
         * manager.
         */
        private val fragmentManagerRef = WeakReference(fragmentManager)

        /**
         * Only position 0 is the header (type 0); every other position is a zone row (type 1).
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> 0
                else -> 1
            }
        }

        // One header row followed by one row per zone of the active timer
        override fun getItemCount(): Int {
            // With no active timer the count is 1, and onBindViewHolder returns early, so the
            // header stays unbound.
            return 1 + (Model.getInstance().activeTimer?.zones?.size ?: 0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                0 -> SmartWateringHeaderViewHolder(
                    ViewHolderSmartWateringHeaderBinding.bind(
                        layoutInflater.inflate(
                            R.layout.view_holder_smart_watering_header,
                            parent,
                            false
                        )
                    ), fragmentManagerRef, this
                )
                1 -> SmartWateringZoneViewHolder(
                    ViewHolderSmartWateringBinding.inflate(layoutInflater, parent, false),
                    this
                )
                else -> SmartWateringZoneViewHolder(
                    ViewHolderSmartWateringBinding.inflate(layoutInflater, parent, false),
                    this
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The same null check as getItemCount; no active timer means no row is filled.
            val timer = Model.getInstance().activeTimer ?: return

            when (getItemViewType(position)) {
                0 -> {
                    val headerViewHolder = holder as SmartWateringHeaderViewHolder

                    headerViewHolder.suggestedStartTime = timer.startTime
                    headerViewHolder.binding.wireImage.setImageDrawable(timer.getIconDrawable(holder.itemView.context))
                    headerViewHolder.binding.enableAll.isChecked = headerViewHolder.areAllEnabled()
                    headerViewHolder.refreshRestrictions()
                }

                1 -> {
                    val zoneViewHolder = holder as SmartWateringZoneViewHolder
                    // Subtracting one skips the header, so position 3 binds zones[2].
                    zoneViewHolder.zone = timer.zones[position - 1]

                    val zoneNumber = String.format("%d", zoneViewHolder.zone?.station)
                    val zoneName = zoneViewHolder.zone?.name
                    val suggestionEnabled = zoneViewHolder.zone?.smartWatering ?: false

                    // Each view is written only when its value differs from what is shown.
                    if (zoneViewHolder.binding.zoneNumber.getContentText() != zoneNumber) {
                        zoneViewHolder.binding.zoneNumber.setContentText(zoneNumber)
                    }
                    if (zoneViewHolder.binding.zoneName.text != zoneName) {
                        zoneViewHolder.binding.zoneName.text = zoneName
                    }
                    if (zoneViewHolder.binding.zoneSwitch.isChecked != suggestionEnabled) {
                        zoneViewHolder.binding.zoneSwitch.isChecked = suggestionEnabled
                    }

                    // Attached after the checked state is set for this bind.
                    zoneViewHolder.binding.zoneSwitch.setOnCheckedChangeListener(zoneViewHolder)
                    zoneViewHolder.updateViews()
                }
            }
        }

        override fun onRefresh() {
            // Called by a holder when the header needs redrawing from the timer.
            notifyItemChanged(0)
        }

        override fun onAllEnabledChanged(enabled: Boolean) {
            if (enabled) {
                val activeTimer = Model.getInstance().activeTimer
                if (activeTimer != null) {
                    // Turning everything on forces AUTO mode and saves only when the mode was not
                    // already AUTO; turning it off leaves the mode unchanged.
                    if (activeTimer.wateringMode.mode != Mode.AUTO) {
                        activeTimer.wateringMode.mode = Mode.AUTO
                        Model.getInstance().saveTimer(activeTimer, null)
                    }
                }
            }
            // Redraws every zone row. With 4 zones itemCount is 5, so rows 1 to 4 are refreshed
            // and the header is not.
            notifyItemRangeChanged(1, itemCount - 1)
        }
    }

    companion object
}
