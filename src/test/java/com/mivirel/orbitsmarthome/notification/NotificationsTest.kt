/*
 * Before each test, a fresh server and phone are set up, a user owning flood sensor fs1 and timer
 * t1 is signed in through stored preferences, Model is initialized and the registration job is
 * run, so one push token is on the server. Each test then passes an intent built by CloudServer or
 * by the system to AppHost and inspects the posted notifications through the NotificationManager
 * shadow. Model is a singleton, so tearDown releases it and stops the server to keep one test's
 * signed-in state out of the next.
 */
package com.mivirel.orbitsmarthome.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.app.JobIntentService
import app.core.common.util.links.DeepLinkParser
import app.shared.core.flood.alerts.AlertsFragment
import app.core.shared.model.Model
import com.google.android.gms.iid.InstanceID
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.CloudServer

/**
 * Pushes, their actions, token refreshes and the monthly reminder, each from the intent that its
 * host (the push service, a notification tap, the system) starts the app's service or receiver
 * with, against the server stand-in.
 */
@RunWith(AppTestRunner::class)
class NotificationsTest {
    private lateinit var server: CloudServer
    private lateinit var userId: String
    /**
     * A getter, so each use reads AppHost.application as it is at that moment, including after
     * setUpPhone runs again.
     */
    private val app get() = AppHost.application

    /** An account signed in on this phone, with a flood sensor and a timer, registered for pushes. */
    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        userId = id
        server.addDevice(id, JSONObject().put("id", "fs1").put("type", "flood_sensor").put("name", "Basement"))
        server.addDevice(id, JSONObject().put("id", "t1").put("type", "sprinkler_timer").put("name", "Front yard"))
        // Storing the key and user id under the names the app reads at start makes it start signed
        // in with no login flow; initialize then loads that session.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        Model.getInstance().initialize(null, true)
        // The registration the splash enqueues at each start
        JobIntentService.enqueueWork(app, RegistrationIntentService::class.java, 1, Intent())
        // Runs the enqueued registration now, so server.pushTokens holds one token when each test
        // begins.
        AppHost.runPendingJobs()
    }

    @After
    fun tearDown() {
        server.stop()
        Model.getInstance().release()
    }

    @Test
    fun aFloodAlarmPostsAnUrgentNotificationWhoseTapOpensTheSplashOnTheFloodSensorLink() {
        // server.push builds the intents that delivering this push would start; single() requires
        // exactly one, which startService then runs.
        AppHost.startService(server.push("fs1", "fs_status_update", "flood_sensor_alarm", "water_detected",
            "notification_flood_sensor_water_alarm_body", 0, 72).single())

        val notification = notifications().single()
        assertEquals(app.getString(R.string.water_detected), shadowOf(notification).contentTitle)
        // The body is filled in with the device's name from setUp.
        assertEquals("Basement: water detected.", shadowOf(notification).contentText)
        // HIGH as applyPriority gives it on a system with channels
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notification.priority)
        assertEquals("fs_status_update", notification.channelId)
        // savedIntent is the intent inside the PendingIntent: a tap goes to the splash with the
        // destination in a navigation_link extra, which DeepLinkParser resolves to the flood
        // sensor home and its alerts fragment.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, tap.component?.className)
        val link = Uri.parse(tap.getStringExtra("navigation_link"))
        val destination = DeepLinkParser.parse(link)!!
        assertEquals(FloodSensorHomeActivity::class.java to AlertsFragment::class.java, destination.activityClass to destination.fragmentLink)
    }

    @Test
    fun aPushForADeviceThatIsBeingSetUpPostsNothing() {
        // As a setup screen does while it works on the device
        Model.setBackgrounded("fs1", true)
        // The finally block clears the flag even if startService throws, so fs1 is not left muted
        // for later tests.
        try {
            AppHost.startService(server.push("fs1", "fs_status_update", "flood_sensor_alarm", "water_detected",
                "notification_flood_sensor_water_alarm_body", 0, 72).single())
        } finally {
            Model.setBackgrounded("fs1", false)
        }
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun theRainDelayActionSetsTheOfferedDelayOnTheServerAndDismissesTheNotification() {
        // Given 24 and 24 where the flood push took 0 and 72, the text offers a 24-hour delay and
        // the notification gains an action.
        AppHost.startService(server.push("t1", "rain_delay", "rain_delay_manual", "home_rain_delay",
            "notification_rain_delay_manual_body", 24, 24).single())
        val notification = notifications().single()
        assertEquals("Front yard: rain is on the way. Delay watering for 24 hours?", shadowOf(notification).contentText)
        val action = notification.actions.single()
        assertEquals(app.getString(R.string.rain_delay_manual_set_action), action.title.toString())

        // Sending the action's PendingIntent runs its handler; the server call completes
        // asynchronously, so settle waits until t1 has a rain_delay before it is read.
        action.actionIntent.send()
        AppHost.settle { server.get("devices", "t1").has("rain_delay") }
        assertEquals(24, server.get("devices", "t1").getInt("rain_delay"))
        // The notification is cancelled once the action has completed.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aTokenRefreshHandsTheNewTokenToTheServer() {
        // The one token that setUp's registration put on the server.
        val old = server.pushTokens.single()
        // The push service gives this install a new instance ID, then tells the app.
        app.getSharedPreferences("com.google.android.gms.iid", 0).edit().clear().commit()
        AppHost.startService(Intent("com.google.android.gms.iid.InstanceID"))
        // The refresh intent enqueues registration work, which runs here and sends the new token.
        AppHost.runPendingJobs()

        val new = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM")
        assertNotEquals(old, new)
        // The server keeps tokens in the order received, so the old one stays first and the new
        // one is appended.
        assertEquals(listOf(old, new), server.pushTokens)
    }

    @Test
    fun bootInANewProcessRearmsTheMonthlyReminderForNoonOnTheFirstOfNextMonthAndTheAlarmPostsIt() {
        // The reminder setting is put on the server's copy of the user, loadAccount brings it into
        // Model, and settle waits for the callback to report success.
        server.getUser(userId).put("settings", JSONObject().put("notify_lite_monthly_reminder", true))
        var loaded = false
        Model.getInstance().loadAccount(app) { success, _ -> loaded = success }
        AppHost.settle { loaded }
        // The phone restarts: the process ends, and a new one's start restores what it kept
        Model.getInstance().release()
        AppHost.setUpPhone()
        Model.getInstance().initialize(null, true)

        // The boot broadcast reaches the receiver; idle runs its main-looper work so the alarm is
        // set before it is read.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // From now, add one month, move to day 1 and set 12:00:00.000 local time: the 15th of one
        // month gives noon on the 1st of the next.
        assertEquals(DateTime.now().plusMonths(1).withDayOfMonth(1).withTime(12, 0, 0, 0).millis, alarm.triggerAtMs)
        assertTrue(notifications().isEmpty())

        // After the reminder is posted, exactly one alarm is still scheduled, so a next occurrence
        // stays armed.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = notifications().single()
        assertEquals(app.getString(R.string.notification_monthly_reminder), shadowOf(reminder).contentTitle)
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    /**
     * Everything posted and not yet cancelled, as the NotificationManager shadow records it.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}
