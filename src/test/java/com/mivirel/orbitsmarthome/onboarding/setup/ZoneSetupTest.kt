package com.mivirel.orbitsmarthome.onboarding.setup

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import app.shared.core.onboarding.hosetap.HTIntroFragment
import app.shared.core.onboarding.hosetap.steps.DeviceConnectionFragment
import app.shared.core.onboarding.hosetap.steps.SetupCompleteFragment
import app.shared.core.onboarding.hosetap.steps.ZoneSummaryFragment
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.dialog
import com.mivirel.orbitsmarthome.findAll
import com.mivirel.orbitsmarthome.row
import com.mivirel.orbitsmarthome.screen
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.tapDialogButton
import com.mivirel.orbitsmarthome.tapDialogItem
import com.mivirel.orbitsmarthome.text
import com.mivirel.orbitsmarthome.touch
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import com.mivirel.orbitsmarthome.onboarding.basicProgam.ProgramStarttimeFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramDurationFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramFrequencyFragment
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeFragment
import com.mivirel.orbitsmarthome.program.BasicProgramFragment
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.HTZoneSetupActivity
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.HTZoneStartTimeFragment
import com.mivirel.orbitsmarthome.shared.views.CellView
import com.mivirel.orbitsmarthome.shared.views.CircleSelectorView
import com.mivirel.orbitsmarthome.shared.views.TestingViewCell
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.DateTime
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.device.StandInDevice
import stubs.server.CloudServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The zone setups as OnboardingActivity starts them once a new device is named (a sprinkler
 * timer's, a hose tap's), driven as a person would: tapping the screens' views and typing in
 * their fields, against the server and device stand-ins.
 */
