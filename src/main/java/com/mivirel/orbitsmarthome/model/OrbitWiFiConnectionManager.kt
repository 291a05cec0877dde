/*
 * Finds and joins the open Wi-Fi access points of Orbit devices, whose SSIDs carry the
 * "Orbit_SmartHome_" prefix, and later returns the phone to its earlier network. A single instance
 * made by getInstance listens either through scan and network-state broadcasts or through
 * ConnectivityManager callbacks, as chosen by DimensionUtils. With a network specifier, startScan
 * asks the system for a matching network and hands it to SpecifierNetworkCallback. Otherwise
 * startScan triggers a scan, onReceive forwards filtered results to scanListener, connectToNetwork
 * enables a WifiConfiguration, and checkConnection confirms or retries it. rememberCurrentSsid has
 * to run before connecting, because disconnect reads pendingSsid to decide between switching Wi-Fi
 * off and reconnecting.
 */
package com.mivirel.orbitsmarthome.model

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.PatternMatcher
import android.widget.Toast

import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.R

import app.shared.base.network.ConnectionStateCallback
import app.shared.base.network.SpecifierNetworkCallback
import app.core.common.util.DimensionUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

/**
 * Utility class to assist with connecting to Orbit devices that have a WiFi interface
 */
class OrbitWiFiConnectionManager private constructor(application: Application) : BroadcastReceiver() {

    // Scanning
    fun getOrbitScanResults(): List<ScanResult> = wifiManager.scanResults.filter { it.SSID.contains("Orbit_SmartHome_") }
    /**
     * Set only after a scan request succeeds, so onReceive ignores scan broadcasts that arrive
     * with no request outstanding and forwards one result set per request.
     */
    private var scanPending: Boolean = false
    /**
     * Held weakly, so the methods that need a Context return early once the application is gone.
     */
    private val applicationRef =  WeakReference(application)
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
    var scanListener: ScanListener? = null
    interface ScanListener {
        fun onScanResults(results: List<ScanResult>)
    }

    // Connecting
    private var failedAttempts: Int = 0
    /**
     * Set by connectToNetwork and cleared by disconnect. While it is null, checkConnection treats
     * a match on pendingSsid as a restore of the earlier network rather than an Orbit connection.
     */
    private var targetConfig: WifiConfiguration? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    var boundNetwork: Network? = null
    var connectionListener: ConnectionListener? = null
    var pendingConnectionListener: ConnectionListener? = null
    /**
     * The network to return to. Null means Wi-Fi was off or already on an Orbit network, so
     * disconnect turns Wi-Fi off. A non-empty name makes disconnect reconnect. The empty string,
     * both the start value and the value after a confirmed restore, means nothing is done.
     */
    private var pendingSsid: String? = ""
    interface ConnectionListener {
        fun onConnectionResult(connected: Boolean)
    }

    companion object {
        private var instance: OrbitWiFiConnectionManager? = null

        /**
         * Matches SSIDs that begin with the prefix and is used for the specifier, whereas
         * getOrbitScanResults accepts the prefix anywhere in the SSID.
         */
        val ssidPrefixMatcher = PatternMatcher("Orbit_SmartHome_", PatternMatcher.PATTERN_PREFIX)

        @JvmStatic
        fun getInstance(): OrbitWiFiConnectionManager {
            // The instance is created on the first call from OrbitApplication.context, which must
            // be an Application or the cast throws.
            if (instance == null) {
                instance =
                    OrbitWiFiConnectionManager(
                        OrbitApplication.context as Application
                    )
            }
            return instance!!
        }
    }

    /**
     * The same object receives both broadcasts when both legacy modes apply, and onReceive
     * separates them by action. In callback mode, ConnectionStateCallback is given this manager
     * with a default NetworkRequest.
     */
    init {
        // Scanning - scan result broadcasts are only used when no network specifier is used
        if(!DimensionUtils.usesNetworkSpecifier()) application.registerReceiver(this, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))

