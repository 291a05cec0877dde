/*
 * Turns an incoming push bundle into a system notification. The code picks an icon, reads the
 * localization keys and parses the "event" JSON for the device id, delay and ids. Tag, category,
 * device id and ids are joined into a string whose hash becomes the notification id. It drops
 * messages for empty or ignored devices, formats title and body through formatNotificationText,
 * then sets channel, priority (via applyPriority), alerts and, for three categories, a button. The
 * button's broadcast carries that same id and the delay to NotificationBroadcastReceiver, which
 * cancels the notification and passes a rain delay to Model.
 */
package com.mivirel.orbitsmarthome.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.core.common.util.DimensionUtils
import app.core.common.util.ErrorReporter
import app.core.common.util.links.DeepLinkParser
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.shared.model.Model
import app.core.shared.model.EventPayload
import com.google.android.gms.gcm.GcmListenerService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * This service handles incoming GCM messages and builds a notification
 * from them.
 */
class OrbitGCMListenerService : GcmListenerService() {
    /**
     * The two levels applyPriority maps to either channel importance or legacy priority constants.
     */
    enum class NotificationPriority {
        HIGH,
        DEFAULT
    }

    /**
     * Called when message is received.
     *
     * @param notificationData The data provided with the notification.
     */
    override fun onMessageReceived(from: String, notificationData: Bundle) {
        DimensionUtils.log("Bundle: %s", notificationData.toString())

        // get the notification icon
        var NOTIFICATION_ICON_CONSTANT = R.drawable.n_icon_production
        // Bundle.getString with a default gives "n_icon" when the key is absent, and that name is
        // then looked up as a drawable.
        val icon = notificationData.getString("icon", "n_icon")
        // Any IllegalArgumentException is swallowed, leaving the production icon in place.
        try {
            // getIdentifier returns 0 for an unknown name, keep the default icon then
            val iconId = resources.getIdentifier(icon, "drawable", packageName)
            if (iconId != 0) {
                NOTIFICATION_ICON_CONSTANT = iconId
            }
        } catch (ex: IllegalArgumentException) {
        }

        // get title and body keys
        val titleKey = notificationData.getString("title_loc_key")
        val bodyKey = notificationData.getString("body_loc_key")
        // A JSON array string of format arguments for the body; null means the body string is used
        // unformatted.
        val bodyLocArgsJson = notificationData.getString("body_loc_args")
        val category = notificationData.getString("category")

        //value is created from the tag key and category key
        val tag = notificationData.getString("tag")
        // Without a tag no id can be built, so the message is reported and nothing is shown.
        if (tag == null) {
            val e = RuntimeException(String.format("Notification Tag: null\n" +
                    "NotificationData: %s",
                    notificationData))
            ErrorReporter.report(e)
            return
        }
        // StringBuilder.append turns a null category into the text "null", e.g. tag "rain_delay"
        // with no category gives "rain_delaynull".
        val tagBuilder = StringBuilder(tag)
        tagBuilder.append(category)

        // Stay at these defaults when "event" is missing or unparsable; an empty deviceId makes
        // the code below drop the notification.
        var deviceId = ""
        var eventsDelay = 0
        // run lets return@run abandon only the event parsing while the rest of onMessageReceived
        // still runs.
        run {
            val eventString = notificationData.getString("event")
            if (eventString == null) {
                val e = RuntimeException(String.format("Notification: null\nNotificationData: %s",
                        notificationData))
                ErrorReporter.report(e)
                return@run
            }
            try {
                val event = EventPayload(JSONObject(eventString))
                eventsDelay = event.delay

                // deviceId changes only for a non-null message, but is appended either way, so an
                // empty id adds nothing to the tag.
                event.message?.let { deviceId = it }
                tagBuilder.append(deviceId)
                val ids = event.ids
                if (ids != null) {
                    // Ids are appended in order, so a later message with the same tag, category,
                    // device and ids hashes to the same id and replaces the earlier notification.
                    for (id in ids) {
                        tagBuilder.append(id)
                    }
                }
            } catch (e: JSONException) {
                // If the JSON text itself fails to parse, deviceId is still empty and the
                // notification is dropped below, without an error report.
                return@run
            }
        }

        // Both localization keys are required; otherwise the else branch reports the bundle.
        if (bodyKey != null && titleKey != null) {
            DimensionUtils.log("Device %s", if (TextUtils.isEmpty(deviceId)) "NULL" else deviceId)

            // Messages without a device id, or for a device in Model.ignoredDeviceIds, end here
            // silently.
            if (TextUtils.isEmpty(deviceId) || Model.ignoredDeviceIds.contains(deviceId)) {
                return
            }
            // device_connected notifications are posted only while Model.isAppActive is false.
            if ("device_connected" == tag) {
                Model.getInstance()
                if (Model.isAppActive) {
                    return
                }
            }

            // Put together the notification
            val body: String
            val title: String
            // An unknown key makes getIdentifier return 0 and getString throw
            // Resources.NotFoundException, caught here; the title never gets format arguments.
            try {
                body = formatNotificationText(bodyKey, bodyLocArgsJson)
                title = formatNotificationText(titleKey, null)
            } catch (res: Resources.NotFoundException) {
                val e = RuntimeException("Ill formatted notification. " +
                        "Body or title resource not found: " +
                        notificationData)
                ErrorReporter.report(e)
                return
            }

            // Example: tag "fault", category "valve" and device "abc" give "faultvalveabc", and
            // that string's hashCode is the id used for notify, the action extras and the
            // receiver's cancel.
            val notificationId = tagBuilder.toString().hashCode()

            //intent for opening the app when the user clicks notification
            val contentIntent = Intent(this, SplashScreenActivity::class.java)
            // Exact "flood_sensor" opens the flood sensor home link, any "flood_sensor_alarm…"
            // category gets a generated link, other flood_sensor_ categories and all the rest open
            // the splash with no link.
            if (category != null && category.startsWith("flood_sensor")) {
                if (category == "flood_sensor") {
                    val navigationLink = DeepLinkParser.FLOOD_SENSOR_HOME_ACTIVITY.toString()
                    contentIntent.putExtra("navigation_link", navigationLink)
                } else if (category.startsWith("flood_sensor_alarm")) {
                    contentIntent.putExtra(
                            "navigation_link", DeepLinkParser.generateFloodSensorValue())
                }
            }
            // Request code 0 is shared by every content intent, so with FLAG_UPDATE_CURRENT the
            // newest extras apply to all of them.
            val contentPendingIntent = PendingIntent.getActivity(
                    this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Three tags name their own channel, "set_off_mode" and "fault" share "fault", and any
            // other tag, e.g. "device_connected", goes to "default_channel".
            val notificationChannel = when (tag) {
                "fs_status_update", "rain_delay", "watering_complete" -> tag
                "set_off_mode" -> "fault"
                "fault" -> "fault"
                else -> "default_channel"
            }

            val notificationBuilder = NotificationCompat.Builder(applicationContext, notificationChannel).apply {
                setContentTitle(title)
                setContentText(body)
                setTicker(title)
                setContentIntent(contentPendingIntent)
            }

            //flood sensor alarm
            if (category != null && category.startsWith("flood_sensor_alarm")) {
                // Alarm categories start at high priority with a red LED flashing 100 ms on, 30 ms
                // off, plus a vibration pattern.
                applyPriority(notificationBuilder, NotificationPriority.HIGH)
                val alertLightsColor = ColorResolver.getColor(applicationContext, R.color.red_button_background)
                (notificationBuilder.apply {
                    setLights(alertLightsColor,
                    100, //how many milliseconds the LED stays on when flashing
                    30)//how many milliseconds the LED stays off between flashes
                    // setLights sets the lights flag (1)
                    // Wait 1 second, then alternate vibrating and pausing for 1 second each
                    setVibrate(longArrayOf(1000,1000, 1000, 1000, 1000))
                })

            }else{
                // Non-alarm notifications start at default priority; the rain and freeze delay
                // categories raise it again below.
                applyPriority(notificationBuilder, NotificationPriority.DEFAULT)
            }

            // This runs after the alarm block; alarms keep their own lights and vibration.
            with(notificationBuilder) {
                // Make the notification alert the user
                setDefaults(if (category != null && category.startsWith("flood_sensor_alarm"))
                    Notification.DEFAULT_SOUND else Notification.DEFAULT_ALL)

                // Turn on the notification LED: DEFAULT_ALL's DEFAULT_LIGHTS sets FLAG_SHOW_LIGHTS

            }
            // Lets the full body show when the notification is expanded, since the plain content
            // text is a single line.
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body)
            notificationBuilder.setStyle(bigTextStyle)
            notificationBuilder.setSmallIcon(NOTIFICATION_ICON_CONSTANT)

            // Tapping the notification removes it as well as opening the content intent.
            notificationBuilder.setAutoCancel(true)

            // Add actions
            if (category != null) {
                // Variables we need for any action
                val intent = Intent(applicationContext,
                        NotificationBroadcastReceiver::class.java)
                // NotificationBroadcastReceiver reads these: action_id to cancel this
                // notification, action_delay multiplied by 3600 (24 becomes 86400.0), action_title
                // to pick the Model call and device_id as the target.
                intent.putExtra("action_id", notificationId)
                intent.putExtra("action_delay", eventsDelay)
                intent.putExtra("action_title", category)
                intent.putExtra("device_id", deviceId)

                // Only these three categories get a button; any other category posts without
                // actions.
                when (category) {
                    "rain_delay_manual" -> {
                        val rainDelayCancel = getString(R.string.rain_delay_manual_set_action)
                        // These broadcasts use the notification id as request code, so each
                        // notification's action keeps its own extras.
                        val rainDelayCancelPendingIntent = PendingIntent.getBroadcast(
                                applicationContext, notificationId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        val action = NotificationCompat.Action(
                                R.drawable.rain_delay, rainDelayCancel,
                                rainDelayCancelPendingIntent)
                        notificationBuilder.mActions.add(action)
                        // Replaces the priority set earlier, so these categories always end at
                        // high.
                        applyPriority(notificationBuilder, NotificationPriority.HIGH)
                    }

                    "rain_delay_auto", "freeze_delay_auto" -> {
                        // For automatic rain and freeze delays the button makes the receiver send
                        // a delay of 0.0.
                        val cancel = getString(R.string.rain_delay_auto_cancel_action)
                        val cancelPendingIntent = PendingIntent.getBroadcast(
                                applicationContext, notificationId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        val action = NotificationCompat.Action(
                                R.drawable.ic_clear, cancel, cancelPendingIntent)
                        notificationBuilder.mActions.add(action)
                        applyPriority(notificationBuilder, NotificationPriority.HIGH)
                    }
                }
            }

            val notificationManager = NotificationManagerCompat.from(applicationContext)
            val notification = notificationBuilder.build()

            // NotificationManagerCompat.notify hands a notification that asks for the side channel
            // ("android.support.useSideChannel") to it and cancels its direct post under the same
            // id; any other is posted directly.
            notificationManager.notify(null, notificationId, notification)

        } else {
            // Reached when either localization key is missing; the bundle is included in the
            // report.
            val e = RuntimeException("Ill formatted notification. Body or " +
                    "title not found: " +
                    notificationData)
            ErrorReporter.report(e)
        }
    }

    /**
     * Looks up the string resource named stringName and formats it with the
     * arguments from the JSON array bodyArgs.
     *
     * @param stringName The name of the string key
     * @param bodyArgs   The format args as a JSON array
     * @return The formatted string
     */
    fun formatNotificationText(stringName: String,
            bodyArgs: String?): String {
        // Returns 0 for an unknown name, and getString(0) then throws Resources.NotFoundException,
        // which onMessageReceived catches.
        val notificationStringResourceId = resources.getIdentifier(stringName, "string", packageName)
        if (bodyArgs == null) {
            // Without arguments the string is returned as stored, with no format substitution.
            return getString(notificationStringResourceId)
        }
        // Expect a JSON array
        var formatStrings: Array<Any>
        try {
            val argJson = JSONArray(bodyArgs)
            // optString turns every element into text; a JSON null comes back as "null", which the
            // temperature check below skips.
            formatStrings = Array(argJson.length()) { i -> argJson.optString(i) }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed JSON leaves an empty argument list, so the string is formatted with no
            // arguments.
            formatStrings = arrayOf()
        }
        // Convert the temperature argument of flood sensor messages
        when (notificationStringResourceId) {
            // For these flood sensor bodies the second argument is a temperature: if
            // convertTemperature returns 70.9 for "21.5", the argument becomes "71". With fewer
            // than two arguments, or a "null" one, nothing is converted.
            R.string.notification_flood_sensor_high_temp_alarm_body,
            R.string.notification_flood_sensor_low_temp_alarm_body,
            R.string.notification_flood_sensor_temp_ok_body,
            R.string.notification_flood_sensor_water_alarm_body,
            R.string.notification_flood_sensor_water_ok_body ->
                if (formatStrings.size > 1 && formatStrings[1].toString() != "null")
                    formatStrings[1] = DimensionUtils.convertTemperature(formatStrings[1].toString().toFloat())
                        .roundToInt().toString()
        }
        // The array is spread as varargs into the resource's format string.
        return getString(notificationStringResourceId, *formatStrings)
    }

    /**
     * Suppresses the warning for the legacy Notification.PRIORITY_ constants used below.
     */
    @Suppress("DEPRECATION")
    fun applyPriority(builder: NotificationCompat.Builder, priority: NotificationPriority) {
        // Where channels are used, the NotificationManager IMPORTANCE_ values are handed to
        // setPriority; elsewhere the legacy Notification priority values are used.
        if (DimensionUtils.usesNotificationChannels()) {
            when (priority) {
                OrbitGCMListenerService.NotificationPriority.HIGH -> builder.setPriority(
                        NotificationManager.IMPORTANCE_HIGH)
                OrbitGCMListenerService.NotificationPriority.DEFAULT -> builder.setPriority(
                        NotificationManager.IMPORTANCE_DEFAULT)
            }
        } else
            when (priority) {
                OrbitGCMListenerService.NotificationPriority.HIGH -> builder.setPriority(
                        Notification.PRIORITY_HIGH)
                OrbitGCMListenerService.NotificationPriority.DEFAULT -> builder.setPriority(
                        Notification.PRIORITY_DEFAULT)
            }
    }

    /**
     * Handles the notification's action button using the extras filled in by onMessageReceived.
     */
    internal class NotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras does nothing, not even dismiss the notification.
            val extras = intent.extras ?: return

            // A missing id reads as 0.
            val id = extras.getInt("action_id")
            val deviceCode = extras.getString("device_id")
            // Without a category the receiver returns before cancelling, so the notification
            // stays.
            val actionTitle = extras.getString("action_title") ?: return
            // Example: action_delay 48 gives 172800.0 seconds; a missing value gives 0.0.
            val delaySeconds = extras.getInt("action_delay", 0) * 3600.0

            // Dismiss the notification
            val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancels by id with no tag, matching the notify(null, id, …) call that posted it.
            notificationManager.cancel(id)

            // Ensure there is an authenticated session
            if (!Model.getInstance().ensureSession(context)) {
                // By now the notification is already gone and no delay is sent; only this toast
                // reports the failure.
                Toast.makeText(context.applicationContext,
                        R.string.unable_to_login, Toast.LENGTH_LONG).show()
                return
            }
            // The manual category sends the event's delay in seconds; the auto categories send
            // 0.0, and any other title makes no Model call.
            if (actionTitle == "rain_delay_manual") {
                Model.getInstance().setRainDelay(delaySeconds, deviceCode)
            } else if (actionTitle == "rain_delay_auto" || actionTitle == "freeze_delay_auto") {
                Model.getInstance().setRainDelay(0.0, deviceCode)
            }
        }
    }
}
