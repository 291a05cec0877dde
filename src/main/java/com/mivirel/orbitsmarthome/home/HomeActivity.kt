/*
 * Hosts the main screen. A bottom navigation bar swaps one tab fragment into home_pager, while
 * overlays such as settings, program editors, the remote and pickers are placed in
 * home_frame_layout. Each overlay's tag doubles as its back stack name, and later callbacks find
 * the overlay by that tag. The activity is the listener for many fragments and dialogs, and it
 * routes their callbacks to whichever tagged fragment is present at that moment. Device, program
 * and user state is read and saved through the Model singleton. Network, provisioning, program,
 * Bluetooth and device listeners and the connectivity receiver are added in onStart and removed in
 * onStop, while EventBus and flood-sensor listening last from onCreate to onDestroy. onBackPressed
 * checks which overlay is showing and warns, saves or pops before handing the press on.
 */
package com.mivirel.orbitsmarthome.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.core.common.model.WateringMode
import com.devices.protocol.events.parsing.DeviceEventParser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.account.profile.ProfileFragment
import com.mivirel.orbitsmarthome.calendar.CalendarFragment
import com.mivirel.orbitsmarthome.databinding.ActivityHomeBinding
import com.mivirel.orbitsmarthome.floodSensor.model.enums.FloodAlarmStatus
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.model.DeviceScreenFactory
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import app.core.model.Program
import app.core.model.ProgramSettings
import core.app.model.devices.Timer2
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.User
import app.base.core.model.RestrictedFrequency as WaterRestrictions
import com.mivirel.orbitsmarthome.model.ZoneRun
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.ConnectionMonitor
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import com.mivirel.orbitsmarthome.model.bluetooth.ui.showThingsToKnow
import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import com.mivirel.orbitsmarthome.model.listeners.BluetoothMessageEvents
import com.mivirel.orbitsmarthome.model.listeners.BluetoothMessageListener
import com.mivirel.orbitsmarthome.model.listeners.DeviceUpdateEvents
import com.mivirel.orbitsmarthome.model.listeners.DeviceUpdateListener
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorEvents
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorListener
import com.mivirel.orbitsmarthome.model.listeners.NetworkStateEvents
import com.mivirel.orbitsmarthome.model.listeners.NetworkStateListener
import com.mivirel.orbitsmarthome.model.listeners.ProgramChangeEvents
import com.mivirel.orbitsmarthome.model.listeners.ProgramChangeListener
import com.mivirel.orbitsmarthome.model.listeners.ProvisioningEvents
import com.mivirel.orbitsmarthome.model.listeners.ProvisioningListener
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import com.mivirel.orbitsmarthome.onboarding.device.DeviceInfoFragment
import com.mivirel.orbitsmarthome.onboarding.device.DeviceLocationFragment
import com.mivirel.orbitsmarthome.onboarding.device.DeviceSetupFragment
import com.mivirel.orbitsmarthome.onboarding.device.TimerFragment
import orbit.smart.home.onboarding.fragments.agreements.AgreementFragment as AgreementTextFragment
import orbit.smart.home.onboarding.fragments.agreements.AgreementsFragment
import com.mivirel.orbitsmarthome.onboarding.flow.state.ProgramMode
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import com.mivirel.orbitsmarthome.onboarding.program.ProgramDurationFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramFrequencyFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeNavigator
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener
import com.mivirel.orbitsmarthome.program.BasicProgramFragment
import com.mivirel.orbitsmarthome.program.ProgramEvent
import com.mivirel.orbitsmarthome.program.ProgramFragment
import com.mivirel.orbitsmarthome.program.BasicProgramFragment as ProgramScheduleFragment
import com.mivirel.orbitsmarthome.program.ProgramTabsFragment
import com.mivirel.orbitsmarthome.program.ProgramViewModel
import app.core.base.BaseProgramFragment as ProgramZonesBaseFragment
import com.mivirel.orbitsmarthome.program.TimePickerEvent
import com.mivirel.orbitsmarthome.remote.AddZoneEvent
import com.mivirel.orbitsmarthome.remote.RemoteFragment
import com.mivirel.orbitsmarthome.remote.RemoteProgramPickerDialog
import com.mivirel.orbitsmarthome.remote.RemoteZoneFragment
import com.mivirel.orbitsmarthome.settings.AccountFragment
import com.mivirel.orbitsmarthome.settings.SettingsFragment
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment
import com.mivirel.orbitsmarthome.settings.location.LocationSearchFragment
import orbit.smart.home.onboarding.fragments.PostalCodeFragment
import com.mivirel.orbitsmarthome.settings.location.WeatherSettingsFragment
import com.mivirel.orbitsmarthome.settings.location.WeatherSourceFragment
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.shared.BuildFlags
import com.mivirel.orbitsmarthome.shared.DeviceDetailsFragment
import com.mivirel.orbitsmarthome.shared.FloodStatusTracker
import com.mivirel.orbitsmarthome.shared.OrbitBluetoothActivity
import com.mivirel.orbitsmarthome.shared.PermissionAwareFragment
import com.mivirel.orbitsmarthome.shared.ThingsToKnowFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.shared.dialogs.ConfirmationDialog
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog
import com.mivirel.orbitsmarthome.shared.dialogs.StartTimePickerDialog as TimePickerDialog
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import com.mivirel.orbitsmarthome.timer.ProgramsFragment
import com.mivirel.orbitsmarthome.timer.SavedProgramsFragment
import com.mivirel.orbitsmarthome.timer.groupProgramming.GroupProgramTimersFragment
import com.mivirel.orbitsmarthome.timer.groupProgramming.GroupProgramZoneAdapter
import com.mivirel.orbitsmarthome.timer.legacysmartwatering.ZonesSmartWateringFragment
import com.mivirel.orbitsmarthome.timer.viewmodel.TimerViewModel
import com.mivirel.orbitsmarthome.zones.ZoneEditor
import com.mivirel.orbitsmarthome.zones.ZonesAdapter
import com.mivirel.orbitsmarthome.zones.ZonesFragment
import com.mivirel.orbitsmarthome.zones.detail.ZoneDetailActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

/**
 * The class implements every fragment and dialog listener interface itself, so callbacks from
 * those screens all arrive here. HomeNavigator is satisfied by the overridden stashedBundle,
 * viewModel, programMode and zoneDurations members below.
 */
