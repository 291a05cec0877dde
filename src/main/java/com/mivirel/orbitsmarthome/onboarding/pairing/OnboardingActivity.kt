/*
 * Runs the account and device onboarding screens inside one activity. It picks the first screen
 * from the ONBOARDING_STATE extra or the login state. It then swaps fragments in two frames as
 * each fragment reports back through the listener callbacks this class implements. Device data
 * goes through the shared Model singleton: the selected pairing device and MAC address are read
 * there, the device is created, transferred or updated on the server, and its id is written back
 * into this activity's intent so later steps and the lifecycle hooks can find it. Socket and
 * device connection events, registered in onCreate and removed in onDestroy, end the waits started
 * by finishPairing and toggleConnectionTimeout, with timed fallbacks posted on main-thread
 * handlers. An OnboardingSession queue holds the device types still to set up, so naming or mesh
 * completion can loop back to the next type, and most screens commit with state loss allowed.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ActivityOnboardingBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.FloodSensorOnBoardingActivity
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.OrbitWiFiConnectionManager
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.onboarding.setup.OnboardingZoneSetupActivity
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.HTZoneSetupActivity
import com.mivirel.orbitsmarthome.shared.OrbitBluetoothActivity
import com.devices.protocol.events.parsing.DeviceEventParser as PbEventParser
import orbit.smart.home.common.CountriesFragmentRenewed
import orbit.smart.home.common.OrbitUtils
import app.core.shared.util.dialog.AlertDialogBuilder as OrbitDialog
import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress as Address
import core.app.model.devices.Bridge as BridgeDevice
import app.core.shared.model.Device
import orbit.smart.home.model.DeviceTypeUtils
import core.app.model.devices.FloodSensor as FloodSensorDevice
import app.core.shared.model.Model
import core.app.model.devices.Timer2 as SprinklerTimer
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder as BluetoothController
import orbit.smart.home.model.bluetooth.BluetoothLog
import orbit.smart.home.model.bluetooth.BluetoothPairing
import orbit.smart.home.model.bluetooth.BluetoothStateReceiver
import orbit.smart.home.model.bluetooth.GattServices
import smarthome.internal.app.model.util.extensions.pairOrNull
import orbit.smart.home.model.bluetooth.OrbitBluetooth
import orbit.smart.home.model.events.DeviceConnectionEvents
import orbit.smart.home.model.events.DeviceConnectionListener
import orbit.smart.home.model.events.SocketEventListener
import orbit.smart.home.model.events.SocketEvents
import orbit.smart.home.model.network.OrbitNetworks
import orbit.smart.home.model.socket.SocketEvent
import orbit.smart.home.onboarding.OnboardingSession
import orbit.smart.home.onboarding.ProgramListDialog
import orbit.smart.home.onboarding.connection.bridge.BridgeConnectionStrengthFragment
import orbit.smart.home.onboarding.connection.strength.ConnectionBothFragment
import orbit.smart.home.onboarding.connection.strength.ConnectionStrengthFragment
import orbit.smart.home.onboarding.connection.strength.ConnectionWifiFragment
import orbit.smart.home.onboarding.fragments.AddDeviceFragment
import orbit.smart.home.onboarding.fragments.AuthenticationFragment
import orbit.smart.home.onboarding.fragments.AuthenticationRouteFragment
import orbit.smart.home.onboarding.fragments.ChooseMeshFragment
import orbit.smart.home.onboarding.fragments.ConfirmDeviceFragment
import orbit.smart.home.onboarding.fragments.ConnectingFragment
import orbit.smart.home.onboarding.fragments.DeviceNameFragment
import orbit.smart.home.onboarding.fragments.DeviceNotConnectedFragment
import orbit.smart.home.onboarding.fragments.FirmwareUpdateFragment
import orbit.smart.home.onboarding.fragments.ForgotPasswordFragment
import orbit.smart.home.onboarding.fragments.GettingStartedFragment
import orbit.smart.home.onboarding.fragments.HelpFragment
import orbit.smart.home.onboarding.fragments.LandingFragment
import orbit.smart.home.onboarding.fragments.LandingRouteFragment
import orbit.smart.home.onboarding.fragments.NotificationSetupFragment
import orbit.smart.home.onboarding.fragments.PostalCodeFragment
import orbit.smart.home.onboarding.fragments.SelectDeviceTypeFragment
import orbit.smart.home.onboarding.fragments.TimerWifiFragment
import orbit.smart.home.onboarding.fragments.WifiSetupFragment
import orbit.smart.home.onboarding.fragments.agreements.AgreementFragment
import orbit.smart.home.onboarding.fragments.agreements.AgreementsFragment
import orbit.smart.home.onboarding.fragments.mesh.BridgeSetupFragment
import orbit.smart.home.onboarding.fragments.mesh.HoseTapSetupFragment
import orbit.smart.home.onboarding.fragments.mesh.MeshConnectionChoiceFragment
import orbit.smart.home.onboarding.fragments.mesh.MeshSetupCompleteFragment
import orbit.smart.home.onboarding.fragments.mesh.MeshSetupConnectFragment
import orbit.smart.home.onboarding.fragments.mesh.MeshSetupIntroFragment
import orbit.smart.home.onboarding.fragments.mesh.MeshSetupListener
import orbit.smart.home.onboarding.fragments.scan.BluetoothScanHelper
import orbit.smart.home.sharing.access.AbstractCloudCallbackSingle
import orbit.smart.home.sharing.access.GrantAccessFragment
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts the onboarding flow: authenticating, adding a new device and updating a device's
 * Wi-Fi settings.
 */
