package com.mivirel.orbitsmarthome.home

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R

/**
 * The home tab: its frame holds the dashboard of the account's timers ([HomeDeviceFragment]);
 * made with false (a home without timers), the frame is left to its host.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timerHome = arguments?.getBoolean(TIMER_HOME, true) ?: true
        // The dashboard is kept across the home being rebuilt (detached and attached again).
        if (timerHome && childFragmentManager.findFragmentById(R.id.home_fragment_frame_layout) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_fragment_frame_layout, HomeDeviceFragment())
                .commit()
        }
    }

    companion object {
        private const val TIMER_HOME = "timer home"

        /** [timerHome]: the home shows the timers' dashboard. */
        @JvmStatic
        fun newInstance(timerHome: Boolean) = HomeFragment().apply {
            arguments = Bundle().apply { putBoolean(TIMER_HOME, timerHome) }
        }
    }
}
