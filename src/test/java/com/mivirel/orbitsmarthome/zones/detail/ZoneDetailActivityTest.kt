package com.mivirel.orbitsmarthome.zones.detail

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import app.main.core.zones.detail.advanced.cup.CupEditFragment
import app.main.core.zones.detail.advanced.cup.CupFragment
import app.main.core.zones.detail.smart.SmartAttrFragment
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.dialog
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import com.mivirel.orbitsmarthome.row
import com.mivirel.orbitsmarthome.screen
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.tapDialogButton
import com.mivirel.orbitsmarthome.tapDialogItem
import com.mivirel.orbitsmarthome.text
import com.mivirel.orbitsmarthome.zones.detail.smart.cup.CupView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.device.StandInDevice
import stubs.server.CloudServer

/**
 * The zone screen as the home screen's zones tab starts it for a zone of a timer, driven as a
 * person would, against the server stand-in (which stands for the timer too: a run it is told of
 * shows in the timer's status).
 */
@RunWith(AppTestRunner::class)
class ZoneDetailActivityTest {
    private val server = CloudServer()
    /**
     * Activities are added in the order they open: home first, then the zone screen.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * The getter reads AppHost.application each time it is used.
     */
    private val app get() = AppHost.application
    /**
     * Only the hose-tap test sets this, so for the other tests tearDown skips the Bluetooth
     * disconnect.
     */
    private var radio: DeviceRadio? = null

    @Before
    fun setUp() {
        AppHost.setUpPhone()
        server.start()
        AppHost.announceNetwork()
    }

    @After
    fun tearDown() {
        // The zone screen is paused, stopped and destroyed before the home screen that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        radio?.let { BluetoothDeviceFinder.instance.disconnect(it.device.address) }
        server.stop()
        // Model.getInstance returns one shared instance, so it is released here so the next test's
        // initialize starts from nothing.
        Model.getInstance().release()
    }

    @Test
    fun theZonesProgramsShow() {
        val activity = openLawn()
        val list = activity.findViewById<RecyclerView>(R.id.zone_detail_recycler)!!
        // Row 0 is the zone with its name, and row 1 is the Morning program from openLawn with its
        // 10-minute run time.
        assertEquals("Lawn", list.row(0).text(R.id.zone_detail_zone_name))
        val program = list.row(1)
        assertEquals("Morning", program.text(R.id.view_zone_detail_program_name))
        assertEquals(app.getString(R.string.zone_detail_minutes, 10), program.text(R.id.view_zone_detail_program_duration))
    }

    @Test
    fun aTestRunStartsOnTheTimerAndStops() {
        val activity = openLawn()
        val menu = activity.findViewById<Toolbar>(R.id.zone_detail_toolbar)!!.menu
        // performIdentifierAction fires the item as if it were picked from the menu.
        menu.performIdentifierAction(R.id.action_zone_test, 0)
        dialog().findViewById<View>(R.id.dialog_remote_duration_play)!!.tap()
        // Station 1 is the lawn, so the run reached the server's status for the timer.
        AppHost.settle { watering()?.optInt("current_station") == 1 }
        assertEquals(1, watering()?.optInt("current_station"))
        // While the run is on, the menu shows stop; once stopped, it shows test again.
        assertTrue(menu.findItem(R.id.action_zone_stop).isVisible)

        menu.performIdentifierAction(R.id.action_zone_stop, 0)
        AppHost.settle { watering() == null }
        assertEquals(null, watering())
        assertTrue(menu.findItem(R.id.action_zone_test).isVisible)
    }

