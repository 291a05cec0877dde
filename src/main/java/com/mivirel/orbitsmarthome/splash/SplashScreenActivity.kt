/*
 * Runs the app's launch screen. Once the server status check reports the service usable, it
 * creates notification channel groups, starts push-token registration and waits for its local
 * broadcast. It then loads the account and its active timers before letting the loading animation
 * finish. When the animation reports it has stopped, the activity picks the next screen from the
 * deep link extra and the account's devices, starts it and finishes itself. While the device is
 * offline it holds a one-shot network callback or connectivity receiver and restarts the sequence
 * once internet returns.
 */
package com.mivirel.orbitsmarthome.splash

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.base.data.ServerStatus
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import app.core.common.startup.AnimationRestarter
import app.core.common.startup.DialogCancelListener
import app.core.common.startup.StartupRunnable
import app.core.common.util.DimensionUtils
import app.core.common.util.ErrorReporter
import app.core.common.util.links.DeepLinkParser
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ActivitySplashBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.notification.RegistrationIntentService
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import com.mivirel.orbitsmarthome.shared.ServerStatusActivity
import org.joda.time.DateTime
import org.joda.time.Minutes
import kotlin.math.floor

/**
 * Also acts as the stop listener of the loading circles, so reaching the next screen always passes
 * through onLoadingStopped after the animation ends.
 */
class SplashScreenActivity : ServerStatusActivity(), LoadingCirclesView.StopListener {
    companion object {
        @JvmStatic
        private fun scheduleStartup(activity: SplashScreenActivity) {
            // Posts the startup work to the main thread, because the network callback, the
            // broadcast receivers and the model callbacks that call this may run elsewhere.
            activity.runOnUiThread(StartupRunnable(activity))
        }

        @JvmStatic
        private fun continueStartup(activity: SplashScreenActivity) {
            // Shared continuation after push-token registration: load account data when online,
            // otherwise park until connectivity returns.
            if (NetworkUtils.isOnline(OrbitApplication.context)) {
                activity.loadAccountData()
            } else {
                activity.waitForNetwork()
            }
        }
    }

    /**
     * Tracks whether gcmReceiver is currently registered with LocalBroadcastManager; reset in
     * onPause so onResume registers a fresh receiver.
     */
    private var gcmReceiverRegistered = false
    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Volatile because a network callback clears it on a connectivity thread, while waitForNetwork
     * and onDestroy read it on the main thread.
     */
    @Volatile
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var gcmReceiver: BroadcastReceiver? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode skips locking, so
     * the view accesses made later go through the main thread.
     */
    private val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onStatusLoaded(status: ServerStatus) {
        when {
            // Only an OK status, or a code not listed below, enables the checking flag and
            // proceeds to notification setup; the three outage codes stop on the status panel
            // instead.
            status.getStatusCode() == ServerStatus.StatusCode.OK -> {
                checking = true
                setupNotifications()
            }
            else -> {
                val expectedEnd = status.getEta()
                val customMessage = status.getMessage()
                // A server-supplied message replaces the default text only when it is non-empty
                // and does not contain the text "null".
                if (!TextUtils.isEmpty(customMessage) && customMessage?.contains("null") == false) {
                    binding.statusCustomMessage.text = customMessage
                }
                when (status.getStatusCode()) {
                    ServerStatus.StatusCode.MAINTENANCE -> {
                        val title =
                            getString(R.string.server_status_maintenance_title)
                        val text = getString(R.string.server_status_maintenance)
                        // The outage branches dereference the ETA with !!, so the server must send
                        // an expected end time for these codes.
                        showServerStatus(title, text, expectedEnd!!)
                    }
                    ServerStatus.StatusCode.UNAVAILABLE -> {
                        val unavailableTtitle =
                            getString(R.string.server_status_partially_available_title)
                        val unavailableText =
                            getString(R.string.server_status_partially_available)
                        showServerStatus(unavailableTtitle, unavailableText, expectedEnd!!)
                    }
                    ServerStatus.StatusCode.NO_SERVICE -> {
                        val noServiceTtitle =
                            getString(R.string.server_status_unavailable_title)
                        val noServiceText =
                            getString(R.string.server_status_unavailable)
                        showServerStatus(noServiceTtitle, noServiceText, expectedEnd!!)
                    }
                    else -> {
                        checking = true
                        setupNotifications()
                    }
                }
            }
        }

    }