@RunWith(AppTestRunner::class)
class ZoneSetupTest {
    /**
     * A new server is started before each test and stopped after it.
     */
    private lateinit var server: CloudServer
    /**
     * Set only by newDevice; programs reads it, so calling programs before newDevice throws, since
     * the property is lateinit.
     */
    private lateinit var apiKey: String
    /**
     * Set only by nearby, so it stays null in the sprinkler timer test and tearDown skips the
     * disconnect.
     */
    private var radio: DeviceRadio? = null
    /**
     * A getter, so each use reads AppHost.application at that moment.
     */
    private val app get() = AppHost.application

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
    }

    @After
    fun tearDown() {
        radio?.let { BluetoothDeviceFinder.instance.disconnect(it.device.address) }
        server.stop()
        // The Model is reached through getInstance in every test, so releasing it here stops one
        // test's loaded account and active timer from reaching the next.
        Model.getInstance().release()
    }

    @Test
    fun aSprinklerTimersZoneIsTestedNamedWateredSmartlyAndRestrictedThenHomeOpens() {
        val deviceId = newDevice("WT26", "44:67:55:00:00:18")
        // The extras lambda runs after start's own extras, so this adds ONBOARDING_STATE to the
        // intent.
        val activity = start(OnboardingZoneSetupActivity::class.java, deviceId) { putExtra("ONBOARDING_STATE", 1) }

        // The cell label is the station string formatted with 2, the station this test sets up.
        val station2 = app.getString(R.string.onboarding_zone_station, 2)
        // The zone cells fill in after loading, so this waits until station 2's cell exists.
        AppHost.settle { activity.findAll<CellView>().any { it.getLabelText() == station2 } }
        // single fails unless exactly one cell has both the label and the content "2".
        activity.findAll<CellView>().single { it.getLabelText() == station2 && it.getContentText() == "2" }.tap()
        activity.tap(R.id.next_button)
        tapDialogButton(R.string.okay)
        val testButton = activity.findViewById<CellView>(R.id.onboarding_zone_testing_button)!!
        AppHost.settle { testButton.isShown }
        testButton.tap()
        val cell = activity.findViewById<TestingViewCell>(R.id.onboarding_zone_testing_cell)!!
        // The assertion below prints the screen's state if the wait ends without a test run in
        // progress.
        AppHost.settle { cell.isTesting && !cell.isBusy }
        assertTrue("the test run did not start:\n${AppHost.describe(activity)}", cell.isTesting)
        // The server's watering status shows station 2 running, so the test run reached the
        // device's record.
        assertEquals(2, server.get("devices", deviceId).getJSONObject("status").getJSONObject("watering_status").getInt("current_station"))

        // A second tap ends the test run. The name field then shows and the server's
        // watering_status is null.
        testButton.tap()
        assertTrue(activity.findViewById<View>(R.id.onboarding_zone_name_holder)!!.isShown)
        assertTrue(server.get("devices", deviceId).getJSONObject("status").isNull("watering_status"))
        activity.findViewById<EditText>(R.id.onboarding_zone_name)!!.setText("Roses")
        activity.tap(R.id.next_button)
        // The first save of the automatic mode finds no server; it is sent again until one takes it.
        val api = System.getProperty("orbit.api.url")
        // The old value is kept in api and is put back right after the click, so only the save
        // made during the click goes to an address where no server answers.
        System.setProperty("orbit.api.url", "http://127.0.0.1:1/v1/")
        val smart = app.getString(R.string.onboarding_zone_smart)
        // The mode dialog's button is found by its text, compared ignoring case.
        allViews(dialog().window!!.decorView).single { it is Button && it.text.toString().equals(smart, ignoreCase = true) }.performClick()
        System.setProperty("orbit.api.url", api)
        AppHost.settle { server.get("devices", deviceId).optString("watering_mode") == "auto" }
        assertEquals("auto", server.get("devices", deviceId).optString("watering_mode"))

        val smartList = activity.findViewById<RecyclerView>(R.id.onboarding_zone_smart_recycler)!!
        assertTrue(smartList.isShown)
        // Row 0 is the one zone set up, which is why it carries the typed name.
        val row = smartList.row(0)
        assertEquals("Roses", row.text(R.id.onboarding_zone_smart_name))
        // Turning the switch on is what the saved zone's smart_watering_enabled is later checked
        // against.
        row.tap(R.id.onboarding_zone_smart_switch)
        activity.tap(R.id.next_button)

        val restrictions = activity.screen("restrictions")
        restrictions.tap(R.id.water_restrictions_enable_switch)
        // The weekday cell at index 1 becomes the saved days list [1].
        restrictions.findViewById<ViewGroup>(R.id.weekday_layout)!!.getChildAt(1).tap() // Monday
        restrictions.tap(R.id.water_restrictions_time_start)
        // With pickTime(6, 30), this makes a window that runs over midnight. It is saved as the
        // start 22:00 and the end 06:30.
        pickTime(22, 0)
        restrictions.tap(R.id.water_restrictions_time_end)
        pickTime(6, 30)
        restrictions.tap(R.id.next_button)
        AppHost.settle { activity.isFinishing }

        val saved = server.get("devices", deviceId)
        val zone = saved.getJSONArray("zones").getJSONObject(0)
        // Only station 2 was chosen, so exactly one zone is expected.
        assertEquals(1, saved.getJSONArray("zones").length())
        assertEquals(2 to "Roses", zone.getInt("station") to zone.getString("name"))
        assertTrue(zone.getBoolean("smart_watering_enabled"))
        assertEquals("auto", saved.getString("watering_mode"))
        val restricted = saved.getJSONObject("restrictions")
        assertEquals("days", restricted.getString("type"))
        assertEquals("[1]", restricted.getJSONArray("days").toString())
        val window = restricted.getJSONArray("times").getJSONObject(0)
        assertEquals("22:00" to "06:30", window.getString("start") to window.getString("end"))
        // nextStartedActivity takes the intent the finishing activity started and checks that it
        // targets HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aHoseTapsProgramAndZoneAreSavedThenHomeOpens() {
        val hoseTap = nearby(StandInDevice("44:67:55:00:00:06", 6, "Patio"))
        val deviceId = newDevice("HT25", hoseTap.address)
        val activity = start(HTZoneSetupActivity::class.java, deviceId)

        activity.screen<HTIntroFragment>().tap(R.id.next_button)
        val connection = activity.screen<DeviceConnectionFragment>()
        val next = connection.findViewById<Button>(R.id.ht_connection_strength_next_button)!!
        // The button's text turns to the continue string once the connection is made, so this
        // waits for that.
        AppHost.settle { next.text == app.getString(R.string.continue_string) }
        assertEquals(app.getString(R.string.bluetooth_connected), connection.text(R.id.device_rssi_value))
        next.tap()

        val startTime = activity.screen<HTZoneStartTimeFragment>()
        startTime.findViewById<EditText>(R.id.ht_program_name)!!.setText("Patio pots")
        startTime.tap(R.id.ht_start_time)
        // 7:15 becomes the program's only start time, saved as "07:15".
        pickTime(7, 15)
        startTime.tap(R.id.next_button)

        val summary = activity.screen<ZoneSummaryFragment>().findViewById<RecyclerView>(R.id.basic_summary_recycler_view)!!
        summary.row(1).tap() // the zone's run
        // 15 minutes becomes the run_time of 15 checked for station 1.
        pickDuration(15)
        summary.row(2).tap(R.id.bs_freqeuncy_layout)
        // The item's text is built like the app's frequency list, from the days plural with
        // quantity 2, so the saved frequency is an interval of 2.
        tapDialogItem(app.resources.getQuantityString(R.plurals.program_frequency_days, 2, 2))
        summary.row(2).tap(R.id.basic_summary_next)

        activity.screen<SetupCompleteFragment>().tap(R.id.confirmation_button)
        // programs makes a new HTTP request each time the condition is checked. The wait ends only
        // when the activity is finishing and the server holds a program.
        AppHost.settle { activity.isFinishing && programs(deviceId).length() > 0 }

        val program = programs(deviceId).getJSONObject(0)
        assertEquals(1, programs(deviceId).length())
        assertEquals(deviceId, program.getString("device_id"))
        assertEquals("Patio pots", program.getString("name"))
        assertEquals("[\"07:15\"]", program.getJSONArray("start_times").toString())
        val run = program.getJSONArray("run_times").getJSONObject(0)
        assertEquals(1 to 15, run.getInt("station") to run.getInt("run_time"))
        val frequency = program.getJSONObject("frequency")
        assertEquals("interval" to 2, frequency.getString("type") to frequency.getInt("interval"))
        val zone = server.get("devices", deviceId).getJSONArray("zones").getJSONObject(0)
        // No zone name was typed, yet station 1 is saved with the hose_zone string as its name.
        assertEquals(1 to app.getString(R.string.hose_zone), zone.getInt("station") to zone.getString("name"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun anHt31sBasicProgramTakesTheStartTimePickedFromItsButton() {
        val hoseTap = nearby(StandInDevice("44:67:55:00:00:21", 21, "Patio"))
        // An HT31 goes through the program type, duration, frequency and start time screens
        // instead of HTZoneStartTimeFragment.
        val activity = start(HTZoneSetupActivity::class.java, newDevice("HT31", hoseTap.address))
        activity.screen<HTIntroFragment>().tap(R.id.next_button)
        val next = activity.screen<DeviceConnectionFragment>().findViewById<Button>(R.id.ht_connection_strength_next_button)!!
        AppHost.settle { next.text == app.getString(R.string.continue_string) }
        next.tap()
        activity.screen<ProgramTypeFragment>().tap(R.id.basic_program_button)
        val durations = activity.screen<ProgramDurationFragment>()
        durations.findViewById<RecyclerView>(R.id.zones_recycler)!!.row(0).tap()
        pickDuration(15)
        durations.tap(R.id.basic_program_duration_button)
        val frequency = activity.screen<ProgramFrequencyFragment>()
        frequency.tap(R.id.blue_button_frequency)
        tapDialogItem(app.resources.getQuantityString(R.plurals.program_frequency_days, 2, 2))
        frequency.tap(R.id.basic_program_frequency_button)

        val startTime = activity.screen<ProgramStarttimeFragment>()
        // The start-time button is driven with touch from the shared helpers, not with tap.
        startTime.findViewById<View>(R.id.blue_button_start_time)!!.touch()
        pickTime(7, 15)
        // The expected text is 7:15 formatted as "h:mm a" with Joda in the default locale.
        assertEquals(DateTime().withTime(7, 15, 0, 0).toString("h:mm a"), startTime.text(R.id.start_time_text_view))
        startTime.tap(R.id.basic_program_start_time_button)
        activity.screen<BasicProgramFragment>()
    }

    /**
     * A device just added and named in OnboardingActivity, for an account signed in on this phone:
     * on the server, loaded in the model, and the active timer, as OnboardingActivity leaves it.
     */
    private fun newDevice(hardware: String, mac: String): String {
        // addUser returns the account's API key and user id as a pair.
        val (key, userId) = server.addUser("ann@example.com", "secret", "Ann")
        apiKey = key
        val device = server.add(userId, "devices", JSONObject().put("type", "sprinkler_timer").put("hardware_version", hardware)
            .put("mac_address", mac).put("name", "Front yard"))
        // commit writes synchronously, so the key and user id are stored before the model loads
        // them below.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", userId).commit()
        val model = Model.getInstance()
        model.initialize(null, true)
        // Counts only the loads that succeed. If either fails, loaded stays below 2, the wait runs
        // out and the assertion fails.
        var loaded = 0
        model.loadAccount(app) { success, _ -> if (success) loaded++ }
        model.loadActiveThings(app) { success, _ -> if (success) loaded++ }
        AppHost.settle { loaded == 2 }
        assertEquals(2, loaded)
        // The device's server id becomes the Model's active timer, as a device named during
        // onboarding would.
        model.setActiveTimer(app, device.getString("id"))
        return device.getString("id")
    }

    /** The device's programs as the server keeps them, read as the account. */
    private fun programs(deviceId: String): JSONArray {
        // Reads the API base from the system property at call time and appends the query for this
        // device's programs.
        val call = URL(System.getProperty("orbit.api.url") + "sprinkler_timer_programs?device_id=$deviceId").openConnection() as HttpURLConnection
        // The request is made as the account by sending the key that newDevice stored.
        call.setRequestProperty("orbit-api-key", apiKey)
        // HttpURLConnection's inputStream throws on an error status, so a failed read fails the
        // test. use closes the reader.
        return JSONArray(call.inputStream.bufferedReader().use { it.readText() })
    }

    /** The device is on the air, and the phone lets the app reach it: location and Bluetooth granted, GPS on. */
    private fun nearby(device: StandInDevice): StandInDevice {
        // Keeping the radio lets tearDown disconnect from this device's address.
        radio = DeviceRadio(device)
        // Both location and Bluetooth scan and connect permissions are granted on the shadow
        // application.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Turns the GPS provider on through the LocationManager shadow.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return device
    }

    /** The zone setup as OnboardingActivity.openZoneSetup starts it, from a start without a home screen beneath. */
    private fun <T : Activity> start(type: Class<T>, deviceId: String, extras: Intent.() -> Unit = {}): T {
        // extras is applied last, so a test can add to the intent or replace these values.
        val intent = Intent(app, type).putExtra("setup timer", false).putExtra("device_id", deviceId).apply(extras)
        // setup runs the activity's lifecycle up to visible before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Sets the time picker on top to the time and accepts it. */
    private fun pickTime(hour: Int, minute: Int) {
        val dialog = dialog() as AlertDialog
        // single fails unless the dialog's window holds exactly one TimePicker.
        val picker = dialog.window!!.decorView.let { root -> allViews(root).filterIsInstance<TimePicker>().single() }
        picker.hour = hour
        picker.minute = minute
        // The positive button is what applies the time set on the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    /** Turns the run-time picker's minutes ring to the minutes (a quarter turn is 15) and accepts. */
    private fun pickDuration(minutes: Int) {
        val root = dialog().window!!.decorView
        val ring = allViews(root).filterIsInstance<CircleSelectorView>().single()
        // The touch point below depends on the ring's size, so this waits until it is laid out.
        AppHost.settle { ring.width > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the ring turns to the run time it opens on
        // 6 degrees per minute makes 60 minutes a full turn. For example, 15 gives 90 degrees.
        val angle = Math.toRadians(minutes * 6.0)
        // 45% of the shorter side keeps the point inside the ring's bounds.
        val radius = minOf(ring.width, ring.height) * 0.45
        // The angle is measured clockwise from twelve o'clock: x adds r·sin, and y subtracts r·cos
        // because screen y grows downward. For 15 minutes the point is (w/2 + r, h/2), the three
        // o'clock position. width / 2 is integer division.
        val x = (ring.width / 2 + radius * Math.sin(angle)).toFloat()
        val y = (ring.height / 2 - radius * Math.cos(angle)).toFloat()
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point and time act as one tap on that spot of the ring.
            ring.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        root.findViewById<View>(R.id.dialog_remote_duration_accept)!!.tap()
    }
}
