package com.mivirel.orbitsmarthome.timer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentDevicesTimerBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.timer.smart.SmartWateringFragment
import core.app.model.devices.Timer2
import shared.app.core.model.FragmentFactory

/**
 * The programs tab: the active timer's program slots, each opening its program (or a new one)
 * through the host, with each program's on/off switch saved to the server, the saved programs,
 * and smart watering for timers that offer it.
 */
class ProgramsFragment : BaseFragment(R.layout.fragment_devices_timer) {

    /** The host that opens the program screens. */
    interface Listener {
        fun showSavedPrograms()

        fun showNoZonesDialog()

        fun openProgram(duplicate: Boolean, programId: String?, activeSlotIndex: Int)
    }

    private val binding by viewBinding(FragmentDevicesTimerBinding::bind)
    private val adapter = ProgramSlotAdapter(::onSlotClicked, ::onEnabledChanged)
    private var slots: List<Pair<Int, Program?>> = emptyList()

    private val listener: Listener? get() = activity as? Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.timerDevicesToolbar.rootView
        toolbar.setTitle(R.string.programs)
        toolbar.menu.add(R.string.programs_saved).setOnMenuItemClickListener {
            listener?.showSavedPrograms()
            true
        }
        binding.timerDevicesSlotsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.timerDevicesSlotsRecycler.adapter = adapter
        binding.timerDevicesWarning.setOnClickListener { listener?.showNoZonesDialog() }
        binding.timerDevicesSmartCell.setOnClickListener { openSmartWatering() }
        loadPrograms()
        bindViews(view)
        refreshPrograms()
    }

    /** Reads the active timer's programs, by slot, from the model. */
    fun loadPrograms() {
        val timer = Model.getInstance().activeTimer
        slots = if (timer == null) emptyList() else (0..FragmentFactory.maxSlotIndex(timer.type)).map { it to timer.getProgram(it) }
    }

    /** Shows what [loadPrograms] read; a null view (the screen has none now) shows nothing. */
    fun bindViews(view: View?) {
        if (view == null || this.view == null) return
        val timer = Model.getInstance().activeTimer
        binding.noTimersMessage.visibility = if (timer == null) View.VISIBLE else View.GONE
        binding.programLayout.visibility = if (timer == null) View.GONE else View.VISIBLE
        adapter.slots = slots
        val noZones = timer != null && timer.zones.isEmpty()
        binding.timerDevicesWarning.visibility = if (noZones) View.VISIBLE else View.GONE
        binding.timerDevicesWarningText.visibility = if (noZones) View.VISIBLE else View.GONE
        binding.timerDevicesWarningText.setText(R.string.no_zones_message)
        val smart = timer?.supportsSmartWatering() == true
        binding.smartWateringProgramsLabel.visibility = if (smart) View.VISIBLE else View.GONE
        binding.timerDevicesSmartCell.visibility = if (smart) View.VISIBLE else View.GONE
        binding.wireImageView.setImageDrawable(timer?.getIconDrawable(requireContext()))
    }

    /** Loads the active timer's programs from the server again, then shows them. */
    fun refreshPrograms() {
        val timerId = Model.getInstance().activeTimerId ?: return
        Model.getInstance().refreshPrograms(timerId, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                if (!success || view == null) return
                loadPrograms()
                bindViews(view)
            }
        })
    }

    private fun onSlotClicked(slot: Int, program: Program?) {
        val timer = Model.getInstance().activeTimer ?: return
        if (timer.zones.isEmpty()) {
            listener?.showNoZonesDialog()
            return
        }
        listener?.openProgram(false, program?.id, slot)
    }

    /** Saves the program turned on or off; a failed save turns the switch back. */
    private fun onEnabledChanged(program: Program, enabled: Boolean) {
        program.enabled = enabled
        Model.getInstance().saveProgram(program, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                if (!success) {
                    program.enabled = !enabled
                    context?.let { Toast.makeText(it, message ?: getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show() }
                }
                if (view != null) {
                    loadPrograms()
                    bindViews(view)
                }
            }
        })
    }

    /** A timer of a smart group opens the group's smart watering, any other its zones'. */
    private fun openSmartWatering() {
        val host = activity as? HomeActivity ?: return
        val timer = Model.getInstance().activeTimer ?: return
        if (timer.smartWateringId.isNotEmpty()) {
            if (host.supportFragmentManager.findFragmentByTag("smart watering") == null) {
                host.addFragment(SmartWateringFragment(), "smart watering")
            }
        } else {
            host.showZoneSmartWatering(Model.getInstance().devices.filterIsInstance<Timer2>().indexOfFirst { it.id == timer.id })
        }
    }
}
