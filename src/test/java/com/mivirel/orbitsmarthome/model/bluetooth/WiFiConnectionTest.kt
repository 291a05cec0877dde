/*
 * Checks that OrbitWiFiConnectionManager joins a network through one SpecifierNetworkCallback
 * request, reports the result to its listener and binds the process to the network. On disconnect
 * it must unbind the process and unregister the request. The test plays the system's part by
 * calling onAvailable on the registered callback itself.
 */
package com.mivirel.orbitsmarthome.model.bluetooth

import android.content.Context
import android.net.ConnectivityManager
import app.shared.base.network.SpecifierNetworkCallback
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.model.OrbitWiFiConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(AppTestRunner::class)
class WiFiConnectionTest {
    @Test
    fun joinsTheDeviceNetworkThroughASpecifierRequestAndLeavesIt() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val manager = OrbitWiFiConnectionManager.getInstance()
        val results = mutableListOf<Boolean>()
        manager.connectionListener = object : OrbitWiFiConnectionManager.ConnectionListener {
            override fun onConnectionResult(connected: Boolean) { results.add(connected) }
        }
        manager.startScan()
        // single() fails if startScan registered no such callback or more than one.
        val request = shadowOf(cm).networkCallbacks.filterIsInstance<SpecifierNetworkCallback>().single()
        val network = ShadowNetwork.newInstance(7)
        request.onAvailable(network)
        assertEquals(listOf(true), results)
        // onAvailable both reports true to the listener and binds the process to that network.
        assertEquals(network, cm.boundNetworkForProcess)

        manager.disconnect()
        assertNull(cm.boundNetworkForProcess)
        // Disconnect must unregister the request, leaving zero specifier callbacks.
        assertEquals(0, shadowOf(cm).networkCallbacks.filterIsInstance<SpecifierNetworkCallback>().size)
    }
}
