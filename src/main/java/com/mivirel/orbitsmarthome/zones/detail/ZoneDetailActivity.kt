/*
 * Hosts the detail screen for one irrigation zone, picked by the "zone station" intent extra, on
 * the model's active timer. A RecyclerView with a ZoneAdapter shows the zone. The activity
 * receives callbacks from dialogs and child fragments, such as duration picks, renames, photo
 * picks, smart-setup steps and closes, writes the changes into the shared Model, and pushes them
 * with updateTimer behind a progress dialog. While the activity is started it is registered with
 * the timer and program listener registries. Those callbacks switch the toolbar's test and stop
 * items and drive a once-a-second countdown on the stop item. Child fragments are layered one at a
 * time over the list in fragment_frame.
 */
package com.mivirel.orbitsmarthome.zones.detail

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ActivityZoneDetailBinding
import app.main.core.zones.detail.ZoneAdapter
import app.main.core.zones.detail.MoistureLevelFragment
import app.main.core.zones.detail.smart.SmartAttrFragment
import app.main.core.zones.detail.smart.SmartStepListener
import app.main.core.zones.detail.advanced.cup.CupFragment
import app.main.core.zones.detail.advanced.HeadNumberFragment
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment as RestrictionsFragment
import app.core.base.ui.BaseActivity
import app.core.common.util.DimensionUtils
import app.main.core.common.NavigateUpListener
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog as DurationPickerFragment
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog.Listener as ZoneActionListener
import app.main.core.common.dialogs.NameDialogFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import app.main.core.common.dialogs.PermissionHelper
import app.core.shared.model.Model
import app.core.model.Program
import core.app.model.devices.Timer2
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import app.main.core.model.listeners.TimerListeners
import app.main.core.model.listeners.FragmentCallback
import app.main.core.model.listeners.ProgramListeners
import app.main.core.model.listeners.TimerEventListener
import smarthome.internal.app.model.util.extensions.pairOrNull
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class ZoneDetailActivity : BaseActivity(), ZoneActionListener, NameDialogFragment.Listener,
    HTOnNextClickedInterface, FragmentCallback, TimerEventListener, SmartStepListener,
    View.OnClickListener {

    /**
     * DEFAULT_INDEX is both the fallback station when the intent has no "zone station" extra and
     * the adapter row that is refreshed after a photo pick. DEFAULT_DURATION is 5 * 60.0 = 300.0,
     * the preset length of a test run.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        @JvmField
        val DEFAULT_DURATION = 5 * 60.0
    }
    /**
     * Not thread-safe (NONE) because it is only read from main-thread lifecycle and UI callbacks.
     * The first read inflates the layout, so onCreate's setContentView(binding.root) and later
     * reads share one view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityZoneDetailBinding.inflate(layoutInflater) }

    /**
     * Set when PermissionHelper handles a permission result. onResume reads it and clears it, then
     * opens the photo picker once the activity is in the foreground again.
     */
    private var pendingPhotoPick = false
    /**
     * The handler and runnable are kept so that a new startCountdown call can remove the earlier
     * pending tick before posting its own, so that only one countdown updates the titles.
     */
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null

    /**
     * Read again from the intent on each access rather than cached, and falls back to
     * DEFAULT_INDEX (0) when the extra is missing.
     */
    private val zoneStation: Int
        get() = intent.getIntExtra("zone station", DEFAULT_INDEX)

    override fun newProgram(): Program {
        return Program()
    }

    /**
     * A program change on any timer refreshes the whole list. The refresh is skipped while the
     * RecyclerView still has adapter updates queued, and scrolling is stopped first so the full
     * rebind does not land mid-fling.
     */
    override fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int) {
        if (!isDestroyed) {
            val recycler = binding.zoneDetailRecycler
            if (!recycler.hasPendingAdapterUpdates()) {
                recycler.stopScroll()
                recycler.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * ACTION_ADD with a programId and an active timer copies that program, sets this zone's
     * duration in the copy and saves it. Without either, the duration goes to an open "cup"
     * fragment instead. ACTION_START and ACTION_CANCEL start or stop the run and swap the
     * toolbar's test and stop items.
     */
    override fun onZoneRunAction(run: ZoneRun?, action: ZoneActionListener.ActionType) {
        if (action == ZoneActionListener.ActionType.ACTION_ADD) {
            val model = Model.getInstance()
            val timer = model.activeTimer
            val pid = programId
            if (pid != null && timer != null) {
                if (run != null) {
                    val zone = run.zone
                    if (zone != null) {
                        // The stored program is not edited directly. A fresh Program copies it,
                        // takes the new zone duration, and is attached to the timer at the same
                        // index before saveProgram.
                        val p = timer.findProgram(pid)
                        val program = Program()
                        program.copyFrom(p)
                        program.setZoneDuration(zone.station, run.duration)
                        program.addToTimer(timer.id, program.index)
                        model.saveProgram(program, object : Model.ResultCallback {
                            override fun onResult(success: Boolean, message: String?) {
                                val recycler = binding.zoneDetailRecycler
                                val adapter = recycler.adapter as ZoneAdapter?
                                if (adapter != null) {
                                    // Looks for the saved program among the programs that use this
                                    // station. Its position, shifted past the header row and the
                                    // adapter's two row offsets, is the one row to redraw.
                                    var newIndex = -1
                                    val m = Model.getInstance()
                                    val t = m.activeTimer
                                    if (t != null) {
                                        val programs = t.getPrograms(adapter.zone.station)
                                        val current = t.findProgram(pid)
                                        for ((i, prog) in programs.withIndex()) {
                                            if (prog.usesZone(adapter.zone.station) && prog == current) {
                                                newIndex = i
                                                break
                                            }
                                        }
                                        if (newIndex < 0) {
                                            newIndex = 0
                                        }
                                        // The +1 skips the zone header row at position 0. Example:
                                        // if the program is third in the list (i = 2), newIndex
                                        // becomes 3 and row 3 + firstRowOffset + secondRowOffset
                                        // is redrawn. If the program is not found, row 1 plus the
                                        // offsets is used.
                                        newIndex++
                                        adapter.notifyItemChanged(newIndex + adapter.firstRowOffset + adapter.secondRowOffset)
                                    }
                                }
                            }
                        })
                    }
                }
            } else {
                val manager = supportFragmentManager
                val cupFragment = manager.findFragmentByTag("cup")
                // The cup fragment is used only while it is attached and not being removed, so a
                // picker result that arrives during its exit animation is dropped.
                if (run != null && cupFragment != null && cupFragment.isAdded && !cupFragment.isRemoving) {
                    val fragment = cupFragment as CupFragment
                    val duration = run.duration
                    // The picked duration is divided by 60 before it is stored on the cup zone.
                    // For example, a 300.0 run stores 5.0. pushZoneUpdate(false) then sends the
                    // timer without closing anything.
                    fragment.zone?.duration = duration / 60.0
                    fragment.refresh()
                    fragment.save()
                    pushZoneUpdate(false)
                }
            }
        } else {
            val toolbar = binding.zoneDetailToolbar.root
            val menu = toolbar.menu
            if (action == ZoneActionListener.ActionType.ACTION_START) {
                // startZones takes a list, so the single run is wrapped. The menu swap happens
                // only when both the test and stop items exist, and the stop title is reset to
                // plain "stop" until the countdown rewrites it.
                val zoneList = java.util.ArrayList<ZoneRun?>()
                zoneList.add(run)
                val model = Model.getInstance()
                model.startZones(zoneList)
                val pair = pairOrNull(menu.findItem(R.id.action_zone_test), menu.findItem(R.id.action_zone_stop))
                if (pair != null) {
                    val first = pair.first
                    if (first != null) {
                        val second = pair.second
                        if (second != null) {
                            first.isVisible = false
                            second.isVisible = true
                            second.setTitle(R.string.stop)
                        }
                    }
                }
                // The head-number fragment is told that the zone started so it can react while it
                // is on screen.
                val manager = supportFragmentManager
                val fragment = manager.findFragmentByTag("head_number")
                if (fragment is HeadNumberFragment) {
                    fragment.onZoneStarted()
                }
            } else if (action == ZoneActionListener.ActionType.ACTION_CANCEL) {
                // Cancelling only restores the menu. It sends no stop command to the model.
                val pair = pairOrNull(menu.findItem(R.id.action_zone_test), menu.findItem(R.id.action_zone_stop))
                if (pair != null) {
                    val first = pair.first
                    if (first != null) {
                        val second = pair.second
                        if (second != null) {
                            first.isVisible = true
                            second.isVisible = false
                            second.setTitle(R.string.stop)
                        }
                    }
                }
            }
        }
    }

    /**
     * A child fragment reports that it closed. The header row is refreshed in case the fragment
     * changed the zone, and the back handling then pops the fragment.
     */
    override fun onFragmentClosed(fragment: Fragment) {
        val recycler = binding.zoneDetailRecycler
        val adapter = recycler.adapter
        if (adapter != null) {
            adapter.notifyItemChanged(0)
        }
        onBackPressed()
    }

    override fun onClick(v: View) {
        // Clicks that arrive while the activity is finishing are ignored, so no fragment
        // transaction or dialog is started on a dying activity.
        if (isFinishing || isDestroyed) {
            return
        }
        when (v.id) {
            R.id.check_watering_restrictions_layout -> {
                val model = Model.getInstance()
                val id = model.activeTimerId
                val fragment = RestrictionsFragment.newInstance(id)
                showFragment(fragment, "HT_Zone_Setup_Fragment_Tag")
            }
            // The moisture view needs a known zone on an active, connected timer. A missing timer,
            // a negative station, an unknown zone or a disconnected timer all show the same error
            // toast.
            R.id.zone_detail_bubble -> {
                val station = zoneStation
                val model = Model.getInstance()
                val timer = model.activeTimer
                if (timer == null || station < 0 || timer.findZone(station) == null) {
                    Toast.makeText(applicationContext, R.string.error_requesting_zone_details, Toast.LENGTH_LONG).show()
                } else if (timer.isConnected()) {
                    val args = Bundle()
                    args.putInt("zone_station", station)
                    val fragment = MoistureLevelFragment()
                    fragment.arguments = args
                    showFragment(fragment, "moisture_level")
                } else {
                    Toast.makeText(applicationContext, R.string.error_requesting_zone_details, Toast.LENGTH_LONG).show()
                }
            }
            // Without the permission nothing happens here. PermissionHelper's result path sets
            // pendingPhotoPick instead, and onResume opens the picker afterwards.
            R.id.zone_detail_image -> {
                if (PermissionHelper.hasPermission(this)) {
                    showPhotoPicker()
                }
            }
            R.id.zone_detail_zone_area -> {
                // The dialog is seeded with the name now shown on screen and a 20-character limit.
                // The result comes back through onZoneNameSet.
                val nameView = findViewById<TextView>(R.id.zone_detail_zone_name)!!
                val name = nameView.text.toString()
                val fragment = NameDialogFragment()
                val args = Bundle()
                args.putString("name", name)
                args.putInt("title", R.string.zone_name_hint)
                args.putInt("limit", 20)
                fragment.arguments = args
                fragment.show(supportFragmentManager, "zone name")
            }
            R.id.zone_smart_watering_settings_layout -> {
                val model = Model.getInstance()
                val device = model.activeTimer
                // A disconnected timer shows the smart-unavailable message for its serial. A
                // missing timer still opens the smart settings fragment.
                if (device != null && !device.isConnected()) {
                    DimensionUtils.showSmartUnavailable(this, device.serial)
                } else {
                    val station = zoneStation
                    val fragment = SmartAttrFragment.newInstance(station)
                    showFragment(fragment, "smart_attr")
                }
            }
        }
    }

    /**
     * Home/up with a fragment on the back stack navigates up to the manifest parent activity, and
     * throws if no parent is declared. With an empty back stack it behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            val manager = supportFragmentManager
            val count = manager.backStackEntryCount
            if (count > 0) {
                val upIntent = NavUtils.getParentActivityIntent(this)
                    ?: throw IllegalArgumentException(
                        "Activity " + javaClass.simpleName +
                            " does not have a parent activity name specified. (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)"
                    )
                navigateUpTo(upIntent)
            } else {
                onBackPressed()
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Results that PermissionHelper does not claim go to the default handler. A claimed result
     * only sets the flag, because onResume shows the picker.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val handled = PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults)
        if (handled) {
            pendingPhotoPick = true
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Builds a "Zone" photo picker whose result is stored as the photo of the zone on the active
     * timer, then redraws row DEFAULT_INDEX. A null bitmap changes nothing, and any exception
     * while building or showing the picker is swallowed.
     */
    private fun showPhotoPicker() {
        if (isDestroyed) {
            return
        }
        try {
            val photoPicker = PermissionHelper.newInstance("Zone")
            photoPicker.setListener(object : PermissionHelper.Listener {
                override fun onPhotoPicked(photo: Bitmap?) {
                    if (photo != null) {
                        val model = Model.getInstance()
                        val timer = model.activeTimer
                        if (timer != null) {
                            // The station is read here with a fallback of 0, the same as
                            // zoneStation.
                            val zone = timer.getZone(intent.getIntExtra("zone station", 0))
                            if (zone != null) {
                                zone.photo = photo
                            }
                        }
                        val recycler = binding.zoneDetailRecycler
                        val adapter = recycler.adapter
                        if (adapter != null) {
                            adapter.notifyItemChanged(DEFAULT_INDEX)
                        }
                    }
                }
            })
            photoPicker.show(supportFragmentManager, "photoPicker")
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Every resume requires both an active timer and a device in the model, otherwise the activity
     * finishes. With both, the list is rebound, the countdown is restarted if the timer is
     * running, and a fresh timer state is requested.
     */
    override fun onResume() {
        super.onResume()
        val model = Model.getInstance()
        val timer = model.activeTimer
        if (timer != null) {
            val device = model.device
            if (device != null) {
                val recycler = binding.zoneDetailRecycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                startCountdown(timer)
                model.refreshTimer(timer.id, null)
                if (pendingPhotoPick) {
                    pendingPhotoPick = false
                    showPhotoPicker()
                }
                return
            }
        }
        finish()
    }

    /**
     * Registers with the shared timer and program listener registries. onStop removes the activity
     * again, so callbacks only arrive between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        val timerListener = TimerListeners.instance
        val listeners = timerListener.listeners
        listeners.add(this)
        val programListener = ProgramListeners.instance
        val programListeners = programListener.listeners
        programListeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        val listeners = TimerListeners.instance
        listeners.listeners.remove(this)
        val programListeners = ProgramListeners.instance
        programListeners.listeners.remove(this)
    }
    /**
     * The program edited by ACTION_ADD. While it is null, that action goes to the cup fragment.
     */
    private var programId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here a missing extra defaults to station 1, while zoneStation defaults to DEFAULT_INDEX.
        val station = intent.getIntExtra("zone station", 1)
        val extras = intent.extras
        // With the "zone smart" extra the activity only hosts SmartAttrFragment on the light
        // layout. It returns before the binding, toolbar and recycler are set up, and
        // onBackPressed finishes the activity when that fragment's single back-stack entry is
        // left.
        if (extras != null && extras.getBoolean("zone smart")) {
            setContentView(R.layout.activity_zone_detail_light)
            val fragment = SmartAttrFragment.newInstance(station)
            showFragment(fragment, "smart_attr")
            return
        }
        val binding = binding
        setContentView(binding.root)
        val model = Model.getInstance()
        val timer = model.activeTimer
        if (timer == null) {
            finish()
            return
        }
        // A station that the timer does not yet know gets an unnamed Zone added to the timer, so
        // the adapter always has a zone to show.
        var zone = timer.getZone(station)
        if (zone == null) {
            zone = Zone(station, "")
            timer.addZone(zone)
        }
        val toolbar = binding.zoneDetailToolbar.root
        toolbar.setTitle(R.string.title_zone_detail)
        toolbar.subtitle = zone.subtitle()
        toolbar.inflateMenu(R.menu.menu_zone_detail)
        toolbar.setNavigationOnClickListener(NavigateUpListener(this))
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (isDestroyed || isFinishing) {
                    return false
                }
                val id = item.itemId
                // The test item opens a duration picker preset to 300.0 and capped by the timer's
                // maxDuration. The choice returns through onZoneRunAction, where ACTION_START
                // starts it.
                if (id == R.id.action_zone_test) {
                    val station = intent.getIntExtra("zone station", 1)
                    val testZone = timer.getZone(station)
                    val run = ZoneRun(testZone, DEFAULT_DURATION)
                    val picker = DurationPickerFragment.newInstance(run, true, false, timer.maxDuration())
                    picker.show(supportFragmentManager, "duration picker")
                    return true
                } else if (id == R.id.action_zone_stop) {
                    // Stop hides itself, shows the test item again and calls startZones(null) on
                    // the model.
                    item.isVisible = false
                    val menu = toolbar.menu
                    val item = menu.findItem(R.id.action_zone_test)
                    item.isVisible = true
                    val model = Model.getInstance()
                    model.startZones(null)
                    return true
                } else {
                    return false
                }
            }
        })
        val recycler = binding.zoneDetailRecycler
        // The custom layout manager turns off predictive item animations. This class often calls
        // notifyDataSetChanged, which gives RecyclerView no stable change information to animate
        // from.
        val zoneManager = ZoneLayoutManager(this)
        recycler.layoutManager = zoneManager
        val adapter = ZoneAdapter(zone, this)
        binding.zoneDetailRecycler.adapter = adapter
    }

    /**
     * Help and settings fragments are popped directly, one per press. The head-number fragment
     * first leaves edit mode, and an open cup editor is handed to the dispatcher. Only after these
     * checks is an open fragment treated as a real close: a running zone is stopped, then the
     * timer is pushed.
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        val advancedFragment = manager.findFragmentByTag("soil_help")
        if (advancedFragment != null && advancedFragment.isAdded) {
            manager.popBackStackImmediate()
            return
        }
        val plantHelpFragment = manager.findFragmentByTag("plant_help")
        if (plantHelpFragment != null && plantHelpFragment.isAdded) {
            manager.popBackStackImmediate()
            return
        }
        val headNumberFragment = manager.findFragmentByTag("head_number")
        if (headNumberFragment is HeadNumberFragment) {
            headNumberFragment.dismissEdit()
        }
        val editFragment = manager.findFragmentByTag("cup_edit")
        if (editFragment != null && editFragment.isAdded) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        val advancedHelpFragment = manager.findFragmentByTag("advanced_help_fragment_TAG")
        if (advancedHelpFragment != null && advancedHelpFragment.isAdded) {
            manager.popBackStackImmediate()
            return
        }
        val settingsFragment = manager.findFragmentByTag("HT_Zone_Setup_Fragment_Tag")
        if (settingsFragment != null && settingsFragment.isAdded) {
            manager.popBackStackImmediate()
            return
        }
        // With one entry left, the light "zone smart" mode has nothing underneath, so the activity
        // finishes.
        val entries = manager.backStackEntryCount
        if (entries == 1) {
            val extras = intent.extras
            if (extras != null && extras.getBoolean("zone smart")) {
                finish()
                return
            }
        }
        // In the normal mode, closing the last fragment stops the model's active zone. When the
        // stop result arrives, the list is rebound.
        if (entries == 1) {
            val callback = object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    val recycler = binding.zoneDetailRecycler
                    if (isDestroyed) {
                        if (recycler.hasPendingAdapterUpdates() && recycler.adapter == null) {
                            return
                        }
                    }
                    recycler.stopScroll()
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
            val model = Model.getInstance()
            model.stopZone(model.activeZoneId, callback)
        }
        // Every path that reaches this point pushes the timer with isClosing = true, including the
        // path with an empty back stack. The close-time navigation then happens in
        // pushZoneUpdate's callback.
        pushZoneUpdate(true)
    }

    /**
     * Runs only while the timer reports it is running. Any earlier tick is cancelled first, and
     * the stop items on both toolbars are made visible. The countdown is posted only when the
     * running program settings contain this station.
     */
    private fun startCountdown(timer: Timer2) {
        if (!timer.timerStatus.isRunning()) {
            return
        }
        val previousTick = countdownRunnable
        if (previousTick != null) {
            countdownHandler?.removeCallbacks(previousTick)
        }
        val menuItems = java.util.ArrayList<WeakReference<MenuItem>>()
        collectStopMenuItems(menuItems, R.id.head_number_toolbar)
        collectStopMenuItems(menuItems, R.id.zone_detail_toolbar)
        val station = zoneStation
        val status = timer.timerStatus
        val programSettings = status.programSettings
        if (programSettings != null && programSettings.containsZone(station)) {
            // A new main-looper handler replaces the old reference, so later ticks reschedule on
            // it.
            val handler = Handler(Looper.getMainLooper())
            countdownHandler = handler
            // Updates the stop items with the remaining time once a second until it runs out
            val tick = object : Runnable {
                override fun run() {
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    val status = timer.timerStatus
                    // Example: 125.4 seconds left rounds to 125, which is shown as 2 minutes and 5
                    // seconds. At 0 or less the plain "stop" title is restored and no further tick
                    // is posted.
                    val seconds = status.secondsLeft().roundToInt()
                    // Items are held weakly, so a menu item that has been collected is skipped
                    // instead of being kept alive by the runnable.
                    for (w in menuItems) {
                        if (w.get() == null) {
                            continue
                        }
                        if (seconds > 0) {
                            val item = w.get()
                            val secondsOfMinute = seconds % 60
                            val minutes = seconds / 60
                            val text = getString(R.string.stop_and_countdown, minutes, secondsOfMinute)
                            item?.title = text
                        } else {
                            val item = w.get()
                            item?.setTitle(R.string.stop)
                        }
                    }
                    if (seconds > 0) {
                        val currentHandler = countdownHandler
                        if (currentHandler != null) {
                            currentHandler.postDelayed(this, 1000)
                        }
                    }
                }
            }
            handler.post(tick)
            countdownRunnable = tick
        }
    }

    /**
     * Looks up a toolbar that may not be in the current hierarchy, for example the head-number
     * toolbar when that fragment is closed, and does nothing if it is missing. When the toolbar is
     * found, it shows stop, hides test and collects the stop item weakly for the countdown.
     */
    private fun collectStopMenuItems(items: MutableList<WeakReference<MenuItem>>, toolbarResId: Int) {
        val toolbar = findViewById<Toolbar>(toolbarResId)
        if (toolbar != null) {
            val menu = toolbar.menu
            if (menu != null) {
                val stopItem = menu.findItem(R.id.action_zone_stop)
                if (stopItem != null) {
                    stopItem.isVisible = true
                }
                val testItem = menu.findItem(R.id.action_zone_test)
                if (testItem != null) {
                    testItem.isVisible = false
                }
                if (stopItem != null) {
                    val weak = WeakReference<MenuItem>(stopItem)
                    items.add(weak)
                }
            }
        }
    }

    /**
     * Events for other devices are ignored. A completed run restores the test item, and any other
     * state change restarts the countdown from the timer's current status.
     */
    override fun onTimerStateChanged(deviceId: String, completed: Boolean) {
        val model = Model.getInstance()
        val timer = model.activeTimer ?: return
        if (deviceId != timer.id) {
            return
        }
        if (completed) {
            val toolbar = binding.zoneDetailToolbar.root
            val menu = toolbar.menu
            val test = menu.findItem(R.id.action_zone_test)
            val stop = menu.findItem(R.id.action_zone_stop)
            if (test != null) {
                test.isVisible = true
            }
            if (stop != null) {
                stop.isVisible = false
            }
        } else {
            startCountdown(timer)
        }
    }

    /**
     * Renames the zone in the model and updates the header row and toolbar subtitle. It does not
     * push the change to the timer.
     */
    override fun onZoneNameSet(dialog: DialogFragment, name: String) {
        val station = intent.getIntExtra("zone station", DEFAULT_INDEX)
        val model = Model.getInstance()
        val timer = model.activeTimer
        if (timer != null) {
            val zone = timer.getZone(station)
            if (zone != null) {
                zone.name = name
            }
        }
        val adapter = binding.zoneDetailRecycler.adapter
        adapter?.notifyItemChanged(0)
        binding.zoneDetailToolbar.root.subtitle = name
    }

    inner class ZoneLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    /**
     * Shows a non-cancelable progress dialog only while the activity is alive, then sends the
     * active timer. The callback holds the dialog weakly, dismisses it if the activity still
     * exists, and on failure clears pending changes and toasts the message.
     */
    private fun pushZoneUpdate(isClosing: Boolean) {
        val model = Model.getInstance()
        val progressDialog = AlertDialogBuilder(this)
        progressDialog.setTitle(null)
        progressDialog.setMessage(R.string.zone_advanced_updating_message)
        progressDialog.setCancelable(false)
        if (!isDestroyed && !isFinishing) {
            progressDialog.show()
        }
        val dialog = WeakReference(progressDialog)
        try {
            model.updateTimer(model.activeTimer, object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    val d = dialog.get()
                    if (d != null && !isDestroyed && !isFinishing) {
                        d.dismiss()
                    }
                    if (!success) {
                        val model = Model.getInstance()
                        model.clearPending(null)
                        val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    // On close, the main list is rebound once at most one back-stack entry
                    // remains, and a ready SmartAttrFragment rebinds its list. After that, an open
                    // cup fragment only leaves edit mode. Otherwise a live activity triggers one
                    // more back dispatch.
                    if (isClosing) {
                        val manager = supportFragmentManager
                        val count = manager.backStackEntryCount
                        if (count <= 1) {
                            val recycler = binding.zoneDetailRecycler
                            val adapter = recycler.adapter
                            if (adapter != null) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                        val settingsFragment = manager.findFragmentByTag("smart_attr")
                        if (settingsFragment != null && settingsFragment is SmartAttrFragment) {
                            if (settingsFragment.isAdded && settingsFragment.isReady()) {
                                val rc = settingsFragment.binding.smartAttrRecycler
                                val adapter = rc.adapter
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        val cupFragment = manager.findFragmentByTag("cup")
                        if (cupFragment != null && cupFragment.isAdded && !cupFragment.isRemoving) {
                            (cupFragment as CupFragment).dismissEdit()
                        } else if (isDestroyed || isFinishing) {
                            return
                        } else {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only one child fragment is shown at a time. While anything is on the back stack, the call
     * does nothing. The current row's timer is cancelled before the new fragment slides in from
     * the bottom, and the tag is used both as the fragment tag and as the back-stack name.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        if (isDestroyed || isFinishing) {
            return
        }
        val recycler = binding.zoneDetailRecycler
        val adapter = recycler.adapter as ZoneAdapter?
        if (adapter != null) {
            val holder = adapter.currentHolder
            if (holder != null) {
                holder.binding.timer.cancel()
            }
        }
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        if (count <= 0) {
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom,
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
            transaction.replace(R.id.fragment_frame, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    /**
     * Pops the back stack and, if the smart fragment is still attached and ready, moves it to the
     * next Step in declaration order. For example, the step at ordinal 1 leads to the step at
     * ordinal 2.
     */
    override fun advanceSmartStep(current: SmartAttrFragment.Step) {
        val manager = supportFragmentManager
        val fragment = manager.findFragmentByTag("smart_attr")
        if (fragment != null) {
            manager.popBackStackImmediate()
            if (fragment is SmartAttrFragment) {
                if (fragment.isAdded && fragment.isReady()) {
                    val step = SmartAttrFragment.Step.values()[current.ordinal + 1]
                    fragment.setStep(step)
                }
            }
        }
    }
}
