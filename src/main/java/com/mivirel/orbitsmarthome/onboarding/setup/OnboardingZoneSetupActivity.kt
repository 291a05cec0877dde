/*
 * Runs the step-by-step zone setup for the timer named by the "device_id" intent extra. The user
 * sees a pager of station numbers, then tests one station at a time: a one-run request goes to the
 * Model and a testing cell tracks the run. After each test the user names the zone and can add a
 * photo. After the last station the user picks smart watering, which shows a zone list and then a
 * restrictions fragment, or a custom program on the home screen. zoneIndex picks the station from
 * the pager adapter's list. Which views are visible marks the current step, and onBackPressed, the
 * Next click and onSaveInstanceState all read that.
 */
package com.mivirel.orbitsmarthome.onboarding.setup

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ActivityOnboardingSetupBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment
import com.mivirel.orbitsmarthome.shared.views.CellView
import com.mivirel.orbitsmarthome.shared.views.TestingViewCell
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.shared.model.Model
import app.core.common.model.WateringMode
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.ConnectionMonitor
import smarthome.app.core.model.events.SessionEvents
import smarthome.app.core.model.events.SessionListener
import smarthome.app.core.model.events.TestEvents
import smarthome.app.core.model.events.TestListener
import smarthome.app.core.screens.setup.SetupAdapter
import smarthome.app.core.screens.setup.ZonePagerAdapter
import app.core.base.ui.BaseActivity
import app.core.common.util.ErrorReporter
import app.core.shared.util.dialog.AlertDialogBuilder
import app.main.core.common.dialogs.PermissionHelper
import com.devices.protocol.events.parsing.DeviceEventParser
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * One activity serves as the listener for the device finder, the session, test and connection
 * event lists, the testing cell, the pager adapter, the toolbar and the restrictions fragment.
 * Each registration is paired in the lifecycle methods: onStart with onStop, and onResume with
 * onPause.
 */
