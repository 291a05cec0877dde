/*
 * Scans for nearby Wi-Fi networks, lists their names in a spinner, and asks the shared connection
 * manager to join the chosen one. Once the manager reports a connection, the host activity takes
 * over. The fragment registers itself as the manager's scan and connection listener when its view
 * is made, and unregisters on destroy. Scans start only once location permission is held, whether
 * it was already granted or granted through the request. Scan results refill the list that backs
 * the spinner's adapter.
 */
package orbit.smart.home.onboarding.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentWifiBinding
import com.mivirel.orbitsmarthome.model.OrbitWiFiConnectionManager

/**
 * Joins the phone to the device's own Wi-Fi network: lists the device networks nearby (or, where
 * the system picks the network, asks it to), and moves on once the phone is on it.
 */
class WifiSetupFragment : Fragment(), OrbitWiFiConnectionManager.ScanListener, OrbitWiFiConnectionManager.ConnectionListener {
    interface Listener {
        fun onWifiSetupContinue()
    }

    private var binding: FragmentWifiBinding? = null
    private val networks = mutableListOf<String>()
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Looked up on each use. The manager is a shared instance that outlives this fragment.
     */
    private val manager get() = OrbitWiFiConnectionManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wifi, container, false).also { binding = FragmentWifiBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The adapter wraps the networks list itself, so onScanResults changes that list in place
        // and then notifies.
        adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, networks).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.networkSpinner.adapter = it
        }
        binding.networkSpinnerRefresh.setOnClickListener { manager.startScan() }
        binding.refreshText.setOnClickListener { manager.startScan() }
        binding.connectButton.setOnClickListener { connect() }
        manager.scanListener = this
        manager.connectionListener = this
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(view.context, location) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            // If permission is denied, the list stays empty, though the refresh controls still
            // call startScan.
            requestPermissions(arrayOf(location), LOCATION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == LOCATION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) onPermissionGranted()
    }

    override fun onDestroyView() {
        // Cleared only while the listener is still this fragment, so a newer screen that
        // registered itself stays attached.
        if (manager.scanListener === this) manager.scanListener = null
        if (manager.connectionListener === this) manager.connectionListener = null
        binding = null
        adapter = null
        super.onDestroyView()
    }

    /** Location access is what a Wi-Fi scan needs: the search for device networks starts. */
    fun onPermissionGranted() {
        // Once the view is gone, a late grant starts no scan.
        if (binding != null) manager.startScan()
    }

    override fun onScanResults(results: List<ScanResult>) {
        networks.clear()
        // Access points sharing a name collapse to one entry, e.g. results A, A, B list only A and
        // B.
        networks.addAll(results.map { it.SSID }.distinct())
        adapter?.notifyDataSetChanged()
    }

    override fun onConnectionResult(connected: Boolean) {
        if (connected) {
            (activity as? Listener)?.onWifiSetupContinue()
        } else {
            // On failure the person stays here to pick another network or refresh.
            context?.let { Toast.makeText(it, R.string.unable_to_connect, Toast.LENGTH_LONG).show() }
        }
    }

    /** Joins the chosen device network; where the system picks it, asks the system again. */
    private fun connect() {
        // In this case the button scans again rather than joining the selected name.
        if (DimensionUtils.usesNetworkSpecifier()) return manager.startScan()
        // Nothing happens while the list is empty.
        val ssid = binding?.networkSpinner?.selectedItem as? String ?: return
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Runs before connectToNetwork, while the phone is still on its current network.
        manager.rememberCurrentSsid()
        // The name is passed wrapped in double quotes, e.g. Home becomes "Home".
        manager.connectToNetwork(wifiManager, "\"$ssid\"")
    }

    private companion object {
        const val LOCATION_REQUEST = 1
    }
}