    @Test
    fun aHoseTapsTestRunStartsOnTheDeviceAndStops() {
        val hoseTap = StandInDevice(MAC, 6, "Patio")
        radio = DeviceRadio(hoseTap)
        // The permissions are granted and the GPS provider is switched on before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The record is created not connected, so openLawn does not tap the zone list.
        val activity = openLawn("HT25", online = false)
        AppHost.settle { Model.getInstance().activeTimer?.isBleConnected == true }
        // If the check fails, the message carries a dump of the activity's views.
        assertTrue("the hose tap is not reached:\n${AppHost.describe(activity)}", Model.getInstance().activeTimer?.isBleConnected == true)
        val menu = activity.findViewById<Toolbar>(R.id.zone_detail_toolbar)!!.menu
        menu.performIdentifierAction(R.id.action_zone_test, 0)
        dialog().findViewById<View>(R.id.dialog_remote_duration_play)!!.tap()
        // One entry in the device's running stations shows the run reached the hose tap.
        AppHost.settle { hoseTap.runningStations?.length() == 1 }
        assertEquals(1, hoseTap.wateringStatus().getJSONObject("watering_status").getInt("current_station"))

        menu.performIdentifierAction(R.id.action_zone_stop, 0)
        AppHost.settle { hoseTap.wateringStatus().isNull("watering_status") }
        assertTrue(hoseTap.wateringStatus().isNull("watering_status"))
    }