class OnboardingZoneSetupActivity : BaseActivity(), View.OnClickListener, BluetoothDeviceFinder.Listener, WateringRestrictionsFragment.RestrictionsListener, ZonePagerAdapter.Listener, TestingViewCell.OnTestingCompleteListener, Toolbar.OnMenuItemClickListener, TestListener, SessionListener, ConnectionMonitor.Listener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate. No locking is used
     * because only the main thread touches the views.
     */
    val binding: ActivityOnboardingSetupBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingSetupBinding.inflate(layoutInflater)
    }

    /**
     * Read from the pager adapter on every access, so it is null until onCreate sets an adapter.
     * The entries are station numbers, not positions.
     */
    val zoneList: List<Int>?
        get() {
            val adapter = binding.onboardingZonePager.adapter as ZonePagerAdapter?
            return adapter?.zoneIdList
        }

    /**
     * Gets the station number of the current zone.
     * @return The current station for the zone index, or [NO_INDEX] when the index is out of range.
     */
    val currentStation: Int
        get() {
            val zoneList = zoneList
            // Example: with stations [1, 2, 4], zoneIndex 2 gives 4. A zoneIndex of -1 or 3 gives
            // NO_INDEX.
            return if (zoneList != null && zoneIndex < zoneList.size && zoneIndex >= 0) {
                zoneList[zoneIndex]
            } else {
                NO_INDEX
            }
        }

    /**
     * Read from the launching intent on every access. Every Model lookup in this class passes it
     * to getTimerById.
     */
    val deviceId: String?
        get() = intent.getStringExtra("device_id")

    /**
     * An empty string when the field has no text, so saving never stores a null name.
     */
    val zoneNameText: String
        get() = binding.onboardingZoneName.text?.toString() ?: ""
    
    /**
     * False when there is no intent or no extra. When true, onCreate fills the pager from the
     * timer's existing zones, and navigateHome(false) only finishes instead of opening the home
     * screen.
     */
    val isSetupTimer: Boolean
        get() = intent != null && intent.getBooleanExtra("setup timer", false)

    /**
     * -1 means testing has not started yet, and the first Next click then shows the one-time help
     * dialog. slideToConnect sets it to NO_INDEX, so that dialog is skipped later.
     */
    var zoneIndex = -1
    /**
     * The "waiting for test" dialog. It is non-null only while a test run has been requested and
     * not yet started. Its dismiss listener, onTestingStarted and the Bluetooth callbacks all read
     * or clear it.
     */
    var pairingDialog: AlertDialogBuilder? = null
    var overshootInterpolator: AnticipateOvershootInterpolator? = null
    /**
     * Set when PermissionHelper handles a permission result. onResume then clears it and opens the
     * image picker, so the picker opens only once the activity is resumed again.
     */
    var permissionHandled = false
    /**
     * The Bluetooth-disconnect dialog. It is kept so that a reconnect can close it and so that a
     * second disconnect does not stack another dialog.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.onboardingZoneToolbar.root.apply {
            inflateMenu(R.menu.menu_onboarding_setup)
            setOnMenuItemClickListener(this@OnboardingZoneSetupActivity)
            setTitle(R.string.title_setup)
        }

        // The timer may be null here. The image is set only when it is found, and onResume later
        // sends the user to the splash screen if it is still missing.
        val timer = Model.getInstance().getTimerById(deviceId)
        if (timer != null) {
            binding.onboardingImage.setImageResource(timer.imageResource)
        }

        // Next stays disabled until a station list exists: either the prefilled list below is
        // non-empty or the adapter calls setNextEnabled.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener(this)

        // These flags say which step was visible when the state was saved. They start false for a
        // fresh launch.
        var naming = false
        var smart = false
        var restrictions = false

        // Restore path. The saved station list goes into a new adapter. zoneIndex falls back to -1
        // when absent, which leaves the user on the pager.
        if (savedInstanceState != null && savedInstanceState.containsKey("zones")) {
            savedInstanceState.getIntegerArrayList("zones")?.let {
                binding.onboardingZonePager.adapter = ZonePagerAdapter(this@OnboardingZoneSetupActivity, it)
            }
            zoneIndex = savedInstanceState.getInt("zone index", -1)
            naming = savedInstanceState.getBoolean("naming", false)
            smart = savedInstanceState.getBoolean("smart", false)
            restrictions = savedInstanceState.getBoolean("restrictions", false)
        } else {
            //populate default values
            if (isSetupTimer) {
                timer?.let {
                    // Collects the station number of each existing zone. For example, zones on
                    // stations 1, 2 and 4 give [1, 2, 4] and enable Next.
                    val idList = ArrayList<Int>(timer.zones.size)
                    timer.zones.forEach { zone ->
                        idList.add(zone.station)
                    }

                    binding.nextButton.isEnabled = idList.isNotEmpty()
                    binding.onboardingZonePager.adapter = ZonePagerAdapter(this@OnboardingZoneSetupActivity, idList)
                }
            } else {
                // When not setting up an existing timer, the adapter is built with no preset
                // station list.
                binding.onboardingZonePager.adapter = ZonePagerAdapter(this@OnboardingZoneSetupActivity)
            }
        }

        // Bound after every branch above has set the adapter, so the indicator pages over the
        // right list.
        binding.onboardingZonePagerIndicator.setViewPager(binding.onboardingZonePager)

        binding.onboardingZoneTestingButton.setOnClickListener(this)
        binding.onboardingZoneTroubleshootButton.setOnClickListener(this)
        binding.onboardingZoneTestingCell.onTestingCompleteListener = this
        binding.onboardingZoneTestingCell.limited = true
        binding.onboardingZoneTestingCell.invalidate()
        binding.onboardingZoneTestingCell.setOnClickListener(this)
        binding.onboardingZoneName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // zone names are limited to 20 characters
                val edit = binding.onboardingZoneName
                // setText fires this watcher again, but the new text is exactly 20 characters
                // long, so the check ends the loop. Pasting 25 characters keeps the first 20 and
                // puts the cursor at the end.
                if (s.length > 20) {
                    edit.setText(s.subSequence(0, 20))
                    edit.setSelection(20)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Shared by every slide-in and fade animation in this class. It must exist before the
        // restore branches below use it.
        overshootInterpolator = AnticipateOvershootInterpolator(1.25f)

        // The smart watering list. Its zones are reloaded in onResume, after login if needed.
        binding.onboardingZoneSmartRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.onboardingZoneSmartRecycler.adapter = SetupAdapter()

        // Restore order: the smart list wins, then restrictions, then naming, then testing. A
        // zoneIndex of -1 means the user was still on the pager, which needs no restoring.
        if (smart) {
            // restore the smart watering zone list
            switchToAutoMode()
            // These calls only set delays and interpolators on each view's animator; nothing moves
            // until a property is animated later.
            binding.onboardingZonePagerHolder.animate()?.setInterpolator(AccelerateInterpolator(3f))
            binding.onboardingZoneConnect.animate()?.setInterpolator(AccelerateInterpolator(3f))
            binding.onboardingZoneImageHolder.animate().setStartDelay(0).setInterpolator(overshootInterpolator)
            binding.onboardingZoneTestingHolder.animate().setStartDelay(0).setInterpolator(overshootInterpolator)
            binding.onboardingZoneImageHolder.animate().setStartDelay(0)
            binding.onboardingZoneTestingHolder.animate().setStartDelay(0)
            binding.onboardingZoneSmartRecycler.adapter?.notifyDataSetChanged()
            binding.onboardingZoneSmartRecycler.visibility = View.VISIBLE
            binding.onboardingZoneSmartRecycler.animate().setStartDelay(300).setInterpolator(overshootInterpolator)
            // Sizes such as right and bottom are zero before layout, so the moves wait for the
            // first global layout. The listener removes itself so it runs once.
            binding.onboardingZoneImageHolder.viewTreeObserver?.let {
                if(it.isAlive)
                    it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.onboardingZoneImageHolder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // keep the image and connect views out of the way of the zone list
                            binding.onboardingZoneImageHolder.translationX = -binding.onboardingZoneSmartRecycler.right.toFloat()
                            binding.onboardingZoneImageHolder.visibility = View.GONE
                            binding.onboardingZonePagerHolder.visibility = View.GONE
                            binding.onboardingZoneConnect.visibility = View.INVISIBLE
                        }
                    })
            }
        } else if (zoneIndex >= 0) {
            if (restrictions) {
                showRestrictions()
            } else if (naming) {
                // restore screen before recreation
                binding.onboardingZoneTestingCell.setText(currentStation.toString())
                binding.onboardingZoneTestingText.text = getString(R.string.onboarding_zone_testing_station, currentStation)
                binding.onboardingZonePagerHolder.animate().setInterpolator(AccelerateInterpolator(3f))
                binding.onboardingZoneConnect.animate().setInterpolator(AccelerateInterpolator(3f))
                binding.onboardingZoneTestingHolder.x = binding.onboardingZonePagerHolder.right.toFloat()
                binding.onboardingZoneTestingHolder.visibility = View.VISIBLE
                binding.onboardingZoneTestingButton.visibility = View.VISIBLE
                binding.onboardingZoneNameHolder.visibility = View.VISIBLE
                binding.onboardingZoneImageHolder.animate().setStartDelay(0).setInterpolator(overshootInterpolator)
                binding.onboardingZoneTestingHolder.animate().setStartDelay(0).setInterpolator(overshootInterpolator)
                binding.onboardingZoneImageHolder.viewTreeObserver?.let {
                    if(it.isAlive)
                        it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                binding.onboardingZoneImageHolder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // move the connect views out and the image and testing controls up
                                val slideOutDistance = (binding.onboardingZonePagerHolder.right * -1).toFloat()
                                val translation = (binding.onboardingZoneImageHolder.bottom * -1).toFloat()
                                binding.onboardingZonePagerHolder.animate().translationX(slideOutDistance)
                                binding.onboardingZoneConnect.animate().translationX(slideOutDistance)
                                // Shifting up by the holder's bottom edge moves it fully off the
                                // top. For example, a bottom of 400 gives a translationY of -400,
                                // and the testing controls move up by the same amount.
                                binding.onboardingZoneImageHolder.animate().translationY(translation)
                                binding.onboardingZoneTestingHolder.animate().translationX(0f).translationY(translation)
                            }
                        })
                }
                showTroubleshootButton()
                binding.onboardingZoneTestingButton.setContentText(getString(R.string.onboarding_zone_test))
                binding.onboardingZoneTestingText.text = ""
                // No stored zone means an empty name field and a cleared cell image.
                val zone = Model.getInstance().getTimerById(deviceId)?.getZone(currentStation)
                if (zone != null) {
                    val name = zone.displayName
                    binding.onboardingZoneName.setText(name)
                    binding.onboardingZoneName.setSelection(name.length)
                } else {
                    binding.onboardingZoneName.setText("")
                }
                loadZoneImage(binding.onboardingZoneTestingCell, zone)
            } else {
                // zoneIndex is set but neither naming nor restrictions was showing, so the user
                // was on the testing step.
                showTestingScreen()
            }
        }
    }

    /**
     * Load an image and display it in the testing cell.
     */
    fun loadZoneImage(testingCell: TestingViewCell, zone: Zone?) {
        // An in-memory bitmap is preferred over a URL. A null zone, or a zone with neither, clears
        // the cell's bitmap.
        when {
            zone?.image != null -> testingCell.setBitmap(zone.image)
            zone?.imageUrl != null -> {
                // Glide loads asynchronously and is tied to this activity's lifecycle. The result
                // goes to the bound testing cell, which is the same view every caller here passes
                // as testingCell.
                Glide.with(this)
                    .asBitmap()
                    .load(zone.imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.onboardingZoneTestingCell.setBitmap(resource)
                        }

                        // Leaves whatever bitmap the cell already shows.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // NOP
                        }
                    })
            }
            else -> testingCell.setBitmap(null)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the quit item is handled. Quitting goes through navigateHome(false), so in
        // setup-timer mode it just finishes. Other items return false.
        if (item.itemId == R.id.action_quit) {
            AlertDialogBuilder(this, "ZoneSetup", "Confirmation", "setup_exit_early").apply {
                setTitle(R.string.are_you_sure_title)
                setMessage(R.string.onboarding_zone_are_you_sure)
                addOption(R.string.onboarding_quit) {
                    navigateHome(false)
                }
            }.show()
            return true
        }

        return false
    }

    override fun onBackPressed() {
        // Every back step turns Next back on, including steps where it was disabled after a failed
        // test.
        binding.nextButton.isEnabled = true

        when {
            supportFragmentManager.findFragmentByTag("restrictions") != null -> {
                // don't go through atomic steps of going to previous zone if in the restrictions fragment
                super.onBackPressed()
            }
            // Slides the smart list off to the right by its right edge and slides the image back
            // in 300 ms later. slideToConnect then returns to the pager and resets zoneIndex.
            binding.onboardingZoneSmartRecycler.visibility == View.VISIBLE ->  {
                //slide the smart zone list away and bring back the connect views
                val slideDistance = binding.onboardingZoneSmartRecycler.right.toFloat()
                binding.onboardingZoneSmartRecycler.animate().setStartDelay(0).translationXBy(slideDistance).withEndAction {
                    binding.onboardingZoneSmartRecycler.visibility = View.GONE
                }
                binding.onboardingZoneImageHolder.visibility = View.VISIBLE
                binding.onboardingZoneImageHolder.animate().setStartDelay(300).translationXBy(slideDistance)
                slideToConnect()
            }
            // Saving before hiding keeps the typed name. The user goes back to the testing step
            // for the same station.
            binding.onboardingZoneNameHolder.visibility == View.VISIBLE -> {
                saveZoneName()
                hideNameAndTesting()
            }
            // A gone pager means the testing step is showing, so back returns to the pager.
            binding.onboardingZonePagerHolder.visibility == View.GONE -> {
                slideToConnect()
            }
            else -> {
                //leave the activity
                super.onBackPressed()
            }
        }
    }

    override fun onClick(v: View) {
        val testingCell = binding.onboardingZoneTestingCell

        when (v.id) {
            R.id.onboarding_zone_testing_button -> {
                //prevent erroneous clicks during testing states
                if (testingCell.isBusy) {
                    return
                }

                // Back saves the name and hides the naming step before a new test starts. Note
                // that it also enables Next.
                if (binding.onboardingZoneNameHolder.visibility == View.VISIBLE) {
                    onBackPressed()                  //save and hide name input view
                }

                (v as CellView).setCellState(CellView.CellState.DISABLED)
                // Stays empty on the stop path, so the runZones call below passes an empty list.
                // The same empty-list call is made on dialog dismiss and in showNameEntry.
                val zoneRuns = ArrayList<ZoneRun>(1)

                if (testingCell.isTesting) {
                    testingCell.stopTesting()
                    showNameEntry()
                } else {
                    Model.getInstance().getTimerById(deviceId) ?: return
                    val station = currentStation
                    // A zone with an empty name that only carries the station number for the run
                    // request.
                    val zone = Zone(station, "")
                    // A single run of 1 * 60.0 for the current station only.
                    zoneRuns.add(ZoneRun(zone, 1 * 60.0))
                    pairingDialog = AlertDialogBuilder(this, null, null, null)
                    pairingDialog?.setTitle(null)
                    pairingDialog?.setMessage(getString(R.string.onboarding_zone_waiting_for_test))
                    // If the user closes the dialog before the test starts, the runs are cleared
                    // with an empty list and the button is reset. onTestingStarted removes this
                    // listener before it dismisses the dialog.
                    pairingDialog?.setOnDismissListener {
                        pairingDialog = null
                        Model.getInstance().runZones(ArrayList())
                        binding.onboardingZoneTestingButton.setCellState(CellView.CellState.INACTIVE)
                    }
                    pairingDialog?.show()
                }

                // Sent after the dialog is shown on the start path, or after stopping on the stop
                // path.
                Model.getInstance().runZones(zoneRuns)
            }
            R.id.onboarding_zone_testing_cell -> {
                // Without permissions nothing opens here. A handled permission result later opens
                // the picker through onResume.
                if (PermissionHelper.hasPermissions(this)) {
                    showImagePicker()
                }
            }
            R.id.onboarding_zone_troubleshoot_button -> {
                AlertDialogBuilder(this, "ZoneSetup", "Help", "troubleshooting").apply {
                    setTitle(R.string.onboarding_zone_troubleshoot)
                    setMessage(R.string.onboarding_zone_troubleshoot_description)
                    addOption(R.string.okay, null)
                    show()
                }
            }
            R.id.next_button -> {
                // Disabled only during the synchronous handling below and re-enabled at the end.
                // The dialogs shown here do not keep it disabled.
                v.isEnabled = false
                // for smart zone list, check that all zones are auto
                if (binding.onboardingZoneSmartRecycler.visibility == View.VISIBLE) {
                    val timer = Model.getInstance().getTimerById(deviceId)
                    if (timer != null) {
                        val zones: List<Zone> = timer.zones
                        // A single zone with smartWatering false is enough to ask for
                        // confirmation. For example, three zones where one is manual show the "are
                        // you sure" dialog, and answering yes continues to restrictions.
                        var manualZoneFound = false
                        zones.forEach {
                            if(!it.smartWatering) {
                                manualZoneFound = true
                            }
                        }
                        if(manualZoneFound) {
                            AlertDialogBuilder(this,"ZoneSetup", "Confirmation", "smart_exit_early").apply {
                                setTitle(R.string.are_you_sure_title)
                                setMessage(R.string.onboarding_smart_watering_are_you_sure)
                                addOption(R.string.yes) {
                                    showRestrictions()
                                }
                                show()
                            }
                        } else {
                            showRestrictions()
                        }
                    }
                }
                else if (binding.onboardingZoneNameHolder.visibility == View.VISIBLE) {
                    saveZoneName()
                    // Moves to the next station, or steps back if there is none. For example, with
                    // 3 stations, index 2 becomes 3, fails the size check and returns to 2, so
                    // zoneIndex stays on the last station.
                    zoneIndex++
                    val size = zoneList?.size ?: 0
                    if (size <= zoneIndex) {
                        zoneIndex--
                        val timer = Model.getInstance().getTimerById(deviceId)
                        // Timers that support smart watering get a choice between smart and
                        // custom. Others can only continue to a custom program.
                        if (timer != null && timer.supportsSmartWatering()) {
                            AlertDialogBuilder(this, "ZoneSetup", "Info", "custom_or_smart").apply {
                                setTitle(R.string.title_smart_watering)
                                setMessage(R.string.onboarding_zone_smart_watering)
                                addOption(R.string.onboarding_zone_smart) {
                                    switchToAutoMode()
                                    // The smart list is shown right away, with no slide-in
                                    // animation.
                                    this@OnboardingZoneSetupActivity.binding.onboardingZoneSmartRecycler.visibility = View.VISIBLE
                                }
                                addOption(R.string.onboarding_zone_custom) {
                                    navigateHome(true)
                                }
                                show()
                            }
                        } else {
                            AlertDialogBuilder(this, "ZoneSetup", "Info", "custom_or_smart").apply {
                                setTitle(R.string.title_custom_watering)
                                setMessage(R.string.onboarding_zone_custom_watering)
                                addOption(R.string.onboarding_zone_custom) {
                                    navigateHome(true)
                                }
                                show()
                            }
                        }
                    } else {
                        // A further station exists. The cell and the name field switch to it, and
                        // the naming step closes so the user tests it next.
                        binding.onboardingZoneTestingCell.setText("" + currentStation.toString())
                        val timer = Model.getInstance().getTimerById(deviceId)
                        val zone = timer?.getZone(currentStation)
                        loadZoneImage(binding.onboardingZoneTestingCell, zone)
                        hideNameAndTesting()
                        binding.onboardingZoneName.setText(zone?.displayName ?: "")
                    }
                } else if (binding.onboardingZoneTestingHolder.visibility == View.VISIBLE) {
                    testingCell.stopTesting()
                    showNameEntry()
                } else if (zoneIndex == -1) {
                    //show briefed pitch for testing, show it once
                    AlertDialogBuilder(this, "ZoneSetup", "Info", "testing").apply {
                        setMessage(R.string.onboarding_zone_help_transition)
                        setOnDismissListener {
                            zoneIndex = 0
                            showTestingScreen()
                        }
                        addOption(R.string.okay) {
                            zoneIndex = 0
                            showTestingScreen()
                        }
                        show()
                    }
                } else {
                    // Reached after slideToConnect has set NO_INDEX. Testing restarts at the first
                    // station without the help dialog.
                    zoneIndex = 0
                    showTestingScreen()
                }
                v.isEnabled = true
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the device is marked paused and Bluetooth events stop while the
        // activity is not in the foreground.
        Model.setDevicePaused(deviceId, true)
        BluetoothDeviceFinder.instance.removeListener(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // When PermissionHelper handles the result, opening the picker waits for onResume, which
        // checks this flag.
        if (PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults)) {
            permissionHandled = true
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        Model.setDevicePaused(deviceId, false)
        // Listeners are added back on every resume, matching the removal in onPause.
        BluetoothDeviceFinder.instance.addListener(this)
        val device = Model.getInstance().getTimerById(deviceId)

        // Without the timer this screen has nothing to set up, so the app restarts from the splash
        // screen.
        if (device == null || Model.getInstance() == null) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
            finish()
            return
        }

        Model.getInstance().refreshDevices(null, true)

        val adapter = binding.onboardingZoneSmartRecycler.adapter as SetupAdapter?
        if (!Model.getInstance().isLoggedIn(this)) {
            // A non-cancelable "logging in" dialog blocks the screen until the login callback
            // runs.
            val alertDialog = AlertDialogBuilder(this).apply {
                setTitle(null)
                setMessage(R.string.logging_in)
                setCancelable(false)
            }
            alertDialog.show()
            // The callback holds only a weak reference to the dialog. It dismisses the dialog only
            // when it is still showing and the activity is neither finishing nor destroyed.
            val alertDialogRef = WeakReference(alertDialog)
            Model.getInstance().logIn(this, object : Model.ResultCallback {
                override fun onResult(success: Boolean, error: String?) {
                    val alertDialog = alertDialogRef.get()
                    if (alertDialog != null && alertDialog.isShowing() && !isFinishing && !isDestroyed) {
                        alertDialog.dismiss()
                    }

                    // A successful login reloads the smart list's zones. A failure is reported,
                    // shown as a toast, and sends the user back to the splash screen.
                    if (success) {
                        adapter?.reloadZones()
                        adapter?.notifyDataSetChanged()
                    } else {
                        ErrorReporter.report(RuntimeException(java.lang.String.format("Cannot log in: %s", error)))
                        Toast.makeText(applicationContext, getString(R.string.unable_to_load_data), Toast.LENGTH_LONG).show()
                        startActivity(Intent(this@OnboardingZoneSetupActivity, SplashScreenActivity::class.java))
                        finish()
                    }
                }
            })
        } else {
            adapter?.reloadZones()
            adapter?.notifyDataSetChanged()
        }

        // Opens the picker deferred from onRequestPermissionsResult, once only, because the flag
        // is cleared first.
        if (permissionHandled) {
            permissionHandled = false
            showImagePicker()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val zoneList = zoneList
        // Each key written here is read back with the same name in onCreate. Changing one means
        // changing both.
        outState.putIntegerArrayList("zones", zoneList as ArrayList<Int>)
        outState.putInt("zone index", zoneIndex)
        outState.putBoolean("naming", binding.onboardingZoneNameHolder.visibility == View.VISIBLE)
        // check view visibility status for restoring screen
        outState.putBoolean("smart", binding.onboardingZoneSmartRecycler.visibility == View.VISIBLE)
        outState.putBoolean("restrictions", supportFragmentManager.findFragmentByTag("restrictions") != null)
    }

    override fun onStart() {
        super.onStart()
        // The event lists are singletons, so the activity adds itself while started and must
        // remove itself in onStop to stop calls into a stopped activity.
        SessionEvents.instance.listeners.add(this)
        TestEvents.instance.listeners.add(this)
        ConnectionMonitor.listeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        SessionEvents.instance.listeners.remove(this)
        TestEvents.instance.listeners.remove(this)
        ConnectionMonitor.listeners.remove(this)
    }

    override fun onLoggedOut() {
        // Ignored after destruction. Otherwise the Model is logged out and the user goes to
        // OnboardingActivity with the same device_id.
        if (isDestroyed) {
            return
        }
        Model.getInstance().logOut(this)
        Toast.makeText(applicationContext, R.string.logged_out_unexpectedly, Toast.LENGTH_LONG).show()
        val intent = Intent(this, OnboardingActivity::class.java)
        intent.putExtra("device_id", deviceId)
        startActivity(intent)
        finish()
    }

    override fun onTestingComplete(testingViewCell: TestingViewCell) {
        // The test ended normally: the button goes back to idle and the naming step opens.
        binding.onboardingZoneTestingButton.setCellState(CellView.CellState.INACTIVE)
        setTestButtonIdle()
        showNameEntry()
    }

    override fun onTestingCancelled(testingViewCell: TestingViewCell) {
        // The test was cancelled: the button resets and the user stays on the testing step.
        binding.onboardingZoneTestingButton.setCellState(CellView.CellState.INACTIVE)
        setTestButtonIdle()
    }

    override fun onTestingStarted(testingViewCell: TestingViewCell) {
        // The device runs the test: the waiting dialog closes without stopping it.
        pairingDialog?.setOnDismissListener(null)
        pairingDialog?.dismiss()
        pairingDialog = null
        // The button turns into a red Stop button. A tap on it now takes the isTesting branch in
        // onClick.
        binding.onboardingZoneTestingButton.setCellState(CellView.CellState.INACTIVE)
        setTestingButton(getString(R.string.stop), R.color.red_button_background, getString(R.string.onboarding_zone_testing, currentStation))
    }

    override fun onPairingComplete(deviceId: String,  completed: Boolean) {
        // A failure matters only while the waiting dialog is showing. The test is marked failed
        // and Next is blocked until showNameEntry or onBackPressed turns it back on.
        if (!completed) {
            if (pairingDialog != null && pairingDialog!!.isShowing()) {
                pairingDialog?.dismiss()
                binding.onboardingZoneTestingCell.failedTest()
                binding.nextButton.isEnabled = false
                binding.nextButton.isClickable = false
            }
            return
        }

        // The parameter deviceId shadows the property, so this.deviceId selects this screen's
        // timer. The stop happens only when the event is for that timer and a test is in progress.
        val timer = Model.getInstance().getTimerById(this.deviceId)

        if (timer != null) {
            // only react to the device being set up
            if (timer.id == deviceId && binding.onboardingZoneTestingCell.isTesting) {
                binding.onboardingZoneTestingCell.stopTesting()
                showNameEntry()
            }
        }
    }

    fun showTestingScreen() {
        // Both labels show the current station number, for example "3" in the cell when zoneIndex
        // points at station 3.
        binding.onboardingZoneTestingCell.setText("" + currentStation.toString())
        binding.onboardingZoneTestingText.text = getString(R.string.onboarding_zone_testing_station, currentStation)

        //slide out connect view
        val slideOutDistance = (binding.onboardingZonePagerHolder.right * -1).toFloat()
        binding.onboardingZonePagerHolder.animate()
                .setStartDelay(0)
                .translationXBy(slideOutDistance)
                .setInterpolator(AccelerateInterpolator(3f))
                .withEndAction { binding.onboardingZonePagerHolder.visibility = View.GONE }
        binding.onboardingZoneConnect.animate()
                .setStartDelay(0)
                .translationXBy(slideOutDistance)
                .setInterpolator(AccelerateInterpolator(3f))
                .withEndAction { binding.onboardingZoneConnect.visibility = View.INVISIBLE }

        //prepare transitioning animations, delay as they slide in
        binding.onboardingZoneTestingHolder.x = binding.onboardingZonePagerHolder.right.toFloat()
        binding.onboardingZoneTestingHolder.visibility = View.VISIBLE

        //testing controls slide in, then the testing button fades in
        binding.onboardingZoneTestingHolder.animate()
                .setStartDelay(300)
                .translationX(0f)
                .setInterpolator(overshootInterpolator)
                .withEndAction {
                    binding.onboardingZoneTestingButton.visibility = View.VISIBLE
                    binding.onboardingZoneTestingButton.alpha = 0f
                    binding.onboardingZoneTestingButton.animate()?.alpha(1f)
                }

        // Load the image for this zone, if it exists.
        val zone = Model.getInstance().getTimerById(deviceId)?.getZone(currentStation)
        loadZoneImage(binding.onboardingZoneTestingCell, zone)
    }

    /**
     * Displays an image picker dialog for the current zone's picture.
     */
    fun showImagePicker() {
        // Showing the dialog can throw IllegalStateException if the activity state is already
        // saved. The exception is caught and only printed.
        try {
            val dialog = PermissionHelper.newInstance("ZoneSetup")
            dialog.setOnImageSelectedListener(object : PermissionHelper.OnImageSelectedListener {
                override fun onImageSelected(image: Bitmap?) {
                    if (image != null) {
                        val station = currentStation
                        val device = Model.getInstance().getTimerById(deviceId)
                        var zone = device?.getZone(station)
                        // A missing zone is created with the currently typed name and added to the
                        // timer, so the picked image has a zone to live on.
                        if (zone == null) {
                            zone = Zone(station, zoneNameText)
                            device?.addZone(zone)
                        }
                        zone.image = image
                        binding.onboardingZoneTestingCell.setBitmap(image)
                    }
                }
            })
            dialog.show(supportFragmentManager, "picker")
        } catch (ex: java.lang.IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets the testing button properties
     * @param buttonString the string to display inside the cell
     * @param buttonColorID the resource ID of the color to set the cell's border and background.
     * @param descriptionString the string below the cell to display when testing
     */
    fun setTestingButton(buttonString: String, @ColorRes buttonColorID: Int, descriptionString: String) {
        // The drawable is cleared first so the cell shows the text. The border and background use
        // the same color.
        binding.onboardingZoneTestingButton.setContentDrawable(null)
        binding.onboardingZoneTestingButton.setContentText(buttonString)
        binding.onboardingZoneTestingButton.setContentBackgroundColor(ColorResolver.getColor(this, buttonColorID))
        binding.onboardingZoneTestingButton.setBorderColor(ColorResolver.getColor(this, buttonColorID))
        binding.onboardingZoneTestingText.text = descriptionString
    }

    /**
     * Sets the testing button content and sub string.
     */
    fun setTestButtonIdle() {
        // The orange "Test" state. The description shows the current station number.
        setTestingButton(getString(R.string.onboarding_zone_test), R.color.orange, getString(R.string.onboarding_zone_testing_station, currentStation))
    }

    override fun setNextEnabled(empty: Boolean) {
        // Called by the pager adapter, where true means the station list is empty, so Next is
        // disabled.
        binding.nextButton.isEnabled = !empty
    }

    fun showNameEntry() {
        // Clears zone runs with an empty list before naming starts.
        Model.getInstance().runZones(ArrayList())
        binding.nextButton.isEnabled = true
        // Restores clickability that a failed pairing result turned off.
        binding.nextButton.isClickable = true
        //fade in the name entry
        binding.onboardingZoneNameHolder.visibility = View.VISIBLE
        binding.onboardingZoneNameHolder.alpha = 0f
        binding.onboardingZoneNameHolder.animate().setStartDelay(0).alpha(1f).setInterpolator(overshootInterpolator)
        // The image and testing controls move up by the image holder's bottom edge. translationYBy
        // adds to the current offset, and hideNameAndTesting later resets it to 0.
        val translation = (binding.onboardingZoneImageHolder.bottom * -1).toFloat()

        //character image slide up and away
        binding.onboardingZoneImageHolder.animate().setStartDelay(0).translationYBy(translation).setInterpolator(overshootInterpolator)

        //testing controls slide up
        binding.onboardingZoneTestingHolder.animate().setStartDelay(0).translationYBy(translation)

        showTroubleshootButton()
        binding.onboardingZoneTestingButton.setContentText(getString(R.string.onboarding_zone_test))
        binding.onboardingZoneTestingText.text = ""
        val zone = Model.getInstance().getTimerById(deviceId)?.getZone(currentStation)
        if (zone != null) {
            // Uses the zone's name, not displayName as the naming restore in onCreate does. A null
            // name becomes an empty field.
            val title = zone.name ?: ""
            binding.onboardingZoneName.setText(title)
            binding.onboardingZoneName.setSelection(title.length)
        } else {
            binding.onboardingZoneName.setText("")
        }
        loadZoneImage(binding.onboardingZoneTestingCell, zone)
    }

    fun showTroubleshootButton() {
        binding.onboardingZoneTroubleshootButton.visibility = View.VISIBLE
        binding.onboardingZoneTroubleshootButton.alpha = 0f
        binding.onboardingZoneTroubleshootButton.animate()?.alpha(1f)
    }

    fun slideToConnect() {
        //hide all testing controls and move back to connect panels
        zoneIndex = NO_INDEX
        if (binding.onboardingZoneTestingCell.isTesting) {
            binding.onboardingZoneTestingCell.stopTesting()
        }

        binding.onboardingZoneTestingButton.animate().alpha(0f).withEndAction {
            binding.onboardingZoneTestingButton.visibility = View.GONE
        }

        // Slides the testing controls off to the right by their own right edge, then hides them.
        binding.onboardingZoneTestingHolder.animate()
                .setStartDelay(0)
                .translationXBy((binding.onboardingZoneTestingHolder.right).toFloat())
                .setInterpolator(AccelerateInterpolator(3f))
                .withEndAction { binding.onboardingZoneTestingHolder.visibility = View.GONE }

        val slideOutDistance = binding.onboardingZonePagerHolder.right * -1

        // set back to initial connect state
        binding.onboardingZoneConnect.visibility = View.VISIBLE
        // The connect and pager views are placed one width off the left edge, made visible, and
        // animated back to translationX 0 after 300 ms.
        binding.onboardingZoneConnect.x = slideOutDistance.toFloat()
        binding.onboardingZoneConnect.animate()
                .setStartDelay(300)
                .translationX(0f)
                .setInterpolator(overshootInterpolator)
        binding.onboardingZonePagerHolder.visibility = View.VISIBLE
        binding.onboardingZonePagerHolder.x = slideOutDistance.toFloat()
        binding.onboardingZonePagerHolder.animate()
                .setStartDelay(300)
                .translationX(0f)
                .setInterpolator(overshootInterpolator)
    }

    fun saveZoneName() {
        //save entered zone name
        val station = currentStation
        val model = Model.getInstance()
        val timer = model.getTimerById(deviceId)

        if (timer != null) {
            val name = zoneNameText
            val zone = timer.getZone(station)
            if (zone == null) {
                timer.addZone(Zone(currentStation, name))
            } else {
                zone.name = name
            }
            // Saved with no callback. Nothing is saved when the timer is not found.
            model.saveDevice(timer, null)
        }
    }

    fun hideNameAndTesting() {
        // Fades out the naming step and the troubleshoot button, then resets both holders'
        // translationY to 0. This undoes the upward slide made in showNameEntry.
        binding.onboardingZoneNameHolder.animate().setStartDelay(0).alpha(0f).withEndAction { binding.onboardingZoneNameHolder.visibility = View.GONE }

        binding.onboardingZoneTroubleshootButton.animate()?.alpha(0f)?.withEndAction {
            binding.onboardingZoneTroubleshootButton.visibility = View.GONE
        }
        binding.onboardingZoneImageHolder.animate().setStartDelay(0).translationY(0f)
        binding.onboardingZoneTestingHolder.animate().setStartDelay(0).translationY(0f)
        setTestButtonIdle()
    }

    fun showRestrictions() {
        // Does nothing without a timer.
        Model.getInstance().getTimerById(deviceId) ?: return
        val manager = supportFragmentManager
        manager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            // The "restrictions" tag is what onBackPressed and onSaveInstanceState look for.
            // Because it is on the back stack, back pops the fragment and returns to the previous
            // step.
            replace(R.id.onboarding_zone_frame, WateringRestrictionsFragment.newInstance(deviceId, true), "restrictions")
            addToBackStack(null)
            commit()
        }
    }

    override fun onRestrictionsSet() {
        //wrap up setup process
        navigateHome(false)
    }

    /**
     * Returns to the home screen, optionally asking it to create a custom program.
     */
    fun navigateHome(custom: Boolean) {
        // A custom program always opens Home with the "custom program" extra and clears the task.
        // Otherwise Home opens only outside setup-timer mode. In every case this activity
        // finishes.
        if (custom) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("custom program", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (!isSetupTimer) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Switches watering mode to automatic; a [retry] saves again even though the mode is set.
     */
    fun switchToAutoMode(retry: Boolean = false) {
        val model = Model.getInstance()
        val timer = model.getTimerById(deviceId)
        timer?.let {
            // Already AUTO means nothing to save, unless the save of it failed.
            if (!retry && it.wateringMode.mode === WateringMode.Mode.AUTO) {
                return
            }
            //set timer to smart watering
            it.wateringMode.setMode(WateringMode.Mode.AUTO)
            // The callback calls this again with retry set whenever the save fails or the mode is
            // not AUTO afterward. This repeats for as long as the activity is not destroyed.
            model.saveDevice(it, object : Model.ResultCallback {
                override fun onResult(success: Boolean, error: String?) {
                    if (!success || it.wateringMode.mode !== WateringMode.Mode.AUTO) {
                        if (!isDestroyed) {
                            // retry only if alive
                            switchToAutoMode(true)
                        }
                    }
                }
            })
        }
    }

    override fun onBluetoothStatusChanged(device: BluetoothDevice.Info, status: Int) {

        // Only events whose address matches the timer's MAC, ignoring case, are handled.
        val bluetoothId = device.address
        val timer = Model.getInstance().getTimerById(deviceId)
        if (timer == null || !bluetoothId.equals(timer.macAddress, ignoreCase = true)) {
            return
        }

        // 1: connected again, 2: disconnected
        when (status) {
            1 -> {
                // On reconnect, an open disconnect dialog is closed and a toast is shown.
                // Otherwise, if a test is still waiting, the one-run request is sent again.
                if (alertDialog?.isShowing == true) {
                    alertDialog?.dismiss()
                    alertDialog = null
                    Toast.makeText(applicationContext, R.string.network_connected, Toast.LENGTH_SHORT).show()
                } else if (pairingDialog != null && pairingDialog!!.isShowing()) {
                    val zoneRuns = ArrayList<ZoneRun>()
                    zoneRuns.add(ZoneRun(Zone(currentStation, ""), 1 * 60.0))
                    Model.getInstance().runZones(zoneRuns)
                }
            }
            2 -> {
                // While a test is waiting, a disconnect shows no dialog.
                if (pairingDialog != null && pairingDialog!!.isShowing()) {
                    return
                }

                // Builds the disconnect dialog only when none is showing. It cannot be cancelled,
                // shows a spinner beside a message, and offers only a quit option.
                if (alertDialog == null || !alertDialog!!.isShowing) {
                    alertDialog = AlertDialogBuilder(this, "Pairing", "Error", "bluetooth_disconnect").apply {
                        setCancelable(false)
                        setTitle(R.string.onboarding_zone_bluetooth_disconnect_title)
                        // The horizontal margin dimension is rounded to whole pixels and used as
                        // padding on all sides of both views.
                        val padding = resources.getDimension(R.dimen.activity_horizontal_margin).roundToInt()
                        val progressBar = ProgressBar(this@OnboardingZoneSetupActivity).apply {
                            isIndeterminate = true
                            setPadding(padding, padding, padding, padding)
                        }
                        val textView = TextView(this@OnboardingZoneSetupActivity).apply {
                            setText(R.string.onboarding_zone_bluetooth_disconnect_message)
                            setTextColor(ColorResolver.getColor(this@OnboardingZoneSetupActivity, R.color.text_color))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_subtitle))
                            setPadding(padding, padding, padding, padding)
                            gravity = Gravity.CENTER
                        }
                        val progressDxDetails = LinearLayout(this@OnboardingZoneSetupActivity).apply {
                            orientation = LinearLayout.HORIZONTAL
                            addView(progressBar)
                            addView(textView)
                        }
                        setContent(progressDxDetails)
                        addOption(R.string.onboarding_zone_bluetooth_disconnect_quit_button) { navigateHome(false) }

                    }.build()
                    alertDialog!!.show()
                }
            }
        }
    }

    override fun onBluetoothMessage(device: BluetoothDevice.Info?, message: OrbitPbApi.DeviceMessage?) {
        val address = device?.address
        // Maps the sender's address to a Model device. Messages from unknown addresses are
        // ignored.
        val modelDevice = Model.getInstance().getDeviceByAddress(address)

        modelDevice?.let {
            // Each non-null parsed response is passed to the Model as text, and the device is
            // saved once per response.
            DeviceEventParser.parse(it.id, message).forEach { response ->
                response?.let {
                    Model.getInstance().handleEvent(response.payload.toString())
                    Model.getInstance().saveDevice(modelDevice, null)
                }
            }
        }
    }
    companion object {
        /**
         * Returned by currentStation when zoneIndex is out of range, and assigned to zoneIndex by
         * slideToConnect.
         */
        const val NO_INDEX = 0
    }

}
