/*
 * Each test starts with a fresh CloudServer and phone; nearby() puts a device on the air through
 * DeviceRadio, and signedIn() stores a session so the activity starts in the new-device state.
 * Screens are fragments looked up by tag, and screen() waits for one to be visible before it is
 * used, so a wrong route fails with a description of the activity. Server and Bluetooth work
 * finish asynchronously, so AppHost.settle polls for the state each step waits on. tearDown
 * disconnects any radio, stops the server and releases the Model singleton so the next test starts
 * signed out.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.tap
import com.mivirel.orbitsmarthome.text
import com.mivirel.orbitsmarthome.touch
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import com.mivirel.orbitsmarthome.onboarding.setup.OnboardingZoneSetupActivity
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.HTZoneSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.device.StandInDevice
import stubs.server.CloudServer

/**
 * The onboarding as the splash starts it, driven as a person would: tapping the screens' buttons
 * and typing in their fields, against the server and device stand-ins.
 */
@RunWith(AppTestRunner::class)
class OnboardingActivityTest {
    private lateinit var server: CloudServer
    /**
     * Set only by nearby(); tests without a device leave it null, and tearDown disconnects only
     * when there is one.
     */
    private var radio: DeviceRadio? = null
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
        Model.getInstance().release()
    }

    @Test
    fun aNewAccountIsCreatedOnceItsFieldsAreRightAndTheAgreementsAccepted() {
        val activity = start()
        activity.screen("route").tap(R.id.create_account_route_button)
        val form = activity.screen("auth")
        // An empty last name with everything else valid, so the required-field check is the first
        // to fire.
        form.type(R.id.first_name_text_field to "Bo", R.id.last_name_text_field to "", R.id.email_text_field to "bo@example.com",
            R.id.email_confirm_text_field to "bo@example.com", R.id.password_text_field to "pw1234", R.id.password_confirm_text_field to "pw1234")
        form.tap(R.id.login_button)
        assertEquals(app.getString(R.string.auth_field_required), form.field(R.id.last_name_text_field).error?.toString())

        // The names now pass and the confirmation differs by one character, so only the
        // passwords-differ error shows.
        form.type(R.id.last_name_text_field to "Berg", R.id.password_confirm_text_field to "pw12345")
        form.tap(R.id.login_button)
        assertEquals(app.getString(R.string.auth_passwords_differ), form.field(R.id.password_confirm_text_field).error?.toString())
        // A predicate that never holds lets 500 (in settle's units) of async work pass, so a
        // request sent despite the errors would already have reached the server.
        AppHost.settle(500) { false }
        assertNull(server.getUserByEmail("bo@example.com"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("AGREEMENTS_TAG"))

        // With matching passwords the form goes on to the agreements, and both boxes are ticked
        // before continue.
        form.type(R.id.password_confirm_text_field to "pw1234")
        form.tap(R.id.login_button)
        val agreements = activity.screen("AGREEMENTS_TAG")
        agreements.tap(R.id.EULA_check_box)
        agreements.tap(R.id.DATA_check_box)
        agreements.tap(R.id.continue_button)
        activity.screen("notification_setup")
        val account = server.getUserByEmail("bo@example.com")!!
        assertEquals("Bo" to "Berg", account.getString("first_name") to account.getString("last_name"))
        // Only checks that a timestamp starting with the century was stored.
        assertTrue(account.getString("terms_accepted_at").startsWith("20"))
        assertTrue(Model.getInstance().isLoggedIn(app))
    }

    @Test
    fun anExistingAccountSignsInWithItsPasswordAndWithoutDevicesGoesOnToAddOne() {
        server.addUser("ann@example.com", "secret", "Ann")
        val activity = start()
        activity.screen("route").tap(R.id.login_route_button)
        val form = activity.screen("auth")
        // A wrong password must leave the form in place, show an error dialog and keep the user
        // signed out.
        form.type(R.id.email_text_field to "ann@example.com", R.id.password_text_field to "wrong")
        form.tap(R.id.login_button)
        // The dialog appears only after the server answers, so settle waits for it.
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("auth")!!.isVisible)
        assertFalse(Model.getInstance().isLoggedIn(app))

        ShadowDialog.getLatestDialog().dismiss()
        form.type(R.id.password_text_field to "secret")
        form.tap(R.id.login_button)
        // With no devices on the account, accepting notifications leads to add_device;
        // registration sends a token, and settle waits for exactly one to arrive.
        activity.screen("notification_setup").tap(R.id.notification_yes_button)
        activity.screen("add_device")
        assertTrue(Model.getInstance().isLoggedIn(app))
        AppHost.settle { server.pushTokens.isNotEmpty() }
        assertEquals(1, server.pushTokens.size)
        val email = form.field(R.id.email_text_field) // the sign-in form is under the later steps
        // If the covered field took focus from this touch, the sign-in form would still take input
        // through the later screen.
        email.touch()
        assertFalse("a tap reaches the sign-in form under a later step", email.hasFocus())
    }

    @Test
    fun aWifiTimerFoundOverBluetoothGetsTheHomeNetworkAndIsAddedWithItsAddressAndName() {
        // nearby comes before start, so the device is advertising and the permissions are granted
        // by the time pairing scans.
        val device = nearby(StandInDevice("44:67:55:00:00:18", 18, "Garden"))
        val userId = signedIn("ann@example.com")
        val activity = start()
        // A stored session without devices starts the activity at NEW_DEVICE instead of the route
        // screen.
        assertEquals(OnboardingActivity.OnboardingState.NEW_DEVICE, activity.onboardingState())
        add(activity, device, app.getString(R.string.device_type_timer_model, "WT26"))

        // The network name and password typed in add reach the device through Bluetooth writes.
        assertEquals("Home" to "hunter22", device.ssid to device.password)
        // The activity puts the new device's id in its own intent's device_id extra; the record
        // saved under it carries the user and the radio's MAC address.
        val saved = server.get("devices", activity.intent.getStringExtra("device_id")!!)
        assertEquals(userId to device.address, saved.getString("user_id") to saved.getString("mac_address"))
        assertEquals("Front yard", saved.getString("name"))
        assertEquals("84604", saved.getJSONObject("location").getString("postal_code"))
        // Zone setup is started, not shown here, so the shadow's next started activity is what
        // gets checked.
        assertEquals(OnboardingZoneSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aHoseTapIsSavedWithTheModelItReportsAndGoesOnToTheHoseTapsZoneSetup() {
        // A different StandInDevice, so the model it reports decides the saved hardware_version
        // and the screen that follows.
        val device = nearby(StandInDevice("44:67:55:00:00:06", 6, "Patio"))
        signedIn("ann@example.com")
        val activity = start()
        add(activity, device, app.getString(R.string.device_type_hose_tap_model, "HT25"))

        assertEquals("HT25", server.get("devices", activity.intent.getStringExtra("device_id")!!).getString("hardware_version"))
        // Hose taps go to HTZoneSetupActivity, not to OnboardingZoneSetupActivity.
        assertEquals(HTZoneSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aGuestGetsTheCodeUnderWhichTheServiceKeepsItsAccessRequest() {
        val userId = signedIn("guest@example.com")
        val activity = start()
        activity.screen("add_device").tap(R.id.add_device_button_code)
        val grant = activity.screen("grant_access")
        // Making the code takes a server round trip, so settle waits until the first of the six
        // character fields has text.
        grant.tap(R.id.generate_access_code_button_text)
        AppHost.settle { grant.text(R.id.code_char_one).isNotEmpty() }
        // The six single-character views, joined in order, give the code the server stored the
        // request under.
        val code = listOf(R.id.code_char_one, R.id.code_char_two, R.id.code_char_three, R.id.code_char_four,
            R.id.code_char_five, R.id.code_char_six).joinToString("") { grant.text(it) }
        val request = server.getAccessRequest(code)!!
        // The request is kept for the signed-in user with the role guest.
        assertEquals(userId to "guest", request.getString("user_id") to request.getString("role"))
    }

    /**
     * Adds the nearby device as a person does: picks its type, confirms the device the app found
     * (its model and address), gives it the home network, a postal code and a name, and goes on to
     * set up its zones.
     */
    private fun add(activity: OnboardingActivity, device: StandInDevice, type: String) {
        activity.screen("add_device").tap(R.id.add_device_button_new)
        // tapRow scrolls because rows off screen have no view holder to tap.
        activity.screen("SELECT_DEVICE_TYPE_TAG").findViewById<RecyclerView>(R.id.device_type_recycler)!!.tapRow(type)
        activity.screen("getting_started").tap(R.id.getting_started_button_plugged_in)
        val confirm = activity.screen("confirm_fragment")
        val model = app.getString(R.string.confirm_device_model, type)
        // The model line fills in only after the device has been found and read over Bluetooth, so
        // settle waits for the exact expected text.
        AppHost.settle { confirm.text(R.id.pairing_confirm_model) == model }
        assertEquals(model, confirm.text(R.id.pairing_confirm_model))
        assertEquals(app.getString(R.string.device_mac, device.address), confirm.text(R.id.pairing_confirm_mac))
        confirm.tap(R.id.pairing_confirm_button_match)

        val wifi = activity.screen("bluetoothDevice")
        // Manual entry opens a dialog for the network name; the fill lambda types it into the
        // dialog's first EditText before OK is pressed.
        wifi.tap(R.id.network_spinner_manual)
        tapDialogButton(R.string.okay) { it.findEditText()!!.setText("Home") }
        wifi.type(R.id.password_text_field to "hunter22")
        wifi.tap(R.id.connect_button)
        val postal = activity.screen("postal")
        postal.type(R.id.postal_code_text_field to "84604")
        postal.tap(R.id.next_button)
        val name = activity.screen("name")
        name.type(R.id.device_name_text_field to "Front yard")
        name.tap(R.id.next_button)
        // The last dialog appears after the device is saved, and tapping continue starts zone
        // setup.
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapDialogButton(R.string.continue_string)
    }

    /** The device is on the air, and the phone lets the app search: location and Bluetooth granted, GPS on. */
    private fun nearby(device: StandInDevice): StandInDevice {
        radio = DeviceRadio(device)
        // As the first Bluetooth layer test shows, the finder does not search without location
        // permission; an enabled GPS provider is set too, and the two Bluetooth permissions cover
        // platforms that check them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return device
    }

    /** An account without devices, signed in on this phone at an earlier start; returns its id. */
    private fun signedIn(email: String): String {
        val (key, userId) = server.addUser(email, "secret", "Ann")
        // The keys the app reads at start, so initialize brings the session up signed in without
        // the login screens.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", userId).commit()
        Model.getInstance().initialize(null, true)
        return userId
    }

    /** OnboardingActivity as the splash starts it. */
    private fun start(): OnboardingActivity {
        // NO_HOME_ACTIVITY is the extra the splash passes, and setup() drives the activity through
        // its full start lifecycle.
        val intent = Intent(app, OnboardingActivity::class.java).putExtra("NO_HOME_ACTIVITY", true)
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
    }

    /** Waits until the screen (the fragment with this tag) shows, and returns its view. */
    private fun OnboardingActivity.screen(tag: String): View {
        // If the fragment never shows, the assertion below fails and prints AppHost.describe of
        // the activity, so the message shows what is on screen instead.
        AppHost.settle { supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        assertNotNull("$tag is not shown:\n${AppHost.describe(this)}", fragment?.takeIf { it.isVisible })
        return fragment!!.requireView()
    }

    private fun View.field(id: Int): EditText = findViewById(id)!!

    /**
     * Depth-first: the view itself, then each child in order, so the first EditText in the tree is
     * returned, or null if there is none.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }

    /** Taps the row showing the text, scrolling the list to it as a person would. */
    private fun RecyclerView.tapRow(text: String) {
        // Rows are checked in adapter order; the first whose message text equals text is tapped,
        // and the function returns there.
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            // Waits up to 1000 (in settle's units) for the scrolled-to row to be laid out; a
            // holder still missing then fails on !!.
            AppHost.settle(1000) { findViewHolderForAdapterPosition(position) != null }
            val row = findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(R.id.message)!!.text.toString() == text) return row.tap()
        }
        // Reached only when no row matched.
        fail("No row $text")
    }

    /** Taps the button with the text in the dialog on top, after fill() typed in its fields. */
    private fun tapDialogButton(text: Int, fill: (View) -> Unit = {}) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        fill(root)
        val label = app.getString(text)
        // Gathers the views findViewsWithText matches for the label; single() keeps the one Button
        // whose text equals it ignoring case, and fails on none or several.
        val buttons = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
        buttons.single { it is Button && it.text.toString().equals(label, ignoreCase = true) }.tap()
    }

    /**
     * Sets each id's field in argument order, replacing earlier text, which the corrected retries
     * in the first test rely on.
     */
    private fun View.type(vararg texts: Pair<Int, String>) = texts.forEach { (id, text) -> field(id).setText(text) }
}
