/*
 * Lists the zone's smart settings in a RecyclerView whose first row is a header with the zone
 * photo and smart watering switch. The following rows keep Step's declaration order, so a step's
 * row sits at ordinal + 1. A tap goes through setStep: the four choice steps open a single-choice
 * dialog whose pick is written onto the zone and sent with saveTimer. CUP and HEADS replace the
 * fragment_frame container with their own page on the back stack. The zone is fetched from the
 * model's active timer each time, so no copy is held here.
 */
package app.main.core.zones.detail.smart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.main.core.zones.detail.advanced.HeadNumberFragment
import app.main.core.zones.detail.advanced.cup.CupFragment
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAttrSmartZoneBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderAttrSmartBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderAttrSmartHeaderBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The zone's smart watering attributes (argument zone_station): its smart watering switch, then a
 * row per [Step]. A row opens its step: a choice for the soil, slope, sun exposure and nozzle, each
 * saved on the server as it is made; the catch-cup test and the head count as pages over this one,
 * the cup test leading on to the head count ([SmartStepListener]).
 */
class SmartAttrFragment : BaseFragment(R.layout.fragment_attr_smart_zone) {

    /** The steps in their order, each with its title, its choices' values and their labels. */
    enum class Step(@StringRes val title: Int, val values: List<String> = emptyList(), val labels: List<Int> = emptyList()) {
        /**
         * Each value goes with the label at the same index, since an index found in values is used
         * to read labels; both lists must keep the same length and order. For SLOPE, a zone slope
         * of "moderate" is index 2 and shows slope_moderate.
         */
        SOIL(R.string.smart_soil, listOf("clay", "clay_loam", "loam", "sandy_loam", "sand"),
            listOf(R.string.soil_clay, R.string.soil_clay_loam, R.string.soil_loam, R.string.soil_sandy_loam, R.string.soil_sand)),
        SLOPE(R.string.smart_slope, listOf("flat", "gentle", "moderate", "steep"),
            listOf(R.string.slope_flat, R.string.slope_gentle, R.string.slope_moderate, R.string.slope_steep)),
        EXPOSURE(R.string.smart_exposure, listOf("full_sun", "partial_shade", "full_shade"),
            listOf(R.string.exposure_full_sun, R.string.exposure_partial_shade, R.string.exposure_full_shade)),
        NOZZLE(R.string.smart_nozzle, listOf("spray", "rotor", "rotary", "drip", "bubbler"),
            listOf(R.string.nozzle_spray, R.string.nozzle_rotor, R.string.nozzle_rotary, R.string.nozzle_drip, R.string.nozzle_bubbler)),
        /**
         * These two have no choices: setStep opens pages for them and choose ignores them.
         * Reordering the entries moves the rows, because the adapter maps position to Step by
         * ordinal.
         */
        CUP(R.string.smart_cup_test),
        HEADS(R.string.smart_head_count)
    }

    val binding by viewBinding(FragmentAttrSmartZoneBinding::bind)

