/*
 * Drives the home screen end to end under Robolectric, against a CloudServer that each test seeds
 * with an account, a timer "t1" and a program. start() stores the account's key in preferences,
 * runs the splash, and then builds HomeActivity from the intent the splash fires. Tests find
 * screens by fragment tag through screen(), tap their views, and poll with AppHost.settle before
 * asserting. They check both what the screen shows and what the server holds afterwards. setUp
 * must run before start(), because signedInWithTimer writes to the server started there; tearDown
 * stops the activity and the server and releases the Model singleton.
 */
package com.mivirel.orbitsmarthome.home

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.text
import com.mivirel.orbitsmarthome.touch
import com.mivirel.orbitsmarthome.shared.views.CellView
import com.mivirel.orbitsmarthome.shared.views.TimeSelectorView
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.CloudServer

/**
 * The home screen as the splash starts it for a signed-in account with a timer, driven as a person
 * would: tapping the bottom-navigation items and the screens' views, against the server stand-in.
 */
@RunWith(AppTestRunner::class)
class HomeActivityTest {
    /**
     * Started anew in setUp and stopped in tearDown; tests read the saved device back from it with
     * get("devices", "t1").
     */
    private lateinit var server: CloudServer
    /**
     * Set by signedInWithTimer from the id addUser returns, so it can only be read after start(),
     * as the smart-group test does.
     */
    private lateinit var userId: String
    /**
     * Null until start() builds the controller, so tearDown skips the lifecycle steps when a test
     * fails before that.
     */
    private var home: ActivityController<HomeActivity>? = null
    private val app get() = AppHost.application

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
        AppHost.announceNetwork()
    }

    @After
    fun tearDown() {
        // Steps the activity down from the resumed state that setup() left it in: pause, then
        // stop, then destroy, in the order Android's lifecycle requires.
        home?.pause()?.stop()?.destroy()
        server.stop()
        // Releases the singleton that signedInWithTimer initialized for this test.
        Model.getInstance().release()
    }

    @Test
    fun eachTabOpensOnTheAccountsTimerItsZonesAndItsPrograms() {
        // The default account has one timer, Front yard, with zones Lawn and Roses and a program
        // named Morning, so each tab is checked for one of those names.
        val activity = start()
        activity.screen("Home")
        AppHost.settle { activity.shows("Morning") }
        assertEquals("Front yard", activity.screen("Home").text(R.id.home_active_timer_name))
        // Each settle is followed by an assertion, so a condition that never comes true fails with
        // the screen's description as the message.
        assertTrue(AppHost.describe(activity), activity.shows("Morning"))
        // The page's cards leave room on the screen for "Water now" and the timer's name.
        val texts = listOf(app.getString(R.string.home_water_now), "Front yard")
        // For each text, this is the tallest TextView on Home showing exactly that text, or 0 if
        // there is none. It is a lambda, so each call reads the current layout: with "Water now"
        // laid out at 48 px but the name not yet, it gives [48, 0] and the all-positive check
        // fails.
        val heights = { texts.map { text -> allViews(activity.screen("Home")).filter { it is TextView && it.text.toString() == text }.maxOfOrNull { it.height } ?: 0 } }
        AppHost.settle(2000) { heights().all { it > 0 } }
        assertTrue("$texts: ${heights()}", heights().all { it > 0 })

        activity.tab(R.id.page_calendar)
        activity.screen("Calendar")
        AppHost.settle { activity.shows("Morning") }
        assertTrue(AppHost.describe(activity), activity.shows("Morning"))

        activity.tab(R.id.page_program)
        activity.screen("Programs")
        AppHost.settle { activity.shows("Morning") }
        assertTrue(AppHost.describe(activity), activity.shows("Morning"))

        activity.tab(R.id.page_zones)
        activity.screen("Zones")
        AppHost.settle { activity.shows("Lawn") && activity.shows("Roses") }
        assertTrue(AppHost.describe(activity), activity.shows("Lawn") && activity.shows("Roses"))

        // The page_bhyve item opens Settings, whose devices item opens a dialog that names the
        // timer and offers water restrictions.
        activity.tab(R.id.page_bhyve)
        activity.screen("Settings").tap(R.id.settings_devices)
        assertTrue(AppHost.describe(activity), dialogShows("Front yard"))
        assertTrue(dialogShows(app.getString(R.string.settings_water_restrictions)))

        // The devices dialog is closed before the tap back to Home, so that tap and the final
        // check are not made with it still open.
        ShadowDialog.getLatestDialog().dismiss()
        activity.tab(R.id.page_home)
        assertEquals("Front yard", activity.screen("Home").text(R.id.home_active_timer_name))
    }

    @Test
    fun theNextWateringsZonesStartOneAfterAnotherForTheirRunTimesScaledByTheBudget() {
        // Budget 150 scales the run times 10 and 4 to 15 and 6 minutes. From the 06:00 start, zone
        // 1 runs until 06:15, so zone 2 starts at 06:15 for 6 minutes, which is what the second
        // row is expected to show.
        val activity = start(program = { put("budget", 150).put("run_times", JSONArray()
            .put(JSONObject().put("station", 1).put("run_time", 10)).put(JSONObject().put("station", 2).put("run_time", 4))) })
        AppHost.settle { activity.shows("Morning") }
        // Home can hold more than one view with this id; single picks the one that is shown, and
        // fails if none or several are.
        allViews(activity.screen("Home")).single { it.id == R.id.watering_message_card && it.isShown }.tap()
        val zones = activity.screen("ZONE_DURATION_LIST_ITEMS").findViewById<RecyclerView>(R.id.zone_duration_recycler)!!
        val second = zones.row(R.id.watering_for_label, app.getString(R.string.zone_duration_watering_for, 6))
        // The expected time is printed with the locale's short-time pattern, so it follows the
        // test locale's 12- or 24-hour form.
        assertEquals(DateTimeFormat.shortTime().print(LocalTime(6, 15)), second.text(R.id.watering_time_label))
    }

    @Test
    fun aZoneStartedFromTheRemoteWatersShowsAsRunningAndStops() {
        val activity = start()
        activity.screen("Home").tap(R.id.manual_watering_view)
        val remote = activity.screen("remote")
        // findCell searches the remote's views for the shown CellView whose content text is "1",
        // the first station.
        AppHost.settle { remote.findCell("1") != null }
        remote.findCell("1")!!.tap()

        val lineup = remote.findViewById<RecyclerView>(R.id.remote_lineup_recycler)!!
        // Rows are bound only once the list lays out, so the holder at position 0 can be null at
        // first.
        AppHost.settle { lineup.findViewHolderForAdapterPosition(0) != null }
        val row = lineup.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lawn", row.text(R.id.view_remote_zone_name))
        row.tap()
        val picker = durationPicker()
        // The ring is the slider's first child; touchAt refuses a view of zero width, so the ring
        // must be laid out first.
        val ring = picker.findViewById<ViewGroup>(R.id.dialog_remote_duration_slider)!!.getChildAt(0)
        AppHost.settle { ring.width > 0 }
        // Minutes are picked first: a quarter turn of the ring is 15 minutes.
        ring.touchAt(ring.width * 15f / 16, ring.height / 2f)
        picker.findViewById<View>(R.id.dialog_remote_duration_accept)!!.tap()
        val fifteenMinutes = app.getString(R.string.remote_run_minutes, 15)
        // The row is looked up again on each call, because the list rebinds it after the picker is
        // accepted.
        val duration = { lineup.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.view_remote_zone_duration) }
        AppHost.settle { duration() == fifteenMinutes }
        assertEquals(fifteenMinutes, duration())

        remote.tap(R.id.remote_duration_play_button)
        // Pressing play removes the remote fragment; only after it is gone is the server's device
        // read.
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("remote") == null }
        // The server records station 1 as current, with the 15 minutes picked as its run time.
        val watering = server.get("devices", "t1").getJSONObject("status").getJSONObject("watering_status")
        assertEquals(1, watering.getInt("current_station"))
        assertEquals(15, watering.getJSONArray("stations").getJSONObject(0).getInt("run_time"))

        // The dashboard is made again as the timer's state changes: it is looked up each time.
        val dashboard = { activity.screen("Home") }
        // The stop button is shown only while the dashboard is in its running state.
        AppHost.settle { dashboard().findViewById<View>(R.id.home_running_stop)?.isShown == true }
        assertEquals(AppHost.describe(activity), "Lawn", dashboard().text(R.id.home_active_program_zone_name))
        dashboard().tap(R.id.home_running_stop)
        AppHost.settle { dashboard().findViewById<View>(R.id.manual_watering_view)?.isShown == true }
        // Stopping clears the server's watering_status to null, and the Model no longer reports
        // the active timer as watering.
        assertTrue(server.get("devices", "t1").getJSONObject("status").isNull("watering_status"))
        assertFalse(Model.getInstance().isWatering(Model.getInstance().activeTimer))
        assertTrue(AppHost.describe(activity), dashboard().findViewById<View>(R.id.manual_watering_view)!!.isShown)
    }

    @Test
    fun theZonePickedOnTheRemoteOfAOneZoneTimerJoinsItsLineupAndWaters() {
        // The trailing lambda goes to start's last parameter, device, so it replaces the two
        // default zones with station 1 alone.
        val activity = start { put("zones", JSONArray().put(JSONObject().put("station", 1).put("name", "Lawn"))) }
        activity.screen("Home").tap(R.id.manual_watering_view)
        val remote = activity.screen("remote")
        // With one zone, the duration picker is awaited at once, with no cell tapped. setTime gets
        // 6 * 60.0 = 360, which the lineup shows as 6 minutes, so the value is in seconds.
        durationPicker().findViewById<TimeSelectorView>(R.id.dialog_remote_duration_slider)!!.setTime(6 * 60.0)
        durationPicker().findViewById<View>(R.id.dialog_remote_duration_accept)!!.tap()
        val lineup = remote.findViewById<RecyclerView>(R.id.remote_lineup_recycler)!!
        AppHost.settle { lineup.findViewHolderForAdapterPosition(0) != null }
        val row = lineup.findViewHolderForAdapterPosition(0)?.itemView
        // The name and the duration are paired, so one failure reports both.
        assertEquals("Lawn" to app.getString(R.string.remote_run_minutes, 6), row?.text(R.id.view_remote_zone_name) to row?.text(R.id.view_remote_zone_duration))

        remote.tap(R.id.remote_duration_play_button)
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("remote") == null }
        assertEquals(1, server.get("devices", "t1").getJSONObject("status").getJSONObject("watering_status").getInt("current_station"))
    }

    @Test
    fun theTimersWateringRestrictionsAndAutoTurnOffAreSavedOnTheServer() {
        val activity = start()
        activity.tab(R.id.page_bhyve)
        activity.screen("Settings").tap(R.id.settings_devices)
        tapDialogButton(R.string.settings_water_restrictions)
        val restrictions = activity.screen("settings")
        // touch() sends a touch to the Settings devices item; the devices dialog must not open,
        // because the restrictions screen lies over it.
        activity.screen("Settings").findViewById<View>(R.id.settings_devices)!!.touch()
        assertFalse("a tap reaches the Settings tab under the restrictions", dialogShows("Front yard"))
        restrictions.tap(R.id.water_restrictions_enable_switch)
        val weekdays = restrictions.findViewById<ViewGroup>(R.id.weekday_layout)!!
        // Children 1 and 3 of the weekday row are saved as days [1,3], so a child's index is the
        // day number the server stores.
        weekdays.getChildAt(1).tap()
        weekdays.getChildAt(3).tap()
        activity.back(restrictions)
        // The server is read only once type becomes "days" after the up arrow is tapped; before
        // that it may still hold the old restrictions.
        AppHost.settle { server.get("devices", "t1").getJSONObject("restrictions").optString("type") == "days" }
        val saved = server.get("devices", "t1").getJSONObject("restrictions")
        assertEquals("days", saved.getString("type"))
        assertEquals("[1,3]", saved.getJSONArray("days").toString())

        activity.screen("Settings").tap(R.id.settings_devices)
        tapDialogButton(R.string.device_auto_turn_off_title)
        val autoOff = activity.screen("settings")
        autoOff.tap(R.id.auto_turn_off_switch)
        autoOff.tap(R.id.auto_turn_off_time)
        // Day 15 exists in every month and is always at least a month ahead, whatever today's date
        // is.
        val date = LocalDate.now().plusMonths(2).withDayOfMonth(15)
        AppHost.settle { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0 and Joda's monthOfYear from 1, hence the minus
        // one.
        picker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertEquals(DateTimeFormat.shortDate().print(date), autoOff.text(R.id.auto_turn_off_time))
        activity.back(autoOff)
        // LocalDate.toString gives yyyy-MM-dd, so a prefix match ignores whatever time of day the
        // saved value carries.
        AppHost.settle { server.get("devices", "t1").optString("auto_off_at").startsWith(date.toString()) }
        assertTrue(server.get("devices", "t1").optString("auto_off_at"), server.get("devices", "t1").optString("auto_off_at").startsWith(date.toString()))
    }

    @Test
    fun smartWateringTurnedOnForAZoneIsSavedOnTheServer() {
        val activity = start()
        activity.tab(R.id.page_program)
        activity.screen("Programs").tap(R.id.timer_devices_smart_cell)
        val smart = activity.screen("zone smart watering")
        val zones = smart.findViewById<RecyclerView>(R.id.optimize_smart_watering_recycler)!!
        val roses = zones.row(R.id.smart_watering_zone_name, "Roses")
        val switch = roses.findViewById<CompoundButton>(R.id.smart_watering_zone_switch)!!
        assertFalse(switch.isChecked)
        switch.tap()
        activity.back(smart)
        // optBoolean gives false while the key is absent, so the wait lasts until the zone is
        // saved as true; zone 1 uses getBoolean, which throws if its key is missing.
        AppHost.settle { zone(2).optBoolean("smart_watering_enabled") }
        assertTrue(zone(2).toString(), zone(2).getBoolean("smart_watering_enabled"))
        assertFalse(zone(1).toString(), zone(1).getBoolean("smart_watering_enabled"))
    }

    @Test
    fun smartWateringOfATimerInASmartGroupListsTheGroupsTimers() {
        val activity = start { put("smart_watering_id", "g1") }
        // The smart group is added after start but before the tab is opened, and lists t1 as its
        // one device.
        server.add(userId, "smart_groups", JSONObject().put("id", "g1").put("devices", JSONArray().put(JSONObject().put("device_id", "t1"))))
        activity.tab(R.id.page_program)
        activity.screen("Programs").tap(R.id.timer_devices_smart_cell)
        val devices = activity.screen("smart watering").findViewById<RecyclerView>(R.id.smart_watering_device_list)!!
        // row throws if no row shows the name, so finding it is the whole check.
        devices.row(R.id.smart_watering_zone_name, "Front yard")
    }

    private fun zone(station: Int): JSONObject {
        val zones = server.get("devices", "t1").getJSONArray("zones")
        // single fails when no zone, or more than one, has the station.
        return (0 until zones.length()).map { zones.getJSONObject(it) }.single { it.getInt("station") == station }
    }

    /**
     * An account signed in on this phone at an earlier start, with a Wi-Fi timer online on the
     * server: two zones (or what [device] sets), and a program that waters the lawn every morning
     * (or what [program] sets).
     */
    private fun signedInWithTimer(program: JSONObject.() -> Unit, device: JSONObject.() -> Unit) {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        userId = id
        val zones = JSONArray().put(JSONObject().put("station", 1).put("name", "Lawn"))
            .put(JSONObject().put("station", 2).put("name", "Roses"))
        // apply(device) runs after the defaults are put, so a key it sets replaces the default
        // value.
        server.addDevice(userId, JSONObject().put("id", "t1").put("type", "sprinkler_timer").put("hardware_version", "WT26")
            .put("name", "Front yard").put("mac_address", "44:67:55:00:00:18").put("is_connected", true).put("zones", zones).apply(device))
        // The days are 0 to 6, so the program waters every day; apply(program) comes last, so it
        // can replace run_times or add keys such as budget.
        server.add(userId, "sprinkler_timer_programs", JSONObject().put("device_id", "t1").put("name", "Morning").put("program", "a")
            .put("mode", "advanced").put("frequency", JSONObject().put("type", "days").put("days", JSONArray(listOf(0, 1, 2, 3, 4, 5, 6))))
            .put("start_times", JSONArray().put("06:00"))
            .put("run_times", JSONArray().put(JSONObject().put("station", 1).put("run_time", 10))).apply(program))
        // commit writes at once, so the key and user id are in place before Model.initialize and
        // the splash read them.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", userId).commit()
        Model.getInstance().initialize(null, true)
    }

    /** The splash loads the account and starts the home screen, which is then run. */
    private fun start(program: JSONObject.() -> Unit = {}, device: JSONObject.() -> Unit = {}): HomeActivity {
        signedInWithTimer(program, device)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        // Waits until the splash has asked to start another activity, whose intent is then taken
        // and checked to name HomeActivity.
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent?.component?.className)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // Kept for tearDown, which steps this activity down.
        home = controller
        return controller.get()
    }

    /** Taps the bottom-navigation item. */
    private fun HomeActivity.tab(itemId: Int) = findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(itemId)!!.tap()

    /** Steps back with the screen's toolbar arrow. */
    private fun HomeActivity.back(screen: View) {
        // fail throws AssertionError, so the return never completes; it only gives the elvis
        // expression a type.
        val toolbar = screen.findToolbar() ?: return fail("No toolbar on ${AppHost.describe(this)}")
        // The up arrow is the ImageButton whose content description matches the toolbar's
        // navigation description; single fails if there is none, or more than one.
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .single { it is android.widget.ImageButton && it.contentDescription == toolbar.navigationContentDescription }
        up.tap()
    }

    /**
     * Depth-first search: a view that is itself a Toolbar wins, otherwise the first Toolbar found
     * among its children in order.
     */
    private fun View.findToolbar(): androidx.appcompat.widget.Toolbar? = this as? androidx.appcompat.widget.Toolbar
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findToolbar() } }

    /**
     * Matches a line of AppHost.describe that, once trimmed, is exactly "| " plus the text, so
     * "Morning" does not match a line that reads "Morning 6:00".
     */
    private fun HomeActivity.shows(text: String) = AppHost.describe(this).lines().any { it.trim() == "| $text" }

    /** Waits until the screen (the fragment with this tag) shows, and returns its view. */
    private fun HomeActivity.screen(tag: String): View {
        // Waits on the fragment being visible, not merely added, then asserts it so that a timeout
        // names the tag and the screen.
        AppHost.settle { supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        assertNotNull("$tag is not shown:\n${AppHost.describe(this)}", fragment?.takeIf { it.isVisible })
        return fragment!!.requireView()
    }

    /** Touches the view at the point, as a finger does. */
    private fun View.touchAt(x: Float, y: Float) {
        assertTrue("$this cannot be touched", isShown && width > 0)
        // A down and an up at the same point, each with its own uptime; each event is recycled
        // once it is dispatched.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
        // The condition is never true, so settle does not stop early on it.
        AppHost.settle(200) { false }
    }

    /** The zone cell of the remote's pages that shows the station's number. */
    private fun View.findCell(number: String): CellView? = (this as? CellView)?.takeIf { it.isShown && it.getContentText() == number }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findCell(number) } }

    /** The row showing the text in the view, scrolling the list to it as a person would. */
    private fun RecyclerView.row(id: Int, text: String): View {
        // Waits until the adapter has items. itemCount is read once, when the loop starts, so rows
        // added later are not searched.
        AppHost.settle { (adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            // Each position is scrolled to before its holder is read, since only rows that are
            // laid out have holders.
            AppHost.settle(1000) { findViewHolderForAdapterPosition(position) != null }
            val row = findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(id)?.text?.toString() == text) return row
        }
        throw AssertionError("No row $text")
    }

    /** The duration picker's view, once it shows. */
    private fun durationPicker(): View {
        // The latest dialog must be showing and must hold the slider; this tells the picker apart
        // from other dialogs.
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true &&
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_remote_duration_slider) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("No duration picker", dialog?.isShowing == true && dialog.findViewById<View>(R.id.dialog_remote_duration_slider) != null)
        return dialog.window!!.decorView
    }

    private fun dialogShows(text: String): Boolean {
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        // findViewsWithText matches text that contains the searched text, ignoring case.
        val found = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // Only a dialog that is showing counts, and only views that are shown on it, so a
        // dismissed dialog that is still the latest gives false.
        return dialog.isShowing && found.any { it.isShown }
    }

    /** Taps the button with the text in the dialog on top. */
    private fun tapDialogButton(text: Int) {
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val label = app.getString(text)
        // The contains match can catch more views than the button, so single keeps only the Button
        // whose label is equal, ignoring case, and fails if there is not exactly one.
        val buttons = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
        buttons.single { it is Button && it.text.toString().equals(label, ignoreCase = true) }.tap()
    }
}
