/*
 * Hosts the hose-tap zone setup wizard, swapping step fragments into R.id.ht_frame. onCreate makes
 * sure the selected device has zone 1. It then loads that device's first program into
 * ProgramViewModel, or seeds a weekday program with one run. Each step calls onNextStep when it
 * finishes, and the next fragment is chosen by the type of the finished one. Picker dialogs call
 * back into onZoneRunAction and onStringChosen, which forward to whichever program fragment is
 * showing. setupStarted splits the manual flow from the program flow and decides whether
 * exitToHome saves the program. Connection and session listeners are registered only between
 * onResume and onPause.
 */
package com.mivirel.orbitsmarthome.onboarding.setup.hosetap

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity

import app.shared.core.onboarding.hosetap.HTIntroFragment
import app.shared.core.onboarding.hosetap.steps.ConnectingFragment
import app.shared.core.onboarding.hosetap.steps.DeviceConnectionFragment
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import app.shared.core.onboarding.hosetap.steps.SetupCompleteFragment
import app.shared.core.onboarding.hosetap.steps.SetupStep
import app.shared.core.onboarding.hosetap.steps.WaitingFragment
import app.shared.core.onboarding.hosetap.steps.ZoneNameIntroFragment
import app.shared.core.onboarding.hosetap.steps.ZoneOptionsFragment
import app.shared.core.onboarding.hosetap.steps.ZoneSummaryFragment
import app.shared.core.onboarding.hosetap.steps.ZoneTypeFragment
import app.shared.core.onboarding.zonename.ZoneNameFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeNavigator as FragmentRouter
import com.mivirel.orbitsmarthome.onboarding.program.ProgramDurationFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramFrequencyFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener
import app.shared.core.zones.edit.detail.ZoneEditFragment
import app.core.base.ui.BaseActivity
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.shared.dialogs.DurationPickerDialog
import app.shared.core.ui.dialog.ZoneSelectionDialog
import com.mivirel.orbitsmarthome.program.BasicProgramFragment as BasicSummaryFragment
import com.mivirel.orbitsmarthome.program.ProgramViewModel
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.model.Program
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import app.shared.core.model.program.ProgramHolder
import app.core.ui.program.pages.ProgramPageContract
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder as TestingConnector
import smarthome.app.core.model.events.SessionEvents
import smarthome.app.core.model.events.SessionListener
import smarthome.internal.app.model.util.extensions.pairOrNull
import org.joda.time.LocalTime

import kotlin.math.roundToInt

