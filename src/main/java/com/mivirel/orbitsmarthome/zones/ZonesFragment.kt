/*
 * Shows the active timer's zones as a two-column grid and keeps it current from Model. refreshView
 * runs on resume and whenever onDeviceStatusChanged reports the active timer. It feeds the timer
 * to the adapter and toggles the no-timer message and the no-programs help. A card click starts
 * ZoneDetailActivity for that station.
 */
package com.mivirel.orbitsmarthome.zones

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.shared.data.status.DeviceStatusListener
import app.common.shared.data.status.FragmentRegistry
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentZonesBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.addLabel
import com.mivirel.orbitsmarthome.timer.ProgramsFragment
import com.mivirel.orbitsmarthome.zones.detail.ZoneDetailActivity

/**
 * The zones tab: the active timer's zones, each opening its detail screen. In edit mode (the
 * "in edit mode" argument, given while the timer has no zones) every station is offered to set up.
 */
class ZonesFragment : BaseFragment(R.layout.fragment_zones), DeviceStatusListener {

    private val binding by viewBinding(FragmentZonesBinding::bind)
    private var adapter: ZonesAdapter? = null

    init {
        FragmentRegistry.registerWhileStarted(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument means normal mode.
        val editMode = arguments?.getBoolean("in edit mode", false) == true
        binding.zonesToolbar.rootView.setTitle(if (editMode) R.string.title_set_zones else R.string.zones)
        val zonesAdapter = ZonesAdapter(editMode) { station -> openZone(station) }
        adapter = zonesAdapter
        binding.zonesRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.zonesRecycler.adapter = zonesAdapter
        val help = binding.noProgramsInstructionsLayout.noProgramsHelpButton
        help.addLabel(R.string.home_no_programs)
        // The help button starts a new program with no id in slot 0.
        help.setOnClickListener { (activity as? ProgramsFragment.Listener)?.openProgram(false, null, 0) }
    }

    override fun onResume() {
        super.onResume()
        // A zone may have been set up or renamed on its detail screen.
        refreshView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the view; clearing it makes refreshView's adapter?.update do
        // nothing until onViewCreated builds a new one.
        adapter = null
    }

    override fun onDeviceStatusChanged(deviceId: String, completed: Boolean) {
        // Status changes for other devices are ignored.
        if (deviceId == Model.getInstance().activeTimerId) refreshView()
    }

    override fun refreshView() {
        // Status changes can arrive while there is no view, when binding cannot be used.
        if (view == null) return
        val timer = Model.getInstance().activeTimer
        adapter?.update(timer)
        binding.noTimersMessage.visibility = if (timer == null) View.VISIBLE else View.GONE
        // Help is shown only for a timer that has zones but no programs. A timer with no zones, or
        // with at least one program, hides it.
        val noPrograms = timer != null && timer.zones.isNotEmpty() && timer.programs.isEmpty()
        view?.findViewById<View>(R.id.no_programs_instructions_layout)?.visibility = if (noPrograms) View.VISIBLE else View.GONE
    }

    private fun openZone(station: Int) {
        val zone = Model.getInstance().activeTimer?.getZone(station)
        val intent = Intent(requireContext(), ZoneDetailActivity::class.java)
        intent.putExtra("zone station", station)
        // The smart flag is false when the station has no zone.
        intent.putExtra("zone smart", zone?.smartWatering == true)
        startActivity(intent)
    }
}
