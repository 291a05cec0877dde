package app.main.core.zones.detail.advanced.cup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.main.core.zones.detail.smart.SmartAttrFragment
import app.main.core.zones.detail.smart.SmartStepListener
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentCupBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderCupBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The catch-cup test of a zone (argument zone_station), page by page: what it takes; the run (its
 * time picked with the duration picker, whose pick the zone screen hands back through [zone],
 * [refresh] and [save]; play waters the zone); the water each cup caught ([CupEditFragment]); the
 * result, the inches an hour the zone puts down. Done keeps the result on the zone and leads on to
 * the next step; back ([dismissEdit]) steps back a page.
 */
class CupFragment : BaseFragment(R.layout.fragment_cup) {
    private enum class Page { PRELIMINARY, RUNNING, CUPS, RESULTS }

    private val binding by viewBinding(FragmentCupBinding::bind)
    private var page = Page.PRELIMINARY
    private val station get() = requireArguments().getInt("zone_station")
    private val timerZone: Zone? get() = Model.getInstance().activeTimer?.getZone(station)

    /** The test as it goes: a copy of the zone, put on the zone itself by [save]. */
    var zone: Zone? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zone = timerZone?.copy()
        if (savedInstanceState != null && savedInstanceState.containsKey("cups")) zone?.let {
            it.cupVolumes = savedInstanceState.getIntArray("cups")?.toList() ?: emptyList()
            it.duration = savedInstanceState.getDouble("duration")
        }
        page = Page.values()[savedInstanceState?.getInt("page") ?: 0]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("page", page.ordinal)
        zone?.let {
            outState.putIntArray("cups", it.cupVolumes.toIntArray())
            outState.putDouble("duration", it.duration)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar.root, R.string.smart_cup_test)
        binding.preliminaryHolder.preliminaryBuyNow.visibility = View.GONE
        binding.preliminaryHolder.preliminaryPdf.visibility = View.GONE
        binding.preliminaryHolder.preliminaryVideo.visibility = View.GONE
        val running = binding.runningHolder
        running.catchCupTestHeader.setText(R.string.cup_run_header)
        running.catchCupTestBody.setText(R.string.cup_run_body)
        running.catchCupTimeSelector.visibility = View.GONE
        running.catchCupRemainingTime.setOnClickListener {
            val minutes = zone?.duration?.takeIf { it > 0 } ?: DEFAULT_MINUTES
            DurationPickerDialog.newInstance(ZoneRun(zone, minutes * 60), false, true, true).show(parentFragmentManager, "duration picker")
        }
        running.catchCupTestPlay.setContentText("▶")
        running.catchCupTestPlay.setOnClickListener {
            val minutes = zone?.duration?.takeIf { it > 0 } ?: DEFAULT_MINUTES
            zone?.duration = minutes
            Model.getInstance().startZones(listOf(ZoneRun(timerZone, minutes * 60)))
        }
        binding.overviewRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.overviewRecycler.adapter = CupAdapter()
        val results = binding.resultsHolder
        results.cupResultsFullButton.visibility = View.GONE
        results.cupResultsSchedulingMultiplierContainer.visibility = View.GONE
        results.cupResultsDoneButton.setText(R.string.done)
        results.cupResultsRetestButton.setText(R.string.cup_retest)
        results.cupResultsVolumeButton.setText(R.string.cup_edit_volumes)
        results.cupResultsDoneButton.setOnClickListener { finishTest() }
        results.cupResultsRetestButton.setOnClickListener {
            zone?.cupVolumes = emptyList()
            show(Page.RUNNING)
        }
        results.cupResultsVolumeButton.setOnClickListener { show(Page.CUPS) }
        binding.nextButton.setOnClickListener { show(Page.values()[page.ordinal + 1]) }
        refresh()
    }

    /** Shows the test as it stands. */
    fun refresh() {
        if (view == null) return
        show(page)
    }

    /** Puts the test (run time, cups, result) on the timer's zone. */
    fun save() {
        val test = zone ?: return
        val target = timerZone ?: return
        target.duration = test.duration
        target.cupVolumes = test.cupVolumes
        target.precipitationRate = rate(test)
    }

    /** Back: closes the cup's page if open, else steps back a page, closing the test from its first. */
    fun dismissEdit() {
        val manager = parentFragmentManager
        if (manager.findFragmentByTag("cup_edit") != null) manager.popBackStack()
        else if (page == Page.PRELIMINARY) manager.popBackStack()
        else show(Page.values()[page.ordinal - 1])
    }

    /** A cup's catch, in millilitres. */
    fun addCup(volume: Int) {
        val test = zone ?: return
        test.cupVolumes = test.cupVolumes + volume
        refresh()
    }

    private fun show(shown: Page) {
        page = shown
        val test = zone
        binding.preliminaryHolder.rootView.visibility = if (shown == Page.PRELIMINARY) View.VISIBLE else View.GONE
        binding.runningHolder.rootView.visibility = if (shown == Page.RUNNING) View.VISIBLE else View.GONE
        binding.overviewHolder.visibility = if (shown == Page.CUPS) View.VISIBLE else View.GONE
        binding.resultsHolder.rootView.visibility = if (shown == Page.RESULTS) View.VISIBLE else View.GONE
        binding.fullResultsHolder.rootView.visibility = View.GONE
        binding.nextButton.visibility = if (shown == Page.RESULTS) View.GONE else View.VISIBLE
        binding.nextButton.isEnabled = shown != Page.CUPS || test?.cupVolumes?.isNotEmpty() == true
        binding.nextButton.setText(if (shown == Page.PRELIMINARY) R.string.cup_start else R.string.next)
        val minutes = test?.duration?.takeIf { it > 0 } ?: DEFAULT_MINUTES
        binding.runningHolder.catchCupRemainingTime.text = getString(R.string.cup_run_time, Math.round(minutes).toInt())
        binding.overviewRecycler.adapter?.notifyDataSetChanged()
        if (test != null && shown == Page.RESULTS) {
            binding.resultsHolder.cupResultsApplicationRate.text = String.format("%.2f", rate(test))
            binding.resultsHolder.applicationRateUnit.setText(R.string.cup_rate_unit)
            binding.resultsHolder.cupResultsDistributionUniformity.text = getString(R.string.cup_uniformity, uniformity(test))
            binding.resultsHolder.cupResultsInfo.setText(R.string.cup_results_info)
        }
    }

    /** Keeps the result, saves the timer and leads on to the next step. */
    private fun finishTest() {
        save()
        val model = Model.getInstance()
        model.updateTimer(model.activeTimer, null)
        (activity as? SmartStepListener)?.advanceSmartStep(SmartAttrFragment.Step.CUP)
    }

    private inner class CupAdapter : RecyclerView.Adapter<CupAdapter.Holder>() {
        inner class Holder(val binding: ViewHolderCupBinding) : RecyclerView.ViewHolder(binding.root)

        private val volumes get() = zone?.cupVolumes ?: emptyList()

        /** A row per cup and one to add a cup. */
        override fun getItemCount() = volumes.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewHolderCupBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_cup, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cup = volumes.getOrNull(position)
            val row = holder.binding
            row.cupOverviewHolderCupView.visibility = if (cup == null) View.GONE else View.VISIBLE
            row.cupOverviewHolderDeleteCellView.visibility = if (cup == null) View.GONE else View.VISIBLE
            row.cupOverviewHolderNewCellView.visibility = if (cup == null) View.VISIBLE else View.GONE
            row.cupViewHolderVolume.text = if (cup == null) getString(R.string.cup_add) else getString(R.string.cup_volume, cup)
            if (cup != null) row.cupOverviewHolderCupView.setWaterVolume(cup.toFloat())
            row.cupOverviewHolderDeleteCellView.setContentText("×")
            row.cupOverviewHolderNewCellView.setContentText("+")
            row.cupOverviewHolderDeleteCellView.setOnClickListener {
                zone?.let { it.cupVolumes = it.cupVolumes.filterIndexed { i, _ -> i != holder.adapterPosition } }
                refresh()
            }
            row.cupOverviewHolderNewCellView.setOnClickListener {
                if (!isStateSaved) parentFragmentManager.beginTransaction()
                    .add(R.id.fragment_frame, CupEditFragment(), "cup_edit").addToBackStack("cup_edit").commit()
            }
        }
    }

    companion object {
        private const val DEFAULT_MINUTES = 15.0
        /** The opening of a catch cup, 3.5 inches across, in square inches. */
        private const val CUP_AREA = 9.62
        private const val ML_PER_CUBIC_INCH = 16.387

        /** Inches an hour: the cups' average depth over the run time; 0 without cups or time. */
        fun rate(test: Zone): Double {
            if (test.cupVolumes.isEmpty() || test.duration <= 0) return 0.0
            return test.cupVolumes.average() / ML_PER_CUBIC_INCH / CUP_AREA / (test.duration / 60)
        }

        /** The low quarter's average over the average, in percent (100 when the cups agree). */
        fun uniformity(test: Zone): Int {
            val sorted = test.cupVolumes.sorted()
            if (sorted.isEmpty() || sorted.average() <= 0) return 0
            val lowQuarter = sorted.take(maxOf(1, sorted.size / 4))
            return Math.round(lowQuarter.average() / sorted.average() * 100).toInt()
        }

        fun newInstance(station: Int) = CupFragment().apply {
            arguments = Bundle().apply { putInt("zone_station", station) }
        }
    }
}
