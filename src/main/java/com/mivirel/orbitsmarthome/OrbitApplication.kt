/*
 * Sets up process-wide services once, when the process starts. onCreate stores the application
 * Context in the companion, initialises ThemeManager and attaches ApplicationLifecycleObserver so
 * the shared Model follows the process lifecycle. It then tags Crashlytics and an Analytics
 * app_open event with the same four device fields, and records the resolved theme as a user
 * property. Finally it registers NetworkReceiver for connectivity broadcasts and, on Oreo and
 * newer, creates five notification channels through createNotificationChannel. The companion's
 * Firebase fields stay null until onCreate has assigned them.
 */
package com.mivirel.orbitsmarthome

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivirel.orbitsmarthome.model.networking.NetworkReceiver

import androidx.multidex.MultiDexApplication

import app.common.core.model.theme.ThemeManager
import app.core.common.util.DimensionUtils

import java.util.Objects

class OrbitApplication : MultiDexApplication() {
    companion object {
        /**
         * Holds the Application object itself, which lives as long as the process; reading it
         * before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
        var firebaseAnalytics: FirebaseAnalytics? = null
        var crashlytics: FirebaseCrashlytics? = null
    }

    /**
     * NotificationChannel exists only from API 26, so callers must check the version first, as
     * onCreate does with isOreoOrNewer. Creating a channel whose ID already exists does not reset
     * settings the user changed, so repeating this on every launch keeps those settings.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(channelId: String, channelName: CharSequence, channelDescription: String) {
        val mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        mChannel.description = channelDescription
        mChannel.enableLights(true)
        mChannel.lightColor = Color.BLUE
        mChannel.enableVibration(true)
        // The nullable cast lets a missing service skip channel creation instead of throwing.
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(mChannel)
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        val themeManager = ThemeManager
        themeManager.init(this)

        val appLifecycleObserver = ApplicationLifecycleObserver()
        // ProcessLifecycleOwner merges all activities into one lifecycle, so the observer's start
        // and stop events mean the whole app entering the foreground or background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        val firebaseApp = FirebaseApp.getInstance()
        // requireNonNull throws NullPointerException with this message when the component is
        // absent, so crashlytics is non-null after this statement.
        crashlytics = Objects.requireNonNull(
            firebaseApp.get(FirebaseCrashlytics::class.java),
            "FirebaseCrashlytics component is not present."
        )
        crashlytics?.setCustomKey("OS", Build.VERSION.SDK_INT.toString())
        crashlytics?.setCustomKey("device", Build.DEVICE)
        crashlytics?.setCustomKey("model", Build.MODEL)
        crashlytics?.setCustomKey("manufacturer", Build.MANUFACTURER)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics?.let {
            val bundle = Bundle().also {
                it.putString("OS", Build.VERSION.SDK_INT.toString())
                it.putString("device", Build.DEVICE)
                it.putString("model", Build.MODEL)
                it.putString("manufacturer", Build.MANUFACTURER)
            }
            it.logEvent("app_open", bundle)
            // Stored appearance mode, -1 when none has been chosen
            val darkMode = getSharedPreferences("ORBIT_PREFERENCE", MODE_PRIVATE).getInt("DARK_MODE", -1)
            // resolveTheme receives the stored mode, or -1 when none is stored, together with the
            // current resources.
            it.setUserProperty("theme", themeManager.resolveTheme(darkMode, resources))
        }

        val networkReceiver = NetworkReceiver()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registered against the Application, so the receiver stays registered for as long as the
        // process lives.
        registerReceiver(networkReceiver, filter)

        themeManager.init(this)

        if (DimensionUtils.isOreoOrNewer()) {

            // Create the NotificationChannel
            var name = getString(R.string.notifications_rain_delay_channel_name)
            var descriptionText = getString(R.string.notifications_rain_delay_channel_description)
            // These IDs are what notifications must name when posted on Oreo and newer; the flood
            // channel is registered as fs_status_update.
            createNotificationChannel("rain_delay", name, descriptionText)

            name = getString(R.string.notifications_watering_complete_channel_name)
            descriptionText = getString(R.string.notifications_watering_complete_channel_description)
            createNotificationChannel("watering_complete", name, descriptionText)

            name = getString(R.string.notifications_fault_channel_name)
            descriptionText = getString(R.string.notifications_fault_channel_description)
            createNotificationChannel("fault", name, descriptionText)

            name = getString(R.string.notifications_flood_channel_name)
            descriptionText = getString(R.string.notifications_flood_channel_description)
            createNotificationChannel("fs_status_update", name, descriptionText)

            name = getString(R.string.notifications_default_channel_name)
            descriptionText = getString(R.string.notifications_default_channel_description)
            createNotificationChannel("default_channel", name, descriptionText)
        }
    }
}
