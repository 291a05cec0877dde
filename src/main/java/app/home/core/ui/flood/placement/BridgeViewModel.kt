package app.home.core.ui.flood.placement

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.features.devices.found.FoundDevice
import com.mivirel.orbitsmarthome.floodSensor.model.Bridge
import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress
import com.mivirel.orbitsmarthome.floodSensor.model.TempThresholds
import com.mivirel.orbitsmarthome.model.OrbitBarcode
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import core.app.model.devices.FloodSensor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import core.app.model.devices.Bridge as BridgeDevice

/**
 * The flood-sensor setup's state, kept across its steps: the step shown, the devices chosen (by QR
 * code or by hand), the bridge searched for over Bluetooth and put on Wi-Fi, and the sensors added
 * to the account and set up one after the other (name, room, temperature thresholds).
 */
class BridgeViewModel(application: Application) : AndroidViewModel(application) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val handler = Handler(Looper.getMainLooper())
    private val model get() = Model.getInstance()

    var currentStep = STEP_GET_STARTED

    /** The codes the scanner read; the detection step lists them. */
    var barcodeResults: ArrayList<OrbitBarcode> = ArrayList()
    var unprovisionedDevices: ArrayList<OrbitBarcode> = ArrayList()
    var provisionFinished = false

    /** The sensors added to the account in this setup, set up one after the other from currentIndex. */
    var pendingDevices: ArrayList<FloodSensor> = ArrayList()
    var currentIndex = 0
    var successCount = 0
    var processedCount = 0
    private var answeredCount = 0

    /** The account's bridges, as the model has them when read. */
    val bridges: LiveData<List<Bridge>> = object : LiveData<List<Bridge>>() {
        override fun getValue() = accountBridges()
    }

    /** A device or step that finished: its device type and whether it went through. */
    val connectedLive = MutableLiveData<Pair<String, Boolean>?>()
    /** The devices chosen for the setup (scanned or picked by hand). */
    val devicesLive = MutableLiveData<ArrayList<OrbitBarcode>?>()
    /** The end of a bridge search: whether the bridge was found. */
    val searchResultLive = MutableLiveData<Boolean?>()
    val searchProgress = MutableLiveData(0.0)

    private var bridgeFound = false
    private var bridge: Bridge? = null
    private var found: List<FoundDevice>? = null
    private var foundFrom: List<OrbitBarcode>? = null
    var wifiSsid = ""
    var wifiPassword = ""
    var highTemperature = 0
    var lowTemperature = 0

    /** The rooms a sensor can be placed in. */
    val spinnerRoomLocationsAdapter: ArrayAdapter<String> = ArrayAdapter(application, android.R.layout.simple_spinner_item,
        application.resources.getStringArray(R.array.flood_sensor_rooms)).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /** Goes on to the next step; denied: the camera may not be used, so the devices are picked by hand. */
    fun setCurrentStep(denied: Boolean = false) {
        currentStep = when {
            denied && currentStep <= STEP_MANUAL_SELECTION -> STEP_MANUAL_SELECTION
            currentStep == STEP_GET_STARTED -> STEP_SCAN_QR_CODE
            currentStep == STEP_SCAN_QR_CODE -> STEP_DETECT_DEVICES
            currentStep <= STEP_MANUAL_SELECTION -> if (hasBridgeSetup()) STEP_INTERNET else STEP_SENSOR_PLACEMENT
            currentStep == STEP_INTERNET || currentStep == STEP_INTERNET_ADVANCED -> STEP_BRIDGE_NAME
            currentStep == STEP_BRIDGE_NAME -> STEP_BRIDGE_LOCATION
            currentStep == STEP_BRIDGE_LOCATION -> STEP_SENSOR_PLACEMENT
            currentStep == STEP_SENSOR_TEMPERATURE -> {
                currentIndex++
                STEP_SENSOR_NAME
            }
            else -> currentStep + 1
        }
    }

    /** Does the step's work that takes time, then tells connectedLive. */
    suspend fun completeCurrentStep() {
        when (currentStep) {
            STEP_INTERNET, STEP_INTERNET_ADVANCED -> {
                val barcode = unprovisionedDevices.first { it.deviceType == DEVICE_TYPE_BRIDGE }
                val sent = sendWifi(barcode.macAddress)
                val added = sent && add(BridgeDevice().apply {
                    macAddress = barcode.macAddress
                    name = currentBridge().name
                })
                if (added) barcode.isOnBoarded = true
                connectedLive.value = DEVICE_TYPE_BRIDGE to added
            }
            STEP_SENSOR_TEMPERATURE -> {
                val sensor = currentSensor()
                sensor.thresholds = TempThresholds(highTemperature.toDouble(), lowTemperature.toDouble())
                val saved = save(sensor)
                if (saved && currentIndex == pendingDevices.size - 1) provisionFinished = true
                connectedLive.value = DEVICE_TYPE_FLOOD_SENSOR to saved
            }
            else -> connectedLive.value = DEVICE_TYPE_FLOOD_SENSOR to true
        }
    }

    /** Adds a sensor to the account; connectedLive hears how it went. */
    suspend fun addFloodSensor(sensor: FloodSensor) {
        val added = add(sensor)
        answeredCount++
        if (added) {
            successCount++
            unprovisionedDevices.filter { it.macAddress == sensor.macAddress }.forEach { it.isOnBoarded = true }
            (model.getDeviceByMac(sensor.macAddress) as? FloodSensor)?.let { pendingDevices.add(it) }
        }
        connectedLive.value = DEVICE_TYPE_FLOOD_SENSOR to added
    }

    fun devicesToSetup() = unprovisionedDevices.filter { it.deviceType == DEVICE_TYPE_FLOOD_SENSOR && !it.isOnBoarded }

    fun remainingDeviceCount() = devicesToSetup().size

    fun hasPendingDevices() = answeredCount < processedCount

    fun finishAddingDevices() {
        processedCount = 0
        answeredCount = 0
    }

    /** The chosen devices as the setup lists them, the bridge first. */
    fun foundDevices(): List<FoundDevice> = found?.takeIf { foundFrom === unprovisionedDevices } ?: unprovisionedDevices.map {
        FoundDevice(it, if (it.deviceType == DEVICE_TYPE_BRIDGE) R.string.bh1 else R.string.flood)
    }.also {
        found = it
        foundFrom = unprovisionedDevices
    }

    fun isSingleDeviceSetup() = unprovisionedDevices.size == 1

    /** Whether the devices chosen hold a bridge that is not on the account yet. */
    fun hasBridgeSetup() = unprovisionedDevices.any { it.deviceType == DEVICE_TYPE_BRIDGE && model.getDeviceByMac(it.macAddress) == null }

    /** Searches for the chosen bridge over Bluetooth; searchResultLive hears whether it was found. */
    fun startSearch(durationMs: Long, countdownMs: Long) {
        bridgeFound = false
        val address = unprovisionedDevices.firstOrNull { it.deviceType == DEVICE_TYPE_BRIDGE }?.macAddress
            ?: return searchResultLive.postValue(false)
        BluetoothDeviceFinder.instance.connect(address, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                bridgeFound = status != null
                searchProgress.value = 1.0
                handler.postDelayed({ searchResultLive.value = bridgeFound }, if (bridgeFound) countdownMs else durationMs / 10)
            }
        })
    }

    fun stopSearch() {
        handler.removeCallbacksAndMessages(null)
        BluetoothDeviceFinder.instance.stopScan()
    }

    fun isBridgeFound() = bridgeFound

    fun resetDeviceSearch() {
        stopSearch()
        searchProgress.value = 0.0
    }

    /** Forgets the devices of this attempt and goes back to the step before. */
    fun resetSetup() {
        stopSearch()
        barcodeResults = ArrayList()
        unprovisionedDevices = ArrayList()
        pendingDevices = ArrayList()
        found = null
        bridge = null
        currentIndex = 0
        successCount = 0
        processedCount = 0
        answeredCount = 0
        currentStep = when (currentStep) {
            STEP_MANUAL_SELECTION -> STEP_GET_STARTED
            STEP_BRIDGE_NAME -> STEP_INTERNET
            else -> maxOf(STEP_GET_STARTED, currentStep - 1)
        }
    }

    /** The bridge being set up, named BH1 until the user names it. */
    fun currentBridge(): Bridge = bridge ?: unprovisionedDevices.first { it.deviceType == DEVICE_TYPE_BRIDGE }.let {
        Bridge(macAddress = it.macAddress, bleNetWorkKey = null, batteryLevel = null, type = DEVICE_TYPE_BRIDGE,
            name = getApplication<Application>().getString(R.string.bh1), timezone = null, imageData = null, imageUrl = null)
    }.also { bridge = it }

    fun getName(): String = currentBridge().name

    fun imageUrl(): String? = currentBridge().imageUrl

    fun getPlacementCount() = pendingDevices.size

    fun currentSensor(): FloodSensor = pendingDevices[currentIndex]

    /** The room of the sensor being set up. */
    fun selectedHubLocationIndex(): String? = pendingDevices.getOrNull(currentIndex)?.toSensor()?.roomLocation

    /** Saves the bridge's name on the account. */
    suspend fun saveBridgeName(name: String): Boolean {
        currentBridge().name = name
        val device = model.getDeviceByMac(currentBridge().macAddress) ?: return false
        device.name = name
        return save(device)
    }

    /** Saves where the bridge is: its place name and notes, and its address. */
    suspend fun saveBridgeLocation(place: String, address: String, city: String, postcode: String, notes: String): Boolean {
        currentBridge().address = OrbitAddress(lineOne = address, city = city, postalCode = postcode)
        val device = model.getDeviceByMac(currentBridge().macAddress) ?: return false
        device.address = currentBridge().address
        device.putSetting(SETTING_LOCATION, place)
        device.putSetting(SETTING_NOTES, notes)
        return save(device)
    }

    suspend fun saveSensorName(name: String) = save(currentSensor().apply { this.name = name })

    suspend fun saveSensorLocation(room: String) = save(currentSensor().apply { edit(toSensor().also { it.roomLocation = room }) })

    private fun accountBridges() = model.devices.filterIsInstance<BridgeDevice>().map {
        Bridge(id = it.id, macAddress = it.macAddress, bleNetWorkKey = null, batteryLevel = null, hardwareVersion = it.hardwareVersion ?: "",
            name = it.name ?: "", type = DEVICE_TYPE_BRIDGE, timezone = null, imageData = null, imageUrl = null)
    }

    private suspend fun add(device: Device): Boolean = suspendCoroutine { done ->
        model.createDevice(device) { success, _ -> done.resume(success) }
    }

    private suspend fun save(device: Device): Boolean = suspendCoroutine { done ->
        model.saveDevice(device) { success, _ -> done.resume(success) }
    }

    private suspend fun sendWifi(address: String): Boolean = suspendCoroutine { done ->
        val connection = BluetoothDeviceFinder.instance.connections[address]
        val body = JSONObject().put("ssid", wifiSsid).put("password", wifiPassword)
        if (connection?.isConnected != true ||
            !connection.sendCommand(BluetoothCommands.setWifi, { response -> done.resume(response?.result == 0) }, body)) {
            done.resume(false)
        }
    }

    override fun onCleared() {
        stopSearch()
        scope.cancel()
    }

    companion object {
        const val DEVICE_TYPE_BRIDGE = "bridge"
        const val DEVICE_TYPE_FLOOD_SENSOR = "flood_sensor"
        const val SETTING_LOCATION = "location"
        const val SETTING_NOTES = "notes"

        const val STEP_GET_STARTED = 0
        const val STEP_SCAN_QR_CODE = 1
        const val STEP_DETECT_DEVICES = 2
        const val STEP_MANUAL_SELECTION = 3
        const val STEP_INTERNET = 100
        const val STEP_INTERNET_ADVANCED = 101
        const val STEP_BRIDGE_NAME = 102
        const val STEP_BRIDGE_LOCATION = 103
        const val STEP_SENSOR_PLACEMENT = 200
        const val STEP_SENSOR_NAME = 202
        const val STEP_SENSOR_TEMPERATURE = 204
    }
}
