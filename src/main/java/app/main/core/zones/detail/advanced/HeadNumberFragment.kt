/*
 * Keeps its own head count, seeded from saved state or the zone, and writes it onto the zone only
 * when dismissEdit is called. The zone is looked up afresh from the active timer on each use.
 * Start opens a duration picker for a default-length run, but the switch to the stop button waits
 * for onZoneStarted to be called from outside. Stop calls startZones(null) and switches back at
 * once.
 */
package app.main.core.zones.detail.advanced

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHeadNumberBinding
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * Counts the zone's sprinkler heads (argument zone_station): start waters the zone (through the
 * test run picker, so that the heads can be seen), stop ends it, and the count goes onto the zone
 * when the page closes ([dismissEdit]).
 */
class HeadNumberFragment : BaseFragment(R.layout.fragment_head_number) {
    private val binding by viewBinding(FragmentHeadNumberBinding::bind)
    private var count = 0

    /**
     * Read from the model on every access, so it is null whenever there is no active timer or that
     * timer has no zone for the station.
     */
    private val zone
        get() = Model.getInstance().activeTimer?.getZone(requireArguments().getInt("zone_station"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar.root, R.string.zone_head_number_title)
        // A saved count wins over the zone, so a recreated page keeps unsaved edits: with
        // headCount 12 and a saved 7 it shows 7; with neither it shows 0.
        count = savedInstanceState?.getInt("count") ?: zone?.headCount ?: 0
        binding.headerQuestion.setText(R.string.zone_head_number_question)
        binding.decreaseCellView.setContentText("−")
        binding.increaseCellView.setContentText("+")
        // The count never goes below zero: a tap at 0 leaves 0. Increase has no upper limit.
        binding.decreaseCellView.setOnClickListener { count = (count - 1).coerceAtLeast(0); showCount() }
        binding.increaseCellView.setOnClickListener { count++; showCount() }
        binding.startWateringButton.setOnClickListener {
            val timer = Model.getInstance().activeTimer ?: return@setOnClickListener
            DurationPickerDialog.newInstance(ZoneRun(zone, DEFAULT_DURATION), true, false, timer.maxDuration())
                .show(parentFragmentManager, "duration picker")
        }
        binding.stopWateringButton.setOnClickListener {
            Model.getInstance().startZones(null)
            showRunning(false)
        }
        // The running state is not saved, so a recreated page always shows start, whatever was
        // shown before.
        showRunning(false)
        showCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("count", count)
    }

    /** The zone runs: stop is offered instead of start. */
    fun onZoneStarted() {
        // The binding needs a live view, and this may be called while the view is gone.
        if (view != null) showRunning(true)
    }

    /** The count goes onto the zone. */
    fun dismissEdit() {
        // Only sets the property. If the zone cannot be found, the edited count is dropped.
        zone?.headCount = count
    }

    private fun showCount() {
        binding.count.text = count.toString()
    }

    private fun showRunning(running: Boolean) {
        binding.startWateringButton.visibility = if (running) View.GONE else View.VISIBLE
        binding.stopWateringButton.visibility = if (running) View.VISIBLE else View.GONE
    }

    companion object {
        private const val DEFAULT_DURATION = 5 * 60.0

        fun newInstance(station: Int) = HeadNumberFragment().apply {
            arguments = Bundle().apply { putInt("zone_station", station) }
        }
    }
}
