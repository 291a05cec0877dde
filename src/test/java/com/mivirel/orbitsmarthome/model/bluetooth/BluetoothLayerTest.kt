/*
 * Runs the Bluetooth layer end to end against a DeviceRadio that advertises a StandInDevice
 * through Robolectric's shadows. BluetoothDeviceFinder and ConnectionMonitor are shared
 * singletons, so the tests reach their connection map and listener lists directly. tearDown
 * disconnects the radio's address and clears both listener lists, so the next test starts with no
 * live link and no stale listener. GATT callbacks and finder results arrive on the main looper, so
 * each step that talks to the radio is followed by idle() before the asserts.
 */
package com.mivirel.orbitsmarthome.model.bluetooth

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.core.shared.model.bluetooth.BluetoothDevice
import com.devices.protocol.events.parsing.DeviceEventParser
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.OrbitBluetoothActivity
import core.app.model.devices.Timer2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInDevice

@RunWith(AppTestRunner::class)
class BluetoothLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val finder = BluetoothDeviceFinder.instance
    /**
     * Built for each test instance; its init adds the scan result and the GATT interceptor for
     * this address, so a connect to the address ends in DeviceRadio.attach.
     */
    private val radio = DeviceRadio(StandInDevice("44:67:55:00:00:01", 6, "Backyard"))
    /**
     * The timer's mac_address is the radio's address, so finder lookups by timer reach the same
     * link; its one zone has station 1, which the zone test asserts.
     */
    private val timer = Timer2().apply { updateFromJson(JSONObject().put("id", "t1").put("mac_address", radio.device.address).put("type", "sprinkler_timer")
        .put("zones", org.json.JSONArray().put(JSONObject().put("station", 1)))) }
    /**
     * Each onResult call appends its error code and status in arrival order, and the tests compare
     * the whole list, so a second callback would fail them.
     */
    private val results = mutableListOf<Pair<Int, BluetoothDevice.Status?>>()
    private val callback = object : BluetoothDeviceFinder.Callback() {
        override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) { results.add(errorCode to status) }
    }

    @After
    fun tearDown() {
        finder.disconnect(radio.device.address)
        finder.listeners.clear()
        ConnectionMonitor.listeners.clear()
    }

    /**
     * Runs the queued main-looper tasks that carry GATT callbacks and finder results; without it
     * the asserts would see the state from before the connection finished.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun activityFindsAndConnectsTheDeviceAndTheMonitorRegainsALostConnection() {
        val activity = Robolectric.buildActivity(OrbitBluetoothActivity::class.java).setup().get()
        activity.reconnectDevice(timer, callback)
        assertEquals(listOf(-1 to null), results) // no location permission: no reconnect attempted

        // Granting both location permissions and enabling the GPS provider lets the second
        // reconnectDevice go on to a connection; results is cleared so that single() sees only
        // that attempt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        results.clear()
        activity.reconnectDevice(timer, callback)
        idle()
        // 0 marks success here, against the -1 above; the status name is the one DeviceRadio set
        // on the remote device.
        assertEquals(0, results.single().first)
        assertEquals("Backyard", results.single().second?.name)
        assertTrue(finder.isConnected(timer))

        val changes = mutableListOf<Boolean>()
        ConnectionMonitor.instance.addListener(object : ConnectionMonitor.Listener {
            override fun onConnectionChanged(connected: Boolean) { changes.add(connected) }
        })
        // drop() reports a disconnection on the captured GATT, and during idle the monitor sees
        // false, then true once the link is back, hence two entries in that order.
        radio.drop()
        idle()
        assertEquals(listOf(false, true), changes)
        assertTrue(finder.isConnected(timer))
    }

    @Test
    fun zoneTestRunStartsAndStopsAndItsEventsReachTheTimer() {
        // Turns each DeviceMessage into events through DeviceEventParser and applies them to the
        // timer, so wateringStatus follows what the radio notifies back.
        finder.listeners.add(object : BluetoothDeviceFinder.Listener {
            override fun onDeviceMessage(address: String, message: OrbitPbApi.DeviceMessage) =
                DeviceEventParser.parse(timer.id, message).forEach { it.applyTo(timer) }
        })
        finder.connect(timer.macAddress, callback)
        idle()
        // getValue throws if connect did not register a connection under this address.
        val connection = finder.connections.getValue(timer.macAddress)

        // The device records the run in runningStations, and the event it answers with marks the
        // timer as running on station 1.
        connection.startZones(listOf(ZoneRun(timer.getZone(1), 60.0)), null)
        idle()
        assertEquals(1, radio.device.runningStations.getJSONObject(0).getInt("station"))
        assertTrue(timer.wateringStatus.isRunning())
        assertEquals(1, timer.wateringStatus.currentStation)

        // Stopping leaves the device's runningStations null, and the event it sends back marks the
        // timer as not running.
        connection.stopZones(null)
        idle()
        assertNull(radio.device.runningStations)
        assertFalse(timer.wateringStatus.isRunning())
    }
}