class OnboardingActivity : OrbitBluetoothActivity(),
    MeshConnectionChoiceFragment.Listener, AuthenticationRouteFragment.Listener, LandingRouteFragment.Listener,
    AuthenticationFragment.Listener, DeviceNotConnectedFragment.Listener, NotificationSetupFragment.Listener,
    ConnectingFragment.Listener, HelpFragment.Listener, LandingFragment.Listener, SelectDeviceTypeFragment.Listener,
    ConfirmDeviceFragment.Listener, WifiSetupFragment.Listener, TimerWifiFragment.Listener, AddDeviceFragment.Listener,
    GrantAccessFragment.Listener, DeviceNameFragment.Listener, AuthenticationFragment.AccountListener,
    PostalCodeFragment.Listener, ConnectionWifiFragment.Listener, ConnectionBothFragment.Listener,
    ConnectionStrengthFragment.Listener, ChooseMeshFragment.Listener, BridgeSetupFragment.Listener,
    GettingStartedFragment.Listener, AuthenticationFragment.ForgotPasswordListener, FirmwareUpdateFragment.Listener,
    TimerWifiFragment.PairingListener, AgreementsFragment.Listener, DeviceConnectionListener, MeshSetupListener,
    SocketEventListener, BluetoothStateReceiver.Listener, BridgeConnectionStrengthFragment.Listener {
    // Set when the server reports the pairing MAC address as already taken
    var macAddressTaken = false
    /**
     * True while finishPairing waits for a socket event from the pairing device. onSocketEvent
     * acts only while it is set, and both that handler and the 15-second fallback in finishPairing
     * clear it.
     */
    var waitingForConnection = false

    // Set when the user chose the already installed route
    var installedRoute = false

    /**
     * The ordinal of each constant is the number read from the ONBOARDING_STATE extra by
     * onboardingState: 0 is AUTHENTICATING, 1 is NEW_DEVICE and 2 is UPDATING_WIFI_SETTINGS.
     * Reordering the constants changes what every stored number means, including the 1 or 0
     * default chosen in onboardingState.
     */
    enum class OnboardingState {
        AUTHENTICATING,
        NEW_DEVICE,
        UPDATING_WIFI_SETTINGS
    }

    // Queue of device types being onboarded and the mesh being joined.
    private lateinit var mOnboardingSession: OnboardingSession
    /**
     * Created on the first toggleConnectionTimeout call, on the main looper. It only ever carries
     * wifiCheckTask, which is why that method can remove the task before posting it again.
     */
    private var timeoutHandler: Handler? = null

    // Runs when waiting for the timer connection timed out
    private val wifiCheckTask: Runnable = Runnable {
        // Runs 120 seconds after toggleConnectionTimeout(true), or directly after the last failed
        // create in createDevice. The waiting dialog is closed first so it never stays up while
        // the task decides. getSystemService is cast with as?, so a missing service falls through
        // to the failure path below.
        dismissProgressDialog()
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Android reports the SSID wrapped in double quotes, hence the quote at the start of the
        // prefix. If the phone is still on a network with that prefix and the server did not
        // reject the MAC, pairing is treated as still going. In that case the Bluetooth screen is
        // asked to request the timer's Wi-Fi list again instead of backing out.
        if (wifiManager != null &&
            wifiManager.connectionInfo.ssid.startsWith("\"Orbit_SmartHome_") && !macAddressTaken
        ) {
            val bluetoothFragment = supportFragmentManager.findFragmentByTag("bluetoothDevice")
            if (!isDestroyed) {
                // The task can fire after the activity is gone, so the toast is skipped once
                // destroyed. runOnUiThread covers the case where the task is run from a server
                // callback in createDevice.
                runOnUiThread { showToast(R.string.connecting) }
            }
            if (bluetoothFragment is TimerWifiFragment) {
                logOnboarding("OnboardingActivity:requestTimerWiFiNetworks")
                bluetoothFragment.requestTimerWiFiNetworks()
            }
            return@Runnable
        }
        // When the MAC was reported as taken, checkMacAddressTaken has already shown its own
        // message, so the retry toast is left out. The flow then backs out: one extra back press
        // when the manual screen is present, plus one for the current screen.
        if (macAddressTaken.not())
            runOnUiThread { showToast(R.string.please_try_again) }
        if (supportFragmentManager.findFragmentByTag("manual") != null)
            onBackPressed()
        onBackPressed()
    }
    /**
     * Counts failed server creates in createDevice for the life of this activity. Once it reaches
     * five, the create callback stops retrying. Nothing in this class resets it, so later create
     * attempts share the same limit.
     */
    private var retryCount = 0
    /**
     * Posts the 15-second fallback from finishPairing. onSocketEvent clears everything queued on
     * it with removeCallbacksAndMessages(null) once the expected event arrives.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Holds the last dialog from showProgressDialog. dismissProgressDialog closes it but keeps the
     * reference, so onSocketEvent and onDeviceConnectionChanged check isShowing, not null, to know
     * whether a wait is still active.
     */
    private var progressDialog: OrbitDialog? = null
    /**
     * Inflated on first use without locking, which fits its only use in onBackPressed on the main
     * thread.
     */
    private val binding: Lazy<ActivityOnboardingBinding> =
        lazy(LazyThreadSafetyMode.NONE) { ActivityOnboardingBinding.inflate(layoutInflater) }

    /**
     * Sends every onboarding log line through OrbitUtils under the onboarding tag, passing the
     * varargs on unchanged.
     */
    fun logOnboarding(message: String, vararg args: Any?) {
        OrbitUtils.log("onboarding", message, *args)
    }

    /**
     * The device id lives in this activity's intent so it survives fragment swaps. saveDeviceId,
     * createDevice and showDeviceNotConnected write it; it is null until one of them does, unless
     * the launching intent carried it.
     */
    fun onboardingDeviceId(): String? {
        return intent.getStringExtra("device_id")
    }

    /**
     * Creates the device on the server when skipping, otherwise shows the Bluetooth device screen.
     */
    override fun onContinuePairing(skipping: Boolean) {
        // Skipping means no Bluetooth step. A connecting dialog is shown, which
        // onDeviceConnectionChanged later requires to be showing, and the device is created or
        // updated on the server without the retry flag.
        if (skipping) {
            val nearbyString = getString(R.string.connecting_to_server)
            showProgressDialog(nearbyString)
            createDevice(false)
        } else showBluetoothDevice()
    }

    /**
     * Picks one of three branches from Model state. An already selected pairing device is updated
     * on the server. Otherwise the installed route transfers a previously registered device by MAC
     * to this account. Otherwise a new device object of the kind for its type is created. Each
     * branch ends in finishUp once its server call returns.
     */
    private fun createDevice(isRetry: Boolean) {
        logOnboarding("Creating device and waiting: $isRetry")
        // finishUp syncs pending posts, makes a timer active and records the id. A device that is
        // not yet connected stops here. On a first try it calls onDeviceConnectionChanged itself,
        // which goes on to finishPairing only while the progress dialog is showing and the MAC
        // matches the pairing MAC. A connected device, or no device at all, closes the dialog and
        // goes home.
        val finishUp = Runnable {
            val dataManager = Model.getInstance()
            dataManager.syncPosts()
            val newDevice = dataManager.pairingDevice
            if (newDevice != null) {
                if (newDevice is SprinklerTimer) dataManager.setActiveTimer(
                    this@OnboardingActivity,
                    newDevice.id
                )
                // Stored in the intent so onDeviceConnectionChanged and later steps can look the
                // device up by id.
                intent.putExtra("device_id", newDevice.id)

                // A device that is not connected yet waits for the connection event
                if (!newDevice.isConnected()) {
                    if (isRetry.not())
                        onDeviceConnectionChanged(true, newDevice.id)
                    return@Runnable
                }
                // Only a connected device reaches this line, so its connection is marked as
                // confirmed before onboarding ends.
                newDevice.connectionConfirmed = true
            }
            dismissProgressDialog()
            goHome()
        }
        val dataManager = Model.getInstance()
        val device = dataManager.pairingDevice
        if (device != null) {
            // The MAC and, for timers, the pending settings are copied onto the device before the
            // update, so the server record carries what was paired.
            attachPairingInfo(device)
            dataManager.updateDevice(device, Model.Callback { _, _ -> finishUp.run() })
        } else if (installedRoute) {
            val macAddress = dataManager.pairingMacAddress
            // Retrieve previous device and apply to new account.
            if (macAddress != null) {
                logOnboarding("previously installed")
                val oldDevices = Model.getInstance().allDevices
                // Snapshot of the devices before the transfer. After the refetch, the first
                // current device not in this list is taken as the transferred one. For example,
                // with A and B before and A, B and C after, C is picked. The match relies on
                // Device equality.
                val existingDevices: MutableList<Device> = ArrayList(oldDevices)
                dataManager.transferDevice(macAddress, Model.Callback { success, message ->
                    if (!success && message != null && message.contains("not found")) {
                        showToast(R.string.device_not_found)
                        dismissProgressDialog()
                    } else {
                        Model.getInstance().fetchDevices(Model.Callback { _, _ ->
                            dataManager.reloadDevices()
                            var foundDevice: Device? = null
                            for (candidate in dataManager.currentDevices) {
                                if (!existingDevices.contains(candidate)) {
                                    foundDevice = candidate
                                    break
                                }
                            }
                            if (foundDevice != null) {
                                showToast(R.string.device_transfer_success)
                                dataManager.updateDevice(foundDevice, Model.Callback { _, _ -> finishUp.run() })
                            } else {
                                showToast(R.string.device_not_found)
                                dismissProgressDialog()
                            }
                        })
                    }
                })
            } else {
                showToast(R.string.please_try_again)
                dismissProgressDialog()
            }
        } else {
            // The type falls back to 0 when pairingDevice is null. connectionTypeForTimerType maps
            // it to one of three kinds, and the when builds the matching device class for each.
            val pairingDevice = Model.getInstance().pairingDevice
            val newDeviceType = pairingDevice?.type ?: 0
            // Create new device
            val newDevice: Device =
                when (OrbitBluetooth.Device.connectionTypeForTimerType(newDeviceType)) {
                    DeviceUtils2.DeviceKind.BRIDGE -> BridgeDevice()
                    DeviceUtils2.DeviceKind.SPRINKLER_TIMER -> SprinklerTimer()
                    DeviceUtils2.DeviceKind.FLOOD_SENSOR -> FloodSensorDevice()
                }
            attachPairingInfo(newDevice)
            dataManager.createDevice(newDevice, object : Model.Callback {
                override fun onComplete(success: Boolean, message: String?) {
                    // Cleared before the result is checked, so a failed create also ends the
                    // pairing flag.
                    Model.getInstance().pairingInProgress = false
                    if (success) {
                        logOnboarding("Device Created")
                        // Programs are fetched before finishUp, so they are loaded by the time the
                        // flow leaves for Home.
                        Model.getInstance().fetchPrograms(Model.Callback { _, _ -> finishUp.run() }, false)
                    } else {
                        logOnboarding("Error creating device...\n$message")
                        // Retries up to five times, 500 ms apart. Each retry builds a fresh device
                        // of the same kind and passes this same callback object, so the retry's
                        // result comes back here and the count decides again. Starting from 0,
                        // five failures are retried and the sixth gives up.
                        if (retryCount < 5) {
                            try {
                                Thread.sleep(500)
                            } catch (ignored: InterruptedException) {
                            }

                            retryCount++
                            val createRetryDevice: Device =
                                when (OrbitBluetooth.Device.connectionTypeForTimerType(newDeviceType)) {
                                    DeviceUtils2.DeviceKind.BRIDGE -> BridgeDevice()
                                    DeviceUtils2.DeviceKind.SPRINKLER_TIMER -> SprinklerTimer()
                                    DeviceUtils2.DeviceKind.FLOOD_SENSOR -> FloodSensorDevice()
                                }
                            attachPairingInfo(createRetryDevice)
                            Model.getInstance().createDevice(createRetryDevice, this)
                        } else {
                            // Giving up cancels the timeout so wifiCheckTask does not also run
                            // later, and checks the server's error for a taken MAC. It then runs
                            // wifiCheckTask at once, which decides between asking again over Wi-Fi
                            // and backing out. Exceptions from this UI work are printed and
                            // swallowed.
                            try {
                                dismissProgressDialog()
                                toggleConnectionTimeout(false)
                                checkMacAddressTaken(this@OnboardingActivity, message)
                                wifiCheckTask.run()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens the home screen once the device is set up.
     */
    private fun goHome() {
        // Skipped while finishing, so a second call does not start Home twice. Devices that need
        // the connection check are marked as done with Model first. The new task clears every
        // activity below it, and the extra tells Home that the selected timer already has a
        // program at index 0.
        if (isFinishing.not()) {
            if (needsConnectionCheck(onboardingDeviceType())) Model.getInstance().completeOnboarding(onboardingDeviceId())
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val timer = Model.getInstance().selectedTimer
            if (timer != null
                && timer.getProgram(0) != null
            ) {
                intent.putExtra("PROGRAM_IMPORTED_FROM_DEVICE", true)
            }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            startActivity(intent)
            finish()
        }
    }

    /**
     * HT_25 and HT31 use the hose tap zone setup. Every other type uses the general zone setup,
     * which also gets ONBOARDING_STATE 1. This activity finishes after starting either one.
     */
    private fun openZoneSetup(deviceType: Int) {
        val intent: Intent
        if (deviceType != DeviceUtils2.DeviceType.HT_25.typeInt && deviceType != DeviceUtils2.DeviceType.HT31.typeInt) {
            intent = Intent(this, OnboardingZoneSetupActivity::class.java)
            intent.putExtra("ONBOARDING_STATE", 1)
        } else {
            intent = Intent(this, HTZoneSetupActivity::class.java)
        }
        // "setup timer" is true unless this activity was opened with NO_HOME_ACTIVITY.
        intent.putExtra("setup timer", !noHomeActivity())
        intent.putExtra("device_id", onboardingDeviceId())
        startActivity(intent)
        finish()
    }

    /**
     * Wraps up pairing: checks the connection for devices that need it, the firmware for the
     * others, then continues to the address screen.
     */
    private fun finishPairing() {
        // Any pending wifiCheckTask is cancelled and the waiting dialog closed before routing.
        // With no pairing device there is nothing to finish.
        toggleConnectionTimeout(false)
        val dataManager = Model.getInstance()
        val device = dataManager.pairingDevice ?: return
        // HT31, HT32 and HT34 go to a connection check. When the topology for the device has
        // nodes, scanning stops and the flow waits up to 15000 ms for onSocketEvent to pick a
        // screen by signal strength. If no event comes, the fallback shows the combined Bluetooth
        // and Wi-Fi screen. With no topology or no nodes, the Wi-Fi screen is shown in Bluetooth
        // mode.
        if (needsConnectionCheck(device.type)) {
            val type = OrbitNetworks.getTopology(device.id)

            if (type != null && (type.nodes?.isEmpty() == false)) {
                BluetoothController.instance.stopScan()
                waitingForConnection = true
                val rssiNearbyString = this.getString(R.string.ht_rssi_connecting)
                showProgressDialog(rssiNearbyString)
                mainHandler?.postDelayed({
                    waitingForConnection = false
                    dismissProgressDialog()
                    showConnectionBoth()
                }, (1000 * 15).toLong())
            } else showConnectionWifi(true)
            return
        } else if (DeviceTypeUtils.skipsFirmwareCheck(device.type).not()) {
            Model.getInstance().checkFirmware(device, object : Model.Callback {
                override fun onComplete(success: Boolean, message: String?) {
                    // Route to the update screen when the firmware needs an update
                    if ("NEEDS_UPDATE" == message) {
                        val fragmentManager = supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                        val pbUpgradeDeviceID = onboardingDeviceId()
                        if (pbUpgradeDeviceID != null) {
                            val pbVersionFragment = FirmwareUpdateFragment.newInstance(pbUpgradeDeviceID)
                            fragmentTransaction.replace(
                                R.id.onboarding_frame_full,
                                pbVersionFragment,
                                "PB_UPDATE_FRAGMENT"
                            )
                        }
                        // The same transaction removes the Bluetooth, auth and route screens, so
                        // they are gone while the update screen shows. Popping this entry reverses
                        // the whole transaction.
                        fragmentTransaction.addToBackStack("PB_UPDATE_FRAGMENT")
                        // Remove set-up related fragments
                        val bsFragment =
                            fragmentManager.findFragmentByTag("bluetoothDevice")
                        bsFragment?.let { fragmentTransaction.remove(it) }
                        val authFragment = fragmentManager.findFragmentByTag("auth")
                        authFragment?.let { fragmentTransaction.remove(it) }
                        val routeFragment = fragmentManager.findFragmentByTag("route")
                        routeFragment?.let { fragmentTransaction.remove(it) }
                        val landingRouteFragment =
                            fragmentManager.findFragmentByTag("landing_route")
                        landingRouteFragment?.let { fragmentTransaction.remove(it) }
                        fragmentTransaction.commitAllowingStateLoss()
                        return
                    }
                    // Looks for any bridge among all devices; the first match is enough.
                    if (device.needsBridge()) {
                        val deviceList = Model.getInstance().allDevices
                        if (deviceList.isNotEmpty()) {
                            for (existingDevice in deviceList) {
                                if (DeviceTypeUtils.isBridge(existingDevice.type)) {
                                    showBridgeConnectionStrength()
                                    return
                                }
                            }
                        }
                    }
                    showPostalCode()
                }
            })
        } else showPostalCode()
    }

    /**
     * Starts or stops waiting for the timer connection; when started, shows the waiting dialog
     * and runs the Wi-Fi check after two minutes.
     */
    override fun toggleConnectionTimeout(run: Boolean) {
        // Each call after the first drops a pending wifiCheckTask, so at most one timeout is
        // queued. With run true, the waiting dialog is shown and the task posted for 1000 * 120 =
        // 120000 ms. With false, only the dialog is closed.
        if (timeoutHandler == null) timeoutHandler = Handler(Looper.getMainLooper()) else {
            timeoutHandler!!.removeCallbacks(wifiCheckTask)
        }
        if (run) {
            val pairingString = getString(R.string.timer_connecting_wait_message)
            showProgressDialog(pairingString)
            timeoutHandler?.postDelayed(wifiCheckTask, 1000 * 120.toLong())
        } else dismissProgressDialog()
    }

    /**
     * Does nothing if the combined screen is already present, which keeps the 15-second fallback
     * and a socket event from both adding it. The setup screens are removed and the landing screen
     * hidden, not removed, in the same transaction.
     */
    private fun showConnectionBoth() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("CONNECTION_BOTH_BTWIFI_FRAGMENT_TAG") != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.onboarding_frame_full,
            ConnectionBothFragment(),
            "CONNECTION_BOTH_BTWIFI_FRAGMENT_TAG"
        )
        fragmentTransaction.addToBackStack("CONNECTION_BOTH_BTWIFI_FRAGMENT_TAG")
        for (fragmentTag in listOf("bluetoothDevice", "auth", "route", "landing_route")) {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let { fragmentTransaction.remove(it) }
        }
        val landingFragment = fragmentManager.findFragmentByTag("landing")
        landingFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * True only for state 2 in the intent extra. Several screens open in update mode based on it,
     * and showPostalCode finishes the activity at once in this mode.
     */
    fun isUpdatingWifi(): Boolean = onboardingState() == OnboardingState.UPDATING_WIFI_SETTINGS

    /**
     * An existing account skips setup when it already has timers or flood sensors, starting the
     * matching home screen; otherwise it opens the add device screen on the full frame. The create
     * and sign-in routes share AuthenticationFragment in the inner frame, told which route by the
     * create_account argument.
     */
    override fun onAuthenticationRouteChosen(routeChosen: AuthenticationRouteFragment.Route) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        if (routeChosen == AuthenticationRouteFragment.Route.EXISTING_ACCOUNT) {
            if (Model.getInstance().hasTimers()) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else if (Model.getInstance().hasFloodSensors()) {
                startActivity(Intent(this, FloodSensorHomeActivity::class.java))
                finish()
            } else {
                fragmentTransaction.replace(
                    R.id.onboarding_frame_full,
                    AddDeviceFragment.newInstance(),
                    "add_device"
                )
            }
        } else {
            val shouldCreateAccount = routeChosen == AuthenticationRouteFragment.Route.CREATE_ACCOUNT
            val authFragment = AuthenticationFragment()
            val arguments = Bundle()
            arguments.putBoolean("create_account", shouldCreateAccount)
            authFragment.arguments = arguments
            fragmentTransaction.replace(R.id.onboarding_frame_layout, authFragment, "auth")
        }
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens help with empty arguments and clears the getting started, landing and not connected
     * screens under it. The not connected screen is skipped if it is already being removed, so it
     * is not removed twice in one pass.
     */
    override fun showHelp() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val helpArguments = Bundle()
        val helpFragment = HelpFragment()
        helpFragment.arguments = helpArguments
        fragmentTransaction.replace(R.id.onboarding_frame_layout, helpFragment, "help")
        fragmentTransaction.addToBackStack(null)

        // Remove the screens left behind the help screen
        val gettingStartedFragment =
            fragmentManager.findFragmentByTag("getting_started")
        gettingStartedFragment?.let {
            fragmentTransaction.remove(it)
        }
        val landingFragment = fragmentManager.findFragmentByTag("landing")
        landingFragment?.let {
            fragmentTransaction.remove(it)
        }
        val deviceFragment =
            fragmentManager.findFragmentByTag("device_not_connected")
        deviceFragment?.let {
            if (it.isRemoving.not()) fragmentTransaction.remove(it)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Shows a plain dialog with the hub search message. This class keeps no reference to it.
     */
    override fun showSearchingForHub() {
        val progressDialog = OrbitDialog(this)
        progressDialog.setIcon(null)
        progressDialog.setMessage(R.string.mesh_setup_searching_for_hub)
        progressDialog.show()
    }

    /**
     * Looks up the confirmed device by MAC, records its id and, for a bridge, stores its mesh id
     * in the session. With a MAC, a mesh member that is not the router, or an HT31, HT32 or HT34,
     * goes through onDeviceFound. Type CMS opens the landing route, and anything else opens the
     * Bluetooth screen. A null MAC opens landing with the installed route flag and the current
     * type. The confirm screen is removed in the same transaction.
     */
    override fun onDeviceConfirmed(bluetoothTimerMac: String?) {
        val dataManager = Model.getInstance()
        val newDevice = dataManager.getDeviceByMac(bluetoothTimerMac)
        if (newDevice != null) {
            saveDeviceId(newDevice.id)
            if (newDevice is BridgeDevice) {
                mOnboardingSession.meshId = newDevice.meshId()
            }
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        if (bluetoothTimerMac != null) {
            if (newDevice != null && newDevice.isInMesh() && !newDevice.isMeshRouter()) {
                // The transaction built above is left uncommitted here, since onDeviceFound opens
                // its own screens.
                onDeviceFound()
                return
            } else if (newDevice != null && (newDevice.type == DeviceUtils2.DeviceType.HT31.typeInt || newDevice.type == DeviceUtils2.DeviceType.HT32.typeInt || newDevice.type == DeviceUtils2.DeviceType.HT34.typeInt)) {
                onDeviceFound()
                return
            } else if (newDevice != null && newDevice.type == DeviceUtils2.DeviceType.CMS.typeInt) {
                val landingArguments = Bundle()
                val landingRouteFragment = LandingRouteFragment()
                landingRouteFragment.arguments = landingArguments
                fragmentTransaction.replace(
                    R.id.onboarding_frame_layout,
                    landingRouteFragment,
                    "landing_route"
                )
            } else {
                val bsFragment =
                    TimerWifiFragment.getInstance(isUpdatingWifi(), onboardingDeviceId())
                fragmentTransaction.replace(
                    R.id.onboarding_frame_layout,
                    bsFragment,
                    "bluetoothDevice"
                )
            }
        } else {
            val isNewDevice = installedRoute.not()
            val deviceType =
                onboardingDeviceType()
            val landingArguments = Bundle()
            landingArguments.putBoolean("NEARBY_ARGUMENT", false)
            landingArguments.putBoolean("NEW_DEVICE", isNewDevice)
            landingArguments.putInt("DEVICE_TYPE", deviceType)
            val landingFragment = LandingFragment()
            landingFragment.arguments = landingArguments
            fragmentTransaction.replace(R.id.onboarding_frame_layout, landingFragment, "landing")
        }
        fragmentTransaction.addToBackStack(null)
        val confirmFragment =
            fragmentManager.findFragmentByTag("confirm_fragment")
        confirmFragment?.let {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens the confirm screen for the MAC on the full frame. new_device is false only on the
     * installed route.
     */
    override fun showConfirmDevice(macAddress: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val isNewDevice = installedRoute.not()
        val confirmHubArguments = Bundle()
        confirmHubArguments.putString("mac", macAddress)
        confirmHubArguments.putBoolean("new_device", isNewDevice)
        val confirmHubFragment = ConfirmDeviceFragment()
        confirmHubFragment.arguments = confirmHubArguments
        fragmentTransaction.replace(
            R.id.onboarding_frame_full,
            confirmHubFragment,
            "confirm_fragment"
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onConnectionBothContinue() {
        showPostalCode()
    }

    override fun onAddDeviceRouteChosen(chosenRoute: AddDeviceFragment.Route) {
        // GUEST opens guest access sharing, while NEW and INSTALLED pick a device type.
        // installedRoute is set only for INSTALLED.
        installedRoute = chosenRoute == AddDeviceFragment.Route.INSTALLED
        when (chosenRoute) {
            AddDeviceFragment.Route.GUEST -> showFragment(
                GrantAccessFragment.newInstance(null, AbstractCloudCallbackSingle.Role.GUEST),
                "grant_access"
            )

            AddDeviceFragment.Route.NEW, AddDeviceFragment.Route.INSTALLED -> showFragment(SelectDeviceTypeFragment(), "SELECT_DEVICE_TYPE_TAG")
        }
    }

    /**
     * The connection strength, bridge setup and Wi-Fi setup callbacks all re-enter finishPairing,
     * which then picks the connection or firmware step.
     */
    override fun onConnectionStrengthContinue() {
        finishPairing()
    }

    override fun onBridgeSetupComplete() {
        finishPairing()
    }

    /**
     * The Wi-Fi screen wins when present, and the other screens are not told. Otherwise the
     * landing and getting started screens are each told of a grant if present. A denial is ignored
     * here, and the casts expect those tags to hold those fragment classes.
     */
    override fun onLocationPermissionResult(denied: Boolean) {
        val wifiFragment = supportFragmentManager.findFragmentByTag("wifi")
        if (wifiFragment != null) {
            if (denied.not()) (wifiFragment as WifiSetupFragment).onPermissionGranted()
            return
        }
        val landingFragment =
            supportFragmentManager.findFragmentByTag("landing")
        landingFragment?.let {
            if (denied.not()) (it as LandingFragment).onPermissionGranted()
        }
        val gettingStarted =
            supportFragmentManager.findFragmentByTag("getting_started")
        gettingStarted?.let {
            if (denied.not()) (it as GettingStartedFragment).onPermissionGranted()
        }
    }

    /**
     * Wi-Fi setup goes in the inner frame with an unnamed back stack entry, so back returns to the
     * previous screen.
     */
    override fun showWifiSetup() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val wifiFragment = WifiSetupFragment()
        val wifiArguments = Bundle()
        wifiFragment.arguments = wifiArguments
        fragmentTransaction.replace(R.id.onboarding_frame_layout, wifiFragment, "wifi")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * A Bluetooth device that lost its link is reconnected with an empty completion before moving
     * on. The address step does not wait for the reconnect.
     */
    override fun onPairingContinue() {
        val device = Model.getInstance().pairingDevice
        if (device != null) {
            if (device.hasBluetooth() && !BluetoothController.instance.isConnected(device)) {
                connectDevice(device) {}
            }
        }
        showPostalCode()
    }

    override fun onDeviceFound() {
        val fragmentManager = supportFragmentManager
        // Already in the mesh setup or mesh creation flow
        if (fragmentManager.findFragmentByTag("MESH_CONNECTION_CHOICE_FRAGMENT_TAG") != null ||
            fragmentManager.findFragmentByTag("landing_route") != null ||
            fragmentManager.findFragmentByTag("choose_mesh_tag") != null ||
            fragmentManager.findFragmentByTag("SETUP_MESH_FRAGMENT_ONE") != null
        ) return

        // Without a selected pairing device there is nothing to place. Otherwise its id is stored
        // and its mesh id copied to Model, even when null. The session keeps the mesh id only for
        // a bridge.
        val dataManager = Model.getInstance()
        val nearbyDevice = dataManager.pairingDevice ?: return

        saveDeviceId(nearbyDevice.id)

        Model.getInstance().pairingMeshId = nearbyDevice.meshId()
        val isMesh = nearbyDevice is BridgeDevice
        if (isMesh) mOnboardingSession.meshId = nearbyDevice.meshId()

        // Devices that have a mesh id and are in a mesh, and bridge devices, take this branch. A
        // bridge starts the mesh intro, and a device without mesh support continues setup.
        // Otherwise the next step is continueSetup for a bridge device, the router step when the
        // session already has a mesh id, the mesh choice when meshes are nearby, or finishPairing.
        // Anything else without Wi-Fi and without a mesh id goes to the Bluetooth screen, and the
        // rest to continueSetup.
        if (((nearbyDevice.meshId() != null && nearbyDevice.isInMesh()) || nearbyDevice.isBridgeDevice())) {
            if (isMesh) showFragment(
                MeshSetupIntroFragment(),
                "SETUP_MESH_FRAGMENT_ONE"
            )
            else if (nearbyDevice.supportsMesh().not()) {
                continueSetup()
            } else {
                if (nearbyDevice.isBridgeDevice()) {
                    continueSetup()
                } else if (!TextUtils.isEmpty(mOnboardingSession.meshId)) {
                    onMeshRouterReady()
                } else if (Model.getInstance().nearbyMeshes.size > 0) {
                    showFragment(
                        MeshConnectionChoiceFragment(),
                        "MESH_CONNECTION_CHOICE_FRAGMENT_TAG"
                    )
                } else finishPairing()

                // Show connecting dialog
                if (nearbyDevice.supportsMesh() == false) return
                // In this mesh-capable branch, a non-cancelable initializing dialog is also shown
                // and the device fetched again. Whatever the result, the dialog closes and the
                // flow goes home. The weak reference lets the dialog be collected if the activity
                // goes away before the fetch returns.
                val connectingDialog = OrbitDialog(this)
                connectingDialog.setShowProgress(true)
                connectingDialog.setMessage(R.string.initializing)
                connectingDialog.setCancelable(false)
                connectingDialog.show()

                val dialog =
                    WeakReference(connectingDialog)
                Model.getInstance().fetchDevice(
                    nearbyDevice.id,
                    Model.Callback { _, _ ->
                        dialog.get()?.dismiss()
                        saveDeviceId(nearbyDevice.id)
                        goHome()
                    }
                )
            }
        } else if ((nearbyDevice.isWifiCapable()
                .not()) && nearbyDevice.meshId() == null
        ) showBluetoothDevice() else continueSetup()
    }

    /**
     * Country picker on the full frame with a named back stack entry. onBackPressed tells the
     * postal screen when both are still present after a pop.
     */
    override fun showCountrySelection(timerID: String?) {
        val countriesFragment = CountriesFragmentRenewed.newInstance(timerID)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.onboarding_frame_full,
            countriesFragment,
            "country"
        )
        fragmentTransaction.addToBackStack("country")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Unknown ids stop here. The address is saved on the server without waiting for the result,
     * and the name screen opens at once.
     */
    override fun onAddressEntered(timerID: String?, address: Address?) {
        val fragmentManager = supportFragmentManager
        val device = Model.getInstance().getDeviceById(timerID) ?: return
        device.address = address
        Model.getInstance().updateDevice(device, Model.Callback { _, _ ->
            OrbitUtils.debugLog("Address updated for ${device.id}")
        })
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val nameFragment = DeviceNameFragment()
        val arguments = Bundle()
        nameFragment.arguments = arguments
        fragmentTransaction.replace(R.id.onboarding_frame_full, nameFragment, "name")
        fragmentTransaction.addToBackStack("name")
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onWifiSetupContinue() {
        finishPairing()
    }

    /**
     * Stores the id before showing the screen, so onStartPairing can load the same device.
     */
    override fun showDeviceNotConnected(deviceId: String?) {
        intent.putExtra("device_id", deviceId)
        val notConnectedArguments = Bundle()
        val notConnectedFragment = DeviceNotConnectedFragment()
        notConnectedFragment.arguments = notConnectedArguments
        showFragment(notConnectedFragment, "device_not_connected")
    }

    /**
     * Messages from unknown MACs are dropped. Each parsed event goes to Model as its payload
     * string, and the device is saved after each one with no callback. Null entries are skipped.
     */
    override fun onBluetoothMessage(bluetoothDevice: OrbitBluetooth.Device?, message: OrbitPbApi.Message?) {
        val dataManager = Model.getInstance()
        val device = dataManager.getDeviceByMac(bluetoothDevice?.macAddress())
        if (device != null) {
            val responses = PbEventParser.parse(device.id, message)
            for (response in responses) {
                response?.let {
                    Model.getInstance().handleDeviceEvent(it.payload.toString())
                    Model.getInstance().updateDevice(
                        device,
                        null
                    )
                }
            }
        }
    }

    /**
     * Not shown when updating Wi-Fi or after destroy. runOnUiThread lets the dialog be built even
     * when the caller is off the UI thread.
     */
    override fun onWeakWifiSignal() {
        if (!isDestroyed && !isUpdatingWifi()) {
            runOnUiThread {
                val wifiStrengthDialog = OrbitDialog(this, "Pairing", "Info", "wifi_strength")
                wifiStrengthDialog.setTitle(R.string.pairing_timer_popup_header)
                wifiStrengthDialog.setMessage(R.string.pairing_timer_popup)
                wifiStrengthDialog.addButton(R.string.okay, null)
                wifiStrengthDialog.show()
            }
        }
    }

    /**
     * Only events for the pairing device count, and only while a wait from finishPairing is active
     * in NEW_DEVICE state with no dialog or a showing one. The first such event removes this
     * listener and every mainHandler callback, including the 15-second fallback. For connection
     * check types, an rssi of -75 or higher, say -70, shows the Wi-Fi screen; a lower one, say
     * -80, shows the combined screen.
     */
    override fun onSocketEvent(socketEvent: SocketEvent) {
        val device = Model.getInstance().pairingDevice
        val deviceId = device?.id
        if (socketEvent.deviceId == deviceId) {
            val dialog = progressDialog
            if ((dialog == null || dialog.isShowing()) && waitingForConnection &&
                onboardingState() == OnboardingState.NEW_DEVICE
            ) {
                SocketEvents.instance.listeners.remove(this)
                mainHandler?.removeCallbacksAndMessages(null)
                dismissProgressDialog()
                waitingForConnection = false
                if (needsConnectionCheck(device?.type)) {
                    if (socketEvent.rssi >= -75.0) {
                        showConnectionWifi(false)
                    } else {
                        showConnectionBoth()
                    }
                }
            }
        }
    }

    /**
     * Fragments ask for back through this, so their request runs the same checks as a hardware
     * back.
     */
    override fun onBackRequested() {
        onBackPressed()
    }

    /**
     * Acts only while a dialog from showProgressDialog is showing, which marks a live wait. A
     * connect event for a device whose MAC matches the pairing MAC, ignoring case, cancels the
     * timeout, closes the dialog and finishes pairing on the UI thread. Anything else is only
     * logged, and runtime exceptions are printed and swallowed.
     */
    override fun onDeviceConnectionChanged(connected: Boolean, deviceId: String) {
        OrbitUtils.debugLog("onDeviceConnectionChangedEvent $connected $deviceId")
        if (progressDialog == null)
            return
        if (progressDialog!!.isShowing() != true) {
            logOnboarding("Dialog isn't here or isn't showing, stopping flow")
            return
        }
        val dataManager = Model.getInstance()
        val device: Device? = dataManager.getDeviceById(deviceId)
        try {
            if (device != null &&
                device.macAddress.equals(Model.getInstance().pairingMacAddress, ignoreCase = true) &&
                connected
            ) {
                toggleConnectionTimeout(false)
                dismissProgressDialog()
                logOnboarding("Received event, finished pairing")
                runOnUiThread { finishPairing() }
                return
            }
            if (device == null) logOnboarding("device is null, stopping flow") else if (!connected) logOnboarding("not connected, stopping flow") else logOnboarding(
                "device is not the pairing device"
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun showAddDevice() {
        showFragment(AddDeviceFragment.newInstance(), "add_device")
    }

    override fun onBridgeStrengthContinue() {
        showPostalCode()
    }

    /**
     * Opens the same Bluetooth screen and tag as showBluetoothDevice, but removes no other
     * screens.
     */
    override fun showTimerWifi() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val bsFragment =
            TimerWifiFragment.getInstance(isUpdatingWifi(), onboardingDeviceId())
        fragmentTransaction.replace(R.id.onboarding_frame_layout, bsFragment, "bluetoothDevice")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onConnectionWifiContinue() {
        showPostalCode()
    }

    /**
     * Loads the device being updated and shows the Bluetooth screen, or help when it has no
     * Bluetooth.
     */
    override fun onStartPairing() {
        // An unknown id finishes the activity. A known device becomes the pairing device by MAC
        // and its setup type is queued. With Bluetooth, the Bluetooth screen opens in update mode
        // and the not connected screen is removed unless it is already leaving; without Bluetooth,
        // help is shown.
        val deviceId = onboardingDeviceId()
        val newDevice = Model.getInstance().getDeviceById(deviceId)
        if (newDevice != null) {
            val dataManager = Model.getInstance()
            dataManager.selectPairingDevice(newDevice.macAddress)
            mOnboardingSession.addDeviceTypes(setupTypeFor(newDevice.type))
            if (newDevice.hasBluetooth()) {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                val bsFragment =
                    TimerWifiFragment.getInstance(true, newDevice.id)
                fragmentTransaction.replace(
                    R.id.onboarding_frame_layout,
                    bsFragment,
                    "bluetoothDevice"
                )
                fragmentTransaction.addToBackStack(null)
                val notConnectedFragment =
                    fragmentManager.findFragmentByTag("device_not_connected")
                if (notConnectedFragment != null && notConnectedFragment.isRemoving.not()) fragmentTransaction.remove(
                    notConnectedFragment
                )
                fragmentTransaction.commitAllowingStateLoss()
            } else showHelp()
        } else finish()
    }

    /**
     * Each mesh screen reports its tag when done, and the tag picks the next step: the intro leads
     * to connect, connect to the Bluetooth screen, and step three to continueSetup. The hose tap
     * screen makes a timer active and starts its sync before finishPairing.
     */
    override fun onMeshSetupStepComplete(fragmentTag: String?) {
        if (fragmentTag == null) return
        when (fragmentTag) {
            "SETUP_MESH_FRAGMENT_ONE" -> {
                val connectFragment = MeshSetupConnectFragment()
                showFragment(connectFragment, "SETUP_MESH_FRAGMENT_TWO")
            }

            "SETUP_MESH_FRAGMENT_TWO" -> showBluetoothDevice()
            "SETUP_MESH_FRAGMENT_THREE" -> continueSetup()
            "HOSE_TAP_SETUP_SCREEN" -> {
                val device = Model.getInstance().pairingDevice
                if (device is SprinklerTimer) {
                    Model.getInstance().setActiveTimer(this, device.id)
                    Model.getInstance().startDeviceSync(this, null)
                }
                finishPairing()
            }

            "SETUP_MESH_FRAGMENT_FOUR" -> {
                // The finished device is cleared and the whole back stack popped. With a non-empty
                // queue and a nonzero current type, the head is polled: an empty queue returns to
                // type selection, otherwise getting started opens for the next type. For example,
                // a queue of two types is left with one, and its getting started screen opens.
                Model.getInstance().selectPairingDevice(null)
                Model.getInstance().pairingMeshId = null
                val fragmentManager = supportFragmentManager
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                if (mOnboardingSession.deviceTypes.isNotEmpty() && onboardingDeviceType() != 0) {
                    mOnboardingSession.deviceTypes.poll()
                    if (mOnboardingSession.deviceTypes.isEmpty()) showFragment(
                        SelectDeviceTypeFragment(),
                        "SELECT_DEVICE_TYPE_TAG"
                    ) else showFragment(
                        GettingStartedFragment.getInstance(
                            false,
                            onboardingDeviceType()
                        ), "getting_started"
                    )
                } else showFragment(SelectDeviceTypeFragment(), "SELECT_DEVICE_TYPE_TAG")
            }
        }
    }

    /**
     * Unlike most screens, this commits with commit(), which throws if called after the activity's
     * state is saved.
     */
    override fun showAgreement(
        @StringRes titleString: Int,
        @StringRes vararg htmlString: Int
    ) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val eulaFragment = AgreementFragment.newInstance(
            titleString,
            *htmlString
        )
        fragmentTransaction.replace(R.id.onboarding_frame_full, eulaFragment, "AGREEMENT_TAG")
        fragmentTransaction.addToBackStack("AGREEMENT_TAG")
        fragmentTransaction.commit()
    }

    /**
     * The connected flag is not read. With a pairing device, one that needs a bridge goes to
     * bridge strength when any bridge exists; otherwise the flow goes to the address step.
     */
    override fun onTimerConnected(connected: Boolean) {
        val dataManager = Model.getInstance()
        val device = dataManager.pairingDevice
        if (device != null) {
            if (device.needsBridge()) {
                val deviceList = Model.getInstance().allDevices
                var found = false
                if ((deviceList.isNotEmpty())) {
                    for (other in deviceList) {
                        if (DeviceTypeUtils.isBridge(other.type)) {
                            found = true
                            break
                        }
                    }
                }
                if (found) {
                    showBridgeConnectionStrength()
                    return
                }
            }
            showPostalCode()
        }
    }

    /**
     * Needs a device in a mesh that Model knows. A mesh without a bridge id goes to bridge setup;
     * one with a bridge id stops scanning and opens hose tap setup. Otherwise nothing happens.
     */
    override fun onMeshDeviceAdded() {
        val dataManager = Model.getInstance()
        val device = dataManager.getDeviceById(onboardingDeviceId())
        if (device != null && device.meshId() != null) {
            val mesh = Model.getInstance().getMeshById(device.meshId())
            if (mesh != null) if (TextUtils.isEmpty(mesh.bridgeId)) {
                val bridgeSetupFragment = BridgeSetupFragment()
                showFragment(bridgeSetupFragment, "BRIDGE_SETUP_FRAGMENT_TAG")
            } else {
                BluetoothController.instance.stopScan()
                showFragment(HoseTapSetupFragment(), "HOSE_TAP_SETUP_SCREEN")
            }
        }
    }

    /**
     * A router that uses Bluetooth opens the Bluetooth screen and still continues to the mesh
     * check below. A router on a mesh with a bridge stops scanning and goes straight to hose tap
     * setup.
     */
    override fun onMeshRouterReady() {
        val dataManager = Model.getInstance()
        val meshes = dataManager.meshes
        val routerDevice = dataManager.getDeviceById(onboardingDeviceId())
        if (routerDevice != null) {
            if (routerDevice.usesBluetooth()) {
                showBluetoothDevice()
            } else {
                val mesh = dataManager.getMeshById(routerDevice.meshId())
                if (mesh != null && !TextUtils.isEmpty(mesh.bridgeId)) {
                    BluetoothController.instance.stopScan()
                    showFragment(HoseTapSetupFragment(), "HOSE_TAP_SETUP_SCREEN")
                    return
                }
            }
        }

        // Only show the mesh choice when the user already has meshes.
        if (meshes.size > 0) {
            val meshDevice = Model.getInstance().pairingDevice
            if (meshDevice != null) {
                showFragment(ChooseMeshFragment.newInstance(meshDevice.id), "choose_mesh_tag")
            }
        } else {
            // With no meshes, the pairing selection is cleared, the back stack emptied and getting
            // started shown for the current type.
            Model.getInstance().selectPairingDevice(null)
            Model.getInstance().pairingMeshId = null
            val fragmentManager = supportFragmentManager
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val gettingStartedFragment =
                GettingStartedFragment.getInstance(false, onboardingDeviceType())
            showFragment(gettingStartedFragment, "getting_started")
        }
    }

    /**
     * Sending credentials clears the pairing flag and fetches programs in the background.
     * completed false calls createDevice as a retry, which does not call onDeviceConnectionChanged
     * itself for an unconnected device.
     */
    override fun onWifiCredentialsSent(completed: Boolean) {
        logOnboarding("Start of waiting for bluetoothDevice to be connected")
        val dataManager = Model.getInstance()
        dataManager.pairingInProgress = false
        dataManager.fetchPrograms(null, true)
        val device = dataManager.pairingDevice
        if (device != null) {
            device.connectionConfirmed = true
        }
        if (completed.not()) createDevice(true) else createDevice(false)
    }

    /**
     * Added at most once; the tag check makes repeated calls do nothing.
     */
    override fun showConnectionStrength() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("CONNECTION_STRENGTH_FRAGMENT_TAG") == null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            fragmentTransaction.replace(
                R.id.onboarding_frame_full,
                ConnectionStrengthFragment(),
                "CONNECTION_STRENGTH_FRAGMENT_TAG"
            )
            fragmentTransaction.addToBackStack("CONNECTION_STRENGTH_FRAGMENT_TAG")
            for (fragmentTag in listOf("bluetoothDevice", "auth", "route", "landing_route")) {
                val fragment = fragmentManager.findFragmentByTag(fragmentTag)
                fragment?.let { fragmentTransaction.remove(it) }
            }
            val landingFragment = fragmentManager.findFragmentByTag("landing")
            landingFragment?.let { fragmentTransaction.hide(it) }
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the Bluetooth / Wi-Fi connection screen.
     *
     * @param btOnboarding whether the device is being onboarded over Bluetooth
     */
    private fun showConnectionWifi(btOnboarding: Boolean) {
        // btOnboarding goes into the bluetooth_onboarding argument. finishPairing passes true when
        // there is no topology, and onSocketEvent passes false on a strong signal.
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("CONNECTION_BTWIFI_FRAGMENT_TAG") != null) return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val connectFragment = ConnectionWifiFragment()
        val wifiArgs = Bundle()
        wifiArgs.putBoolean("bluetooth_onboarding", btOnboarding)
        connectFragment.arguments = wifiArgs
        transaction.replace(
            R.id.onboarding_frame_full,
            connectFragment,
            "CONNECTION_BTWIFI_FRAGMENT_TAG"
        )
        transaction.addToBackStack("CONNECTION_BTWIFI_FRAGMENT_TAG")
        for (fragmentTag in listOf("bluetoothDevice", "auth", "route", "landing_route")) {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let { transaction.remove(it) }
        }
        val landingFragment = fragmentManager.findFragmentByTag("landing")
        landingFragment?.let { transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Reached from the firmware check and onTimerConnected when a bridge already exists; the tag
     * check keeps it from being added twice.
     */
    private fun showBridgeConnectionStrength() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("BRIDGE_CONNECTION_STRENGTH_FRAGMENT_TAG") != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.onboarding_frame_full,
            BridgeConnectionStrengthFragment(),
            "BRIDGE_CONNECTION_STRENGTH_FRAGMENT_TAG"
        )
        fragmentTransaction.addToBackStack("BRIDGE_CONNECTION_STRENGTH_FRAGMENT_TAG")
        for (fragmentTag in listOf("bluetoothDevice", "auth", "route", "landing_route")) {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let { fragmentTransaction.remove(it) }
        }
        val landingFragment = fragmentManager.findFragmentByTag("landing")
        landingFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens the Bluetooth screen in the inner frame for the current device and mode. Landing, mesh
     * and not connected screens are removed unless they are already being removed.
     */
    private fun showBluetoothDevice() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.onboarding_frame_layout,
            TimerWifiFragment.getInstance(isUpdatingWifi(), onboardingDeviceId()),
            "bluetoothDevice"
        )
        fragmentTransaction.addToBackStack(null)
        for (fragmentTag in listOf(
            "landing_route",
            "landing",
            "mesh_created_tag",
            "SETUP_MESH_FRAGMENT_TWO",
            "device_not_connected"
        )) {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let { if (it.isRemoving.not()) fragmentTransaction.remove(it) }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * onBackPressed gives this screen the first chance to handle back.
     */
    override fun showForgotPassword() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val forgotArguments = Bundle()
        val forgotFragment = ForgotPasswordFragment()
        forgotFragment.arguments = forgotArguments
        fragmentTransaction.replace(R.id.onboarding_frame_layout, forgotFragment, "forgot")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Returns at once while a station screen is present. With no pairing device, the timer for the
     * intent id is renamed and saved; a selected pairing device is not renamed here. A Wi-Fi
     * device still connected over Bluetooth is prepared for Wi-Fi setup. Timers become active, and
     * bridges rename their mesh with the default name.
     */
    override fun onDeviceNamed(deviceName: String) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("station") != null) return
        val dataManager = Model.getInstance()
        var device = dataManager.pairingDevice
        if (device == null) {
            device = dataManager.getTimerById(onboardingDeviceId()) ?: return
            device.setName(deviceName)
            dataManager.updateDevice(device, null)
        }
        if (device.needsWifiSetup() && BluetoothController.instance.isConnected(device)) {
            BluetoothPairing.prepareForWifiSetup(device)
        }
        if (device is SprinklerTimer) {
            dataManager.setActiveTimer(this, device.id)
        } else if (device is BridgeDevice) {
            dataManager.renameMesh(device.meshId(), getString(R.string.mesh_default_name, device.name), null)
        }
        saveDeviceId(device.id)
        val deviceType = device.type
        when (deviceType) {
            // These types offer zone setup. A bridge object is the exception: it goes to Home when
            // the account has timers, or otherwise restarts onboarding.
            0, 1, 2, 3, 4, 6, 8, 9, 12, 13, 18, 21, 22, 23, 25 -> {
                if (device is BridgeDevice) {
                    startActivity(
                        if (Model.getInstance().hasTimers()) Intent(this, HomeActivity::class.java)
                        else Intent(this, OnboardingActivity::class.java)
                    )
                    finish()
                    return
                }
                // Continue opens zone setup for this device type. Later may offer program
                // templates first, then goes home.
                val zoneSetupDialog = OrbitDialog(this, "Pairing", "Prompt", "continue_to_zone_setup")
                zoneSetupDialog.setMessage(R.string.onboarding_zone_setup_alert)
                zoneSetupDialog.addButton(R.string.continue_string, View.OnClickListener {
                    openZoneSetup(deviceType)
                })
                zoneSetupDialog.addButton(R.string.later, View.OnClickListener {
                    // "Later" offers the program list only when a template's "type" matches this
                    // device type's program prefix. A type string that names no prefix matches
                    // nothing.
                    if (OrbitUtils.isProgramImportEnabled()) {
                        val programs = Model.getInstance().programTemplates
                        var hasProgram = false
                        if (programs != null && programs.length() > 0) {
                            val prefix = DeviceTypeUtils.programPrefix(mOnboardingSession.currentType())
                            if (prefix != DeviceUtils2.ProgramPrefix.NONE) {
                                for (i in 0 until programs.length()) {
                                    val program = programs.optJSONObject(i) ?: continue
                                    if (prefix == DeviceUtils2.ProgramPrefix.values().firstOrNull { it.name == program.optString("type") }) {
                                        hasProgram = true
                                        break
                                    }
                                }
                            }
                        }
                        if (hasProgram) {
                            val prefix = DeviceTypeUtils.programPrefix(mOnboardingSession.currentType())
                            val arguments = Bundle()
                            arguments.putString("PREFIX_TAG", prefix.value)
                            val programListDialog = ProgramListDialog()
                            programListDialog.arguments = arguments
                            // Going home waits for the program list to close, so a choice made in
                            // it comes before leaving.
                            programListDialog.onDismissListener = object : ProgramListDialog.OnDismissListener {
                                override fun onDismiss() {
                                    goHome()
                                }
                            }
                            programListDialog.show(fragmentManager, "PROGAM_LIST")
                        } else {
                            goHome()
                        }
                    } else {
                        goHome()
                    }
                })
                zoneSetupDialog.show()
            }

            5, 7, 14 -> {
                // When more types are queued, a dialog offers the next one. Continue clears the
                // pairing selection, empties the back stack and polls the head before getting
                // started opens for the new current type.
                if (mOnboardingSession.deviceTypes.size > 1) {
                    val nextDeviceDialog = OrbitDialog(this)
                    nextDeviceDialog.setLayout(R.layout.pairing_process_dialog_checked)
                    nextDeviceDialog.addButton(R.string.continue_string, View.OnClickListener {
                        Model.getInstance().selectPairingDevice(null)
                        Model.getInstance().pairingMeshId = null
                        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        mOnboardingSession.deviceTypes.poll()
                        showFragment(
                            GettingStartedFragment.getInstance(false, onboardingDeviceType()),
                            "getting_started"
                        )
                    }).show()
                    return
                }
                // A mesh holding any device that is not a bridge ends in going home. A missing
                // mesh counts zero devices and, like a bridge-only mesh, leads to the mesh setup
                // complete screen.
                val mesh = dataManager.getMeshById(device.meshId())
                for (i in 0 until (mesh?.deviceCount() ?: 0)) {
                    if (dataManager.getDeviceById(mesh?.deviceIdAt(i)) !is BridgeDevice) {
                        goHome()
                        return
                    }
                }
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                val setupCompleteFragment = MeshSetupCompleteFragment()
                val arguments = Bundle()
                arguments.putBoolean("MULTIPLE_DEVICE_KEY", mOnboardingSession.deviceTypes.size > 1)
                setupCompleteFragment.arguments = arguments
                fragmentTransaction.replace(R.id.onboarding_frame_full, setupCompleteFragment, "SETUP_MESH_FRAGMENT_FOUR")
                fragmentTransaction.addToBackStack("notification_setup")
                fragmentTransaction.commitAllowingStateLoss()
            }

            // Type 10 goes straight to Home. Types not listed in these branches leave the screen
            // as it is.
            10 -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Only acceptance pops the agreements entry, inclusive, on the UI thread. A refusal leaves it
     * in place.
     */
    override fun onAgreementsResult(accepted: Boolean) {
        runOnUiThread {
            if (accepted) supportFragmentManager.popBackStack(
                "AGREEMENTS_TAG",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * The session is created before any callback can read it, since onboardingDeviceType depends
     * on it. The first screen depends on the state. For updates the device must exist, or the
     * activity finishes before any listener is registered. A device connected over Bluetooth opens
     * the Bluetooth screen in advance mode; otherwise help opens.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // Track state, progress and completing pairing with this session
        mOnboardingSession = OnboardingSession()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        OrbitUtils.debugLog(
            when (onboardingState()) {
                OnboardingState.AUTHENTICATING -> "OnboardingState.AUTHENTICATING"
                OnboardingState.NEW_DEVICE -> "OnboardingState.NEW_DEVICE"
                OnboardingState.UPDATING_WIFI_SETTINGS -> "OnboardingState.UPDATING_WIFI_SETTINGS"
            }
        )
        when (onboardingState()) {
            OnboardingState.AUTHENTICATING -> fragmentTransaction.replace(
                R.id.onboarding_frame_layout,
                AuthenticationRouteFragment(),
                "route"
            )

            OnboardingState.NEW_DEVICE -> fragmentTransaction.replace(
                R.id.onboarding_frame_full,
                AddDeviceFragment.newInstance(),
                "add_device"
            )

            OnboardingState.UPDATING_WIFI_SETTINGS -> {
                // Load the device whose Wi-Fi settings are being updated
                val device =
                    Model.getInstance().getDeviceById(onboardingDeviceId())
                if (device == null) {
                    finish()
                    return
                } else {
                    mOnboardingSession.addDeviceTypes(setupTypeFor(device.type))
                }
                if (BluetoothController.instance.isConnected(device)) {
                    val showAdvance = true
                    fragmentTransaction.replace(
                        R.id.onboarding_frame_layout,
                        TimerWifiFragment.getInstance(showAdvance, device.id),
                        "bluetoothDevice"
                    )
                } else {
                    val wifiArgs = Bundle()
                    val wifiFragment = HelpFragment()
                    wifiFragment.arguments = wifiArgs
                    fragmentTransaction.replace(R.id.onboarding_frame_layout, wifiFragment, "help")
                }
            }
        }
        fragmentTransaction.commit()

        // Add activity to listen to events
        SocketEvents.instance.listeners.add(this)
        // Registered after the first screen is committed; onDestroy removes both.
        DeviceConnectionEvents.instance.listeners.add(this)
    }

    /**
     * Listeners go first so no event reaches a dying activity. In update mode with a live
     * Bluetooth link, a Wi-Fi reset is written to the device before leaving.
     */
    override fun onDestroy() {
        SocketEvents.instance.listeners.remove(this)
        DeviceConnectionEvents.instance.listeners.remove(this)
        val dataManager = Model.getInstance()
        val device =
            dataManager.getDeviceById(onboardingDeviceId())
        if (device != null && isUpdatingWifi()) {
            val bluetoothController = BluetoothController.instance
            if (bluetoothController.isConnected(device) &&
                device.usesBluetooth()
            ) {
                dataManager.pairingInProgress = false
                val service = GattServices.wifiReset
                val macAddress = device.macAddress
                val connection = bluetoothController.connections[macAddress]

                // Node id of the device within its mesh
                val mesh = Model.getInstance().getMeshById(device.meshId())
                val id =
                    if (mesh != null) mesh.nodeIdFor(
                        device
                    ) else null

                // Node ids pass through UShort to Short with the same 16 bits, so 40000 becomes
                // -25536. A device outside a mesh writes 0. A mesh member without a node id, or a
                // device with no open connection, is only logged.
                val nodeId = id?.toUShort()
                if (nodeId == null && device.isInMesh()) BluetoothLog.logBluetoothEvent("FAILURE: No device ID found") else if (connection == null) BluetoothLog.logBluetoothEvent(
                    "FAILURE: No current connection found"
                ) else {
                    connection.write(
                        service, nodeId?.toShort() ?: 0,
                        null
                    )
                }
                // Scanning stops 500 ms later on a one-shot timer thread, which then cancels
                // itself.
                val stopScanTimer = Timer()
                stopScanTimer.schedule(object : TimerTask() {
                    override fun run() {
                        BluetoothController.instance.stopScan()
                        stopScanTimer.cancel()
                    }
                }, 500L)
            }
        }
        // Outside new device onboarding, the pairing flag is cleared and a Bluetooth device stops
        // scanning. The selected pairing device and mesh are cleared in every case.
        if (onboardingState() != OnboardingState.NEW_DEVICE) {
            dataManager.pairingInProgress = false
            if (device != null && device.usesBluetooth()) {
                BluetoothController.instance.stopScan()
            }
        }
        dataManager.selectPairingDevice(null)
        dataManager.pairingMeshId = null
        super.onDestroy()
    }

    /**
     * Back is handled in order: a logout prompt on the first add device screen of a root task,
     * then grant access handling its own back, then the normal pop and its follow-ups.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager

        // Backing out of the first screen asks to log out
        if (isTaskRoot
            && fragmentManager.findFragmentByTag("add_device") != null
            && fragmentManager.backStackEntryCount <= 0
        ) {
            val activity = this
            val logoutDialog = OrbitDialog(activity)
            logoutDialog.setTitle(R.string.are_you_sure_title)
            logoutDialog.setMessage(R.string.are_you_sure_logout)
            logoutDialog.addButton(
                R.string.logout,
                View.OnClickListener {
                    Model.getInstance().logout(activity)
                    startActivity(Intent(activity, OnboardingActivity::class.java))
                    finish()
                }
            ).show()
            return
        }

        // The grant access screen handles back itself
        val grantAccessFragment =
            fragmentManager.findFragmentByTag("grant_access") as GrantAccessFragment?
        if (grantAccessFragment != null) {
            grantAccessFragment.handleBackPressed()
            return
        }
        // Leaving help also clears the views in the binding's frame layout.
        if (fragmentManager.findFragmentByTag("help") != null) binding.value.onboardingFrameLayout.removeAllViews()
        // Backing out of the Bluetooth screen before its connection is made stops the scan and
        // drops the Wi-Fi connection to the device.
        val bsFragment =
            fragmentManager.findFragmentByTag("bluetoothDevice") as TimerWifiFragment?
        if (bsFragment != null && bsFragment.connectionEstablished.not()) {
            BluetoothScanHelper.stopScan()
            OrbitWiFiConnectionManager.getInstance().disconnect()
        }
        // The forgot password screen can consume back. Otherwise the default pop runs, with
        // exceptions printed and swallowed.
        val forgotFragment =
            fragmentManager.findFragmentByTag("forgot") as ForgotPasswordFragment?
        if (forgotFragment == null || !forgotFragment.handleBackPressed()) {
            try {
                super.onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When both the country and postal screens are found after the pop, the postal screen is
        // told the picker closed.
        val associatedFragments =
            pairOrNull(
                fragmentManager.findFragmentByTag("country") as CountriesFragmentRenewed?,
                fragmentManager.findFragmentByTag("postal") as PostalCodeFragment?
            )
        if (associatedFragments != null) {
            val countryFragment =
                associatedFragments.first
            val postalFragment =
                associatedFragments.second
            if (countryFragment != null && postalFragment != null) {
                postalFragment.onCountrySelectionClosed()
            }
        }

        // A grant access screen still present while a timer is selected ends in Home.
        if (fragmentManager.findFragmentByTag("grant_access") != null &&
            Model.getInstance().selectedTimer != null
        ) {
            goHome()
        }
    }

    /**
     * Marks the onboarding device as in the background while paused and back in the foreground on
     * resume; the id may be null.
     */
    override fun onPause() {
        super.onPause()
        Model.setDeviceInBackground(onboardingDeviceId(), true)
    }

    override fun onResume() {
        super.onResume()
        Model.setDeviceInBackground(onboardingDeviceId(), false)
    }

    /**
     * The Bluetooth state receiver is registered only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        BluetoothStateReceiver.instance.register(this)
    }

    override fun onStop() {
        super.onStop()
        BluetoothStateReceiver.instance.unregister(this)
    }

    /**
     * Needs a pairing device. For a paired, BLE-connected device, scanning stops; if the
     * controller reports no connection, it stops only while scanning. In update mode the activity
     * finishes here. A connected device becomes active if it is a timer and goes home. Otherwise
     * the postal screen opens once, removing setup screens and hiding landing.
     */
    private fun showPostalCode() {
        val dataManager = Model.getInstance()
        val newDevice = dataManager.pairingDevice ?: return

        // Stop scanning once the paired device is connected over Bluetooth
        if (newDevice.isPaired() && newDevice.isBleConnected) {
            val bluetoothController = BluetoothController.instance
            if (bluetoothController.isConnected(newDevice).not()) {
                if (bluetoothController.isScanning) bluetoothController.stopScan()
            } else bluetoothController.stopScan()
        }
        if (isUpdatingWifi()) {
            finish()
            return
        }
        if (newDevice.isConnected()) {
            if (newDevice is SprinklerTimer) dataManager.setActiveTimer(this, newDevice.id)
            saveDeviceId(newDevice.id)
            goHome()
            return
        }
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("postal") != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val arguments = Bundle()
        val deviceId = newDevice.id
        val addressFragment = PostalCodeFragment()
        arguments.putString("DEVICE_ID_KEY", deviceId)
        addressFragment.arguments = arguments
        fragmentTransaction.replace(R.id.onboarding_frame_full, addressFragment, "postal")
        fragmentTransaction.addToBackStack("postal")
        for (fragmentTag in listOf("bluetoothDevice", "auth", "route")) {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let { fragmentTransaction.remove(it) }
        }
        val landingRoute =
            fragmentManager.findFragmentByTag("landing_route")
        if (landingRoute != null) if (landingRoute.isRemoving.not()) fragmentTransaction.remove(
            landingRoute
        )
        val landingFragment = fragmentManager.findFragmentByTag("landing")
        landingFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The createAccount flag is not passed on; the same screen opens either way.
     */
    override fun showNotificationSetup(createAccount: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.onboarding_frame_full,
            NotificationSetupFragment(),
            "notification_setup"
        )
        fragmentTransaction.addToBackStack("notification_setup")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The queue is replaced by the chosen types. When the current type is 10, the flood sensor
     * onboarding activity gets all chosen types and the NO_HOME_ACTIVITY flag, and this activity
     * stays under it. Any other type opens getting started with the installed route flag.
     */
    override fun onDeviceTypesSelected(vararg types: Int) {
        mOnboardingSession.deviceTypes.clear()
        mOnboardingSession.addDeviceTypes(*types)
        if (onboardingDeviceType() == 10) {
            val globalActionIntent =
                Intent(this, FloodSensorOnBoardingActivity::class.java)
            globalActionIntent.putExtra("flood_sensor_on_boarding_types", types)
            globalActionIntent.putExtra("NO_HOME_ACTIVITY", noHomeActivity())
            startActivity(globalActionIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            showFragment(
                GettingStartedFragment.getInstance(
                    installedRoute,
                    onboardingDeviceType()
                ), "getting_started"
            )
        }
    }

    /**
     * Shared transition: replaces the full frame and adds an unnamed back stack entry, so one back
     * undoes it. The tag is what later lookups and guards use.
     */
    fun showFragment(fragment: Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(R.id.onboarding_frame_full, fragment, tag)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Skipped while finishing or destroyed. The application context keeps the toast from holding
     * on to the activity.
     */
    fun showToast(message: Int) {
        if (!this.isFinishing && !this.isDestroyed) Toast.makeText(
            applicationContext,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Adds over the current screen instead of replacing it, so the screen below stays.
     * onAgreementsResult pops the entry by the AGREEMENTS_TAG name.
     */
    override fun showAgreements() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val tosFragment = AgreementsFragment()
        val arguments = Bundle()
        arguments.putBoolean("ALLOW_BACK_PRESS", true)
        tosFragment.arguments = arguments
        fragmentTransaction.add(R.id.onboarding_frame_full, tosFragment, "AGREEMENTS_TAG")
        fragmentTransaction.addToBackStack("AGREEMENTS_TAG")
        fragmentTransaction.commit()
    }

    /**
     * Copies the MAC from Model onto the device and, for timers, the pending timer settings.
     * createDevice calls it before every create and before the update of a selected pairing
     * device.
     */
    fun attachPairingInfo(device: Device) {
        val dataManager = Model.getInstance()
        device.macAddress = dataManager.pairingMacAddress
        if (device is SprinklerTimer) device.initialSettings = dataManager.pendingTimerSettings
    }

    /**
     * After destroy, no dismiss is tried. The reference stays set either way.
     */
    fun dismissProgressDialog() {
        if (!isDestroyed) {
            if (progressDialog != null) progressDialog!!.dismiss()
        }
    }

    /**
     * True only for HT31, HT32 and HT34. Null and all other types give false.
     */
    fun needsConnectionCheck(deviceType: Int?): Boolean {
        return ((deviceType != null && deviceType == DeviceUtils2.DeviceType.HT31.typeInt) || (deviceType != null && deviceType == DeviceUtils2.DeviceType.HT32.typeInt) || (deviceType != null && deviceType == DeviceUtils2.DeviceType.HT34.typeInt))
    }

    /**
     * Read from the launching intent; false when the extra is missing.
     */
    fun noHomeActivity(): Boolean =
        intent != null && intent.getBooleanExtra("NO_HOME_ACTIVITY", false)

    /**
     * Devices without Bluetooth skip to the server step through onContinuePairing(true). Bluetooth
     * devices open the Bluetooth screen.
     */
    fun continueSetup() {
        val device = Model.getInstance().pairingDevice ?: return
        if (!device.usesBluetooth()) {
            onContinuePairing(true)
            return
        }
        showBluetoothDevice()
    }

    /**
     * Writing into this activity's intent makes the id visible to onboardingDeviceId and the
     * lifecycle hooks.
     */
    fun saveDeviceId(deviceId: String?) {
        intent.putExtra("device_id", deviceId)
    }

    /**
     * Shows a non-cancelable connecting dialog with the given message.
     */
    private fun showProgressDialog(message: String) {
        // Not cancelable and without a close button. The stored dialog is what
        // dismissProgressDialog and the event handlers check.
        val dialog = OrbitDialog(this)
        dialog.setIcon(null)
        dialog.setTitle(R.string.connecting)
        dialog.setMessageText(message)
        dialog.setCancelable(false)
        dialog.setShowCloseButton(false)
        dialog.show()
        progressDialog = dialog
    }

    // Flags the pairing MAC address as taken when the server rejects it as not unique
    private fun checkMacAddressTaken(onboarding: OnboardingActivity, response: String?) {
        // The flag is cleared first so an earlier result does not linger. It is set only for a
        // JSON body with an errors entry whose attribute is mac_address and whose messages include
        // "must be unique", for example {"errors":[{"attribute":"mac_address","messages":["must be
        // unique"]}]}. The message is then shown unless the activity is destroyed. Bad JSON or any
        // other shape leaves the flag false.
        onboarding.macAddressTaken = false
        if (response != null) {
            val json: JSONObject
            try {
                json = JSONObject(response)
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }
            val errors = json.optJSONArray("errors")
            if (errors != null) {
                val len = errors.length()
                for (i in 0 until len) {
                    val error = errors.optJSONObject(i)
                    if (error != null) {
                        val attribute = error.optString("attribute")
                        if (attribute == "mac_address") {
                            val messageJsonArray = error.optJSONArray("messages")
                            if (messageJsonArray != null) {
                                val lenMessages = messageJsonArray.length()
                                for (j in 0 until lenMessages) {
                                    val message = messageJsonArray.optString(j)
                                    if (message != null && message == "must be unique") {
                                        if (!onboarding.isDestroyed) OrbitUtils.showMacAddressTaken(
                                            onboarding,
                                            Model.getInstance().pairingMacAddress
                                        )
                                        onboarding.macAddressTaken = true
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the ONBOARDING_STATE extra as an ordinal. Without it, a logged-in user gets 1
     * (NEW_DEVICE) and anyone else 0 (AUTHENTICATING). The value must be 0, 1 or 2.
     */
    fun onboardingState(): OnboardingState {
        return OnboardingState.values()[intent.getIntExtra(
            "ONBOARDING_STATE",
            if (Model.getInstance()
                    .isLoggedIn(this)
            ) 1 else 0
        )]
    }

    /**
     * Delegates to the session's current type, so the result changes as types are polled from the
     * queue.
     */
    fun onboardingDeviceType(): Int {
        return mOnboardingSession.currentType()
    }

    companion object {
        // Maps a device type to the type used for its setup flow
        @JvmStatic
        fun setupTypeFor(deviceType: Int): Int {
            // Groups device types that share a setup flow. 5 and 14 map to 5, 6 and 24 to 6, 12 to
            // 9, 18 through 20 to 18, and 21 through 23 to 21. 8, 9, 10, 13 and 25 keep their
            // value, and any other type, such as 7, maps to 0.
            return when (deviceType) {
                5, 14 -> 5
                6, 24 -> 6
                8, 9, 10, 13, 25 -> deviceType
                12 -> 9
                18, 19, 20 -> 18
                21, 22, 23 -> 21
                else -> 0
            }
        }
    }
}