    @Test
    fun aNewNameIsSavedOnTheServer() {
        val activity = openLawn()
        activity.tap(R.id.zone_detail_zone_area)
        // single fails unless the dialog holds exactly one EditText.
        val name = allViews(dialog().window!!.decorView).filterIsInstance<EditText>().single()
        name.setText("Back lawn")
        tapDialogButton(R.string.save)
        // The subtitle shows the new name as soon as save is tapped.
        assertEquals("Back lawn", activity.findViewById<Toolbar>(R.id.zone_detail_toolbar)!!.subtitle)
        activity.onBackPressed()
        AppHost.settle { activity.isFinishing }
        // The server is read only after back has been pressed and the activity is finishing.
        assertEquals("Back lawn", zone(1).getString("name"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSmartAttributesAndACupTestsResultAreSavedOnTheServer() {
        val activity = openLawn()
        activity.tap(R.id.zone_smart_watering_settings_layout)
        val attributes = activity.screen<SmartAttrFragment>().findViewById<RecyclerView>(R.id.smart_attr_recycler)!!
        val choices = listOf(R.string.soil_sandy_loam, R.string.slope_steep, R.string.exposure_partial_shade, R.string.nozzle_rotor)
        // Rows 1 to 4 take the four picks in the order of the choices list.
        for ((i, choice) in choices.withIndex()) {
            // This keeps the current timer object. The settle below waits until Model holds a
            // different one, compared by identity.
            val saved = Model.getInstance().activeTimer
            attributes.row(i + 1).tap()
            tapDialogItem(app.getString(choice))
            // The server's copy comes back before the next pick, as it does at a person's pace.
            AppHost.settle { Model.getInstance().activeTimer !== saved }
        }
        // Waits for the last pick, the nozzle, to reach the server.
        AppHost.settle { zone(1).optString("nozzle_type") == "rotor" }
        assertEquals(listOf("sandy_loam", "steep", "partial_shade", "rotor"),
            listOf("soil_type", "slope_type", "exposure_type", "nozzle_type").map { zone(1).optString(it) })

        attributes.row(5).tap() // the catch-cup test
        val cup = activity.screen<CupFragment>()
        cup.tap(R.id.next_button)
        cup.tap(R.id.catch_cup_remaining_time)
        dialog().findViewById<View>(R.id.dialog_remote_duration_accept)!!.tap() // the run time it opens on, 15 minutes
        // The 15-minute run time reaches the server before the cups are entered.
        AppHost.settle { zone(1).optDouble("catch_cup_run_time") == 15.0 }
        cup.tap(R.id.next_button)
        for (volume in listOf(80, 100)) {
            val list = cup.findViewById<RecyclerView>(R.id.cup_overview_recycler)!!
            // The last row of the overview list is the cell that adds a new cup.
            list.row(list.adapter!!.itemCount - 1).tap(R.id.cup_overview_holder_new_cell_view)
            val edit = activity.screen<CupEditFragment>()
            // The volume is set on the cup view in code rather than by dragging.
            edit.findViewById<CupView>(R.id.cup_edit_cup_view)!!.setWaterVolume(volume.toFloat())
            edit.tap(R.id.next_button)
        }
        cup.tap(R.id.next_button)
        // 90 mL a cup over 15 minutes: 90 / 16.387 / 9.62 in, four times an hour.
        assertEquals("2.28", cup.text(R.id.cup_results_application_rate))
        cup.tap(R.id.cup_results_done_button)
        AppHost.settle { zone(1).optDouble("precipitation_rate") > 0 }
        assertEquals(2.28, zone(1).getDouble("precipitation_rate"), 0.01)
        // The volumes are saved in the order they were entered.
        assertEquals("[80,100]", zone(1).getJSONArray("catch_cup_volumes").toString())
        // Once done is tapped, the fragment tagged head_number is showing.
        assertTrue(AppHost.describe(activity), activity.supportFragmentManager.findFragmentByTag("head_number")?.isVisible == true)
    }

    /** The zone on the server. */
    private fun zone(station: Int): JSONObject {
        val zones = server.get("devices", "t1").getJSONArray("zones")
        // single throws unless exactly one zone has that station.
        return (0 until zones.length()).map { zones.getJSONObject(it) }.single { it.getInt("station") == station }
    }

    /** What the timer waters now, null for nothing. */
    private fun watering(): JSONObject? = server.get("devices", "t1").optJSONObject("status")?.optJSONObject("watering_status")

    /**
     * The splash starts the home screen for an account signed in on this phone, with a Wi-Fi timer
     * online (the lawn and roses zones, a program that waters the lawn for 10 minutes every
     * morning); the zones tab's lawn cell then starts the zone screen, which is run. For a hose tap
     * (hardware HT25, reached over Bluetooth) the zones tab starts it straight away.
     */
    private fun openLawn(hardware: String = "WT26", online: Boolean = true): ZoneDetailActivity {
        // addUser returns the API key and the user id.
        val (key, userId) = server.addUser("bo@example.com", "secret", "Bo")
        // The record has two zones, stations 1 and 2. Its hardware version and connected flag come
        // from the arguments.
        server.addDevice(userId, JSONObject("""{"id":"t1","type":"sprinkler_timer","hardware_version":"$hardware","name":"Front yard",
            "mac_address":"$MAC","is_connected":$online,"zones":[{"station":1,"name":"Lawn"},{"station":2,"name":"Roses"}]}"""))
        // The days list 0 to 6 makes the program water station 1 for 10 at 06:00 on every day.
        server.add(userId, "sprinkler_timer_programs", JSONObject("""{"device_id":"t1","name":"Morning","program":"a","mode":"advanced",
            "frequency":{"type":"days","days":[0,1,2,3,4,5,6]},"start_times":["06:00"],"run_times":[{"station":1,"run_time":10}]}"""))
        // commit writes the user id and key synchronously, so Model.initialize on the next line
        // reads them.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("user_id", userId).putString("orbit_api_key", key).commit()
        Model.getInstance().initialize(null, true)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }
        // The home screen is built from the intent the splash started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        controllers.add(home)
        home.get().findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.page_zones)!!.tap()
        // Offline, no zone cell is tapped, since the zones tab starts the zone screen itself.
        if (online) {
            val zonesList = home.get().screen("Zones").findViewById<RecyclerView>(R.id.zones_recycler)!!
            AppHost.settle { (zonesList.adapter?.itemCount ?: 0) > 0 }
            zonesList.row(0).tap(R.id.zone_card_view)
        }
        // This takes the intent the home screen started, whether the tap or the tab started it.
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(ZoneDetailActivity::class.java.name, intent?.component?.className)
        val zone = Robolectric.buildActivity(ZoneDetailActivity::class.java, intent).setup()
        controllers.add(zone)
        // Waits for more than two rows: the zone, the program and the rows after them.
        AppHost.settle { (zone.get().findViewById<RecyclerView>(R.id.zone_detail_recycler)?.adapter?.itemCount ?: 0) > 2 }
        // The condition is never true, so this waits the full time while the screen reloads the
        // timer.
        AppHost.settle(1000) { false } // the timer it reloads as it opens
        return zone.get()
    }

    companion object {
        private const val MAC = "44:67:55:00:00:18"
    }
}
