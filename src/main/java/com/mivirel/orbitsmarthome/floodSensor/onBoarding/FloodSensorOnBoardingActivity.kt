/*
 * Runs a multi-step onboarding wizard for a bridge and its flood sensors inside one activity,
 * placing one fragment at a time in a single frame. BridgeViewModel holds the current step number,
 * and fragments move the wizard forward by calling public methods such as hideKeyboardAndContinue,
 * showPermissionGrantedStep and restartSetup. Those methods update the step and then call
 * showFragmentForStep, which maps the step to a tag and a new fragment and pushes it onto the back
 * stack. LiveData observers registered in onCreate route connection, device and search results
 * into onDevicesFound, onDeviceConnected and handleSearchResult, which post their UI work through
 * runOnUiThread tasks. The QR scan step needs the camera permission, back presses are debounced
 * and handled by step, and flags on the shared Model singleton track whether onboarding is in the
 * foreground.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.mivirel.orbitsmarthome.R
import app.core.base.ui.BaseActivity
import app.core.base.BaseFragment
import orbit.smart.home.common.CountriesFragmentRenewed as CountryPickerFragment
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.shared.PermissionAwareFragment
import com.mivirel.orbitsmarthome.common.dialogs.PermissionDialog
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.databinding.ViewOnBoardingSuccessDialogContentBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.bridge.BridgeLocationFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.bridge.BridgeNamingFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.SensorPlacementFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.location.SensorLocationFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.naming.SensorNamingFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.signal.SignalStrengthFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.temperature.SensorTemperatureFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup.GettingStartedFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup.ManualSelectionFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup.ScanQrCodeFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.viewModel.BarcodeComparator
import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi.AdvancedWifiSetupFragment
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi.WifiConnectionFragment
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.OrbitBarcode
import com.utils.android.common.extensions.allGranted
import com.utils.android.common.extensions.toFloodSensor
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Also receives camera permission results and PermissionDialog outcomes, passing the latter to the
 * topmost fragment.
 */
class FloodSensorOnBoardingActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback,
    PermissionDialog.Listener {
    /**
     * Set in onCreate and shared through the static getViewModel, so nothing may read it before
     * onCreate runs; it owns the step number, the device lists and the search state.
     */
    private lateinit var viewModel: BridgeViewModel

    /**
     * Elapsed-realtime timestamp of the last back press handled, used to drop presses that come
     * less than 250 ms apart.
     */
    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the home-active flag on the shared Model singleton while this wizard is open.
        Model.getInstance().isHomeActive = false
        setContentView(R.layout.activity_flood_sensor_on_boarding)

        // A provider keyed on this activity returns the same view model across configuration
        // changes, so the step state survives rotation.
        viewModel = ViewModelProvider(this)[BridgeViewModel::class.java]

        // The first screen is added without addToBackStack, so a back press on it finishes the
        // activity rather than popping to an empty frame.
        supportFragmentManager.commit {
            replace(
                R.id.flood_sensor_on_boarding_frame,
                GettingStartedFragment(),
                FLOOD_SENSOR_GETTING_STARTED
            )
        }

        // The observers are bound to this activity's lifecycle and stop delivering once it is
        // destroyed.
        viewModel.connectedLive.observe(this, StepObserver(this))
        viewModel.devicesLive.observe(this, DevicesObserver(this))
        viewModel.searchResultLive.observe(this, SearchObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // isOnBoardingActive is set to true in onResume and back to false here, so it follows the
        // foreground state; onDevicesFound also sets it to true.
        Model.getInstance().isOnBoardingActive = false
    }

    override fun onResume() {
        super.onResume()
        Model.getInstance().isOnBoardingActive = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are passed to the superclass untouched.
        if (requestCode != REQUEST_CODE_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // Only the camera permission is checked for a rationale
        val shouldShowRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            arrayOf(Manifest.permission.CAMERA).any { shouldShowRequestPermissionRationale(it) }
        // The rationale flag is true when the user denied the camera but has not blocked further
        // prompts; it decides below whether the user sees a toast or a dialog.
        val permissionsNeeded = getString(R.string.camera_permissions_rational)
        // Bound reference to handlePermissionsResult, which checks the camera permission again and
        // moves to the granted step or the denied step.
        val retryRequest = ::handlePermissionsResult
        val permissionsRequestBlocked = getString(R.string.blocked_camera_permissions_rational)

        when {
            // An empty grantResults array, which the platform sends when a request is interrupted,
            // matches neither branch and does nothing.
            grantResults.isNotEmpty() && grantResults.allGranted() -> {
                retryRequest.invoke()
            }
            // With no rationale to show, the permission is treated as blocked and only a long
            // toast appears; otherwise a dialog explains why the camera is needed.
            grantResults.isNotEmpty() && !grantResults.allGranted() -> {
                when (shouldShowRationale) {
                    false -> {
                        val toast = Toast.makeText(this, permissionsRequestBlocked, Toast.LENGTH_LONG)
                        toast.show()
                    }
                    true -> {
                        val dialog = AlertDialog.Builder(this, R.style.Theme_App_AlertDialog)

                        dialog.setTitle("Required Permission")
                        dialog.setMessage(permissionsNeeded)
                        dialog.setPositiveButton(R.string.okay) { _, _ -> // Nothing to do
                        }
                        // Only the negative button moves on, through handlePermissionsResult,
                        // which finds the camera still denied and takes the denied step; the
                        // positive button just closes the dialog and leaves the wizard on its
                        // current step.
                        dialog.setNegativeButton("No Thanks") { _, _ ->
                            retryRequest.invoke()
                        }

                        dialog.create().show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DimensionUtils.log("onActivityResult")

        // Only the barcode scanner request is handled here; every other request code goes to the
        // superclass.
        when (requestCode) {
            BARCODE_SCANNER_REQUEST -> {
                when (resultCode) {
                    // Scan results are read only from a cancelled result: a non-null barcode list
                    // in the extra replaces viewModel.barcodeResults and advances the wizard,
                    // while a missing list resets setup. Other result codes for this request do
                    // nothing.
                    RESULT_CANCELED -> {
                        val barcodes: ArrayList<OrbitBarcode>? = data?.getParcelableArrayListExtra("barcode_results")
                        if (barcodes != null) {
                            viewModel.barcodeResults = barcodes
                            hideKeyboardAndContinue()
                        } else {
                            viewModel.resetSetup()
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only logs; no wizard state is written to the bundle.
        DimensionUtils.log("onSaveInstanceState")
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // A press within 250 ms of the last handled one is dropped, and the timestamp is
        // refreshed, so a rapid burst stays suppressed until a gap of 250 ms.
        if ((currentTime - lastBackPressTime) < 250) {
            lastBackPressTime = SystemClock.elapsedRealtime()
            return
        }
        // An open country picker gets the press first; if it consumes the press, nothing else
        // happens.
        val countryPicker = supportFragmentManager.findFragmentByTag("COUNTRY_PICKER_TAG")
        if (countryPicker is CountryPickerFragment) {
            val didPickerHandleBackPress = countryPicker.handleBackPress()
            if (didPickerHandleBackPress) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                return
            }
        }
        // Any bridge search that is running is stopped before the step-specific handling.
        viewModel.stopSearch()
        // On the Wi-Fi step (100) or the sensor placement step (200), the whole activity restarts
        // instead of popping a single fragment.
        if (viewModel.currentStep == STEP_INTERNET || viewModel.currentStep == STEP_SENSOR_PLACEMENT) {
            restartActivity()
        } else {
            if (viewModel.currentStep == STEP_GET_STARTED) {
                // When the launch intent carries NO_HOME_ACTIVITY as true and Model already has
                // flood sensors, back from the first step opens FloodSensorHomeActivity as the
                // root of a new task (NEW_TASK plus CLEAR_TASK) instead of finishing.
                val didComeFromModel = intent?.getBooleanExtra(NO_HOME_ACTIVITY, false)

                if (didComeFromModel == true && Model.getInstance().hasFloodSensors()) {
                    val homeActivity =
                        Intent(
                            this,
                            FloodSensorHomeActivity::class.java
                        )
                    homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(homeActivity)
                    lastBackPressTime = SystemClock.elapsedRealtime()
                    return
                }
            }
            // In every other case setup state is reset, and the default handling pops the top
            // fragment, or finishes the activity when the back stack is empty.
            viewModel.resetSetup()
            super.onBackPressed()
        }
        lastBackPressTime = SystemClock.elapsedRealtime()
    }

    /**
     * Both step helpers let the view model pick the next step, with the denied variant passing
     * true, and then show the fragment mapped to that step.
     */
    fun showPermissionDeniedStep() {
        viewModel.setCurrentStep(true)
        showFragmentForStep()
    }

    fun showPermissionGrantedStep() {
        viewModel.setCurrentStep()
        showFragmentForStep()
    }

    /**
     * Checks only CAMERA, the single entry in the list, and branches on the current grant state
     * instead of the result arrays.
     */
    private fun handlePermissionsResult() {
        val permissionsList = arrayOf(
            Manifest.permission.CAMERA
        )

        val granted = ContextCompat.checkSelfPermission(
            this,
            permissionsList[DEFAULT_INDEX]
        )

        when (granted) {
            PackageManager.PERMISSION_GRANTED -> showPermissionGrantedStep()
            else -> showPermissionDeniedStep()
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus, then advances the wizard.
     */
    fun hideKeyboardAndContinue() {
        currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        var restartSearchAlreadyHandled = false

        // On the Wi-Fi, advanced Wi-Fi, placement and temperature steps, the view model finishes
        // the step in a coroutine and no fragment is shown here; on every other step the next step
        // is chosen at once and shown.
        when (viewModel.currentStep) {
            in listOf(
                STEP_INTERNET,
                STEP_INTERNET_ADVANCED,
                STEP_SENSOR_PLACEMENT,
                STEP_SENSOR_TEMPERATURE
            ) -> {
                viewModel.scope.launch { viewModel.completeCurrentStep() }
                restartSearchAlreadyHandled = true
            }
        }

        if (!restartSearchAlreadyHandled) {
            showPermissionGrantedStep()
        }
    }

    fun startBridgeSearch() {
        // Progress is set to 0.0 before the start, so observers do not see the previous search's
        // value.
        viewModel.searchProgress.value = 0.0
        // Each search lasts 10,000 ms and has a 2,000 ms countdown.
        viewModel.startSearch(BRIDGE_SEARCH_DURATION_MS, COUNTDOWN_DURATION_MS)

        runOnUiThread(StartSearchTask(this))
    }

    fun handleSearchResult() {
        // Every miss starts a new search of the same length, and none of this code caps the number
        // of retries; a back press stops the search through stopSearch.
        if (viewModel.isBridgeFound()) {
            runOnUiThread(ShowBridgeFoundTask(this))
        } else {
            startBridgeSearch()
        }
    }

    /**
     * Copies the scanned list into the view model, makes sure a bridge is available, then names
     * and registers every sensor that still needs setup.
     */
    fun onDevicesFound(unprovisionedDevices: ArrayList<OrbitBarcode>?) {
        when {
            // A null or empty list leaves the view model's earlier unprovisionedDevices unchanged;
            // a non-empty list is sorted with BarcodeComparator, copied into a fresh list, and
            // provisionFinished is reset.
            unprovisionedDevices != null && unprovisionedDevices.size > 0 -> {
                if (unprovisionedDevices.size > 1) {
                    unprovisionedDevices.sortWith(BarcodeComparator())
                }

                viewModel.apply {
                    this.unprovisionedDevices = ArrayList()
                    this.provisionFinished = false
                    unprovisionedDevices.forEach { this.unprovisionedDevices.add(it) }
                }
            }
        }

        Model.getInstance().isOnBoardingActive = true

        // When the list holds no barcode of type "bridge", a known bridge whose hardwareVersion
        // starts with the BH1G2 enum name must already exist; if there is none, or the bridge list
        // is null or empty, NoBridgeTask runs and no sensors are added.
        if (unprovisionedDevices?.any { it.deviceType == DEVICE_TYPE_BRIDGE } != true) {
            val foundBHG2Device = viewModel.bridges.value?.takeIf { it.isNotEmpty() }?.any { device ->
                try {
                    device.firmwareVersion.toInt()
                } catch (e: Exception) {
                }
                device.hardwareVersion.startsWith(DeviceUtils2.DeviceType.BH1G2.name)
            } ?: false

            // If no BH1G2 device is found in the bridge list, show a message and return
            if (!foundBHG2Device) {
                runOnUiThread(NoBridgeTask(this))
                return
            }
        }

        when {
            // If sensors remain, each one gets a generated name and is added asynchronously; if
            // none remain, the wizard simply advances.
            viewModel.remainingDeviceCount() > 0 -> {
                // Name each sensor from the default name and the end of its MAC address, then add it
                val sensorDefaultName = getString(R.string.flood_sensor_name_default)
                viewModel.apply {
                    // The counters are reset before the loop, and processedCount ends equal to the
                    // number of barcodes that devicesToSetup() returned.
                    currentIndex = DEFAULT_INDEX
                    successCount = 0
                    processedCount = 0
                    pendingDevices = ArrayList()
                    devicesToSetup().forEach { barcode ->
                        processedCount++
                        val deviceIndex = barcode.macAddress.substring(9).toUpperCase()
                        val newDeviceName = String.format(sensorDefaultName, deviceIndex)

                        barcode.name = newDeviceName

                        val floodSensor = barcode.toFloodSensor()
                        // Each add runs in its own coroutine on the view model scope, so the loop
                        // returns before any sensor is registered, and the adds can finish in any
                        // order.
                        scope.launch { addFloodSensor(floodSensor) }
                    }
                }
            }
            else -> hideKeyboardAndContinue()
        }
    }

    fun onDeviceConnected(
        deviceType: String,
        isValid: Boolean
    ) {
        // A valid connection marks the first entry of foundDevices() as connected; an empty list
        // throws IndexOutOfBoundsException here.
        if (isValid) viewModel.foundDevices()[0].isConnected = true

        when {
            // While devices are still pending, only the per-device connected task runs; after the
            // last one, the view model finishes adding, clears the device search, and the setup
            // task runs.
            viewModel.hasPendingDevices() -> runOnUiThread(DeviceConnectedTask(this, deviceType))
            else -> {
                viewModel.finishAddingDevices()
                viewModel.resetDeviceSearch()
                runOnUiThread(DeviceSetupTask(this, deviceType))
            }
        }
    }

    /**
     * Clears provisioning state, pops the back stack down to and including the scan-QR entry, and
     * then lets the view model choose the denied step.
     */
    fun restartSetup() {
        viewModel.apply {
            unprovisionedDevices = ArrayList()
            provisionFinished = false
        }

        supportFragmentManager.popBackStack(
            FLOOD_SENSOR_SCAN_Q_R_CODE,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        showPermissionDeniedStep()
    }

    /**
     * Commits a fresh fragment each time, using the tag both as the fragment tag and as the
     * back-stack name that restartSetup pops by.
     */
    fun showFragmentForStep() {
        val fragment: BaseFragment
        // Any step number without a mapping falls back to the getting-started screen.
        val tag = when (viewModel.currentStep) {
            STEP_GET_STARTED -> FLOOD_SENSOR_GETTING_STARTED
            STEP_SCAN_QR_CODE -> FLOOD_SENSOR_SCAN_Q_R_CODE
            STEP_DETECT_DEVICES -> FLOOD_SENSOR_DETECT_Q_R_CODE_DEVICES
            STEP_MANUAL_SELECTION -> FLOOD_SENSOR_MANUAL_SELECTION
            STEP_INTERNET -> FLOOD_SENSOR_SETUP_WIFI_CONNECTION
            STEP_INTERNET_ADVANCED -> FLOOD_SENSOR_ADVANCED_WIFI_SETUP
            STEP_BRIDGE_NAME -> FLOOD_SENSOR_BRIDGE_NAME
            STEP_BRIDGE_LOCATION -> FLOOD_SENSOR_BRIDGE_LOCATION
            STEP_SENSOR_PLACEMENT -> FLOOD_SENSOR_PLACEMENT_FRAGMENT
            STEP_SIGNAL_STRENGTH -> FLOOD_SENSOR_SIGNAL_STRENGTH
            STEP_SENSOR_NAME -> FLOOD_SENSOR_NAMING_FRAGMENT
            STEP_SENSOR_LOCATION -> FLOOD_SENSOR_LOCATION_FRAGMENT
            STEP_SENSOR_TEMPERATURE -> FLOOD_SENSOR_TEMPERATURE_FRAGMENT

            else -> FLOOD_SENSOR_GETTING_STARTED
        }

        fragment = when (tag) {
            FLOOD_SENSOR_GETTING_STARTED -> GettingStartedFragment()
            // The scan screen is created only when CAMERA is already granted; otherwise the system
            // prompt is raised, nothing is committed, and onRequestPermissionsResult takes over.
            FLOOD_SENSOR_Q_R_CODE, FLOOD_SENSOR_SCAN_Q_R_CODE -> {
                val permissionsList = arrayOf(
                    Manifest.permission.CAMERA
                )

                val granted = ContextCompat.checkSelfPermission(
                    this,
                    permissionsList[DEFAULT_INDEX]
                )

                when (granted) {
                    PackageManager.PERMISSION_GRANTED -> ScanQrCodeFragment()
                    else -> {
                        ActivityCompat.requestPermissions(
                            this,
                            permissionsList,
                            REQUEST_CODE_PERMISSION
                        )
                        // Stay on the current step until the permission result arrives
                        viewModel.currentStep--
                        return
                    }
                }
            }
            // DetectDevicesFragment has no import, so it resolves from this package.
            FLOOD_SENSOR_DETECT_Q_R_CODE_DEVICES -> DetectDevicesFragment()
            FLOOD_SENSOR_MANUAL_SELECTION -> ManualSelectionFragment()
            FLOOD_SENSOR_SETUP_WIFI_CONNECTION -> WifiConnectionFragment()
            FLOOD_SENSOR_ADVANCED_WIFI_SETUP -> AdvancedWifiSetupFragment()
            FLOOD_SENSOR_BRIDGE_NAME -> BridgeNamingFragment()
            FLOOD_SENSOR_BRIDGE_LOCATION -> BridgeLocationFragment()
            FLOOD_SENSOR_PLACEMENT_FRAGMENT -> SensorPlacementFragment()
            FLOOD_SENSOR_SIGNAL_STRENGTH -> SignalStrengthFragment()
            FLOOD_SENSOR_NAMING_FRAGMENT -> SensorNamingFragment()
            FLOOD_SENSOR_LOCATION_FRAGMENT -> SensorLocationFragment()
            FLOOD_SENSOR_TEMPERATURE_FRAGMENT -> SensorTemperatureFragment()
            else -> GettingStartedFragment()
        }

        // allowStateLoss lets the commit run after onSaveInstanceState, as can happen on observer
        // or callback paths, without throwing; the transaction may then be lost if the process
        // dies.
        supportFragmentManager.commit(allowStateLoss = true) {
            // Forward navigation uses the first pair of animations, and popping the back stack
            // uses the second pair, so going back slides the screens the other way.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            replace(
                R.id.flood_sensor_on_boarding_frame,
                fragment,
                tag
            )
            addToBackStack(tag)
        }
    }

    /**
     * Writes NO_HOME_ACTIVITY back with its current value (false by default) and relaunches the
     * same intent; the new instance gets a fresh view model and starts at getting-started.
     */
    fun restartActivity() {
        intent.putExtra(NO_HOME_ACTIVITY, intent.getBooleanExtra(NO_HOME_ACTIVITY, false))
        finish()
        startActivity(intent)
    }

    /**
     * Only the last fragment in the manager's list gets the result, and only if it implements
     * PermissionAwareFragment; fragments.last() throws when the manager holds no fragments.
     */
    override fun onPermissionResult(denied: Boolean) {
        val fragment = supportFragmentManager.fragments.last()
            .let { it as? PermissionAwareFragment }
        fragment?.onPermissionResult(denied)
    }

    companion object {
        /**
         * Index of the single CAMERA entry in each permission array.
         */
        private const val DEFAULT_INDEX = 0

        private const val BARCODE_SCANNER_REQUEST = 1
        private const val REQUEST_CODE_PERMISSION = 2

        private const val NO_HOME_ACTIVITY = "NO_HOME_ACTIVITY"
        private const val DEVICE_TYPE_BRIDGE = "bridge"

        private const val BRIDGE_SEARCH_DURATION_MS = 10_000L
        private const val COUNTDOWN_DURATION_MS = 2_000L

        /**
         * Step numbers come in groups of hundreds: 0–3 for scanning and selection, 100–103 for
         * bridge Wi-Fi and naming, and 200–204 for the per-sensor screens.
         */
        private const val STEP_GET_STARTED = 0
        private const val STEP_SCAN_QR_CODE = 1
        private const val STEP_DETECT_DEVICES = 2
        private const val STEP_MANUAL_SELECTION = 3
        private const val STEP_INTERNET = 100
        private const val STEP_INTERNET_ADVANCED = 101
        private const val STEP_BRIDGE_NAME = 102
        private const val STEP_BRIDGE_LOCATION = 103
        private const val STEP_SENSOR_PLACEMENT = 200
        private const val STEP_SIGNAL_STRENGTH = 201
        private const val STEP_SENSOR_NAME = 202
        private const val STEP_SENSOR_LOCATION = 203
        private const val STEP_SENSOR_TEMPERATURE = 204

        /**
         * Each tag serves both as the fragment tag and as the back-stack entry name.
         */
        private const val FLOOD_SENSOR_GETTING_STARTED = "flood_sensor_getting_started"
        private const val FLOOD_SENSOR_Q_R_CODE = "flood_sensor_q_r_code"
        private const val FLOOD_SENSOR_SCAN_Q_R_CODE = "flood_sensor_scan_q_r_code"
        private const val FLOOD_SENSOR_DETECT_Q_R_CODE_DEVICES = "flood_sensor_detect_q_r_code_devices"
        private const val FLOOD_SENSOR_MANUAL_SELECTION = "flood_sensor_manual_selection"
        private const val FLOOD_SENSOR_SETUP_WIFI_CONNECTION = "flood_sensor_setup_wifi_connection"
        private const val FLOOD_SENSOR_ADVANCED_WIFI_SETUP = "flood_sensor_advanced_wifi_setup"
        private const val FLOOD_SENSOR_BRIDGE_NAME = "flood_sensor_bridge_naming_fragment"
        private const val FLOOD_SENSOR_BRIDGE_LOCATION = "flood_sensor_bridge_location_fragment"
        private const val FLOOD_SENSOR_PLACEMENT_FRAGMENT = "flood_sensor_placement_fragment"
        private const val FLOOD_SENSOR_SIGNAL_STRENGTH = "flood_sensor_signal_strength"
        private const val FLOOD_SENSOR_NAMING_FRAGMENT = "flood_sensor_naming_fragment"
        private const val FLOOD_SENSOR_LOCATION_FRAGMENT = "flood_sensor_location_fragment"
        private const val FLOOD_SENSOR_TEMPERATURE_FRAGMENT = "flood_sensor_temperature_fragment"

        /**
         * Static access to the private view model; calling it before onCreate throws because the
         * property is lateinit.
         */
        @JvmStatic
        fun getViewModel(activity: FloodSensorOnBoardingActivity): BridgeViewModel {
            return activity.viewModel
        }

        /**
         * Builds the success dialog body from the view model's setup state, and the first matching
         * case decides both messages.
         */
        @JvmStatic
        fun createSuccessDialogView(
            activity: FloodSensorOnBoardingActivity,
            newDeviceName: String
        ): View {
            val binding = ViewOnBoardingSuccessDialogContentBinding.inflate(LayoutInflater.from(activity))

            when {
                // Setup of a single device uses a singular main message and a sub message that
                // names the bh1 string.
                activity.viewModel.isSingleDeviceSetup() -> {
                    with(binding) {
                        floodSensorOnBoardingSuccessMainMessage.text = activity.resources.getQuantityString(
                            R.plurals.on_boarding_success_dialog_main_message,
                            1,
                            newDeviceName
                        )
                        floodSensorOnBoardingSuccessSubMessage.text = activity.getString(
                            R.string.on_boarding_flood_sensor_success_dialog_sub_message,
                            activity.getString(R.string.bh1)
                        )
                    }
                }

                // If a bridge was set up and the new name equals the bh1 string, the bridge itself
                // has just finished, and the sub message uses remainingDeviceCount as its
                // quantity: a count of 2 picks the plural form.
                activity.viewModel.hasBridgeSetup() && newDeviceName == activity.getString(R.string.bh1) -> {
                    with(binding) {
                        floodSensorOnBoardingSuccessMainMessage.text = activity.resources.getQuantityString(
                            R.plurals.on_boarding_success_dialog_main_message,
                            1,
                            newDeviceName
                        )
                        floodSensorOnBoardingSuccessSubMessage.text = activity.resources.getQuantityString(
                            R.plurals.on_boarding_success_dialog_sub_message,
                            activity.viewModel.remainingDeviceCount(),
                            activity.getString(R.string.flood)
                        )
                    }
                }

                // If a bridge was set up and some other device has just finished, the dialog shows
                // a singular main message and the sub message with the flood string.
                activity.viewModel.hasBridgeSetup() -> {
                    with(binding) {
                        floodSensorOnBoardingSuccessMainMessage.text = activity.resources.getQuantityString(
                            R.plurals.on_boarding_success_dialog_main_message,
                            1,
                            newDeviceName
                        )
                        floodSensorOnBoardingSuccessSubMessage.text = activity.getString(
                            R.string.on_boarding_flood_sensor_success_dialog_sub_message,
                            activity.getString(R.string.flood)
                        )
                    }
                }

                else -> {
                    // In every other case, the main message uses the remaining device count as its
                    // quantity (in English, 0 picks the "other" form), and the sub message is the
                    // completion text.
                    with(binding) {
                        floodSensorOnBoardingSuccessMainMessage.text = activity.resources.getQuantityString(
                            R.plurals.on_boarding_success_dialog_main_message,
                            activity.viewModel.remainingDeviceCount(),
                            newDeviceName
                        )
                        floodSensorOnBoardingSuccessSubMessage.text = activity.getString(
                            R.string.on_boarding_success_dialog_complete_sub_message
                        )
                    }
                }
            }

            return binding.root
        }
    }
}
