/*
 * Drives FloodSensorHomeActivity as the splash screen starts it, against a local CloudServer. The
 * server holds one account with a bridge and two sensors: Basement (fs1) and Kitchen (fs2). Each
 * test calls start, which writes the account's key and id into the app's preferences, initializes
 * Model, runs the splash until it launches the next activity, and builds the home from that
 * intent. The controller is kept so tearDown can close the activity before the server stops and
 * Model is released. Views are found by text or id and tapped, and AppHost.settle waits for each
 * result that depends on the server.
 */
package com.mivirel.orbitsmarthome.floodSensor.home

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.dialog
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import com.mivirel.orbitsmarthome.row
import com.mivirel.orbitsmarthome.screen
import com.mivirel.orbitsmarthome.shared.views.SelectableRow
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import com.mivirel.orbitsmarthome.tap
import org.joda.time.DateTimeZone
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
import org.robolectric.android.controller.ActivityController
import stubs.server.CloudServer

/**
 * The flood-sensor home as the splash starts it for a signed-in account with a bridge and two flood
 * sensors, driven as a person would, against the server stand-in and its event socket.
 */
@RunWith(AppTestRunner::class)
class FloodSensorHomeActivityTest {
    private lateinit var server: CloudServer
    private lateinit var userId: String
    /**
     * This stays null until start runs, so tearDown skips the lifecycle calls in a test that never
     * started the home.
     */
    private var home: ActivityController<FloodSensorHomeActivity>? = null
    private val app get() = AppHost.application
    /**
     * This is read when the test object is made, before any test changes the default zone.
     * tearDown puts it back because the zone is process-wide.
     */
    private val phoneZone = DateTimeZone.getDefault()

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
        AppHost.announceNetwork()
    }

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        server.stop()
        // Model is a singleton, so its loaded account would otherwise carry into the next test.
        Model.getInstance().release()
        DateTimeZone.setDefault(phoneZone)
    }

    @Test
    fun theHomeTabShowsTheAccountsSensors() {
        val activity = start()
        val sensors = activity.screen("FSHome").findViewById<RecyclerView>(R.id.flood_sensor_home_rv)!!
        // The rows come from the server after start, so the count is awaited before any row is
        // read.
        AppHost.settle { sensors.adapter?.itemCount == 2 }
        assertEquals("Basement", sensors.row(0).label())
        assertEquals("Kitchen", sensors.row(1).label())
        // Both sensors were stored with an ok flood status and an ok temperature status, which the
        // all-ok text reflects. The describe output serves as the failure message.
        assertTrue(AppHost.describe(activity), activity.shows(app.getString(R.string.flood_sensor_home_all_ok)))
        assertNull(activity.alertBadge())
    }

    @Test
    fun aFloodReportedOnTheEventSocketShowsInTheAlertsTabWithItsBadge() {
        val activity = start()
        activity.screen("FSHome")
        // fs2 is Kitchen, so the alert row below names Kitchen. The event goes to userId's socket,
        // and userId is set in signedInWithSensors.
        server.publish(userId, JSONObject().put("event", "fs_status_update").put("device_id", "fs2")
            .put("flood_alarm_status", "alarm").put("temp_alarm_status", "ok"))
        AppHost.settle { activity.alertBadge() != null }
        assertNotNull(AppHost.describe(activity), activity.alertBadge())

        activity.tab(R.id.page_fs_alerts)
        val alerts = activity.screen("FSHome").findViewById<RecyclerView>(R.id.alerts_recycler)!!
        AppHost.settle { alerts.adapter?.itemCount == 1 }
        val alert = alerts.row(0)
        assertEquals(app.getString(R.string.water_detected), alert.findViewById<TextView>(R.id.alert_title)!!.text.toString())
        assertEquals("Kitchen", alert.findViewById<TextView>(R.id.alert_message)!!.text.toString())
    }

    @Test
    fun aSensorsTemperatureThresholdsAreSavedOnTheServerAndALowAboveTheHighIsRefused() {
        val activity = start()
        val sensors = activity.screen("FSHome").findViewById<RecyclerView>(R.id.flood_sensor_home_rv)!!
        AppHost.settle { sensors.adapter?.itemCount == 2 }
        // Row 0 is Basement (fs1). Its stored high threshold of 90 is the 90°F tapped on its
        // summary.
        sensors.row(0).tap()
        val summary = activity.screen("flood_sensor_summary")
        summary.findViewWithText("90°F")!!.tap()
        val thresholds = dialog().window!!.decorView
        val save = allViews(thresholds).filterIsInstance<Button>().single { it.text.toString() == app.getString(R.string.save) }
        // The high threshold's field comes first, the low one's second.
        val (high, low) = allViews(thresholds).filterIsInstance<EditText>()

        // The low is typed while the high is still 90, so 95 makes the pair invalid and the save
        // button stays off.
        low.type("95")
        assertFalse("a low threshold above the high one may not be saved", save.isEnabled)

        // The low goes down first, so the pair stays valid at each step: 40 is under 90, then 85
        // is above 40.
        low.type("40")
        high.type("85")
        save.tap()
        // The save reaches the server asynchronously, so the server's copy is polled until its
        // high reads 85.
        AppHost.settle { server.get("devices", "fs1").getJSONObject("temp_alarm_thresholds").getDouble("high_temp_f") == 85.0 }
        val saved = server.get("devices", "fs1").getJSONObject("temp_alarm_thresholds")
        assertEquals(40.0, saved.getDouble("low_temp_f"), 0.0)
        assertEquals(85.0, saved.getDouble("high_temp_f"), 0.0)
        // The summary now shows the saved high rather than 90°F.
        assertNotNull(AppHost.describe(activity), summary.findViewWithText("85°F"))
    }

    @Test
    fun theEventHistoryPagesThroughTheServersEvents() {
        // This is set before start so the screens format times at UTC-7; for example, 10:01 UTC
        // shows as 3:01 AM.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(-7))
        val activity = start()
        // The 25 events are one minute apart, and minute i holds the message Event i. They are
        // added after start and before the history is opened.
        for (i in 1..25) {
            server.add(userId, "events", JSONObject().put("device_id", "fs1").put("device_name", "Basement")
                .put("message_type", "fs_alarm_change").put("message", "Event $i").put("timestamp", "2026-12-01T10:%02d:00Z".format(i))
                .put("data", JSONObject().put("flood_alarm_status", "ok").put("temp_alarm_status", "ok")))
        }
        // The history is reached through settings: the devices dialog, its Basement button, the
        // details screen and that screen's only selectable row.
        activity.tab(R.id.page_fs_bhyve)
        activity.screen("FSHome").tap(R.id.settings_devices)
        allViews(dialog().window!!.decorView).filterIsInstance<Button>().single { it.text.toString() == "Basement" }.tap()
        val details = activity.screen("flood_sensor_details")
        assertNotNull(details.findViewWithText(app.getString(R.string.flood_sensor_event_history_title)))
        allViews(details).filterIsInstance<SelectableRow>().single().tap()

        val history = allViews(activity.screen("event_history")).filterIsInstance<RecyclerView>().single()
        // The first page holds 20 of the 25 events.
        AppHost.settle { history.adapter?.itemCount == 20 }
        assertEquals(20, history.adapter?.itemCount)
        assertNotNull(history.row(0).findViewWithText("Event 1"))
        // The server's UTC time shows in the phone's zone.
        assertNotNull(history.row(0).findViewWithText("Dec 1, 2026 3:01 AM"))
        // Pulled to refresh while the next page is on its way, the list starts again from its first
        // page, and the late page is dropped.
        val pull = history.parent as SwipeRefreshLayout
        // Scrolling far past the end asks for the next page. The loop then waits until OkHttp's
        // dispatcher has no running calls, so that page's request has completed before the refresh
        // starts.
        history.scrollBy(0, history.height * 5)
        while (NetworkUtils.client().dispatcher().runningCallsCount() > 0) Thread.sleep(10)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The condition never holds, so this only lets time pass. A count that is still 20, with
        // Event 1 first, shows the late page was dropped and the list restarted from its first
        // page.
        AppHost.settle(1000) { false }
        assertEquals(20, history.adapter?.itemCount)
        assertNotNull(history.row(0).findViewWithText("Event 1"))
        // After row 19, the last of the first page, the remaining 5 events arrive and the count
        // reaches 25 (20 + 5).
        history.row(19)
        AppHost.settle { history.adapter?.itemCount == 25 }
        assertEquals(25, history.adapter?.itemCount)
        assertNotNull(history.row(24).findViewWithText("Event 25"))
    }

    /** An account with a bridge and two flood sensors on the server, signed in on the phone. */
    private fun signedInWithSensors() {
        // addUser returns the account's key and id. The id is used for every device and event
        // added in this file.
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        userId = id
        server.addDevice(id, JSONObject().put("id", "b1").put("type", "bridge").put("name", "Bridge")
            .put("mac_address", "44:67:55:00:00:20").put("is_connected", true))
        // Both sensors start ok, with a high of 90 and a low of 38, the values the threshold test
        // begins from.
        for ((sensorId, name, mac) in listOf(Triple("fs1", "Basement", "44:67:55:00:00:21"), Triple("fs2", "Kitchen", "44:67:55:00:00:22"))) {
            server.addDevice(id, JSONObject().put("id", sensorId).put("type", "flood_sensor").put("name", name)
                .put("mac_address", mac).put("is_connected", true).put("hardware_version", "FS1")
                .put("battery", JSONObject().put("percent", 80))
                .put("temp_alarm_thresholds", JSONObject().put("high_temp_f", 90.0).put("low_temp_f", 38.0))
                .put("status", JSONObject().put("flood_alarm_status", "ok").put("temp_alarm_status", "ok").put("temp_f", 65.0)))
        }
        // The key and id are written to the preferences the splash reads, so the account starts
        // signed in. commit writes them before Model initializes.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        Model.getInstance().initialize(null, true)
    }

    /** The splash loads the account and starts the flood-sensor home, which is then run. */
    private fun start(): FloodSensorHomeActivity {
        signedInWithSensors()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        // Waits for the splash to start another activity. That intent is checked to be the home's
        // and is then used, with its extras, to build the home.
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(FloodSensorHomeActivity::class.java.name, intent?.component?.className)
        val controller = Robolectric.buildActivity(FloodSensorHomeActivity::class.java, intent).setup()
        home = controller
        return controller.get()
    }

    /**
     * Taps the menu item's own view, found by id inside the bottom navigation.
     */
    private fun FloodSensorHomeActivity.tab(itemId: Int) = findViewById<View>(R.id.fs_bottom_navigation)!!.findViewById<View>(itemId)!!.tap()

    /**
     * getBadge returns null while the alerts item has no badge.
     */
    private fun FloodSensorHomeActivity.alertBadge() = binding.fsBottomNavigation.getBadge(R.id.page_fs_alerts)

    /**
     * True when a line of the describe output, trimmed, is exactly "| " followed by the text.
     */
    private fun FloodSensorHomeActivity.shows(text: String) = AppHost.describe(this).lines().any { it.trim() == "| $text" }

    /** A sensor card's name. */
    private fun View.label() = allViews(this).filterIsInstance<TextView>().first().text.toString()

    /**
     * Only shown TextViews count, so the same text on a hidden view does not match.
     */
    private fun View.findViewWithText(text: String): View? = allViews(this).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * After setText, settle is given 300 to let the screen react before the next step; its
     * condition never holds.
     */
    private fun EditText.type(text: String) {
        setText(text)
        AppHost.settle(300) { false }
    }
}
