package com.mivirel.orbitsmarthome.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.BaseFragment
import app.core.main.ui.home.FloodSensorHomeViewModel
import app.shared.core.flood.home.RefreshableFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorHomeBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorEvents
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorListener

/**
 * The home tab: its frame holds the dashboard of the account's timers ([HomeDeviceFragment]);
 * made with false (the flood-sensor home), it holds a card per flood sensor instead, kept up to
 * date with what the sensors report, and the alerts tab's badge shows while one is in alarm.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home), RefreshableFragment, FloodSensorListener {
    private var floodHome: FloodSensorHomeViewModel? = null
    private var floodBinding: FragmentFloodSensorHomeBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timerHome = arguments?.getBoolean(TIMER_HOME, true) ?: true
        // The dashboard is kept across the home being rebuilt (detached and attached again).
        if (timerHome && childFragmentManager.findFragmentById(R.id.home_fragment_frame_layout) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_fragment_frame_layout, HomeDeviceFragment())
                .commit()
        }
        if (!timerHome) {
            val binding = FragmentFloodSensorHomeBinding.inflate(layoutInflater)
            view.findViewById<FrameLayout>(R.id.home_fragment_frame_layout)!!.addView(binding.root)
            val model = FloodSensorHomeViewModel(requireContext()) { sensor ->
                sensor?.let { (activity as? FloodSensorHomeActivity)?.showFloodSensorSummary(it.id) }
            }
            binding.homeRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.homeRecycler.adapter = model.adapter
            floodBinding = binding
            floodHome = model
            refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        if (floodHome != null) FloodSensorEvents.listeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        FloodSensorEvents.listeners.remove(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        floodBinding = null
        floodHome = null
    }

    /** Shows the flood sensors as the model has them now. */
    override fun refresh() {
        val model = floodHome ?: return
        val alarm = model.update()
        floodBinding?.setViewModel(model)
        (activity as? FloodSensorHomeActivity)?.setAlertBadge(alarm)
    }

    override fun onFloodSensorEvent(socketEvent: FloodSensorSocketEvent) = refresh()

    companion object {
        private const val TIMER_HOME = "timer home"

        /** [timerHome]: the home shows the timers' dashboard (false: the flood sensors). */
        @JvmStatic
        fun newInstance(timerHome: Boolean) = HomeFragment().apply {
            arguments = Bundle().apply { putBoolean(TIMER_HOME, timerHome) }
        }
    }
}
