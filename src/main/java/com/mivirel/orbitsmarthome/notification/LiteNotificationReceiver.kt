/*
 * Shows a monthly reminder notification and schedules the next one when this receiver gets a
 * broadcast, but only while the current user's notify_lite_monthly_reminder setting is true. On
 * any broadcast other than boot completion it posts a notification that opens HomeActivity. On
 * every qualifying broadcast, including boot, it arms an alarm for noon on the first of next month
 * that targets this same receiver, so each firing sets up the next. It ends by saving the setting
 * as true through Model.
 */
package com.mivirel.orbitsmarthome.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.home.HomeActivity
import androidx.core.app.NotificationCompat
import app.core.shared.model.Model
import app.core.common.util.DimensionUtils
import java.util.Locale
import org.joda.time.DateTime

class LiteNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val user = Model.getInstance().user
        if (user != null) {
            val notifyUpdate = user.getSetting("notify_lite_monthly_reminder")
            // The setting is cast to Boolean, so a stored value of another type would throw
            // ClassCastException here; a null user or setting skips everything.
            if (notifyUpdate != null && notifyUpdate as Boolean) {
                // A boot broadcast only re-arms the alarm, since alarms do not survive a reboot;
                // it shows no notification.
                if (intent.action == null || intent.action != Intent.ACTION_BOOT_COMPLETED) {
                    // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent
                    // for HomeActivity.
                    val contentIntent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, HomeActivity::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Android 8 and later post no notification without a channel: the app's default one
                    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, "default_channel")
                    notificationBuilder.setContentTitle(context.getString(R.string.notification_monthly_reminder))
                    // Inserts the current month's name in the default locale, for example March,
                    // into the message.
                    notificationBuilder.setContentText(
                        context.getString(R.string.notification_monthly_reminder_message,
                            DateTime.now().toString("MMMM", Locale.getDefault()))
                    )
                    notificationBuilder.setTicker(context.getString(R.string.notification_monthly_reminder))
                    notificationBuilder.setContentIntent(contentIntent)
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                    // DEFAULT_ALL takes DEFAULT_LIGHTS, which sets the lights flag (1)
                    val style = NotificationCompat.BigTextStyle()
                    // The expanded view repeats the same text, so the full message shows when the
                    // notification is expanded.
                    style.bigText(
                        context.getString(
                            R.string.notification_monthly_reminder_message,
                            DateTime.now().toString("MMMM", Locale.getDefault())
                        )
                    )
                    notificationBuilder.setStyle(style)
                    val uncolouredResId = "n_icon"
                    // The icon is looked up by name at runtime; getIdentifier returns 0 when no
                    // drawable of that name exists.
                    val resId = context.resources.getIdentifier(
                        uncolouredResId, "drawable",
                        context.packageName
                    )
                    notificationBuilder.setSmallIcon(resId)
                    notificationBuilder.setAutoCancel(true)
                    // Because the ID is fixed, each new reminder replaces any earlier one still
                    // shown.
                    val notificationID = 0
                    val nm = context.applicationContext
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.notify(notificationID, notificationBuilder.build())
                }
                // Schedule the next reminder for noon on the first day of next month
                val nextTime = DateTime.now().plusMonths(1).withDayOfMonth(1)
                    .withTime(12, 0, 0, 0)
                // Example: on 31 January, plusMonths(1) gives 28 or 29 February and
                // withDayOfMonth(1) then gives 1 February, at noon in the default time zone.
                val alarmManager = context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The same component, request code 0 and flags give a matching PendingIntent each
                // time, so AlarmManager replaces the pending alarm instead of adding another.
                val alarmIntent = PendingIntent.getBroadcast(
                    context, 0,
                    Intent(context, LiteNotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
                )
                // RTC_WAKEUP uses wall-clock time and wakes the device; setAndAllowWhileIdle lets
                // the alarm fire during Doze, whereas set may be deferred there.
                if (DimensionUtils.supportsDozeMode()) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime.millis,
                        alarmIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime.millis,
                        alarmIntent)
                }
                // This runs after boot broadcasts too, writing true back to the same setting.
                Model.getInstance().saveUserSetting(
                    context.applicationContext,
                    "notify_lite_monthly_reminder", true, null)
            }
        }
    }
}
