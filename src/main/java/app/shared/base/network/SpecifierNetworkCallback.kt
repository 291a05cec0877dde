package app.shared.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.model.OrbitWiFiConnectionManager

/** Binds the app to the device network the system joined for the request, or reports failure. */
class SpecifierNetworkCallback(private val manager: OrbitWiFiConnectionManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        (OrbitApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).bindProcessToNetwork(network)
        manager.boundNetwork = network
        manager.connectionListener?.onConnectionResult(true)
    }

    override fun onUnavailable() {
        manager.connectionListener?.onConnectionResult(false)
    }
}
