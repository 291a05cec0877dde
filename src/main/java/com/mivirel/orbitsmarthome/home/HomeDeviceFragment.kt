package com.mivirel.orbitsmarthome.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.shared.data.status.DeviceStatusListener
import app.common.shared.data.status.FragmentRegistry
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentTabsHomeBinding
import com.mivirel.orbitsmarthome.databinding.HomeCustomTabBinding
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.timer.ProgramsFragment
import core.app.model.devices.Timer2
import org.joda.time.DateTime

/**
 * The dashboard of the account's timers: a tab for each (a dot when one of its zones has an
 * alert), the chosen one made the active timer, its name and connection in the toolbar, and its
 * page: what it waters now, or its next waterings, rain delay and the remote. For a Bluetooth
 * timer it asks for the location permission that reconnecting needs, and tells the host the answer.
 */
class HomeDeviceFragment : BaseFragment(R.layout.fragment_tabs_home), DeviceStatusListener {

    /** The host told the answer to the permission request made here. */
    interface Listener {
        fun onPermissionResult(denied: Boolean)
    }

    private val binding by viewBinding(FragmentTabsHomeBinding::bind)
    private val pages = HomeStatusPagerAdapter(this)
    private var permissionAsked = false

    init {
        FragmentRegistry.registerWhileStarted(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeTabViewPager.adapter = pages
        val toolbar = binding.homeToolbar
        toolbar.homeActiveTimerName.setOnClickListener { activeTimer()?.let { homeActivity()?.showDeviceDetails(it.id) } }
        toolbar.moreArrow.setOnClickListener { activeTimer()?.let { homeActivity()?.showDeviceDetails(it.id) } }
        toolbar.timerConnectedIcon.setOnClickListener { activeTimer()?.let { homeActivity()?.showTimerSettings(it.id) } }
        binding.tabLayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectTimer(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        refreshView()
    }

    override fun onResume() {
        super.onResume()
        askLocationPermission()
    }

    override fun onDeviceStatusChanged(deviceId: String, completed: Boolean) {
        if (deviceId in pages.timerIds) refreshView()
    }

    /** Shows the account's timers again, as the model holds them now. */
    override fun refreshView() {
        if (view == null) return
        val model = Model.getInstance()
        val timers = model.devices.filterIsInstance<Timer2>()
        val activeIndex = timers.indexOfFirst { it.id == model.activeTimerId }.coerceAtLeast(0)
        pages.timerIds = timers.map { it.id }
        val tabs = binding.tabLayoutHome
        if (tabs.tabCount != timers.size) {
            tabs.removeAllTabs()
            for (timer in timers) {
                val tab = HomeCustomTabBinding.inflate(LayoutInflater.from(requireContext()))
                tabs.addTab(tabs.newTab().setCustomView(tab.rootView), false)
            }
        }
        timers.forEachIndexed { i, timer ->
            val tab = tabs.getTabAt(i)?.customView?.let { HomeCustomTabBinding.bind(it) } ?: return@forEachIndexed
            tab.tabTitle.text = timer.name
            tab.redDotView.visibility = if (timer.zones.any { it.hasAlert() }) View.VISIBLE else View.GONE
        }
        tabs.visibility = if (timers.size > 1) View.VISIBLE else View.GONE
        if (timers.isNotEmpty() && tabs.selectedTabPosition != activeIndex) tabs.getTabAt(activeIndex)?.select()
        binding.homeTabViewPager.currentItem = activeIndex
        bindToolbar()
    }

    private fun selectTimer(position: Int) {
        val id = pages.timerIds.getOrNull(position) ?: return
        binding.homeTabViewPager.currentItem = position
        if (id == Model.getInstance().activeTimerId) return
        Model.getInstance().setActiveTimer(requireContext(), id)
        bindToolbar()
        homeActivity()?.updateZonesBadge()
        askLocationPermission()
    }

    private fun bindToolbar() {
        val toolbar = binding.homeToolbar
        val timer = activeTimer()
        toolbar.homeActiveTimerName.text = timer?.name
        val connected = timer != null && (timer.isConnected() || timer.isBleConnected())
        toolbar.timerConnectedIcon.alpha = if (connected) 1f else 0.3f
        toolbar.timerConnectedIcon.contentDescription = getString(if (connected) R.string.home_connected else R.string.home_not_connected)
        // The timers report neither a battery level nor the weather.
        toolbar.homeBatteryIndicator.visibility = View.GONE
        toolbar.root.findViewById<View>(R.id.temp_layout)?.visibility = View.GONE
        toolbar.highTemperature.visibility = View.GONE
        toolbar.lowTemperature.visibility = View.GONE
        toolbar.currentWeather.visibility = View.GONE
    }

    /** A Bluetooth timer reconnects only with the location permission: asked once per screen. */
    private fun askLocationPermission() {
        val timer = activeTimer() ?: return
        if (permissionAsked || !timer.usesBluetooth()) return
        val context = requireContext()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) return
        permissionAsked = true
        requestPermissions(permissions, LOCATION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_REQUEST) return
        val denied = grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        if (denied) showMessage(R.string.home_location_permission_denied, Toast.LENGTH_LONG)
        (activity as? Listener)?.onPermissionResult(denied)
    }

    private fun activeTimer(): Timer2? = Model.getInstance().activeTimer

    private fun homeActivity(): HomeActivity? = activity as? HomeActivity

    // - What the pages' controls do ---------------------------------------------------------------

    fun showRemote() {
        (activity as? HomeNavigator)?.showRemote()
    }

    /** Opens the program, or with none a new one in the first slot. */
    fun openProgram(program: Program?) {
        (activity as? ProgramsFragment.Listener)?.openProgram(false, program?.id, program?.slot?.coerceAtLeast(0) ?: 0)
    }

    /** The zones the program waters at that start, and for how long. */
    fun showZoneDurations(program: Program, start: DateTime) {
        if (program.slot >= 0) homeActivity()?.showZoneDurationList(program.slot, start)
    }

    /** Delays the timer's watering by the hours and says so on the label. */
    fun setRainDelay(timer: Timer2, hours: Int, label: TextView) {
        Model.getInstance().setRainDelay(hours * 3600.0, timer.id)
        label.text = getString(R.string.home_rain_delay_set, hours)
        label.visibility = View.VISIBLE
    }

    /** The longer delays, to choose from. */
    fun showMoreRainDelays(timer: Timer2, label: TextView) {
        if (!canShowDialog()) return
        AlertDialogBuilder(requireContext(), "Home", "Input", "rain_delay")
            .setTitle(R.string.home_rain_delay)
            .addOption(R.string.home_delay_48) { setRainDelay(timer, 48, label) }
            .addOption(R.string.home_delay_72) { setRainDelay(timer, 72, label) }
            .show()
    }

    fun showHelp() {
        if (!canShowDialog()) return
        AlertDialogBuilder(requireContext(), "Home", "Help", "home_help")
            .setTitle(R.string.home_help_title)
            .setMessage(R.string.home_help_message)
            .addButton(R.string.okay, null)
            .show()
    }

    /** Stops the timer's watering. */
    fun stopWatering() {
        Model.getInstance().stopManualRun()
    }

    /** Goes on with the zones after the one watering now; after the last one, stops. */
    fun skipZone(timer: Timer2) {
        val status = timer.wateringStatus
        val runs = status.program?.zoneRuns ?: return
        val current = runs.indexOfFirst { it.zone?.station == status.currentStation }
        val rest: List<ZoneRun> = if (current < 0) emptyList() else runs.drop(current + 1)
        if (rest.isEmpty()) stopWatering() else Model.getInstance().startWatering(rest)
    }

    companion object {
        private const val LOCATION_REQUEST = 17
    }
}
