package app.shared.base.network

import android.net.ConnectivityManager
import android.net.Network
import com.mivirel.orbitsmarthome.model.OrbitWiFiConnectionManager

/** Checks the Wi-Fi connection each time a network comes up. */
class ConnectionStateCallback(private val manager: OrbitWiFiConnectionManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = manager.checkConnection()
}
