package com.mivirel.orbitsmarthome.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.CloudServer
import android.widget.TextView

@RunWith(AppTestRunner::class)
class SplashScreenActivityTest {
    /**
     * setUp assigns this before every test.
     */
    private lateinit var server: CloudServer

    @Before
    fun setUp() {
        server = CloudServer().start()
        AppHost.setUpPhone()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freshInstallRegistersForPushAndRoutesToOnboarding() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity below then
        // takes it.
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // The onboarding screen is started with the NO_HOME_ACTIVITY flag set.
        assertTrue(next.getBooleanExtra("NO_HOME_ACTIVITY", false))
        // The fresh install registered exactly one push token.
        assertEquals(1, server.pushTokens.size)
        // The splash finishes itself once it has routed.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun maintenanceShowsTheStatusPanelWithItsEtaAndRetry() {
        // The expected return is 90 minutes from now.
        server.setStatus("maintenance", "Back soon", DateTime.now().plusMinutes(90).toString())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        val statusLayout = splash.findViewById<View>(R.id.status_layout)!!
        AppHost.settle(3000) { statusLayout.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, statusLayout.visibility)
        assertEquals(splash.getString(R.string.server_status_maintenance_title),
            splash.findViewById<TextView>(R.id.status_title)!!.text.toString())
        val message = splash.findViewById<TextView>(R.id.status_message)!!.text.toString()
        // Some time passes before the splash formats the time, so less than 90 minutes is left
        // when it does. The text reads 1 h 30 min only if no minute boundary was crossed, and 1 h
        // 29 min otherwise.
        assertTrue(message, message.endsWith("Expected back in 1 h 29 min") || message.endsWith("Expected back in 1 h 30 min"))
        assertEquals("Back soon", splash.findViewById<TextView>(R.id.status_custom_message)!!.text.toString())
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.retry_button)!!.visibility)
        // While in maintenance, the splash starts no other screen.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun aStatusTheAppDoesNotKnowCarriesOnAsOk() {
        // The status here is unknown, with an empty message and no return time.
        server.setStatus("degraded", "", null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(OnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun offlineWaitsForTheNetworkThenCarriesOn() {
        val connectivity = AppHost.application.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so it can be restored later in this test.
        @Suppress("DEPRECATION")
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, AppHost.launcherIntent()).setup().get()
        val circles = splash.findViewById<View>(R.id.splash_loading_circles)!!
        // The loading circles are hidden while the splash waits for a network.
        AppHost.settle(3000) { circles.visibility == View.GONE }

        assertEquals(View.GONE, circles.visibility)
        // A network callback registered means the splash is listening for the network to come
        // back.
        assertTrue(shadowOf(connectivity).networkCallbacks.isNotEmpty())
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // The network info is restored first, so the splash sees an active network when the
        // callback fires.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // toList copies the callbacks before the loop, so nothing changes under the loop if a
        // callback unregisters itself when called.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
        AppHost.settle { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(OnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