    /**
     * Debug trail of startup steps, each appended with a "->" separator; it runs on the main
     * thread because callers include background callbacks.
     */
    private fun appendDebugLog(text: String) {
        if (DimensionUtils.isDebugMode()) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    binding.debugTextView.append("$text->")
                }
            })
        }
    }

    private fun loadAccountData() {
        val model = Model.getInstance()
        // A logged-out user has nothing to load, so the pending session is dropped and the
        // animation is allowed to end, which routes to onboarding.
        if (!model.isLoggedIn(this@SplashScreenActivity)) {
            appendDebugLog("NotLoggedIn")
            model.pendingSession = null
            stopLoadingAnimation()
            return
        }
        model.loadAccount(this@SplashScreenActivity,
            object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (!success) {
                        // A null message is treated like a lost connection and waits for the
                        // network; "not found" logs the user out before restarting; any other
                        // failure simply restarts the startup sequence.
                        if (message == null || message == "Network Disconnected") {
                            waitForNetwork()
                        } else if (message.contains("not found")) {
                            model.logout(this@SplashScreenActivity)
                            scheduleStartup(this@SplashScreenActivity)
                        } else {
                            scheduleStartup(this@SplashScreenActivity)
                        }
                        return
                    }
                    appendDebugLog("LoadingActiveThings")
                    // Active things are fetched only when timers are not already loaded; either
                    // way the path ends in stopLoadingAnimation.
                    if (!model.areTimersLoaded()) {
                        model.loadActiveThings(this@SplashScreenActivity, object : Model.ResultCallback {
                            override fun onResult(success: Boolean, message: String?) {
                                appendDebugLog("FinishedLoadingActiveThings=$success")
                                if (!success) {
                                    // A login failure clears the pending session, and the toast
                                    // and logout happen only while the activity still exists; "No
                                    // timers exist" only clears the pending session.
                                    if (message != null && message == "unable to login") {
                                        model.pendingSession = null
                                        if (!isDestroyed) {
                                            Toast.makeText(applicationContext, R.string.unable_to_login,
                                                Toast.LENGTH_LONG).show()
                                            model.logout(this@SplashScreenActivity)
                                        }
                                    } else if (message != null && message == "No timers exist") {
                                        model.pendingSession = null
                                    }
                                }
                                stopLoadingAnimation()
                            }
                        })
                    } else {
                        stopLoadingAnimation()
                    }
                }
            })
    }

    private fun setupNotifications() {
        // The checking flag is set only by onStatusLoaded, so the call from onResume does nothing
        // until a usable server status has arrived.
        if (!checking) {
            return
        }
        appendDebugLog("RegisteringBroadcastReceiver")
        // Channel groups exist only from Android O; creating a group that already exists with the
        // same ID updates it, so repeating this on every resume is harmless.
        if (DimensionUtils.isOreoOrLater()) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (manager != null) {
                manager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        "rain_delay",
                        getString(R.string.notifications_rain_delay_channel_name)
                    )
                )
                manager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        "watering_complete",
                        getString(R.string.notifications_watering_complete_channel_name)
                    )
                )
                manager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        "fault",
                        getString(R.string.notifications_fault_channel_name)
                    )
                )
                manager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        "fs_status_update",
                        getString(R.string.notifications_flood_channel_name)
                    )
                )
            }
        }
        // The receiver must be registered before the registration job is queued, otherwise its
        // "registrationComplete" broadcast could be missed.
        if (!gcmReceiverRegistered) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    appendDebugLog("TokenRegistered")
                    // A failed token upload is reported but does not block startup; the flow
                    // continues either way.
                    if (!intent.getBooleanExtra("sentTokenToServer", false)) {
                        ErrorReporter.report(RuntimeException("Unable to send token to server"))
                    }
                    continueStartup(this@SplashScreenActivity)
                }
            }
            gcmReceiver = receiver
            val registrationCompletedFilter = IntentFilter("registrationComplete")
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, registrationCompletedFilter)
            gcmReceiverRegistered = true
        }
        if (!isFinishing && !isDestroyed) {
            appendDebugLog("RegisteringForNotifications")
            val availability = GoogleApiAvailability.getInstance()
            val resultCode = availability.isGooglePlayServicesAvailable(this)
            var enabledGcm = true
            // When Play Services are missing or outdated, push registration is skipped and account
            // loading starts directly.
            if (resultCode != ConnectionResult.SUCCESS) {
                appendDebugLog("PlayServicesError $resultCode")
                // A resolvable error shows Google's fix-it dialog (request code 9000) and then
                // falls through to loadAccountData below; an unresolvable one continues at once,
                // waiting for the network if offline.
                if (availability.isUserResolvableError(resultCode)) {
                    appendDebugLog("UserResolvableError")
                    if (!isDestroyed && !isFinishing) {
                        appendDebugLog("ActivityActive")
                        val dialog = availability.getErrorDialog(
                            this, resultCode, 9000, null)
                        dialog!!.setOnCancelListener(DialogCancelListener(this))
                        dialog.show()
                    }
                } else {
                    if (NetworkUtils.isOnline(OrbitApplication.context)) {
                        loadAccountData()
                    } else {
                        waitForNetwork()
                    }
                    return
                }
                enabledGcm = false
            }

            if (enabledGcm) {
                appendDebugLog("PlayServicesEnabled")
                val intent = Intent()
                val pushNotificationsServiceName = ComponentName(this, RegistrationIntentService::class.java)
                // Queues RegistrationIntentService under job ID 1; its completion broadcast
                // reaches gcmReceiver, which calls continueStartup.
                JobIntentService.enqueueWork(this, pushNotificationsServiceName, 1, intent)
            } else {
                appendDebugLog("PlayServicesNOTEnabled")
                loadAccountData()
            }
        }
    }

    /**
     * Swaps the loading circles for the status panel and a retry button; the uptime line is added
     * only when the ETA is still in the future.
     */
    private fun showServerStatus(title: String, message: String, eta: DateTime) {
        binding.apply {
            splashLoadingCircles.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            progress.visibility = View.GONE
            retryButton.visibility = View.VISIBLE

            val statusMessageBuilder = StringBuilder()
                .append(message)
                .append(if (eta.isBeforeNow) "" else "\n" + getString(R.string.server_status_uptime, getRelativeTime(eta)))

            statusMessage.text = statusMessageBuilder.toString()
            statusTitle.text = title
        }
    }

    /**
     * Example: an ETA 125 minutes away gives 7500 seconds, so hours 2, minutes 5 and seconds 0.
     * The first delimiter appears because hours and minutes are both present, and the second is
     * left out because there are no seconds.
     */
    private fun getRelativeTime(eta: DateTime): String {
        // Whole minutes until the expected time, counted in seconds
        val totalSeconds = Minutes.minutesBetween(DateTime.now(), eta).minutes * 60
        // Minutes.minutesBetween truncates, so anything under a whole minute away yields zero and
        // the "less than one minute" text.
        if (totalSeconds == 0) {
            return getString(R.string.water_zone_history_less_than_one_minute)
        }
        val seconds = totalSeconds % 60
        val minutes = floor(totalSeconds / 60.0).toInt() % 60
        val hours = floor(totalSeconds / 3600.0).toInt()
        val secondsString = if (seconds > 0) getString(R.string.runtime_second_format, seconds) else ""
        val minutesString = if (minutes > 0) getString(R.string.runtime_minute_format, minutes) else ""
        val hoursString = if (hours > 0) getString(R.string.runtime_hour_format, hours) else ""
        return getString(
            R.string.runtime_format,
            hoursString,
            if (hoursString.isEmpty() || minutesString.isEmpty() && secondsString.isEmpty()) "" else getString(R.string.time_deliminator),
            minutesString,
            if (minutesString.isNotEmpty() && secondsString.isNotEmpty()) getString(R.string.time_deliminator) else "",
            secondsString
        )
    }

    override fun onLoadingStopped() {
        appendDebugLog("FinishedStoppingAnimation")
        // The animation can finish after the activity has started closing, so navigation is
        // skipped then.
        if (isDestroyed || isFinishing) {
            return
        }
        if (!NetworkUtils.isOnline(this)) {
            waitForNetwork()
            return
        }
        val model = Model.getInstance()
        val intent: Intent
        if (model.isLoggedIn(this)) {
            appendDebugLog("LoggedIn")
            // A deep link wins only when the extra exists and DeepLinkParser resolves it; the
            // target gets the fragment link and parameters and replaces the task.
            val navigationLink = getIntent().getStringExtra("navigation_link")
            val link: Uri
            link = if (navigationLink == null) Uri.parse("") else Uri.parse(navigationLink)
            val navigationModel = DeepLinkParser.parse(link)
            if (navigationLink != null && navigationModel != null) {
                intent = Intent(this@SplashScreenActivity, navigationModel.activityClass)
                intent.putExtra("fragment_navigation_link", navigationModel.fragmentLink)
                intent.putExtra("parameters_navigation_link", navigationModel.parameters)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            } else if (model.devices.isNotEmpty() && model.getPrimaryDevice() != null) {
                appendDebugLog("DeviceGood-LaunchingHome")
                intent = Intent(this@SplashScreenActivity, HomeActivity::class.java)
            } else if (model.hasFloodSensor()) {
                appendDebugLog("DeviceGood-LaunchingFloodHome")
                intent = Intent(this@SplashScreenActivity, FloodSensorHomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                appendDebugLog("DeviceBad-LaunchingOnboarding")
                intent = Intent(this@SplashScreenActivity, OnboardingActivity::class.java)
                intent.putExtra("NO_HOME_ACTIVITY", true)
            }
        } else {
            appendDebugLog("NotLoggedIn-LaunchingOnboarding")
            intent = Intent(this@SplashScreenActivity, OnboardingActivity::class.java)
            intent.putExtra("NO_HOME_ACTIVITY", true)
        }
        startActivity(intent)
        // Finishing keeps the splash screen out of the back stack.
        finish()
    }

    private fun waitForNetwork() {
        runOnUiThread(object : Runnable {
            override fun run() {
                binding.splashLoadingCircles.visibility = View.GONE
            }
        })
        // A pending receiver or network callback means a wait is already in progress.
        if (connectivityReceiver != null || networkCallback != null) {
            return
        }
        // From Nougat a default network callback is used; earlier versions fall back to the
        // CONNECTIVITY_ACTION broadcast.
        if (DimensionUtils.isNougatOrLater()) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, capabilities)
                    appendDebugLog("CapabilitiesChanged::$capabilities")
                    // Retry once the default network has internet and is not behind a captive portal
                    if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) && capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        // Cleared before unregistering so that onDestroy does not try to release
                        // the same callback again.
                        networkCallback = null
                        connectivityManager.unregisterNetworkCallback(this)
                        scheduleStartup(this@SplashScreenActivity)
                    }
                }
            }
            networkCallback = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast also fires on disconnects, so the receiver waits until the device
                // is actually online before unregistering itself and restarting.
                if (NetworkUtils.isOnline(this@SplashScreenActivity)) {
                    connectivityReceiver = null
                    unregisterReceiver(this)
                    scheduleStartup(this@SplashScreenActivity)
                }
            }
        }
        connectivityReceiver = receiver
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
    }


    private fun stopLoadingAnimation() {
        appendDebugLog("StoppingAnimation")
        // After destruction the view must not be touched; the stop listener would not navigate
        // anyway.
        if (this.isDestroyed) return
        val circles: LoadingCirclesView = binding.splashLoadingCircles
        // A running animation is told to stop at the end of its current cycle, which later
        // triggers onLoadingStopped; otherwise AnimationRestarter is posted to the circles' view
        // queue.
        if (circles.canAnimate()) {
            circles.finishAfterCycle = true
        } else {
            circles.post(AnimationRestarter(circles))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (DimensionUtils.isDebugMode()) {
            binding.debugTextView.visibility = View.VISIBLE
        }

        binding.apply {
            // Retry hides itself and shows the progress indicator, then requests the server status
            // again, which comes back through onStatusLoaded.
            retryButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    progress.visibility = View.VISIBLE
                    retryButton.visibility = View.GONE
                    requestStatus()
                }
            })
        }
        e.g.a.c.b.b.R0(null, resources)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A still-pending connectivity receiver or network callback is released here.
        val receiver = connectivityReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        val callback = networkCallback
        if (callback != null) {
            networkCallback = null
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(callback)
        }
    }

    override fun onPause() {
        // The registration receiver is dropped on every pause, and the flag reset lets onResume
        // register a new one.
        val receiver = gcmReceiver
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        gcmReceiverRegistered = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The stop listener is attached on each resume before setupNotifications can start the
        // flow that eventually stops the animation.
        binding.splashLoadingCircles.setStopListener(this)
        setupNotifications()
    }
}