    private val station get() = requireArguments().getInt("zone_station")
    /**
     * Null when there is no active timer or no zone at this station; setStep and row binding then
     * stop early.
     */
    private val zone: Zone? get() = Model.getInstance().activeTimer?.getZone(station)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.backToolbar.root
        setupToolbar(toolbar, R.string.zone_smart_settings)
        // Closing is left to the host activity; if it does not implement HTOnNextClickedInterface,
        // the back arrow does nothing.
        toolbar.setNavigationOnClickListener { (activity as? HTOnNextClickedInterface)?.onFragmentClosed(this) }
        binding.smartAttrRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.smartAttrRecycler.adapter = Adapter()
    }

    /** The list is there to show a step. */
    fun isReady() = view != null && binding.smartAttrRecycler.adapter != null

    /** Opens the step: a choice, or the cup test or head count page. */
    fun setStep(step: Step) {
        val zone = zone ?: return
        when (step) {
            // The "cup" tag is the one CupEditFragment looks up in the same fragment manager to
            // hand its volume back.
            Step.CUP -> showPage(CupFragment.newInstance(station), "cup")
            Step.HEADS -> showPage(HeadNumberFragment.newInstance(station), "head_number")
            else -> {
                val labels = step.labels.map { getString(it) }.toTypedArray()
                AlertDialog.Builder(requireContext())
                    .setTitle(step.title)
                    .setSingleChoiceItems(labels, step.values.indexOf(valueOf(zone, step))) { dialog, which ->
                        choose(zone, step, step.values[which])
                        // A tap both applies and closes, with no confirm step; cancel leaves the
                        // zone unchanged.
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    private fun showPage(page: Fragment, tag: String) {
        // Committing after the state is saved would throw, so the tap is ignored then.
        if (isStateSaved) return
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(R.id.fragment_frame, page, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun valueOf(zone: Zone, step: Step): String? = when (step) {
        Step.SOIL -> zone.soilType
        Step.SLOPE -> zone.slope
        Step.EXPOSURE -> zone.exposure
        Step.NOZZLE -> zone.nozzleType
        else -> null
    }

    /** Puts the choice on the zone and saves the timer; a failure is told and the timer reloaded. */
    private fun choose(zone: Zone, step: Step, value: String) {
        when (step) {
            Step.SOIL -> zone.soilType = value
            Step.SLOPE -> zone.slope = value
            Step.EXPOSURE -> zone.exposure = value
            Step.NOZZLE -> zone.nozzleType = value
            else -> return
        }
        // Row positions are one past the ordinal because of the header: EXPOSURE, ordinal 2,
        // redraws row 3. The row changes before the server answers.
        binding.smartAttrRecycler.adapter?.notifyItemChanged(step.ordinal + 1)
        saveTimer()
    }

    private fun saveTimer() {
        val model = Model.getInstance()
        // Success needs nothing more, as the zone already holds the new value; only failure is
        // handled.
        model.updateTimer(model.activeTimer) { success, message ->
            if (!success) {
                model.clearPending(null)
                // The answer may come after the view is gone, so the message is shown only while
                // the view exists. Without a server message, a fixed error text is used.
                if (view != null) showTextMessage(message ?: getString(R.string.error_requesting_zone_details), android.widget.Toast.LENGTH_SHORT)
            }
        }
    }

    /** The value a row shows. */
    private fun describe(zone: Zone, step: Step): String = when (step) {
        // A rate of 0, which CupFragment.rate gives without cups or run time, reads as not tested.
        Step.CUP -> if (zone.precipitationRate > 0) getString(R.string.zone_precipitation_rate, zone.precipitationRate)
        else getString(R.string.zone_not_tested)
        Step.HEADS -> if (zone.headCount > 0) zone.headCount.toString() else getString(R.string.smart_not_set)
        else -> step.values.indexOf(valueOf(zone, step)).takeIf { it >= 0 }?.let { getString(step.labels[it]) }
            ?: getString(R.string.smart_not_set)
    }

    private class HeaderHolder(val binding: ViewHolderAttrSmartHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    private class RowHolder(val binding: ViewHolderAttrSmartBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 1 + Step.values().size

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) HeaderHolder(ViewHolderAttrSmartHeaderBinding.bind(inflater.inflate(R.layout.view_holder_attr_smart_header, parent, false)))
            else RowHolder(ViewHolderAttrSmartBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Without a zone, the holder keeps whatever it was bound to before.
            val zone = zone ?: return
            if (holder is HeaderHolder) {
                val photo = zone.photo
                if (photo != null) holder.binding.zoneAttrImage.setImageBitmap(photo) else holder.binding.zoneAttrImage.setImageResource(R.drawable.valve)
                // The listener is removed before isChecked is set, so showing the stored value
                // does not fire a save; it is attached again below.
                holder.binding.zoneAttrSmartSwitch.setOnCheckedChangeListener(null)
                holder.binding.zoneAttrSmartSwitch.isChecked = zone.smartWatering
                holder.binding.zoneAttrSmartSwitch.setText(R.string.zone_smart_watering_on)
                holder.binding.zoneAttrSmartSwitch.setOnCheckedChangeListener { _, checked ->
                    zone.smartWatering = checked
                    saveTimer()
                }
            } else if (holder is RowHolder) {
                // Undoes the header offset: position 1 is SOIL and position 6 is HEADS.
                val step = Step.values()[position - 1]
                holder.binding.holderSmartAttrTitle.setText(step.title)
                holder.binding.holderSmartAttrValue.text = describe(zone, step)
                // The cell shows the row number, 1 to 6, as the step's number.
                holder.binding.holderSmartAttrCellView.setContentText(position.toString())
                holder.binding.root.setOnClickListener { setStep(step) }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use SmartAttrFragment.newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(station: Int) = SmartAttrFragment().apply {
            arguments = Bundle().apply { putInt("zone_station", station) }
        }
    }
}
