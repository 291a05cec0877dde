package com.mivirel.orbitsmarthome.program

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.allViews
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.row
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.tapDialogButton
import com.mivirel.orbitsmarthome.text
import com.mivirel.orbitsmarthome.calendar.daySlot.CalendarDaySlotView
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.shared.views.TimeSelectorView
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import com.google.android.material.tabs.TabLayout
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.CloudServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone

/**
 * The program screens as a person uses them: from the home screen that the splash opens for a
 * signed-in account with a Wi-Fi timer and its zones, through the programs tab to the program
 * editor and back, against the server stand-in.
 */
@RunWith(AppTestRunner::class)
class ProgramEditingTest {
    private lateinit var server: CloudServer
    /**
     * Set by start. It is the owner of the device and programs added to the server.
     */
    private lateinit var userId: String
    /**
     * Set by start, and used for requests sent straight to the server as this account.
     */
    private lateinit var apiKey: String
    private val app get() = AppHost.application

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
    }

    @After
    fun tearDown() {
        server.stop()
        // Releases the Model singleton so that the next test's start loads its own account.
        Model.getInstance().release()
    }

    @Test
    fun aProgramCreatedInAnEmptySlotAndEditedIsSavedAndShowsInTheProgramsAndCalendarTabs() {
        val today = LocalDate.now()
        // The program's days, 0 Sunday .. 6 Saturday: today, and later the day after.
        val day = today.dayOfWeek % 7
        // Wraps past Saturday: 6 becomes 0.
        val nextDay = (day + 1) % 7
        val home = start()
        home.tab(R.id.page_program)
        val slots = home.screen("Programs").findViewById<RecyclerView>(R.id.timer_devices_slots_recycler)!!
        // With no programs, row 0 is the add-program slot, and tapping it opens the editor for a
        // new program.
        assertEquals(app.getString(R.string.programs_add_program), slots.row(0).text(R.id.holder_timer_devices_name))
        slots.row(0).tap()

        val editor = home.screen("program").findViewById<RecyclerView>(R.id.program_recycler)!!
        editor.row(0).findViewById<EditText>(R.id.program_name_edit)!!.setText("Lawn")
        editor.pickStartTime(home, 6, 30)
        editor.pickRunTime(home, station = 1, minutes = 10)
        editor.pickRunTime(home, station = 2, minutes = 5)
        editor.tapDay(day)
        home.save()

        // The new program is the active timer's first. Its id is the key to the server's copy.
        val programId = Model.getInstance().activeTimer!!.getProgram(0)!!.id
        var saved = server.get("sprinkler_timer_programs", programId)
        assertEquals("Lawn", saved.getString("name"))
        // The new program gets the letter "a", and the second save at 420 keeps it.
        assertEquals("a", saved.getString("program"))
        assertEquals(TIMER, saved.getString("device_id"))
        assertEquals("days", saved.getJSONObject("frequency").getString("type"))
        assertEquals(listOf(day), saved.getJSONObject("frequency").getJSONArray("days").ints())
        assertEquals(listOf("06:30"), saved.getJSONArray("start_times").strings())
        // runTimes maps station to run_time read as a double, so the minutes from pickRunTime show
        // up as 10.0 and 5.0.
        assertEquals(mapOf(1 to 10.0, 2 to 5.0), saved.getJSONArray("run_times").runTimes())

        // Opened again from its slot, the program is changed (the start-time cell adds a second
        // start) and saved over itself.
        home.screen("Programs")
        assertEquals("Lawn", slots.row(0).text(R.id.holder_timer_devices_name))
        slots.row(0).tap()
        val again = home.screen("program").findViewById<RecyclerView>(R.id.program_recycler)!!
        val name = again.row(0).findViewById<EditText>(R.id.program_name_edit)!!
        assertEquals("Lawn", name.text.toString())
        name.setText("Front lawn early")
        // Picking a start time adds it to the list, so 06:30 stays and 18:00 joins it.
        again.pickStartTime(home, 18, 0)
        again.pickRunTime(home, station = 2, minutes = 8)
        // Tapping a second day adds it. If today is Saturday (6), the saved days are [0, 6], which
        // is why the expected list is sorted.
        again.tapDay(nextDay)
        home.save()

        // Exactly one program in the model means the second save replaced the first rather than
        // adding a copy.
        assertEquals(1, Model.getInstance().activeTimer!!.programs.size)
        saved = server.get("sprinkler_timer_programs", programId)
        assertEquals("Front lawn early", saved.getString("name"))
        assertEquals("a", saved.getString("program"))
        assertEquals(listOf(day, nextDay).sorted(), saved.getJSONObject("frequency").getJSONArray("days").ints())
        assertEquals(listOf("06:30", "18:00"), saved.getJSONArray("start_times").strings())
        assertEquals(mapOf(1 to 10.0, 2 to 8.0), saved.getJSONArray("run_times").runTimes())

        // Formats the times with Joda's short time style in the default locale, to match the texts
        // shown in the rows.
        val starts = listOf(LocalTime(6, 30), LocalTime(18, 0)).map { DateTimeFormat.shortTime().print(it) }
        home.screen("Programs")
        val row = slots.row(0)
        assertEquals("Front lawn early", row.text(R.id.holder_timer_devices_name))
        // The frequency text must end with both start times joined by ", ". The text itself is the
        // failure message.
        assertTrue(row.text(R.id.holder_watering_frequency), row.text(R.id.holder_watering_frequency).endsWith(starts.joinToString()))

        // The calendar opens on today, which the program waters.
        home.tab(R.id.page_calendar)
        val calendar = home.screen("Calendar")
        val detail = calendar.findViewById<RecyclerView>(R.id.calendar_day_detail_recycler)!!
        // Three rows: the program's header, then one row per start time.
        AppHost.settle { detail.adapter!!.itemCount == 3 }
        assertEquals("Front lawn early", detail.row(0).text(R.id.calendar_detail_header_text))
        // Each zone's label is its number and name with its minutes. Front is at 10 and Back at 8
        // after the edit, one per line.
        val zones = app.getString(R.string.zone_name_and_number, "1", "Front") + ": " + app.getString(R.string.remote_run_minutes, 10) +
            "\n" + app.getString(R.string.zone_name_and_number, "2", "Back") + ": " + app.getString(R.string.remote_run_minutes, 8)
        for ((i, start) in starts.withIndex()) {
            assertEquals(start, detail.row(1 + i).text(R.id.day_detail_time_text))
            assertEquals(zones, detail.row(1 + i).text(R.id.day_detail_zone_text))
        }
        // The week's day slots mark the days it waters: today and tomorrow, not the day after.
        val daySlots = calendar.findViewById<ViewGroup>(R.id.calendar_day_pager)!!.tree().filterIsInstance<CalendarDaySlotView>()
        for ((offset, waters) in listOf(0 to true, 1 to true, 2 to false)) {
            // Each slot is found by the day of the month of today plus offset.
            val slot = daySlots.single { it.dayOfMonth == today.plusDays(offset).dayOfMonth }
            // Today and tomorrow are day and nextDay, the program's days, so only those slots hold
            // the program's id. The day after holds none.
            assertEquals("day +$offset", if (waters) listOf(programId) else emptyList(), slot.wateringSlots.map { it.id })
        }
    }

    @Test
    fun aSaveTheServerRefusesKeepsTheEditorWithTheServersMessage() {
        // The program is seeded on the server before the splash runs, so it reaches the app when
        // the account loads.
        val home = start(lawn())
        home.tab(R.id.page_program)
        val slots = home.screen("Programs").findViewById<RecyclerView>(R.id.timer_devices_slots_recycler)!!
        // Waits until the slot shows the seeded program, proving the app has loaded it.
        AppHost.settle { slots.row(0).text(R.id.holder_timer_devices_name) == "Lawn" }
        val programId = Model.getInstance().activeTimer!!.getProgram(0)!!.id
        slots.row(0).tap()
        val editor = home.screen("program").findViewById<RecyclerView>(R.id.program_recycler)!!
        editor.row(0).findViewById<EditText>(R.id.program_name_edit)!!.setText("Back lawn")
        editor.pickRunTime(home, station = 2, minutes = 15)

        // Meanwhile the program is deleted on another phone of the account, so the server no longer takes it.
        val other = URL(System.getProperty("orbit.api.url") + "sprinkler_timer_programs/" + programId).openConnection() as HttpURLConnection
        other.requestMethod = "DELETE"
        other.setRequestProperty("orbit-api-key", apiKey)
        assertEquals(200, other.responseCode)
        other.disconnect()

        // tapSave, not save, because the editor is expected to stay open after the refusal.
        home.tapSave()
        AppHost.settle { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the server's refusal text.
        assertEquals("Program not found", ShadowToast.getTextOfLatestToast())
        val shown = home.screen("program").findViewById<RecyclerView>(R.id.program_recycler)!!
        // The editor is still shown, with the name as it was typed.
        assertEquals("Back lawn", shown.row(0).findViewById<EditText>(R.id.program_name_edit)!!.text.toString())
        // server.get returns null for the deleted id, so nothing was recreated by the save.
        assertNull(server.get("sprinkler_timer_programs", programId))
    }

    @Test
    fun aProgramDeletedWhileItIsEditedAsksWhetherToLeaveEvenAfterAnotherProgramChanged() =
        assertEquals(app.getString(R.string.program_delete_remote_dialog_title), deleteWhileEditing("WT26", "program"))

    @Test
    fun aHoseTapsProgramDeletedWhileItIsEditedAsksWhetherToLeaveEvenAfterAnotherProgramChanged() =
        assertEquals(app.getString(R.string.program_delete_remote_dialog_title), deleteWhileEditing("HT25", "program tab fragment tag"))

    @Test
    fun leavingANewProgramWithRunTimesAsksToDiscardItAndDiscardingSavesNothing() {
        val home = start()
        home.tab(R.id.page_program)
        val slots = home.screen("Programs").findViewById<RecyclerView>(R.id.timer_devices_slots_recycler)!!
        slots.row(1).tap()
        val editor = home.screen("program")
        editor.findViewById<RecyclerView>(R.id.program_recycler)!!.pickRunTime(home, station = 1, minutes = 20)

        // The toolbar's close cross is what asks whether to discard.
        editor.findViewById<Toolbar>(R.id.program_toolbar)!!.navigationButton().tap()
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(app.getString(R.string.programs_discard_changes_title), dialog.text(R.id.orbit_dialog_title))
        // While the dialog is up, the editor's fragment is still present.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("program"))
        dialog.button(R.string.programs_discard).tap()

        AppHost.settle { home.supportFragmentManager.findFragmentByTag("program") == null }
        assertNull(home.supportFragmentManager.findFragmentByTag("program"))
        assertEquals(app.getString(R.string.programs_add_program), slots.row(1).text(R.id.holder_timer_devices_name))
        assertTrue(Model.getInstance().activeTimer!!.programs.isEmpty())
        // Asks the model to fetch the programs again from the server, with no callback.
        Model.getInstance().refreshPrograms(TIMER, null)
        // The condition never holds, so settle runs to its limit of 1000 and lets the refresh
        // finish.
        AppHost.settle(1000) { false }
        // The list is still empty after the refresh, so the discarded program never reached the
        // server.
        assertTrue(Model.getInstance().activeTimer!!.programs.isEmpty())
    }

    @Test
    fun aStartTimePickedInTheProgramTabsOfAHoseTapIsAddedOnce() {
        // With hardware HT25, the editor opens as the tabbed screen tagged "program tab fragment
        // tag".
        val home = start(lawn(), hardware = "HT25")
        home.tab(R.id.page_program)
        val slots = home.screen("Programs").findViewById<RecyclerView>(R.id.timer_devices_slots_recycler)!!
        AppHost.settle { slots.row(0).text(R.id.holder_timer_devices_name) == "Lawn" }
        slots.row(0).tap()
        val tabs = home.screen("program tab fragment tag")
        (tabs.findViewById<TabLayout>(R.id.program_tab_layout)!!.getChildAt(0) as ViewGroup).getChildAt(1).tap()
        tapDialogButton(R.string.okay)

        // The editor is found among the tab screen's views by its id. single fails if there is
        // none or more than one.
        val editor = allViews(tabs).filterIsInstance<RecyclerView>().single { it.id == R.id.program_recycler }
        editor.pickStartTime(home, 18, 0)
        val starts = listOf(LocalTime(6, 30), LocalTime(18, 0)).joinToString { DateTimeFormat.shortTime().print(it) }
        // The seeded 06:30 and the picked 18:00 each appear once in the start-time title, joined
        // by ", ".
        assertEquals(starts, editor.row(1).text(R.id.program_start_time_title))
    }

    /**
     * Opens program a of a timer of that [hardware] in its [editor] (the screen's tag); meanwhile
     * program b is saved and then program a deleted. Returns the title of the dialog that shows.
     */
    private fun deleteWhileEditing(hardware: String, editor: String): String {
        // Each call to lawn builds a new object, so the put calls make a separate program b named
        // Beds.
        val home = start(lawn(), lawn().put("name", "Beds").put("program", "b"), hardware = hardware)
        home.tab(R.id.page_program)
        val slots = home.screen("Programs").findViewById<RecyclerView>(R.id.timer_devices_slots_recycler)!!
        AppHost.settle { slots.row(0).text(R.id.holder_timer_devices_name) == "Lawn" }
        val timer = Model.getInstance().activeTimer!!
        // Index 0 is expected to be Lawn and index 1 Beds.
        val (lawn, beds) = timer.getProgram(0)!! to timer.getProgram(1)!!
        slots.row(0).tap()
        home.screen(editor)
        // Counts answers whether they succeed or fail. Saving Beds first is the "another program
        // changed" case, and deleting Lawn comes after it.
        var answers = 0
        Model.getInstance().saveProgram(beds) { _, _ -> answers++ }
        AppHost.settle { answers == 1 }
        Model.getInstance().deleteProgram(lawn) { _, _ -> answers++ }
        // Waits until the delete has been answered and a dialog is showing.
        AppHost.settle { answers == 2 && ShadowDialog.getLatestDialog()?.isShowing == true }
        // Returns the empty string when no dialog is showing, so the callers' assertions then
        // fail.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.text(R.id.orbit_dialog_title).orEmpty()
    }

    /** Program a, "Lawn": the front zone for 10 minutes at 6:30 on Mondays and Thursdays. */
    private fun lawn() = JSONObject().put("device_id", TIMER).put("name", "Lawn").put("program", "a").put("enabled", true)
        .put("frequency", JSONObject().put("type", "days").put("days", JSONArray().put(1).put(4)))
        .put("start_times", JSONArray().put("06:30")).put("run_times", JSONArray().put(JSONObject().put("station", 1).put("run_time", 10)))

    /**
     * The home screen as the splash opens it for an account signed in on this phone with a Wi-Fi
     * timer (or a hose tap of that [hardware]) of two zones and these programs.
     */
    private fun start(vararg programs: JSONObject, hardware: String = "WT26"): HomeActivity {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        userId = id
        apiKey = key
        // The device id is TIMER, and its timezone is the default, so the calendar's days line up
        // with the local dates used in the first test.
        server.addDevice(userId, JSONObject().put("id", TIMER).put("type", "sprinkler_timer").put("name", "Garden")
            .put("hardware_version", hardware).put("mac_address", "44:67:55:00:00:18").put("is_connected", true)
            .put("num_stations", 2).put("timezone", TimeZone.getDefault().id)
            .put("zones", JSONArray().put(JSONObject().put("station", 1).put("name", "Front"))
                .put(JSONObject().put("station", 2).put("name", "Back"))))
        // Each program is added under the account, in the order given.
        for (program in programs) server.add(userId, "sprinkler_timer_programs", program)
        // commit writes synchronously, before the Model is initialized and the splash runs.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", userId).commit()
        Model.getInstance().initialize(null, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        // Waits until the splash has started an activity. peek leaves the intent in the queue for
        // the next line.
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent, and HomeActivity is then built from it.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // The condition never holds, so this waits for the full limit to let the home screen's
        // loads run.
        AppHost.settle(500) { false }
        return home
    }

    /** Taps the bottom navigation's item. */
    private fun HomeActivity.tab(item: Int) = binding.bottomNavigation.findViewById<View>(item)!!.tap()

    /** Waits until the screen (the fragment with this tag) shows, and returns its view. */
    private fun HomeActivity.screen(tag: String): View {
        // Waits until the fragment with the tag exists and is visible.
        AppHost.settle { supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // The message includes the activity's description if the screen is not showing.
        assertNotNull("$tag is not shown:\n${AppHost.describe(this)}", fragment?.takeIf { it.isVisible })
        return fragment!!.requireView()
    }

    /** Taps Save in the program editor's toolbar menu. */
    private fun HomeActivity.tapSave() =
        screen("program").findViewById<Toolbar>(R.id.program_toolbar)!!.tapMenuItem(R.id.action_program_save)

    /** Saves the program and waits until the editor closes. */
    private fun HomeActivity.save() {
        tapSave()
        // The editor's fragment is removed when the save succeeds, so this waits for that.
        AppHost.settle { supportFragmentManager.findFragmentByTag("program") == null }
        assertNull("the editor stays:\n${AppHost.describe(this)}", supportFragmentManager.findFragmentByTag("program"))
    }

    /** Opens the toolbar's overflow menu and taps the item, as a person does. */
    private fun Toolbar.tapMenuItem(id: Int) {
        // showOverflowMenu returns whether the menu was shown.
        assertTrue(showOverflowMenu())
        AppHost.settle(500) { isOverflowMenuShowing }
        // The item is found on screen by its title, because the popup's rows show text, not ids.
        val title = menu.findItem(id).title.toString()
        // Windows are searched newest first, so the popup is searched before the activity beneath
        // it.
        val popup = windowViews().reversed().firstNotNullOfOrNull { root ->
            ArrayList<View>().also { root.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        assertNotNull("no menu item $title", popup)
        var row: View = popup!!
        // Climbs from the text view to the list's row, the view whose parent is the AdapterView.
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        assertTrue(row.isShown && row.isEnabled)
        // performItemClick runs the list's item click for that row, as a tap on the item would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        AppHost.settle(200) { false }
    }

    /** The root views of the windows on screen (activities, dialogs, popups). */
    private fun windowViews(): List<View> {
        // WindowManagerGlobal is a hidden class, so it is reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // mViews is read through reflection and copied with toList, so later window changes do not
        // alter the list returned.
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** Taps the start-time row and sets the time in the picker. */
    private fun RecyclerView.pickStartTime(home: HomeActivity, hour: Int, minute: Int) {
        // Row 1 is the start-time row. Its add cell opens the time picker.
        row(1).findViewById<View>(R.id.program_start_time_add_cell)!!.tap()
        // The picker is a fragment tagged "time picker". This waits until it exists before its
        // dialog is read.
        AppHost.settle { home.supportFragmentManager.findFragmentByTag("time picker") != null }
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the dialog's picker, and the positive button applies the time.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    /** Taps the zone's row and sets its run time in the picker. */
    private fun RecyclerView.pickRunTime(home: HomeActivity, station: Int, minutes: Int) {
        // The run-time rows start at row 2, so station 1 is row 2 and station 2 is row 3.
        row(1 + station).findViewById<View>(R.id.program_start_time_add_cell)!!.tap()
        // Waits for the picker fragment's view, since its slider is reached through that view.
        AppHost.settle { home.supportFragmentManager.findFragmentByTag("duration picker")?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag("duration picker")!!.requireView()
        // setTime takes seconds: 10 minutes is 600.0, which the server later holds as 10.0.
        picker.findViewById<TimeSelectorView>(R.id.dialog_remote_duration_slider)!!.setTime(minutes * 60.0)
        picker.findViewById<View>(R.id.dialog_remote_duration_accept)!!.tap()
        // Waits for the picker to go away before the next step.
        AppHost.settle { home.supportFragmentManager.findFragmentByTag("duration picker") == null }
    }

    /** Touches the weekday's cell (0 Sunday .. 6 Saturday) in the schedule row. */
    private fun RecyclerView.tapDay(day: Int) {
        // The weekday cells are in the editor's last row.
        val cells = row(adapter!!.itemCount - 1).findViewById<ViewGroup>(R.id.program_weekdays_cells)!!
        cells.getChildAt(day).touch()
    }

    /** A finger put down and lifted on the cell's circle, which sits at the top of a tall cell. */
    private fun View.touch() {
        // A touch needs a laid-out, visible and enabled view.
        assertTrue("$this cannot be touched", isShown && isEnabled && width > 0 && height > 0)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // y is half the shorter side, the center of the top square of a tall cell. For
            // example, a cell 40 wide and 90 tall is touched at (20, 20).
            val event = MotionEvent.obtain(time, time, action, width / 2f, minOf(width, height) / 2f, 0)
            // onTouchEvent goes straight to the cell's own handler, not through dispatch to its
            // children.
            onTouchEvent(event)
            event.recycle()
        }
        // The condition never holds, so settle waits for its limit of 200.
        AppHost.settle(200) { false }
    }

    /** The dialog's button with the text. */
    private fun View.button(text: Int): View {
        val label = app.getString(text)
        // findViewsWithText matches text that contains the label, ignoring case, so single keeps
        // only the Button whose text is exactly equal.
        return ArrayList<View>().also { findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
            .single { it is Button && it.text.toString() == label }
    }

    /** The toolbar's navigation icon (the editor's close cross). */
    private fun Toolbar.navigationButton(): View = (0 until childCount).map { getChildAt(it) }.single { it is ImageButton }

    /** The views of the tree, this one first. */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

    private fun JSONArray.ints() = (0 until length()).map { getInt(it) }

    private fun JSONArray.strings() = (0 until length()).map { getString(it) }

    /**
     * associate keeps the last run time if a station appears twice.
     */
    private fun JSONArray.runTimes() = (0 until length()).associate { getJSONObject(it).getInt("station") to getJSONObject(it).getDouble("run_time") }

    companion object {
        /**
         * The one device id, shared by the device record and every seeded program.
         */
        private const val TIMER = "t1"
    }
}