        // Connecting - monitor if our WifiConfiguration is successfully connected
        if(!DimensionUtils.usesNetworkCallback()) {
            application.registerReceiver(this, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        } else {
            DimensionUtils.log("CONNECTION: Registering Call Back")
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), ConnectionStateCallback(this))
        }
    }

    /**
     * Check that wifiManager is connected to the target configuration
     */
    fun checkConnection() {
        // Does nothing once the application has been collected.
        applicationRef.get() ?: return
        val info = wifiManager.connectionInfo
        // Connection info reports the SSID in quotes, so pendingSsid is wrapped the same way,
        // turning HomeNet into "HomeNet". With no target set, a match means disconnect's reconnect
        // to the earlier network succeeded.
        if (targetConfig == null && info.ssid == String.format("\"%s\"",pendingSsid ?: "")) {
            // Resetting the counter gives the next connectToNetwork a full set of tries.
            failedAttempts = 0
            pendingSsid = ""
            pendingConnectionListener?.onConnectionResult(true)
        } else if (info.ssid == targetConfig?.SSID) {
            // Connected
            failedAttempts = 0
            connectionListener?.onConnectionResult(true)
        } else {
            // Try again or fail
            targetConfig?.let { connectToNetwork(wifiManager,it.SSID) }
        }
    }

    /**
     * Attempt to connect to a network with a Wi-Fi configuration for the given SSID
     */
    fun connectToNetwork(wifiManager: WifiManager, ssid: String) {
        // Every call counts, including retries from checkConnection. Calls one to three try to
        // connect and the fourth reports false and stops. Only a confirmed connection or
        // disconnect resets the count.
        failedAttempts++
        if (failedAttempts > 3) {
            connectionListener?.onConnectionResult(false)
            return // no more retries
        }
        var networkId: Int
        val configs: List<WifiConfiguration>? = wifiManager.configuredNetworks
        // Reuses a saved configuration whose SSID string is identical; otherwise an open network
        // entry is added, and addNetwork returns -1 on failure.
        var config: WifiConfiguration? = configs?.firstOrNull { it -> it.SSID == ssid }
        if (config != null) {
            networkId = config.networkId
        } else {
            // Add the configuration
            config = WifiConfiguration()
            config.SSID = ssid
            config.status = WifiConfiguration.Status.CURRENT
            // Unsecured network
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            networkId = wifiManager.addNetwork(config)
        }
        // Stored before the result is checked, so a later checkConnection still retries this SSID
        // after a failure here.
        targetConfig = config
        if (networkId == -1) {
            connectionListener?.onConnectionResult(false)
        } else {
            // Drops the current network first; passing true to enableNetwork asks the system to
            // disable the other networks so this one is chosen.
            wifiManager.disconnect()
            if (!wifiManager.enableNetwork(networkId, true)) {
                // Failed to enable
                connectionListener?.onConnectionResult(false)
            }
        }
    }

    /**
     * Disconnect from the Wi-Fi network
     */
    fun disconnect() {
        // The network id is captured before targetConfig is cleared so the delayed disableNetwork
        // below can use it; it is -1 when nothing was targeted.
        val config = targetConfig
        val networkId: Int = config?.networkId ?: -1
        targetConfig = null
        failedAttempts = 0
        boundNetwork = null
        // On the specifier path the method ends after releasing the process binding and the
        // network request. The pendingSsid handling below runs only when no specifier is used or
        // binding is unsupported.
        if (DimensionUtils.canBindProcessToNetwork()) {
            connectivityManager.bindProcessToNetwork(null)
            if (DimensionUtils.usesNetworkSpecifier()) {
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback!!)
                    networkCallback = null
                }
                return
            }
        }
        if (applicationRef.get() != null) {
            if (pendingSsid == null) {
                wifiManager.isWifiEnabled = false
            } else if (pendingSsid!!.isNotEmpty()) {
                // Drop the Orbit network and reconnect to the previous one
                GlobalScope.launch {
                    // Runs on GlobalScope so the 500 ms pause between disconnect and reconnect
                    // does not block the caller.
                    wifiManager.disableNetwork(networkId)
                    wifiManager.disconnect()
                    delay(500)
                    wifiManager.reconnect()
                }
            }
        }
    }

    /**
     * Save the current Wi-Fi SSID, so we can restore it later on
     * disconnect()
     */
    fun rememberCurrentSsid() {
        // If Wi-Fi was off, it is switched on and pendingSsid becomes null so disconnect switches
        // it off again. Otherwise the current SSID is kept without quotes, unless it is itself an
        // Orbit network.
        if (!wifiManager.isWifiEnabled) {
            pendingSsid = null
            wifiManager.isWifiEnabled = true
        } else {
            val info = wifiManager.connectionInfo
            pendingSsid = if (info?.ssid?.replace("\"","")?.startsWith("Orbit_SmartHome_")!!) null else info?.ssid?.replace("\"","")
        }
    }

    /**
     * Start scanning for Orbit Wi-Fi networks
     * When supported, we use the NetworkSpecifier option
     */
    fun startScan() {
        if (DimensionUtils.usesNetworkSpecifier()) {
            rememberCurrentSsid()
            // Asks for a network whose SSID starts with the prefix and whose BSSID equals 44:67:55
            // in its first three bytes; the ff:ff:ff:00:00:00 mask leaves the last three bytes
            // free.
            val orbitSpecifier = WifiNetworkSpecifier.Builder()
                .setSsidPattern(ssidPrefixMatcher)
                .setBssidPattern(
                    MacAddress.fromString("44:67:55:00:00:00"),
                    MacAddress.fromString("ff:ff:ff:00:00:00")
                )
                .build()
            // Removing the internet capability lets the request match a device access point that
            // has no internet access.
            val orbitRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(orbitSpecifier)
                .build()
            // Any earlier request is released first, so at most one specifier callback is active
            // and disconnect has a single one to unregister.
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            (SpecifierNetworkCallback(this)).let{
                connectivityManager.requestNetwork(orbitRequest,it)
                networkCallback = it
            }
        } else {
            val context = applicationRef.get() ?: return
            val result = wifiManager.startScan()
            if (result) {
                scanPending = true
            } else {
                // When the system refuses to scan, the user is told and the listener still
                // receives the results WifiManager already holds.
                Toast.makeText(context, R.string.unable_to_scan, Toast.LENGTH_LONG).show()
                scanListener?.onScanResults(getOrbitScanResults())
            }
        }
    }

    /**
     * Handle scan results and connection result.
     * When network callbacks are used, they handle matching scan results and connection results.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // These actions arrive only in the modes where init registered for them.
        when (intent?.action) {
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                if (scanPending) {
                    scanPending = false // we've seen a result
                    scanListener?.onScanResults(getOrbitScanResults())
                }
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                // Only a CONNECTED state triggers checkConnection; every other network state is
                // ignored.
                val state = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (state?.state == NetworkInfo.State.CONNECTED) {
                    checkConnection()
                }
            }
        }
    }
}