class HomeActivity : OrbitBluetoothActivity(),
    ZoneEditor.Listener,
    RemoteProgramPickerDialog.Listener,
    GroupProgramTimersFragment.Listener,
    DurationPickerDialog.Listener,
    DurationPickerDialog.DismissListener,
    DeviceInfoFragment.Listener,
    ConnectionMonitor.Listener,
    ProgramsFragment.Listener,
    LocationSearchFragment.Listener,
    TimerFragment.Listener,
    SettingsFragment.Listener,
    RemoteFragment.OnSaveToProgramClickedListener,
    DeviceSetupFragment.Listener,
    PostalCodeFragment.Listener,
    RemoteZoneFragment.OnZoneSelectedListener,
    DeviceLocationFragment.Listener,
    AgreementsFragment.Listener,
    DeviceUpdateListener,
    BluetoothMessageListener,
    FloodSensorListener,
    ProvisioningListener,
    ProgramChangeListener,
    NetworkStateListener,
    HomeDeviceFragment.Listener,
    ProgramTypeOnboardingNavListener,
    ConfirmationDialog.Listener,
    HomeNavigator {

    /**
     * The binding is created on first access without synchronization, so that first access must
     * happen on the main thread. setContentView in onCreate is the first access.
     */
    val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * Held weakly so that keeping the reference does not keep the adapter alive. onDialogDismissed
     * returns at once while this is null or already cleared.
     */
    private var zonesAdapterRef: WeakReference<ZonesAdapter>? = null
    private var timerViewModel: TimerViewModel? = null
    /**
     * Set by onNetworkLost. The connectivity receiver clears it and shows the "connected" toast
     * only once after an outage.
     */
    private var wasOffline = false
    /**
     * Built in onCreate from all flood sensors and set to null in onDestroy, so onFloodSensorEvent
     * drops events that arrive after destruction.
     */
    private var floodStatusTracker: FloodStatusTracker? = null
    private var dialogBuilder: AlertDialogBuilder? = null
    /**
     * Created only on the basic new-program path of openProgramScreen. Until then,
     * onProgramTypeSelected does nothing for non-advanced choices.
     */
    private var typeSelectionHelper: ProgramTypeNavigator? = null
    /**
     * Tab indexes are 0 for calendar, 1 for programs, 2 for home, 3 for zones and 4 for settings.
     * The value is written in onSaveInstanceState and read back in onCreate before the first tab
     * is chosen.
     */
    private var lastTabIndex = DEFAULT_INDEX
    /**
     * openProgramScreen clears this on every call and refills it only on the basic-program path.
     * onProgramTypeSelected reads its "active" slot when it reopens the screen as advanced.
     */
    var pendingProgramArgs: Bundle? = null

    override var stashedBundle: Bundle? = null

    override lateinit var viewModel: ProgramViewModel

    override var programMode: ProgramMode = ProgramMode.NONE

    /**
     * Keyed by zone station number. openProgramScreen clears it on the basic path, and
     * onZoneRunAction fills it while the program duration screen is showing.
     */
    override val zoneDurations: HashMap<Int, Double> = HashMap()

    /**
     * Registered in onStart and unregistered in onStop. When the network is back, the device
     * refresh and then the program refresh for the active timer run as a chain. The device refresh
     * result is ignored, and the home screen is redrawn only when the program refresh succeeds.
     * When there is no connection, the activity hands over to the splash screen and finishes.
     */
    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (NetworkUtils.isConnected(this@HomeActivity)) {
                if (isDestroyed) return
                val model = Model.getInstance()
                model.reconnect(null, true)
                model.refreshDevices(object : Model.ResultCallback {
                    override fun onResult(success: Boolean, message: String?) {
                        model.refreshPrograms(model.activeTimerId, object : Model.ResultCallback {
                            override fun onResult(success: Boolean, message: String?) {
                                if (success) showHomeFragment()
                            }
                        })
                    }
                })
                // This toast appears only after an onNetworkLost; a connectivity broadcast on its
                // own does not show it.
                if (wasOffline) {
                    wasOffline = false
                    runOnUiThread { Toast.makeText(applicationContext, R.string.network_connected, Toast.LENGTH_SHORT).show() }
                }
            } else {
                startActivity(Intent(this@HomeActivity, SplashScreenActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The provisioning listener is removed before onboarding starts, so provisioning events no
     * longer reach onProvisioningFinished even before onStop runs. The state number and device_id
     * extras are handed to OnboardingActivity unchanged.
     */
    private fun openOnboarding(deviceId: String?) {
        ProvisioningEvents.listeners.remove(this)
        val intent = Intent(this, OnboardingActivity::class.java)
        intent.putExtra("ONBOARDING_STATE", 2)
        intent.putExtra("device_id", deviceId)
        startActivity(intent)
    }

    /**
     * The fragment replaces whatever is in home_frame_layout under the tag "settings".
     * onBackPressed looks up that tag to decide what to save before the screen closes.
     * commitAllowingStateLoss lets the transaction run after state has been saved, at the risk of
     * the change being lost on restore.
     */
    override fun showSettingsFragment(fragment: Fragment?) {
        if (fragment == null) return
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        transaction.replace(R.id.home_frame_layout, fragment, "settings")
        transaction.addToBackStack("settings")
        transaction.commitAllowingStateLoss()
    }

    override fun showAgreement(titleString: Int, vararg htmlString: Int) {
        addFragment(AgreementTextFragment.newInstance(titleString, *htmlString), "AGREEMENTS")
    }

    /**
     * The chosen string goes to the first matching screen in this order: the schedule page of the
     * program tabs, the basic program summary, then the frequency screen. Once the tabs fragment
     * exists, the method returns even when its current page is not a schedule page, so the other
     * two screens are never reached.
     */
    override fun onStringChosen(chosenString: String) {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag("program tab fragment tag")
        if (fragment is ProgramTabsFragment) {
            val page = fragment.currentPage()
            if (page is ProgramScheduleFragment) page.onStringChosen(chosenString)
            return
        }
        val basicProgramFragment: Fragment? = fm.findFragmentByTag("programBasicSummaryFragmentTag")
        if (basicProgramFragment is BasicProgramFragment) {
            basicProgramFragment.onStringChosen(chosenString)
            return
        }
        // On the frequency screen, choosing a string also switches the schedule type to INTERVAL
        // and redraws the views.
        val labelFragment = fm.findFragmentByTag("programFrequencyFragmentTag")
        if (labelFragment is ProgramFrequencyFragment) {
            labelFragment.setIntervalText(chosenString)
            labelFragment.chosenString = chosenString
            labelFragment.scheduleType = Program.ScheduleType.INTERVAL
            labelFragment.updateViews()
        }
    }

    /**
     * canStart is false when there is no active timer. show is wrapped in try, so any exception
     * from it, such as one raised after state has been saved, is printed and no picker appears.
     */
    override fun showDurationPicker(item: ZoneRun?, showPlayButton: Boolean, showAddButton: Boolean) {
        if (isDestroyed) return
        val model = Model.getInstance()
        val device = model.activeTimer
        val canStart = device != null && device.canStartWatering()
        val editDurationFragment = DurationPickerDialog.newInstance(item, showPlayButton, showAddButton, canStart)
        try {
            editDurationFragment.show(supportFragmentManager, "duration picker")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An unknown timer id returns without popping anything. For a known timer, the save runs with
     * no callback and the screen pops at once, whatever the save result turns out to be.
     */
    override fun onPostalCodeChanged(timerID: String?, postalCode: PostalCode?) {
        val timer = Model.getInstance().getDeviceById(timerID) ?: return
        timer.postalCode = postalCode
        Model.getInstance().saveDevice(timer, null)
        supportFragmentManager.popBackStack()
    }

    /**
     * The toast is posted to the UI thread. The activity then starts the splash screen and
     * finishes, whichever thread reported the loss.
     */
    override fun onNetworkLost() {
        if (isDestroyed) return
        wasOffline = true
        runOnUiThread { Toast.makeText(applicationContext, R.string.no_network_connected, Toast.LENGTH_LONG).show() }
        startActivity(Intent(this@HomeActivity, SplashScreenActivity::class.java))
        finish()
    }

    /**
     * Only the first tagged screen found is served, in this order: remote, group program timers,
     * program, program summary, program duration, program tabs. When none of them is present, only
     * ACTION_START does anything: it waters the single run directly and shows a toast. A null item
     * is ignored before any lookup.
     */
    override fun onZoneRunAction(item: ZoneRun?, action: DurationPickerDialog.Listener.ActionType) {
        val add = DurationPickerDialog.Listener.ActionType.ACTION_ADD
        if (item == null) return
        val remote = supportFragmentManager.findFragmentByTag("remote")
        val groupProgramZones = supportFragmentManager.findFragmentByTag("GROUP_PROGRAM_TIMERS_FRAGMENT_TAG")
        val program = supportFragmentManager.findFragmentByTag("program")
        val programTabs = supportFragmentManager.findFragmentByTag("program tab fragment tag")
        val programDuration = supportFragmentManager.findFragmentByTag("programDurationFragmentTag")
        val programSummary = supportFragmentManager.findFragmentByTag("programBasicSummaryFragmentTag")

        if (remote != null) {
            val remoteFragment = remote as RemoteFragment
            when (action) {
                DurationPickerDialog.Listener.ActionType.ACTION_SET -> remoteFragment.addZoneToLineup(item)
                // A run whose zone has station -1 sets its duration on every zone in the remote
                // lineup. Any other station is announced with AddZoneEvent, unless a lineup entry
                // with that station already exists.
                add -> {
                    val zone = item.zone
                    if (zone != null && zone.station == -1) {
                        remoteFragment.applyDurationToZones(item.duration)
                    } else {
                        val station = zone?.station
                        val queue = remoteFragment.lineupAdapter
                        // a zone that is already queued is not added again
                        if (station != null && queue.zones.any { it.zone?.station == station }) {
                            return
                        }
                        EventBus.getDefault().post(station?.let { AddZoneEvent(it) })
                    }
                }
                // With station -1, the duration is applied to every lineup zone and the whole
                // lineup starts watering at once. Any other zone is only added to the lineup, and
                // the play state is synced from the Model only while the remote has a view.
                DurationPickerDialog.Listener.ActionType.ACTION_START -> {
                    val zone = item.zone
                    if (zone != null && zone.station == -1) {
                        remoteFragment.applyDurationToZones(item.duration)
                        val pagerAdapter = remoteFragment.pagerAdapter
                        val queue = remoteFragment.lineupAdapter
                        pagerAdapter.setPlaying(true)
                        Model.getInstance().startWatering(queue.zones)
                        remoteFragment.setPlayingState(true)
                    } else {
                        remoteFragment.addZoneToLineup(item)
                        if (remoteFragment.view != null) {
                            remoteFragment.setPlayingState(Model.getInstance().isWatering(Model.getInstance().activeTimer))
                        }
                    }
                }
                else -> {}
            }
        } else if (groupProgramZones != null) {
            // The group program screen handles only ACTION_ADD; every other action is dropped.
            val fragment = groupProgramZones as GroupProgramTimersFragment
            val adapter = fragment.binding.deviceEditStateRecyclerView.adapter as GroupProgramZoneAdapter
            if (action == add) {
                val zone = item.zone
                if (zone != null && zone.station == -420) {
                    // the duration applies to every selected group
                    for (programGroup in adapter.groups.filter { it.isSelected }) {
                        for (timerProgramSequence in programGroup.sequences) {
                            timerProgramSequence.duration = item.duration
                        }
                    }
                    adapter.notifyDataSetChanged()
                    adapter.listener.onDataChanged(adapter.currentGroups())
                } else {
                    // The station number is used directly as the adapter position, and a null zone
                    // uses position 0.
                    val index = zone?.station ?: 0
                    val programGroup = adapter.findGroup(index)

                    if (programGroup != null) {
                        for (timerProgramSequence in programGroup.sequences) {
                            timerProgramSequence.duration = item.duration
                        }

                        // This refreshes the group row and the rows of its sequences. For example,
                        // a group at position 3 with 2 sequences refreshes 3 rows, positions 3 to
                        // 5.
                        adapter.notifyItemRangeChanged(index, programGroup.sequences.size + 1)
                        adapter.listener.onDataChanged(adapter.currentGroups())
                    } else {
                        // When no group sits at that position, a single sequence there gets the
                        // duration. Its own row and its group's header row are both refreshed.
                        val sequence = adapter.findSequence(index)
                        if (sequence != null) {
                            sequence.duration = item.duration
                            adapter.notifyItemChanged(index)
                            val groupPosition: Int? = adapter.groupPositionOf(index)
                            if (groupPosition != null) {
                                adapter.notifyItemChanged(groupPosition)
                            }
                            adapter.listener.onDataChanged(adapter.currentGroups())
                        }
                    }
                }
            }
        } else if (program != null) {
            val fragment = program as ProgramFragment
            // The program screen takes only ACTION_SET and ignores the others.
            if (action == DurationPickerDialog.Listener.ActionType.ACTION_SET) {
                fragment.onZoneRunAdded(item)
            }
        } else if (programSummary != null) {
            // The summary screen receives the run for every action type, not only for ACTION_SET.
            val fragment = programSummary as BasicProgramFragment
            fragment.onZoneRunAdded(item)
        } else if (programDuration != null) {
            // The duration is remembered per station before the run is forwarded. The action type
            // is not checked on this screen.
            val zone = item.zone
            if (zone != null) {
                zoneDurations[zone.station] = item.duration
            }
            (programDuration as ProgramDurationFragment).onZoneRunAdded(item)
        } else if (programTabs != null) {
            // On the program tabs, only ACTION_ADD is forwarded, and only to a current page of one
            // of the two program page types.
            val fragment = programTabs as ProgramTabsFragment
            if (action == add) {
                val page = fragment.currentPage()
                if (page is ProgramScheduleFragment) page.onZoneRunAdded(item)
                if (page is ProgramZonesBaseFragment) page.onZoneRunAdded(item)
            }
        } else if (action == DurationPickerDialog.Listener.ActionType.ACTION_START) {
            val runs: ArrayList<ZoneRun> = ArrayList<ZoneRun>(1)
            runs.add(item)
            Model.getInstance().startWatering(runs)
            Toast.makeText(this, R.string.remote_starting_watering, Toast.LENGTH_LONG).show()
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Messages from a MAC address that matches no known device are dropped. The Model receives
     * each parsed non-null event by its type name, and the device is saved once per event, so
     * three events cause three saves.
     */
    override fun onBluetoothMessage(bluetoothDevice: BluetoothDevice.Info?, message: OrbitPbApi.DeviceMessage?) {
        val timer = Model.getInstance().getDeviceByMac(bluetoothDevice?.address) ?: return
        val events = DeviceEventParser.parse(timer.id, message)
        for (event in events) {
            if (event != null) {
                Model.getInstance().handleEventMessage(event.eventType.toString())
                Model.getInstance().saveDevice(timer, null)
            }
        }
    }

    /**
     * Runs only while the zones adapter has a selected station, meaning one other than -1, and the
     * active timer has a zone on that station. That zone is then removed, and adapter position
     * station minus one is refreshed; for example, station 3 refreshes position 2.
     */
    override fun onDialogDismissed(dialog: DialogFragment?) {
        val adapterRef = zonesAdapterRef ?: return
        val adapter = adapterRef.get() ?: return
        if (adapter.selectedStation == -1) return
        val model = Model.getInstance()
        val timer = model.activeTimer ?: return
        val zones = timer.zones
        val zoneToEdit = zones.find { it.station == adapter.selectedStation }
        if (zoneToEdit != null) {
            model.removeZone(adapter.selectedStation)
            adapter.notifyItemChanged(adapter.selectedStation - 1)
        }
    }

    /**
     * Does nothing when no remote is shown. Otherwise the play button follows the Model's watering
     * state for the active timer.
     */
    override fun refreshRemote() {
        val remote = supportFragmentManager.findFragmentByTag("remote") as RemoteFragment?
        remote?.setPlayingState(Model.getInstance().isWatering(Model.getInstance().activeTimer))
    }

    /**
     * Every attached fragment that implements PermissionAwareFragment gets the result, not only
     * the fragment that asked for it.
     */
    override fun onPermissionResult(denied: Boolean) {
        val fm = supportFragmentManager
        val permissionFragments = fm.fragments.filterIsInstance<PermissionAwareFragment>()
        for (fragment in permissionFragments) fragment.onPermissionResult(denied)
    }

    /**
     * The advanced choice reopens the program screen on the slot saved in pendingProgramArgs, or
     * slot 0 when none was saved. Because no program id is passed, openProgramScreen pops the type
     * picker before it adds the tabs.
     */
    override fun onProgramTypeSelected(fragment: Fragment, advancedClicked: Boolean) {
        if (advancedClicked) {
            val args = pendingProgramArgs
            openProgramScreen(false, null, args?.getInt("active") ?: 0, true)
            return
        }

        typeSelectionHelper?.navigate(fragment)
    }

    /**
     * At most one saved-programs overlay exists, because the tag is checked before anything is
     * added.
     */
    override fun showSavedPrograms() {
        val fm = supportFragmentManager
        if (fm.findFragmentByTag("saved programs") == null) {
            val basicProgramListFragment: Fragment = SavedProgramsFragment()
            basicProgramListFragment.arguments = Bundle()
            addFragment(basicProgramListFragment, "saved programs")
        }
    }

    /**
     * The Zones button sets the selected navigation item, which runs the navigation listener and
     * loads the zones tab.
     */
    override fun showNoZonesDialog() {
        val emptyZoneBuilder = AlertDialogBuilder(this, "Program", "Prompt", "no_zones")
        emptyZoneBuilder.setTitle(R.string.no_zones)
        emptyZoneBuilder.setMessage(R.string.no_zones_message)
        emptyZoneBuilder.binding.message.gravity = Gravity.CENTER
        emptyZoneBuilder.addButton(R.string.zones, View.OnClickListener {
            binding.bottomNavigation.selectedItemId = R.id.page_zones
        }).show()
    }

    /**
     * Replaces the current overlay and uses the same slide-up animation for entering and for
     * returning. A second call while the screen is shown is ignored.
     */
    override fun showZoneSmartWatering(timerIndex: Int) {
        val fm = supportFragmentManager
        if (fm.findFragmentByTag("zone smart watering") == null) {
            val zSmartWateringFragment: Fragment = ZonesSmartWateringFragment()
            zSmartWateringFragment.arguments = Bundle()
            addFragmentSlideUp(zSmartWateringFragment, "zone smart watering")
        }
    }

    /**
     * Only one duration list can exist at a time. The slot and start time are passed as arguments,
     * and the list is added above the current overlay rather than replacing it.
     */
    override fun showZoneDurationList(programSlot: Int, startTime: DateTime) {
        val fragmentManager = supportFragmentManager

        val existing = fragmentManager.findFragmentByTag("ZONE_DURATION_LIST_ITEMS")
        if (existing != null) {
            return
        }

        val listFragment: Fragment = ZoneDurationListFragment()
        val args = Bundle()
        args.putInt("slot", programSlot)
        args.putSerializable("time", startTime)
        listFragment.arguments = args

        // Animate the fragment up from the bottom of the screen
        val animationTransaction = fragmentManager.beginTransaction()
        animationTransaction.setCustomAnimations(
            R.anim.slide_in_bottom,
            0,  // enter, exit
            0,
            R.anim.slide_out_bottom
        ) // popEnter, popExit

        animationTransaction.add(R.id.home_frame_layout, listFragment, "ZONE_DURATION_LIST_ITEMS")
        animationTransaction.addToBackStack("ZONE_DURATION_LIST_ITEMS")
        // Plain commit, so this must be called before the activity saves its state.
        animationTransaction.commit()
    }

    /**
     * Any change in connection, up or down, pops the top back stack entry.
     */
    override fun onConnectionChanged(connected: Boolean) {
        supportFragmentManager.popBackStack()
    }

    /**
     * Checks the status of the bluetooth connection and reports the result with an alert dialog or a toast.
     */
    private fun checkDeviceConnection() {
        // Only Bluetooth timers are checked. If the timer reports itself connected and it prefers
        // Bluetooth, already has a live finder connection or a scan is running, the method only
        // sends a status request over an existing live connection and stops. In every other case a
        // new connection attempt starts, and its outcome is reported.
        val model = Model.getInstance()
        val timer = model.getDeviceById(Model.getInstance().activeTimerId) ?: return

        if (!timer.usesBluetooth()) return

        if (timer.isConnected()) {
            val connector = BluetoothDeviceFinder.instance
            if (timer.preferBluetooth || connector.isConnected(timer) || connector.isScanning) {
                if (connector.isConnected(timer)) {
                    val macAddress = Model.getInstance().activeTimer?.macAddress
                    if (macAddress != null) {
                        val connection = connector.connections[macAddress]
                        connection?.sendCommand(BluetoothCommands.statusRequest, connection.commandHandler, null)
                    }
                }
                // no dialog while an existing bluetooth connection is reused
                return
            }
        }

        // The callback ignores results that arrive after the active timer is gone. Status -2 and
        // status 7 show dialogs; every other code shows a toast, and codes not listed get the same
        // text as -1 and 5.
        connectToDevice(timer, object : BluetoothDeviceFinder.ConnectionCallback {
            override fun onConnectionResult(status: Int, device: BluetoothDevice.Info?) {
                val v = this@HomeActivity
                val activeDevice = Model.getInstance().activeTimer ?: return
                val deviceName = v.getString(activeDevice.deviceTypeStringResource)
                val deviceString: String
                when (status) {
                    -2 -> {
                        val update133BLE = AlertDialogBuilder(v, null, null, null)
                        update133BLE.setMessage(R.string.update_checker_status_133_update_finished)
                        update133BLE.setTitle(R.string.device_connection_failed_header)
                        update133BLE.addButton(R.string.reset_bluetooth, View.OnClickListener {
                            v.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                        }).addButton(R.string.okay, null).show()
                        return
                    }

                    -1, 5 -> deviceString = v.getString(R.string.unable_to_find_device)
                    0 -> deviceString = v.getString(R.string.bluetooth_connected)
                    1, 2 -> deviceString = v.getString(R.string.device_not_scanned, deviceName)
                    3, 4 -> deviceString = v.getString(R.string.device_provisioned_for_another_account, deviceName)
                    6 -> deviceString = v.getString(R.string.device_in_blm, deviceName)
                    7 -> {
                        val builder = AlertDialogBuilder(v, null, null, null)
                        builder.setTitle(R.string.pairing_timer_mismatch_title)
                        builder.setMessage(R.string.pairing_timer_create_failed)
                        val okayBuilder = builder.addButton(R.string.okay, null)
                        // The mismatch dialog cannot be dismissed by touching outside it, so the
                        // user must tap OK.
                        okayBuilder.setCanceledOnTouchOutside(false)
                        okayBuilder.show()
                        return
                    }

                    else -> deviceString = v.getString(R.string.unable_to_find_device)
                }
                Toast.makeText(v, deviceString, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onDeviceTimeChanged() {
        val builder = AlertDialogBuilder(this, "Pairing", "Info", "time_reset")

        builder.setTitle(R.string.device_time_changed_title)
        builder.setMessage(R.string.device_time_changed_message)
        builder.addButton(R.string.okay, null).show()
    }

    /**
     * Replaces the current overlay and slides up both on entering and when popped back. The tag is
     * also the back stack name, which is what onBackPressed and the tag lookups depend on.
     */
    private fun addFragmentSlideUp(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        // Animate the fragment up from the bottom of the screen
        val animationTransaction = fragmentManager.beginTransaction()
        animationTransaction.setCustomAnimations(
            R.anim.slide_in_bottom, R.anim.slide_out_bottom,  // enter, exit
            R.anim.slide_in_bottom, R.anim.slide_out_bottom
        ) // popEnter, popExit

        animationTransaction.replace(R.id.home_frame_layout, fragment, tag)
        animationTransaction.addToBackStack(tag)
        animationTransaction.commitAllowingStateLoss()
    }

    /**
     * Adds rather than replaces, so the screen below stays attached in home_frame_layout; the tag
     * lookups used elsewhere rely on this. The new screen slides in from the bottom, and only
     * popping it slides it back out.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        // Animate the fragment up from the bottom of the screen
        val animationTransaction = fragmentManager.beginTransaction()
        animationTransaction.setCustomAnimations(
            R.anim.slide_in_bottom,
            0,  // enter, exit
            0,
            R.anim.slide_out_bottom
        ) // popEnter, popExit

        animationTransaction.add(R.id.home_frame_layout, fragment, tag)
        animationTransaction.addToBackStack(tag)
        animationTransaction.commitAllowingStateLoss()
    }

    /**
     * The zones tab shows a yellow badge while any zone of the active timer has an alert. The
     * badge is removed when no zone has one or when there is no active timer.
     */
    fun updateZonesBadge() {
        val timer = Model.getInstance().activeTimer
        val hasZoneAlert = timer?.zones?.any { it.hasAlert() } ?: false
        if (hasZoneAlert) {
            val zoneBadge = binding.bottomNavigation.getOrCreateBadge(R.id.page_zones)
            zoneBadge.setBackgroundColor(ColorResolver.resolve(this, R.color.yellow_body_background))
        } else {
            binding.bottomNavigation.removeBadge(R.id.page_zones)
        }
    }

    /**
     * Setting the selected item runs the navigation listener, which puts a fresh home fragment in
     * place.
     */
    override fun showHome() {
        binding.bottomNavigation.selectedItemId = R.id.page_home
    }

    /**
     * There are two paths. When the active timer supports a basic program for this slot and no
     * program tabs are open, the basic or tabbed editor opens. In every other case the single
     * classic ProgramFragment opens. Both paths put the program to edit into the shared viewModel
     * before adding any fragment, so the new screen can read it.
     */
    fun openProgramScreen(isDuplicate: Boolean, programID: String?, activeSlot: Int, goToAdvancedProgramScreen: Boolean) {
        val programScheduleType = Program.ScheduleType.WEEK_DAYS
        pendingProgramArgs = null
        val timer = Model.getInstance().activeTimer
        if (timer != null && timer.supportsBasicProgram(activeSlot) &&
            supportFragmentManager.findFragmentByTag("program tab fragment tag") == null
        ) {
            // Kept so the advanced screen can be reopened with the same arguments
            val args = Bundle()
            args.putString("program", programID)
            args.putInt("active", activeSlot)
            args.putBoolean("duplicate", isDuplicate)
            args.putBoolean("program go to adv", goToAdvancedProgramScreen)
            pendingProgramArgs = args

            zoneDurations.clear()
            if (programID != null) {
                // A program id that is not found, or that throws, falls back to an empty program
                // with a WEEK_DAYS schedule. Edits go to a separate Program filled by copyFrom,
                // not to the object found on the timer.
                val program: ProgramSettings = try {
                    Model.getInstance().activeTimer?.findProgram(programID) ?: throw RuntimeException()
                } catch (runTimeException: RuntimeException) { // fall back to an empty program
                    val calendarProgram = Program()
                    calendarProgram.setScheduleType(programScheduleType)
                    calendarProgram
                }
                val editableProgram = Program()
                editableProgram.copyFrom(program)

                viewModel.setProgram(editableProgram)
                addFragment(ProgramTabsFragment(), "program tab fragment tag")
            } else {
                viewModel.setProgram(Program())

                if (goToAdvancedProgramScreen) {
                    // Before the tabs are added, the top back stack entry is removed. When this is
                    // reached from onProgramTypeSelected, that entry is the type picker.
                    supportFragmentManager.popBackStack()
                    addFragment(ProgramTabsFragment(), "program tab fragment tag")
                } else {
                    programMode = ProgramMode.BASIC

                    typeSelectionHelper = ProgramTypeNavigator(this, this)
                    val program = viewModel.program
                    // The new basic program starts with one run of 0 duration on station
                    // activeSlot plus 1; for example, slot 0 uses the zone on station 1.
                    val zone = timer.getZone(activeSlot + 1)
                    program.addZoneRun(ZoneRun(zone, 0.0))

                    addFragmentSlideUp(ProgramTypeFragment(), "programTypeFragmentTag")
                }
            }
            return
        }

        val fragment = supportFragmentManager.findFragmentByTag("program")

        // only one program screen at a time
        if (fragment == null) {
            if (programID != null) {
                val program: ProgramSettings = try {
                    Model.getInstance().activeTimer?.findProgram(programID) ?: throw RuntimeException()
                } catch (runTimeException: RuntimeException) { // fall back to an empty program
                    val calendarProgram = Program()
                    calendarProgram.setScheduleType(programScheduleType)
                    calendarProgram
                }

                val editableProgram = Program()
                editableProgram.copyFrom(program)

                viewModel.setProgram(editableProgram)
            } else {
                viewModel.setProgram(Program())
            }

            val newFragment = ProgramFragment()

            val args = Bundle()
            args.putString("program", programID)
            args.putInt("active", activeSlot)
            args.putBoolean("duplicate", isDuplicate)

            newFragment.arguments = args

            addFragment(newFragment, "program")
        }
    }

    /**
     * Nothing happens when the device id is missing, the timer is unknown or the restrictions are
     * equal to the current ones. The new value is applied before the save. If the save fails, the
     * old value is restored and a toast is shown; if it succeeds, programs are refreshed and then
     * the home screen is redrawn.
     */
    private fun saveWateringRestrictions(deviceId: String?, newRestrictedFrequency: WaterRestrictions) {
        if (deviceId == null) return
        val timer = Model.getInstance().getTimerById(deviceId) ?: return
        val oldRestrictedFrequency = timer.restrictions

        if (oldRestrictedFrequency == newRestrictedFrequency) return

        timer.updateRestrictions(newRestrictedFrequency)
        Model.getInstance().saveDevice(timer, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                if (!success) {
                    // Revert to the original value.
                    timer.updateRestrictions(oldRestrictedFrequency)
                    if (!isDestroyed) Toast.makeText(applicationContext, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
                    return
                }
                val refreshCallback = object : Model.ResultCallback {
                    override fun onResult(success: Boolean, message: String?) {
                        if (success) showHomeFragment()
                    }
                }
                Model.getInstance().refreshPrograms(timer.id, refreshCallback)
            }
        })
    }

    override fun onSettingsOptionSelected(option: Int, deviceId: String?, station: Int) {
        // ONBOARDING starts onboarding for the device. Every other option opens the screen built by
        // DeviceScreenFactory, and a null result is ignored.
        if (option == DeviceScreenFactory.ONBOARDING) {
            if (!isDestroyed) runOnUiThread { openOnboarding(deviceId) }
        } else {
            if (!isDestroyed) showSettingsFragment(DeviceScreenFactory.create(option, deviceId, station))
        }
    }

    /**
     * The Programs tab and the saved-programs list are refreshed only while the activity is alive.
     * The back press runs in every case, and onBackPressed itself returns early once the activity
     * is destroyed.
     */
    fun closeProgramsAndGoBack() {
        if (!isDestroyed) {
            val fm = supportFragmentManager

            val programsFragment = fm.findFragmentByTag("Programs") as? ProgramsFragment
            if (programsFragment != null) {
                programsFragment.loadPrograms()
                programsFragment.bindViews(programsFragment.view)
            }

            val programListFragment: Fragment? = fm.findFragmentByTag("saved programs")
            if (programListFragment is SavedProgramsFragment) programListFragment.refresh()
        }

        onBackPressed()
    }

    /**
     * The connection check runs before the home redraw, so any connection dialog or toast comes
     * from the newly active timer.
     */
    override fun onTimerChanged(timer: Timer2) {
        checkDeviceConnection()
        showHomeFragment()
    }

    /**
     * If the user or the active timer is missing, the activity returns to the splash screen.
     * Otherwise the home fragment is detached and attached again in a single transaction, which
     * rebuilds its view. The zones badge is updated even when no home fragment exists.
     */
    fun showHomeFragment() {
        if (isDestroyed || isFinishing) {
            return
        }

        if (Model.getInstance().user == null || Model.getInstance().activeTimer == null) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
            finish()
            return
        }

        val fm = supportFragmentManager
        val homeFragment = fm.findFragmentByTag("Home")

        if (homeFragment != null) {
            // detaching and attaching again rebuilds the home screen
            val transaction = fm.beginTransaction()
            transaction.detach(homeFragment)
            transaction.attach(homeFragment)
            transaction.commitAllowingStateLoss()
        }

        updateZonesBadge()
    }

    /**
     * The position is compared with zone station numbers, not with list indexes. Nothing happens
     * without an active timer, a shown remote and a matching zone.
     */
    override fun onZoneSelected(position: Int) {
        val remoteFragment = supportFragmentManager.findFragmentByTag("remote") as RemoteFragment?
        val timer = Model.getInstance().activeTimer

        if (timer != null && remoteFragment != null) {
            val zoneToQueue = timer.zones.find { it.station == position }
            if (zoneToQueue != null) {
                // In AUTO mode, a zone at risk of over-watering is added only through the dialog's
                // "add anyway" button. If the remote's activity is gone or the remote is being
                // removed, no dialog appears and the zone is not added.
                if (timer.wateringMode.mode == WateringMode.Mode.AUTO && zoneToQueue.isOverWateringRisk) {
                    // ask before queueing a zone that may be over-watered
                    val activity = remoteFragment.activity
                    if (activity != null && !activity.isDestroyed && !remoteFragment.isRemoving) {
                        val alertForOverwateringBudget = AlertDialogBuilder(activity, "Program", "Help", "slot_enable_over_watering")
                        alertForOverwateringBudget.setTitle(R.string.zone_potential_over_watering)
                        alertForOverwateringBudget.setMessage(R.string.zone_potential_over_watering_remote_message)
                        alertForOverwateringBudget.setOnDismiss { }
                        alertForOverwateringBudget.addButton(R.string.add_anyway, View.OnClickListener {
                            remoteFragment.addZoneToLineup(ZoneRun(zoneToQueue))
                        }).show()
                    }
                    return
                }
                remoteFragment.addZoneToLineup(ZoneRun(zoneToQueue))
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first screen that consumes the press ends the method.
     * Settings screens that need saving do their saving here before the final pop at the bottom.
     */
    override fun onBackPressed() {
        if (isFinishing || isDestroyed) return

        val model = Model.getInstance()
        val fm = supportFragmentManager

        if (fm.findFragmentByTag("programBasicSummaryFragmentTag") != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so leaving
            // the basic summary closes the whole program flow at once.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }

        val programTabsFragment: Fragment? = fm.findFragmentByTag("program tab fragment tag")
        val typeChooserFragment: Fragment? = fm.findFragmentByTag("programTypeFragmentTag")
        val thingsToKnowFragment: Fragment? = fm.findFragmentByTag("things to know fragment tag")
        // These screens skip all the save logic below and go straight to the dispatcher.
        if (programTabsFragment != null || typeChooserFragment != null || thingsToKnowFragment != null) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        // check if the timer-detail is running a remote view
        val remoteFragment = fm.findFragmentByTag("remote")
        // check if the timer-detail is running a program
        val programFragment = fm.findFragmentByTag("program") as BaseFragment?
        if (programFragment != null && remoteFragment == null) {
            val program = programFragment as ProgramFragment
            if (!program.isSaved() && supportFragmentManager.findFragmentByTag("GROUP_PROGRAM_TIMERS_FRAGMENT_TAG") == null) {
                val discardWarningBuilder = AlertDialogBuilder(this, "Program", "Confirmation", "discard_changes")

                discardWarningBuilder.setTitle(R.string.programs_discard_changes_title)
                discardWarningBuilder.setMessage(R.string.programs_are_you_sure)
                discardWarningBuilder.addButton(R.string.save, View.OnClickListener {
                    (supportFragmentManager.findFragmentByTag("program") as? ProgramFragment)?.saveProgram()
                }).addButton(R.string.programs_discard, View.OnClickListener {
                    (supportFragmentManager.findFragmentByTag("program") as? ProgramFragment)?.discardChanges = true
                    onBackPressed() // the discarded program screen now closes with a normal back press
                }).show()
                return
            }
            onBackPressedDispatcher.onBackPressed()
            return
        }

        val zoneSmartWateringFragment: Fragment? = fm.findFragmentByTag("zone smart watering")
        val smartWateringFragment: Fragment? = fm.findFragmentByTag("smart watering")
        val settingsFragment: Fragment? = fm.findFragmentByTag("settings")
        // nothing covers the main navigation
        if (programFragment == null && remoteFragment == null && settingsFragment == null &&
            smartWateringFragment == null && fm.findFragmentByTag("saved programs") == null &&
            zoneSmartWateringFragment == null
        ) {
            val lastFragment: Fragment = supportFragmentManager.fragments.last()
            val handledByFragment = lastFragment is BaseFragment && lastFragment.handleBackPressed()

            if (handledByFragment) {
                return
            }
            // Go to home if we are not on home
            if (binding.bottomNavigation.selectedItemId != R.id.page_home) {
                binding.bottomNavigation.selectedItemId = R.id.page_home
                return
            }
        }

        // When a remote is open above a program, its lineup is copied into the program screen
        // before the remote closes. If there is no classic program screen, the lineup goes to the
        // tabs page only while tab 1 is selected.
        if (remoteFragment != null && programFragment != null) {
            val remote = remoteFragment as RemoteFragment
            val remoteZones = remote.lineupAdapter.zones

            // Update the program screen with the remote's zones even though it is not visible.
            val program = supportFragmentManager.findFragmentByTag("program") as? ProgramFragment
            program?.setZoneRuns(remoteZones)

            if (program == null) {
                val tabsFragment = supportFragmentManager.findFragmentByTag("program tab fragment tag") as ProgramTabsFragment?
                if (tabsFragment != null) {
                    val page = tabsFragment.currentPage()

                    val inDurationMode: Boolean = tabsFragment.selectedTab == 1
                    if (page is ProgramZonesBaseFragment && inDurationMode) {
                        page.setZoneRuns(remoteZones)
                    }
                }
            }
        }

        if (settingsFragment is WateringRestrictionsFragment) {
            val restricted = settingsFragment.getRestrictedFrequency()
            var deviceId = settingsFragment.deviceId

            // If there is no device id and no active timer, the press is dropped, so the screen
            // stays open.
            if (deviceId == null) { // Fall back to the active timer
                val timer = model.activeTimer ?: return
                deviceId = timer.id
            }

            var changed = false
            var i = 0

            // a period with only one of its two times set is incomplete
            while (i < restricted.restrictedTimes.size) {
                val startTime = restricted.getStartTime(i)
                val endTime = restricted.getEndTime(i)

                if (startTime == null && endTime != null || startTime != null && endTime == null) {
                    changed = true
                    break
                }

                i++
            }

            if (changed) {
                val warning = AlertDialogBuilder(this, "Devices", "Confirmation", "discard_restricted_period")
                warning.setTitle(R.string.are_you_sure_title)
                warning.setMessage(R.string.water_restrictions_are_you_sure)
                warning.addButton(R.string.okay, View.OnClickListener {
                    saveWateringRestrictions(deviceId, restricted)
                    onBackPressedDispatcher.onBackPressed()
                }).show()
                return
            }

            // Complete restrictions are saved, and the method continues to the pop at the bottom.
            saveWateringRestrictions(deviceId, restricted)
        }

        // The edited user is sent when the account screen is left. Only a non-empty error message
        // is shown, and the press continues to the pop without waiting for the result.
        if (settingsFragment is AccountFragment) {
            model.updateUser(this, settingsFragment.editedUser(), object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (!success && message != null && message.isNotEmpty()) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        // The device is saved, then its programs are refreshed. Only when the refresh succeeds are
        // the home screen and the Programs tab redrawn. A failed save shows its message but does
        // not stop the refresh.
        if (zoneSmartWateringFragment is ZonesSmartWateringFragment) {
            val timer = model.activeTimer
            if (timer != null) model.saveDevice(timer, object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (!success && message != null && message.isNotEmpty()) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                    model.refreshPrograms(timer.id, object : Model.ResultCallback {
                        override fun onResult(success: Boolean, message: String?) {
                            if (success) {
                                showHomeFragment()
                                val programsFragment = supportFragmentManager.findFragmentByTag("Programs")
                                if (programsFragment != null && !programsFragment.isRemoving) {
                                    (programsFragment as ProgramsFragment).refreshPrograms()
                                }
                            }
                        }
                    })
                }
            })
        }

        if (settingsFragment is ProfileFragment) {
            // The profile screen handles the press itself only when it has unsaved changes.
            if (settingsFragment.hasUnsavedChanges()) {
                settingsFragment.handleBackPressed()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
            return
        }

        // The postal code screen may consume the press itself. Otherwise the method returns at
        // once and pops only when the save callback arrives: after a success, or after a failure
        // for a device that no longer exists. The weather settings screen is refreshed either way.
        if (settingsFragment is PostalCodeFragment) {
            if (settingsFragment.handleBackPressed()) {
                return
            }
            val modifiedDeviceId = settingsFragment.deviceId
            settingsFragment.savePostalCode(object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (isDestroyed) return
                    val fm = supportFragmentManager
                    val weatherBased = fm.fragments.firstOrNull { it is WeatherSettingsFragment }
                    (weatherBased as? WeatherSettingsFragment)?.refresh(modifiedDeviceId)
                    if (!success && model.getDeviceById(modifiedDeviceId) != null) {
                        return
                    }
                    supportFragmentManager.popBackStack()
                }
            })
            return
        }

        // The weather source screen's return value is not checked, so the press always continues.
        if (settingsFragment is WeatherSourceFragment) {
            settingsFragment.handleBackPressed()
        }

        // The press ends here after saveChanges, and this method pops nothing.
        if (settingsFragment is TimerFragment) {
            settingsFragment.saveChanges()
            return
        }
        // Any other settings screen built on BaseFragment has its device saved, with no callback.
        if (settingsFragment is BaseFragment) {
            model.saveDevice(model.getDeviceById(settingsFragment.deviceId), null)
        }

        val agreementFragment = fm.findFragmentByTag("AGREEMENTS_FRAGMENT_TAG")
        if (agreementFragment != null && (agreementFragment as AgreementsFragment).handleBackPressed()) return

        // Stepping back from the last entry goes home.
        if (supportFragmentManager.backStackEntryCount == 1) {
            showHomeFragment()
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The saved tab index is restored before the navigation listener is set, so the first tab
     * chosen below uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastTabIndex = savedInstanceState?.getInt(LAST_INDEX_KEY, lastTabIndex) ?: lastTabIndex
        setContentView(binding.root)

        // Registration happens before the early return below. onDestroy unregisters even when the
        // activity finishes straight away.
        EventBus.getDefault().register(this)

        val model = Model.getInstance()
        val timer = model.activeTimer

        // logged in but no device loaded yet: go back to the splash screen to reload
        if (Model.getInstance().isLoggedIn(this) && timer == null) {
            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
            finish()
            return
        }

        if (timer != null && intent.getBooleanExtra("custom program", false)) {
            // The extra is reset on this Intent so later reads of it see false, and the Programs
            // tab is selected. Timers with more than 3 stations get the longer message.
            intent.putExtra("custom program", false)
            val messageID = if (timer.stationCount > 3) R.string.home_program_custom_d else R.string.home_program_custom
            lastTabIndex = 1

            val help = AlertDialogBuilder(this, "Program", "Info", "how_to_custom")
            help.setTitle(R.string.home_program_custom_title)
            help.setMessage(messageID)
            help.addButton(R.string.okay, null).show()
        }

        // Each tab puts a new fragment instance into home_pager under its own tag, and the other
        // lookups depend on those tags. Returning true marks the tab as selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            val activeTimer = Model.getInstance().activeTimer

            when (item.itemId) {
                R.id.page_bhyve -> {
                    lastTabIndex = 4
                    transaction.replace(R.id.home_pager, SettingsFragment(), "Settings")
                }

                R.id.page_calendar -> {
                    lastTabIndex = 0
                    transaction.replace(R.id.home_pager, CalendarFragment(), "Calendar")
                }

                R.id.page_home -> {
                    lastTabIndex = 2
                    val homeFragment: Fragment = HomeFragment.newInstance(true)
                    transaction.replace(R.id.home_pager, homeFragment, "Home")
                }

                R.id.page_program -> {
                    lastTabIndex = 1

                    val args = Bundle()

                    val programFragment: Fragment = ProgramsFragment()
                    programFragment.arguments = args

                    transaction.replace(R.id.home_pager, programFragment, "Programs")
                }

                R.id.page_zones -> {
                    // these device types open the zone detail screen directly
                    if (activeTimer != null && (activeTimer.deviceType == DeviceUtils2.DeviceType.HT_25.typeInt || activeTimer.deviceType == DeviceUtils2.DeviceType.HT31.typeInt)) {
                        val zoneDetailActivity = Intent(this, ZoneDetailActivity::class.java)
                        zoneDetailActivity.putExtra("zone station", 1)
                        startActivity(zoneDetailActivity)
                        return@OnNavigationItemSelectedListener false
                    }

                    lastTabIndex = 3

                    // A timer with no zones opens the zones tab in edit mode straight away.
                    val isBulkEdit = activeTimer != null && activeTimer.zones.isEmpty()
                    val fragment: Fragment = ZonesFragment()

                    val args = Bundle()
                    args.putBoolean("in edit mode", isBulkEdit)
                    fragment.arguments = args

                    transaction.replace(R.id.home_pager, fragment, "Zones")
                }

                else -> {
                    lastTabIndex = 2
                    val homeFragment: Fragment = HomeFragment.newInstance(true)
                    transaction.replace(R.id.home_pager, homeFragment, "Home")
                }
            }
            transaction.commit()
            true
        })

        // Setting selectedItemId runs the listener above, which places the first tab fragment.
        // Unknown indexes fall back to home.
        when (lastTabIndex) {
            0 -> binding.bottomNavigation.selectedItemId = R.id.page_calendar
            1 -> binding.bottomNavigation.selectedItemId = R.id.page_program
            2 -> binding.bottomNavigation.selectedItemId = R.id.page_home
            3 -> binding.bottomNavigation.selectedItemId = R.id.page_zones
            4 -> binding.bottomNavigation.selectedItemId = R.id.page_bhyve
            else -> binding.bottomNavigation.selectedItemId = R.id.page_home
        }
        updateZonesBadge()

        // Both view models are scoped to this activity. viewModel must be set here, before
        // openProgramScreen below calls setProgram on it.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        viewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)

        // The tracker starts from every known flood sensor, and the listener is added only after
        // it exists, so events are not lost to a null tracker.
        val floodSensors = Model.getInstance().allFloodSensors
        floodStatusTracker = FloodStatusTracker(floodSensors)
        FloodSensorEvents.listeners.add(this)

        val extras = intent.extras
        // The mere presence of the key opens the advanced program screen for slot 0. Its value is
        // not read.
        if (extras != null && extras.containsKey("navigate to advanced program")) {
            openProgramScreen(false, null, 0, true)
        }
        if (extras != null && extras.containsKey("PROGRAM_IMPORTED_FROM_DEVICE")) {
            val dialog = AlertDialogBuilder(this)
            dialog.setTitle(R.string.program_successfully_imported)
            dialog.setMessage(R.string.program_imported_skipped_onboarding_info)
            val okayDialog = dialog.addButton(R.string.okay, null)
            // The import notice can be closed only with its OK button.
            okayDialog.setCanceledOnTouchOutside(false)
            okayDialog.setCancelable(false)
            okayDialog.show()
        }
    }

    /**
     * Releases what onCreate acquired. The listeners added in onStart are removed in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FloodSensorEvents.listeners.remove(this)
        floodStatusTracker = null
    }

    @Subscribe
    @Suppress("unused")
    @Keep
    fun onMessageEvent(event: ProgramEvent) {
        throw NullPointerException()
    }

    @Keep
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each resume reconnects, syncs the user and then redraws home, and checks the device
     * connection. It may then show the rating banner and the redesign notice. Without a user, both
     * are skipped.
     */
    override fun onResume() {
        val redesignTopic = ThingsToKnowFragment.Topic.FIRST_TIME_REDESIGN
        super.onResume()
        val model = Model.getInstance()

        Model.getInstance().backgroundRefreshActive = false
        var tryDarkModeAction: View.OnClickListener? = null
        model.reconnect(null, true)
        model.syncUser(this, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                showHomeFragment()
            }
        })
        checkDeviceConnection()
        val user = model.user ?: return

        // ask for an app rating at most once a day, and only after the first day since install
        val doNotAskAgain = getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).getBoolean("APP_RATING_DO_NOT_ASK_AGAIN", false)
        // LAST_ASKED_DATE defaults to the epoch, so a user who was never asked passes this check.
        // Otherwise the banner can show only when more than a day has passed since the last rate
        // or dismiss tap.
        if (!doNotAskAgain && DateTime(getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).getLong("LAST_ASKED_DATE", DateTime(0L).millis)).isBefore(DateTime.now().minusDays(1))) {
            var firstInstallTime: Long = 0
            try {
                firstInstallTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                // Do nothing
            }
            // The app must have been installed at least one day ago. If the package lookup fails,
            // firstInstallTime stays 0, which always passes.
            if (!DateTime.now().minusDays(1).isBefore(firstInstallTime)) {
                val redesignShownKey = redesignTopic.name + "things to know last shown date"
                val redesignShownDate = DateTime(getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).getLong(redesignShownKey, DateTime(0L).millis))
                // If the user already has a rating preference and the redesign notice was shown
                // within the past day, that preference is cleared and no banner appears this time.
                if (user.getPreference("user_rating") != null && redesignShownDate.plusDays(1).isAfterNow) {
                    Model.getInstance().updateUserPreference(this, "user_rating", null, null)
                } else {
                    // Rate and dismiss both record today's date, which holds the banner back for a
                    // day. Only rate also updates the user preference.
                    binding.rateButton.setOnClickListener {
                        getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("LAST_ASKED_DATE", DateTime.now().millis).apply()
                        binding.message.visibility = View.GONE
                        model.updateUserPreference(this, "user_rating", null, null)
                    }

                    binding.dismissButton.setOnClickListener {
                        getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("LAST_ASKED_DATE", DateTime.now().millis).apply()
                        binding.message.visibility = View.GONE
                    }

                    // Never sets the flag that the check above reads, so the banner does not
                    // appear again.
                    binding.neverButton.setOnClickListener {
                        getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("APP_RATING_DO_NOT_ASK_AGAIN", true).apply()
                        binding.message.visibility = View.GONE
                    }

                    // The banner appears 3 seconds after the resume.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.message.visibility = View.VISIBLE
                    }, 3000L)
                }
            }
        }

        // Request the install date in Epoch Millis
        var installDate: Long = 0
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            installDate = info.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            // Do nothing
        }

        val timer = Model.getInstance().activeTimer
        val timerInfo = timer?.info
        if (timerInfo != null) {
            val recentlyPaired = timerInfo.isRecentlyPaired()
            // The redesign notice is shown only when no things-to-know screen is open, the first
            // install time is below the fixed constant and the timer was not recently paired. With
            // showOnce set, the fragment may show it just once.
            if (supportFragmentManager.findFragmentByTag("things to know fragment tag") == null && installDate < 1613115453000L && !recentlyPaired) {
                val darkModeHintString: String
                // The dark-mode action is offered only in light mode. In night mode the action
                // text is empty and no action is set.
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    darkModeHintString = getString(R.string.try_dark_mode_now)
                    tryDarkModeAction = View.OnClickListener {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                } else {
                    darkModeHintString = ""
                }
                showThingsToKnow(
                    ThingsToKnowFragment.newInstance(
                        topic = redesignTopic,
                        messageRes = R.string.redesign_first_time_info,
                        titleRes = R.string.app_has_new_look,
                        actionText = darkModeHintString,
                        action = tryDarkModeAction,
                        showOnce = true
                    ),
                    this
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(LAST_INDEX_KEY, lastTabIndex)
    }

    @Keep
    fun onShowProgramPicker() {
        RemoteProgramPickerDialog().show(supportFragmentManager, "remote program picker")
    }

    /**
     * Each listener added here is removed in onStop, so events reach the activity only while it is
     * started.
     */
    override fun onStart() {
        super.onStart()
        NetworkStateEvents.listeners.add(this)
        ProvisioningEvents.listeners.add(this)
        ProgramChangeEvents.listeners.add(this)
        BluetoothMessageEvents.listeners.add(this)
        DeviceUpdateEvents.listeners.add(this)
        ConnectionMonitor.instance.addListener(this)

        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        NetworkStateEvents.listeners.remove(this)
        ProvisioningEvents.listeners.remove(this)
        ProgramChangeEvents.listeners.remove(this)
        BluetoothMessageEvents.listeners.remove(this)
        DeviceUpdateEvents.listeners.remove(this)
        ConnectionMonitor.instance.removeListener(this)

        unregisterReceiver(connectivityReceiver)
    }

    /**
     * Accepting stamps both agreement versions with the current version, saves the user without a
     * callback and goes back. Rejecting leads to account deletion.
     */
    override fun onAgreementsResult(accepted: Boolean) {
        if (accepted) {
            val user = Model.getInstance().user
            if (user != null) {
                user.acceptedEulaVersion = User.CURRENT_AGREEMENT_VERSION
                user.acceptedPrivacyVersion = User.CURRENT_AGREEMENT_VERSION
                Model.getInstance().updateUser(this, user, null)
            }

            onBackPressedDispatcher.onBackPressed()
            return
        }

        // In alpha builds, a non-cancelable dialog appears first. OK keeps the account, and the
        // delete button deletes it and returns to the splash screen once the call completes.
        if (BuildFlags.isAlphaBuild()) {
            Toast.makeText(this, "Account not actually deleted but it will be in non-alpha builds", Toast.LENGTH_LONG).show()

            val dialog = AlertDialogBuilder(this, "RejectedAgreements", "Input", "no_agree_GDPR_EULA")
            dialog.setCancelable(false)
            dialog.setTitle(R.string.account_deleted)
            dialog.setMessage(R.string.account_deleted_message)
            dialog.addButton(R.string.okay, null).addButton(R.string.delete_account, View.OnClickListener {
                Model.getInstance().deleteUser(this, Model.getInstance().user, object : Model.ResultCallback {
                    override fun onResult(success: Boolean, message: String?) {
                        startActivity(Intent(this@HomeActivity, SplashScreenActivity::class.java))
                        finish()
                    }
                })
            }).show()
            return
        }

        // Outside alpha builds, deletion starts at once. The non-cancelable dialog appears whether
        // or not it succeeded, and its OK returns to the splash screen.
        Model.getInstance().deleteUser(this, Model.getInstance().user, object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                val dialog = AlertDialogBuilder(this@HomeActivity, "RejectedAgreements", "Input", "no_agree_GDPR_EULA")
                dialog.setCancelable(false)
                dialog.setTitle(R.string.account_deleted)
                dialog.setMessage(R.string.account_deleted_message)
                dialog.addButton(R.string.okay, View.OnClickListener {
                    startActivity(Intent(this@HomeActivity, SplashScreenActivity::class.java))
                    finish()
                }).show()
            }
        })
    }

    /**
     * Home is redrawn only for the active timer and only while the activity is alive, whether or
     * not provisioning completed.
     */
    override fun onProvisioningFinished(deviceId: String, completed: Boolean) {
        val model = Model.getInstance()
        val activeTimer = model.activeTimer

        if (activeTimer != null && activeTimer.id == deviceId && !isDestroyed && !isFinishing) {
            showHomeFragment()
        }
    }

    /**
     * Opens the timer settings for the given id with the next button hidden, as a settings
     * overlay, so leaving it goes through the TimerFragment branch of onBackPressed.
     */
    override fun showTimerSettings(timerID: String) {
        val fragment: Fragment = TimerFragment()
        val args = Bundle()

        args.putString(TimerFragment.DEVICE_ID_KEY, timerID)
        args.putBoolean("HIDE_NEXT_BUTTON", true)

        fragment.arguments = args
        showSettingsFragment(fragment)
    }

    /**
     * The id must match a timer or any other device, otherwise nothing opens.
     */
    override fun showDeviceDetails(timerID: String?) {
        if (Model.getInstance().getTimerById(timerID) == null && Model.getInstance().getDeviceById(timerID) == null) {
            return
        }

        showSettingsFragment(DeviceDetailsFragment.newInstance(timerID))
    }

    override fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int) {
        if (isDestroyed) return
        updateZonesBadge()
    }

    /**
     * A timer with no zones gets the no-zones dialog. For the two single-zone device types, the
     * duration picker for the first zone opens with a play button. Any other timer gets at most
     * one remote overlay.
     */
    override fun showRemote() {
        if (isFinishing || isDestroyed) return
        val timer = Model.getInstance().activeTimer ?: return
        val zones = timer.zones
        if (zones.isEmpty()) {
            showNoZonesDialog()
            return
        }
        val deviceType = timer.deviceType
        if (deviceType == DeviceUtils2.DeviceType.HT_25.typeInt || deviceType == DeviceUtils2.DeviceType.HT31.typeInt) {
            showDurationPicker(ZoneRun(zones[0]), true, false)
        } else if (supportFragmentManager.findFragmentByTag("remote") == null) {
            val rf: Fragment = RemoteFragment()
            rf.arguments = Bundle()
            addFragment(rf, "remote")
        }
    }

    override fun openProgram(duplicate: Boolean, programId: String?, activeSlotIndex: Int) {
        openProgramScreen(duplicate, programId, activeSlotIndex, false)
    }

    /**
     * The tracker keeps the last non-normal status per sensor and the ids the user has
     * acknowledged. The home tab badge shows while any tracked sensor is not acknowledged.
     */
    override fun onFloodSensorEvent(socketEvent: FloodSensorSocketEvent) {
        val tracker = floodStatusTracker ?: return
        val newStatus = socketEvent.status ?: return
        val deviceId = socketEvent.deviceId

        val showWarningBanner: Boolean

        // A normal status forgets the sensor entirely. For example, with sensors A and B in alarm
        // and only B acknowledged, A turning normal leaves only B, so the badge hides.
        if (newStatus.isNormal()) {
            tracker.statuses.remove(deviceId)
            tracker.acknowledgedIds.remove(deviceId)

            // show the banner while any sensor has an alarm that was not acknowledged
            showWarningBanner = tracker.statuses.any { !tracker.acknowledgedIds.contains(it.key) }
        } else {
            val oldStatus = tracker.statuses[deviceId]
            tracker.statuses[deviceId] = newStatus

            // A sensor seen for the first time in alarm always shows the badge.
            if (oldStatus == null) {
                showWarningBanner = true
            } else {
                // an alarm that cleared drops its acknowledgement
                val alarmCleared = (oldStatus.lowBatteryAlarm && !newStatus.lowBatteryAlarm) ||
                    (oldStatus.floodAlarm != FloodAlarmStatus.Ok && newStatus.floodAlarm == FloodAlarmStatus.Ok) ||
                    (oldStatus.temperatureAlarm != TemperatureAlarmStatus.Ok && newStatus.temperatureAlarm == TemperatureAlarmStatus.Ok)
                if (alarmCleared) {
                    tracker.acknowledgedIds.remove(deviceId)
                }

                showWarningBanner = tracker.statuses.any { !tracker.acknowledgedIds.contains(it.key) }
            }
        }

        if (showWarningBanner) {
            // Badge changes are posted to the UI thread, since this event may arrive on another
            // thread.
            runOnUiThread { binding.bottomNavigation.getOrCreateBadge(R.id.page_home).isVisible = true }
        } else {
            runOnUiThread { binding.bottomNavigation.removeBadge(R.id.page_home) }
        }
    }

    /**
     * EventBus calls this for each TimePickerEvent while the activity is registered. The picker
     * uses the same tag as its own argument and as its fragment tag.
     */
    @Subscribe
    @Suppress("unused")
    @Keep
    fun onMessageEvent(event: TimePickerEvent) {
        val tag = "time picker"
        val timePickerFragment = TimePickerDialog.newInstance(event.time, tag)
        timePickerFragment.show(supportFragmentManager, tag)
    }

    /**
     * Deleting a device triggers nothing in this activity.
     */
    override fun onDeviceDeleted(deviceId: String?) {}

    companion object {
        /**
         * The key under which the selected tab index is saved and restored across recreation.
         */
        const val LAST_INDEX_KEY = "LAST_INDEX_KEY"

        /**
         * Index 2 is the home tab, which is used when no index has been saved.
         */
        private const val DEFAULT_INDEX = 2
    }
}
