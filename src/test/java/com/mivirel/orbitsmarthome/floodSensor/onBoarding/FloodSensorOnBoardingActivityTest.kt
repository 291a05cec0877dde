/*
 * Runs FloodSensorOnBoardingActivity from its first step for a signed-in account. It works against
 * a local CloudServer, nearby Bluetooth devices and a camera frame carrying a QR code. The by-hand
 * test refuses the camera and picks three found devices. It then gives the bridge Wi-Fi, a name
 * and a location, names and places two sensors, and checks what the server stored. The QR tests
 * scan a sensor's code: the sensor is added when the account has a bridge and refused when it has
 * none. tearDown disconnects each radio made by nearby and releases Model.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.dialog
import com.mivirel.orbitsmarthome.camera.BarcodeScannerActivity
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
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi.WifiConnectionFragment
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import com.mivirel.orbitsmarthome.row
import com.mivirel.orbitsmarthome.screen
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.tapDialogButton
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import stubs.device.StandInCamera
import stubs.device.StandInDevice
import stubs.server.CloudServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Adding a bridge and flood sensors, from the setup as onboarding starts it for the flood-sensor
 * type, driven as a person would against the server, Bluetooth device and camera stand-ins.
 */
@RunWith(AppTestRunner::class)
class FloodSensorOnBoardingActivityTest {
    private lateinit var server: CloudServer
    /**
     * Holds each radio made by nearby, so tearDown can disconnect its device.
     */
    private val radios = ArrayList<DeviceRadio>()
    private val app get() = AppHost.application

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
    }

    @After
    fun tearDown() {
        radios.forEach { BluetoothDeviceFinder.instance.disconnect(it.device.address) }
        server.stop()
        Model.getInstance().release()
    }

    @Test
    fun aBridgeAndTwoSensorsPickedByHandAreSetUpAndSavedThenTheFloodSensorHomeOpens() {
        signedIn()
        // The first device is the bridge; the other two become the two sensors set up below.
        val bridge = nearby(StandInDevice("44:67:55:00:00:30", 14, "BH1G2"))
        nearby(StandInDevice("44:67:55:00:00:31", 10, "FS1"))
        nearby(StandInDevice("44:67:55:00:00:32", 10, "FS1"))
        // Provides one Wi-Fi network for the bridge, which is picked on the Wi-Fi screen.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412)))
        val activity = start()

        // Getting started asks for the camera permission. The refusal below is fed straight into
        // the activity's result callback.
        activity.screen<GettingStartedFragment>().tap(label(R.string.flood_sensor_get_started))
        // The camera is refused: the devices are picked by hand.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // The request the activity just made is answered as denied while a rationale is allowed.
        // This brings up a dialog whose no-thanks button leads to picking devices by hand.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        tapDialogButton(R.string.flood_sensor_no_thanks)
        val manual = activity.screen<ManualSelectionFragment>()
        val found = manual.list()
        // All three nearby devices must be found before their checkboxes are ticked.
        AppHost.settle { found.adapter?.itemCount == 3 }
        assertEquals(3, found.adapter?.itemCount)
        (0 until 3).forEach { row -> allViews(found.row(row)).filterIsInstance<CheckBox>().single().tap() }
        manual.tap(label(R.string.flood_sensor_next))
        tapDialogButton(R.string.continue_string)

        val wifi = activity.screen<WifiConnectionFragment>()
        val networks = wifi.list()
        // The list is awaited until it is both shown and holding the one scanned network.
        AppHost.settle { networks.isShown && networks.adapter?.itemCount == 1 }
        networks.row(0).tap()
        wifi.field(R.string.flood_sensor_password).type("hunter22")
        wifi.tap(label(R.string.flood_sensor_next))
        tapDialogButton(R.string.continue_string)
        // The chosen network and the typed password end up on the bridge device.
        assertEquals("Home" to "hunter22", bridge.ssid to bridge.password)

        val naming = activity.screen<BridgeNamingFragment>()
        naming.field(R.string.flood_sensor_name_hint).type("Hall bridge")
        naming.tap(label(R.string.flood_sensor_save))
        val location = activity.screen<BridgeLocationFragment>()
        location.field(R.string.flood_sensor_place_hint).type("Utility room")
        location.field(R.string.flood_sensor_address_hint).type("1 Main St")
        location.field(R.string.flood_sensor_city_hint).type("Provo")
        location.field(R.string.flood_sensor_postcode_hint).type("84604")
        location.tap(label(R.string.flood_sensor_save))

        activity.screen<SensorPlacementFragment>().tap(label(R.string.flood_sensor_next))
        activity.screen<SignalStrengthFragment>().tap(label(R.string.flood_sensor_next))
        val first = activity.screen<SensorNamingFragment>()
        val name = first.field(R.string.flood_sensor_name_hint)
        // An empty name disables the done button and puts the name-required error on the field.
        name.type("")
        assertFalse(first.findViewById<View>(R.id.done_button)!!.isEnabled)
        assertEquals(label(R.string.flood_sensor_name_required), name.error?.toString())
        name.type("Laundry")
        first.tap(R.id.done_button)
        // The first sensor, Laundry, gets room 2 and thresholds of 90 and 40. The second sensor,
        // Kitchen, gets room 0 with 95 and 35.
        activity.setUpSensor(room = 2, high = "90", low = "40")
        activity.screen<SensorNamingFragment>().apply { field(R.string.flood_sensor_name_hint).type("Kitchen") }.tap(R.id.done_button)
        activity.setUpSensor(room = 0, high = "95", low = "35")

        // Saving the last sensor ends the setup: the activity finishes and starts the flood-sensor
        // home.
        AppHost.settle { activity.isFinishing }
        assertEquals(FloodSensorHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The server holds the bridge's name, place and postcode as they were typed above.
        val savedBridge = saved("44:67:55:00:00:30")
        assertEquals("bridge" to "Hall bridge", savedBridge.getString("type") to savedBridge.getString("name"))
        assertEquals("Utility room", savedBridge.getJSONObject("settings").getString("location"))
        assertEquals("84604", savedBridge.getJSONObject("location").getString("postal_code"))
        // The sensors are set up in the order the search found them.
        val sensors = listOf("44:67:55:00:00:31", "44:67:55:00:00:32").map { saved(it) }
        // The names are compared as a set, so it does not matter here which found sensor got which
        // name.
        assertEquals(setOf("Laundry", "Kitchen"), sensors.map { it.getString("name") }.toSet())
        val laundry = sensors.single { it.getString("name") == "Laundry" }
        assertEquals("flood_sensor", laundry.getString("type"))
        // location_name holds the text at index 2 of the rooms array, the index chosen for
        // Laundry.
        assertEquals(app.resources.getStringArray(R.array.flood_sensor_rooms)[2], laundry.getString("location_name"))
        assertEquals(90.0 to 40.0, laundry.getJSONObject("temp_alarm_thresholds").let { it.getDouble("high_temp_f") to it.getDouble("low_temp_f") })
    }

    @Test
    fun aQrCodeInAFrameOfTheCameraAddsItsSensorToTheAccountsBridge() {
        val userId = signedIn()
        // The account already has a bridge, and Model loads it before the scan, so the sensor's
        // bridge check finds one.
        server.addDevice(userId, JSONObject().put("id", "b1").put("type", "bridge").put("name", "Hall bridge")
            .put("mac_address", "44:67:55:00:00:30").put("hardware_version", "BH1G2").put("firmware_version", "3"))
        Model.getInstance().loadDevices(null, true)
        AppHost.settle { Model.getInstance().getDeviceByMac("44:67:55:00:00:30") != null }
        // The camera is granted up front, so no permission answer is needed on the way to the scan
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()

        activity.scanSensor("FS1 44:67:55:00:00:41")
        tapDialogButton(R.string.continue_string)
        // Reaching placement shows the sensor was accepted.
        activity.screen<SensorPlacementFragment>()
        val sensor = saved("44:67:55:00:00:41")
        // The sensor is stored on the server under this account's id.
        assertEquals("flood_sensor" to userId, sensor.getString("type") to sensor.getString("user_id"))
    }

    @Test
    fun aSensorIsRefusedWhileTheAccountHasNoBridge() {
        signedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        activity.scanSensor("FS1 44:67:55:00:00:41")
        // With no bridge on the account, a dialog shows the no-bridge text and the sensor is not
        // added to Model.
        assertTrue(allViews(dialog().window!!.decorView).any { it is TextView && it.text.toString() == label(R.string.flood_sensor_no_bridge) })
        assertNull(Model.getInstance().getDeviceByMac("44:67:55:00:00:41"))
    }

    /** From the first step, the QR code with the text is scanned in a frame of the camera, and its device chosen. */
    private fun FloodSensorOnBoardingActivity.scanSensor(text: String) {
        screen<GettingStartedFragment>().tap(label(R.string.flood_sensor_get_started))
        screen<ScanQrCodeFragment>().tap(label(R.string.flood_sensor_scan))
        // The scan screen starts the scanner for a result, and that intent is used to build the
        // scanner here.
        val scan = shadowOf(this).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java, scan.intent).setup().get()
        // A 640 x 480 frame showing the QR image goes to the camera's preview callback. Decoding
        // it finishes the scanner.
        shadowOf(scanner.camera).invokePreviewCallback(StandInCamera(qrCode(text)).frame(640, 480))
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner)
        // The scanner's result code and intent are delivered back to this activity as the answer
        // to its request.
        shadowOf(this).receiveResult(scan.intent, result.resultCode, result.resultIntent)
        // The scanned device is confirmed on the detect screen.
        screen<DetectDevicesFragment>().tap(label(R.string.continue_string))
    }

    /** Sets the current sensor's room and thresholds. */
    private fun FloodSensorOnBoardingActivity.setUpSensor(room: Int, high: String, low: String) {
        val location = screen<SensorLocationFragment>()
        // The room is chosen by spinner position. The settle that follows lets the selection reach
        // the screen before Next is tapped.
        allViews(location).filterIsInstance<Spinner>().single().setSelection(room)
        AppHost.settle(300) { false }
        location.tap(label(R.string.flood_sensor_next))
        val temperature = screen<SensorTemperatureFragment>()
        temperature.field(R.string.flood_sensor_high_hint).type(high)
        temperature.field(R.string.flood_sensor_low_hint).type(low)
        temperature.tap(label(R.string.flood_sensor_save))
    }

    /** A QR code holding the text, as an image file. */
    private fun qrCode(text: String): File {
        // The text is encoded into a 400 x 300 bit matrix. Set bits become black pixels and the
        // rest white, giving a dark code on a light ground.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 300)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The image is written as a temporary PNG file, which the camera frame is built from.
        return File.createTempFile("code", ".png").also { ImageIO.write(image, "png", it) }
    }

    private fun label(text: Int) = app.getString(text)

    /** Types the text as a person would, and lets the screen follow. */
    private fun EditText.type(text: String) {
        setText(text)
        AppHost.settle(300) { false }
    }

    /**
     * Returns the view's only RecyclerView; single fails if there is none or more than one.
     */
    private fun View.list() = allViews(this).filterIsInstance<RecyclerView>().single()

    /**
     * Finds the EditText whose hint is that string, so fields are found by the hint text shown on
     * screen.
     */
    private fun View.field(hint: Int) = allViews(this).filterIsInstance<EditText>().single { it.hint?.toString() == label(hint) }

    /** The device with this MAC address as the server keeps it. */
    private fun saved(mac: String): JSONObject {
        // Devices are saved asynchronously, so Model is polled until it knows the MAC. The
        // server's copy is then fetched by the device's id.
        AppHost.settle { Model.getInstance().getDeviceByMac(mac) != null }
        val device = Model.getInstance().getDeviceByMac(mac)
        assertNotNull("$mac is not on the account", device)
        return server.get("devices", device!!.id)
    }

    /** The device is on the air, and the phone lets the app search: location and Bluetooth granted, GPS on. */
    private fun nearby(device: StandInDevice): StandInDevice {
        radios.add(DeviceRadio(device))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return device
    }

    /** An account signed in on this phone at an earlier start; returns its id. */
    private fun signedIn(): String {
        val (key, userId) = server.addUser("ann@example.com", "secret", "Ann")
        // The key and id are written where the app reads them at start, and Model is then
        // initialized for that account.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", userId).commit()
        Model.getInstance().initialize(null, true)
        return userId
    }

    /** The setup as onboarding starts it when the flood-sensor type is chosen. */
    private fun start(): FloodSensorOnBoardingActivity {
        val intent = Intent(app, FloodSensorOnBoardingActivity::class.java)
            .putExtra("flood_sensor_on_boarding_types", intArrayOf(10)).putExtra("NO_HOME_ACTIVITY", true)
        return Robolectric.buildActivity(FloodSensorOnBoardingActivity::class.java, intent).setup().get()
    }
}