public class HTZoneSetupActivity : BaseActivity(), HTOnNextClickedInterface,
    ProgramHolder,
    HTIntroFragment.Listener, TestingConnector.Listener, SessionListener,
    WateringRestrictionsFragment.RestrictionsListener,
    ProgramTypeOnboardingNavListener, DurationPickerDialog.Listener,
    ZoneSelectionDialog.Listener {

    /**
     * Holds the Bluetooth-disconnect dialog while it exists. It is set to null again once the
     * device reconnects.
     */
    private var pairingDialog: AppCompatDialog? = null
    /**
     * Set to true by showManualSetupStep and to false by showSetupStep. When true, exitToHome
     * skips saving the program and the connection step leads to WaitingFragment.
     */
    private var setupStarted = false
    /**
     * Created only on the HT31 branch of onNextStep. Until then, onProgramTypeSelected does
     * nothing for non-advanced choices.
     */
    private var fragmentRouter: FragmentRouter? = null
    private var state: SetupStep = SetupStep.NONE
    /**
     * Run durations keyed by zone station number. This live map is handed out as zoneDurations.
     */
    private val durations: HashMap<Int, Double> = HashMap()
    override lateinit var viewModel: ProgramViewModel
    private var hasExistingProgram = false
    override fun getState(): SetupStep {
        return state
    }

    /**
     * Starts the program flow with every zone disabled, showing the connection step for the
     * selected device.
     */
    override fun showSetupStep() {
        setupStarted = false
        setAllZonesEnabled(false)
        showFragment(DeviceConnectionFragment.newInstance(Model.getInstance().selectedDeviceId))
    }

    /**
     * Starts the manual flow with every zone enabled. A device that requires a connection passes
     * through ConnectingFragment first, and that step's completion leads on to
     * DeviceConnectionFragment.
     */
    override fun showManualSetupStep() {
        setupStarted = true
        setAllZonesEnabled(true)
        val device: Device? = Model.getInstance().findDevice(deviceId)
        if (device != null && device.requiresConnection()) {
            showFragment(ConnectingFragment())
        } else {
            showFragment(DeviceConnectionFragment.newInstance(Model.getInstance().selectedDeviceId))
        }
    }

    /**
     * Events for other devices are ignored. On connect, the dialog is dismissed and a toast shown
     * only if a dialog was showing. On disconnect, a non-cancelable dialog with a spinner is built
     * unless one is already showing, so repeated disconnects show a single dialog.
     */
    override fun onConnectionChanged(
        address: String,
        connected: Boolean
    ) {
        val status: Int = if (connected) 1 else 2
        val currentDevice: Device? = Model.getInstance().getDevice(deviceId)
        // Goes ahead only when the device exists and its MAC address matches the event's address,
        // ignoring case.
        if (!(currentDevice == null || !address.equals(currentDevice.macAddress, ignoreCase = true))) {
            if (status == 1) {
                if (pairingDialog != null && pairingDialog!!.isShowing) {
                    pairingDialog!!.dismiss()
                    pairingDialog = null
                    Toast.makeText(
                        applicationContext,
                        R.string.network_connected,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (status == 2) {
                // A dialog that exists but is no longer showing is replaced by a new one.
                if (pairingDialog == null || !pairingDialog!!.isShowing) {
                    val builder: AlertDialogBuilder =
                        AlertDialogBuilder(this, "Pairing", "Error", "bluetooth_disconnect")
                    builder.setCancelable(false)
                    builder.setTitle(R.string.onboarding_zone_bluetooth_disconnect_title)
                    val padding: Int =
                        resources.getDimension(R.dimen.activity_horizontal_margin).roundToInt()
                    val progressBar: ProgressBar = ProgressBar(this)
                    progressBar.isIndeterminate = true
                    progressBar.setPadding(padding, padding, padding, padding)
                    val textView: TextView = TextView(this)
                    textView.setText(R.string.onboarding_zone_bluetooth_disconnect_message)
                    textView.setTextColor(ColorResolver.getColor(this, R.color.text_color))
                    // Uses COMPLEX_UNIT_PX because getDimension already returns pixels.
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textView.getResources()
                            .getDimension(R.dimen.text_subtitle)
                    )
                    textView.setPadding(padding, padding, padding, padding)
                    textView.setGravity(Gravity.CENTER)
                    val view: LinearLayout = LinearLayout(this)
                    view.orientation = LinearLayout.HORIZONTAL
                    view.addView(progressBar)
                    view.addView(textView)
                    builder.setView(view)
                    // The only button leaves setup through exitToHome, which may save the program
                    // and disconnect first.
                    builder.setButton(
                        R.string.onboarding_zone_bluetooth_disconnect_quit_button,
                        object : View.OnClickListener {
                            override fun onClick(dialog: View) {
                                this@HTZoneSetupActivity.exitToHome()
                            }
                        })
                    pairingDialog = builder.create()
                    pairingDialog!!.show()
                }
            }
        }
    }


    override fun onZoneRunAction(
        item: ZoneRun?,
        action: DurationPickerDialog.Listener.ActionType
    ) {
        when {
            action === DurationPickerDialog.Listener.ActionType.ACTION_SET -> {
                // Only a set run time is handled; other actions are ignored. The summary fragment is tried
                // first and the duration fragment second. Whichever is found records the run's
                // duration under its zone station and is updated.
                var f: Fragment? = supportFragmentManager.findFragmentByTag("programBasicSummaryFragmentTag")
                // This branch runs only when the tagged fragment is a BasicSummaryFragment and
                // item is non-null; otherwise the next lookup is tried.
                val basicSummary = pairOrNull(
                    f as? BasicSummaryFragment,
                    item
                )
                val summaryFragment = basicSummary?.first
                val summaryRun = basicSummary?.second
                if (summaryFragment != null && summaryRun != null) {
                    val zone: Zone? = summaryRun.zone
                    if (zone != null) {
                        // A run with no zone is still passed on to the fragment but is not
                        // recorded in durations.
                        durations.put(zone.station, summaryRun.duration)
                    }
                    summaryFragment.onZoneRunAdded(summaryRun)
                    // Returning here keeps the duration fragment from also taking the same run.
                    return
                }
                f = supportFragmentManager.findFragmentByTag("programDurationFragmentTag")
                val programDuration = pairOrNull(
                    f as? ProgramDurationFragment,
                    item
                )
                val durationFragment = programDuration?.first
                val durationRun = programDuration?.second
                if (durationFragment != null && durationRun != null) {
                    val zone: Zone? = durationRun.zone
                    if (zone != null) {
                        durations.put(zone.station, durationRun.duration)
                    }
                    durationFragment.onZoneRunAdded(durationRun)
                }
            }
        }
    }


    override fun onRestrictionsSet() {
        exitToHome()
    }


    override fun onStringChosen(chosenString: String) {
        // Same order as for run times: the summary fragment takes the string first. Otherwise the
        // frequency fragment gets it as interval text, switches to INTERVAL scheduling and
        // refreshes its views.
        var f: Fragment? = supportFragmentManager.findFragmentByTag("programBasicSummaryFragmentTag")
        if (f is BasicSummaryFragment) {
            f.onStringChosen(chosenString)
            return
        }
        f = supportFragmentManager.findFragmentByTag("programFrequencyFragmentTag")
        if (f is ProgramFrequencyFragment) {
            f.setIntervalText(chosenString)
            f.chosenString = chosenString
            f.scheduleType = Program.ScheduleType.INTERVAL
            f.updateViews()
        }
    }


    override fun onProgramTypeSelected(fragment: Fragment, advancedClicked: Boolean) {
        // The advanced choice clears the task and opens HomeActivity with an extra asking for the
        // advanced program screen. No program is saved.
        if (advancedClicked) {
            val intent: Intent = Intent(this, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("navigate to advanced program", true)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            startActivity(intent)
            finish()
            return
        }
        // Ordinary choices go to the router and are dropped if none was created.
        fragmentRouter?.route(fragment)
    }

    /**
     * Read from the launching intent on every access. It is null when the extra is absent.
     */
    val deviceId: String?
        get() = intent.getStringExtra("device_id")

    /**
     * Outside the manual flow, the program is saved first. A midnight-today start time is added
     * when it has none, and the program is tied to the selected device. Then a BLE-connected
     * device is disconnected and the task is cleared to HomeActivity.
     */
    fun exitToHome() {
        if (!setupStarted) {
            if (viewModel.program.startTimes().isEmpty()) viewModel.program.addStartTime(LocalTime.MIDNIGHT.toDateTimeToday())
            viewModel.program.fromScheduleCancel = true
            viewModel.program.deviceIds = listOf(Model.getInstance().selectedDeviceId)
            Model.getInstance().saveProgram(viewModel.program, null, true, false)
        }

        val selectedDevice: Device? =
            Model.getInstance().selectedDevice
        if (selectedDevice != null && selectedDevice.isBleConnected()) {
            Model.getInstance().disconnectDevice(deviceId)
        }
        val intent: Intent = Intent(this, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        startActivity(intent)
        finish()
    }

    /**
     * Each step is pushed onto the back stack, so Back returns to the previous step with the
     * reverse slide animations.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
        )
        transaction.replace(R.id.ht_frame, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Sets the enabled flag on every zone of the intent's device and sends the device back through
     * updateDevice.
     */
    fun setAllZonesEnabled(enabled: Boolean) {
        val device: Device? = Model.getInstance().getDevice(deviceId)
        device?.zones?.forEach { it.enabled = enabled }
        Model.getInstance().updateDevice(device, null)
    }


    /**
     * Setup without a selected device finishes at once. A device with no zones gets zone 1 named
     * by hose_zone.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ht_zone_setup)
        viewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        var device: Device? =
            Model.getInstance().selectedDevice
        if (device == null) {
            finish()
            return
        } else if (device.zones.size < 1) {
            val zone: Zone = Zone(1, getString(R.string.hose_zone))
            device.addZone(zone)
            Model.getInstance().updateDevice(device, null)
        }

        // Only program index 0 is used. An existing program is loaded and the duration of its
        // first run is stored under station 1. Otherwise a weekday program with a single run for
        // zone 1 is created.
        val existingProgram: Program? = device.getProgram(0)
        if (existingProgram == null) {
            viewModel.program.setScheduleType(Program.ScheduleType.WEEK_DAYS)
            viewModel.program.addZoneRun(
                ZoneRun(
                    device.getZone(1)
                )
            )
        } else {
            viewModel.loadProgram(existingProgram)
            hasExistingProgram = true
            if (!existingProgram.zoneRuns.isEmpty()) {
                durations.put(1, existingProgram.zoneRuns.get(0).duration)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment
        // A configured device starts at the connection step, and others start at the intro. This
        // first commit is not added to the back stack.
        if (device.isConfigured()) {
            fragment = DeviceConnectionFragment.newInstance(device.id)
        } else {
            fragment = HTIntroFragment()
        }
        transaction.replace(R.id.ht_frame, fragment, null)
        transaction.commit()
    }

    /**
     * Marks the device as backgrounded and unregisters both listeners, so no dialogs or logout
     * handling happen while paused.
     */
    public override fun onPause() {
        super.onPause()
        Model.setBackgrounded(deviceId, true)
        TestingConnector.instance.listeners.remove(this)
        SessionEvents.instance.listeners.remove(this)
    }

    public override fun onResume() {
        super.onResume()
        Model.setBackgrounded(deviceId, false)
        val device: Device? =
            Model.getInstance().getDevice(deviceId)
        // A missing device or user sends the app back to the splash screen. The listeners are not
        // registered in that case.
        if (device == null || Model.getInstance().currentUser == null) {
            val intent: Intent = Intent(this, SplashScreenActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        Model.getInstance().refresh(null, true)
        TestingConnector.instance.listeners.add(this)
        SessionEvents.instance.listeners.add(this)
    }

    override fun onNextStep(fragment: Fragment) {
        // Program pages write their edits into the shared program before navigation, so the next
        // step sees them.
        if (fragment is ProgramPageContract) {
            fragment.applyToProgram(viewModel.program)
        }

        if (fragment is ConnectingFragment) {
            showFragment(DeviceConnectionFragment.newInstance(deviceId))
        } else if (fragment is DeviceConnectionFragment) {
            val selectedDevice: Device? = Model.getInstance().selectedDevice
            // For an HT31 in the program flow, the router picks the next page. Otherwise the
            // manual flow goes to WaitingFragment and the program flow to the start-time step with
            // empty arguments.
            if (selectedDevice != null && selectedDevice.deviceType == DeviceUtils2.DeviceType.HT31.typeInt && !setupStarted) {
                fragmentRouter = FragmentRouter(this, this)
                fragmentRouter!!.route(fragment)
            } else {
                val f: Fragment
                if (setupStarted) {
                    f = WaitingFragment.newInstance()
                } else {
                    val startTimeFragment: HTZoneStartTimeFragment = HTZoneStartTimeFragment()
                    startTimeFragment.arguments = Bundle()
                    f = startTimeFragment
                }
                showFragment(f)
            }

        } else if (fragment is HTZoneStartTimeFragment) {
            showFragment(ZoneSummaryFragment())
        } else if (fragment is ZoneSummaryFragment) {
            showFragment(SetupCompleteFragment())
        } else if (fragment is SetupCompleteFragment) {
            exitToHome()
        } else if (fragment is ZoneEditFragment) {
            val zone: Zone? = fragment.zone
            // Only "oscillator" leads to the options step. Every other type, including a null
            // zone, leads to the type step; both are opened for station 1.
            val zoneTypeFragment: Fragment = when (zone?.type) {
                "spray", "rotor", "rotary", "impact" -> {
                    ZoneTypeFragment.newInstance(
                        1,
                        true
                    )
                }

                "oscillator" -> {
                    ZoneOptionsFragment.newInstance(
                        1,
                        true
                    )
                }

                else -> {
                    ZoneTypeFragment.newInstance(
                        1,
                        true
                    )
                }
            }
            showFragment(zoneTypeFragment)
        } else if (fragment is ZoneTypeFragment) {
            showFragment(WaitingFragment.newInstance())
        } else if (fragment is ZoneOptionsFragment) {
            showFragment(WaitingFragment.newInstance())
        } else if (fragment is ZoneNameIntroFragment) {
            showFragment(ZoneNameFragment())
        } else if (fragment is WaitingFragment) {
            // The restrictions step is last in the manual flow. Its onRestrictionsSet callback
            // ends setup through exitToHome.
            showFragment(WateringRestrictionsFragment.newInstance(deviceId, true))
        }
    }


    override val program: Program
        get() = viewModel.program

    /**
     * Returns the same map the activity writes to, not a copy.
     */
    override val zoneDurations: java.util.HashMap<Int, Double>
        get() = durations

    override fun showDurationPicker(
        item: ZoneRun?,
        showPlayButton: Boolean,
        showAddButton: Boolean
    ) {
        // A destroyed activity shows no dialog.
        if (isDestroyed) {
            return
        }
        var selectedDevice = Model.getInstance().selectedDevice
        val dialog =
            DurationPickerDialog.newInstance(
                item,
                showPlayButton,
                showAddButton,
                selectedDevice != null && selectedDevice.isConnected()
            )
        // Any exception from showing the dialog is printed and swallowed, so the setup screen
        // stays up.
        try {
            dialog.show(supportFragmentManager, "ht zone setup duration picker")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Logs the user out, shows a toast, and restarts onboarding for the same device id.
     */
    override fun onLoggedOut() {
        if (isDestroyed) {
            return
        }
        Model.getInstance().logOut(this)
        Toast.makeText(
            getApplicationContext(),
            R.string.logged_out_unexpectedly,
            Toast.LENGTH_LONG
        ).show()

        val intent: Intent = Intent(this, OnboardingActivity::class.java)
        intent.putExtra("device_id", deviceId)
        startActivity(intent)
        finish()
    }
}
