package orbit.smart.home.onboarding.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPairingLandingBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderPairingLandingDeviceBinding
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.DeviceUtils2.ProgramPrefix
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import orbit.smart.home.model.DeviceTypeUtils
import orbit.smart.home.onboarding.fragments.scan.BluetoothScanHelper

/**
 * Searches for devices nearby over Bluetooth and lists them; the user picks theirs to confirm it.
 * A Wi-Fi timer can be set up over its Wi-Fi instead, and help is offered when the device is not
 * found.
 */
@SuppressLint("MissingPermission")
class LandingFragment : Fragment() {
    interface Listener : Search.PermissionListener {
        fun showConfirmDevice(macAddress: String)
        fun onDeviceFound()
        fun showHelp()
        fun showWifiSetup()
    }

    private var binding: FragmentPairingLandingBinding? = null
    private val devices = mutableListOf<BluetoothDevice>()
    private val adapter = RowAdapter<BluetoothDevice, ViewHolderPairingLandingDeviceBinding>(
        R.layout.view_holder_pairing_landing_device, ViewHolderPairingLandingDeviceBinding::bind,
        {
            nameText.text = it.name ?: it.address
            infoText.text = infoText.context.getString(R.string.device_mac, it.address)
        },
        ::pick
    )
    private val search = Search(this, R.string.landing_search, { binding?.enablePairingButton }, ::onFound)
    private val listener get() = activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pairing_landing, container, false)
        val binding = FragmentPairingLandingBinding.bind(view)
        this.binding = binding
        view.findViewById<Toolbar>(R.id.back_toolbar)?.showBack(R.string.landing_title) { hostBack() }
        val arguments = requireArguments()
        val nearby = arguments.getBoolean("NEARBY_ARGUMENT")
        binding.nearbyHeader.isVisible = nearby
        binding.pairHeader.isVisible = !nearby
        // Only the Wi-Fi timers have a Wi-Fi of their own to connect to.
        val wifiTimer = DeviceTypeUtils.programPrefix(arguments.getInt("DEVICE_TYPE")) == ProgramPrefix.WT
        binding.wifiButton.isVisible = wifiTimer
        binding.cannotSeeWifiText.isVisible = wifiTimer
        binding.wifiButton.setOnClickListener { listener?.showWifiSetup() }
        binding.doNotSeeDeviceButton.setOnClickListener { listener?.showHelp() }
        binding.enablePairingButton.setOnClickListener { startSearch() }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.items = devices
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startSearch()
    }

    override fun onDestroyView() {
        search.stop()
        binding = null
        super.onDestroyView()
    }

    /** The host tells the screen that the search may start now. */
    fun onPermissionGranted() = startSearch()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        search.onPermissionsResult(grantResults)

    private fun startSearch() {
        devices.clear()
        adapter.notifyDataSetChanged()
        search.start()
    }

    private fun onFound(device: BluetoothDevice) {
        val model = Model.getInstance()
        // The device this onboarding already works on goes on at once.
        if (model.pairingDevice != null && DeviceUtils2.normalizeMac(device.address) == DeviceUtils2.normalizeMac(model.pairingMacAddress)) {
            search.stop()
            listener?.onDeviceFound()
            return
        }
        devices.add(device)
        adapter.notifyItemInserted(devices.size - 1)
    }

    private fun pick(device: BluetoothDevice) {
        search.stop()
        listener?.showConfirmDevice(device.address)
    }

    /**
     * One Bluetooth search for devices nearby, started from a screen and shown on its search
     * button: hears each device once, and ends by itself after the finder's scan timeout.
     */
    class Search(
        private val fragment: Fragment,
        @StringRes private val buttonText: Int,
        private val button: () -> Button?,
        private val onFound: (BluetoothDevice) -> Unit,
        private val onEnd: () -> Unit = {}
    ) {
        /** The host hears whether the search's permissions were granted. */
        interface PermissionListener {
            fun onLocationPermissionResult(denied: Boolean)
        }

        private val handler = Handler(Looper.getMainLooper())
        private val seen = mutableSetOf<String>()
        private var callback: ScanCallback? = null

        /**
         * Starts searching. Without the permissions it needs it asks for them (the screen hands the
         * answer to onPermissionsResult), and with Bluetooth off it asks to turn it on.
         */
        fun start() {
            val context = fragment.requireContext()
            val scanner = BluetoothDeviceFinder.instance.bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
            when {
                PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED } ->
                    fragment.requestPermissions(PERMISSIONS, 1)
                scanner == null -> fragment.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                else -> scan(scanner)
            }
        }

        fun stop() {
            val scan = callback ?: return
            callback = null
            handler.removeCallbacksAndMessages(null)
            BluetoothDeviceFinder.instance.bluetoothAdapter?.bluetoothLeScanner?.stopScan(scan)
            showSearching(false)
        }

        /** Tells the host whether the permissions were refused, saying why the search needs them when so. */
        fun onPermissionsResult(grantResults: IntArray) {
            val denied = grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            if (denied) fragment.context?.toast(R.string.search_permission_needed)
            (fragment.activity as? PermissionListener)?.onLocationPermissionResult(denied)
        }

        private fun scan(scanner: BluetoothLeScanner) {
            stop()
            BluetoothScanHelper.stopScan()
            seen.clear()
            val scan = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    if (callback === this && seen.add(result.device.address)) onFound(result.device)
                }

                override fun onScanFailed(errorCode: Int) {
                    if (callback === this) end()
                }
            }
            callback = scan
            showSearching(true)
            handler.postDelayed(::end, BluetoothDeviceFinder.SCAN_TIMEOUT_MS)
            scanner.startScan(scan)
        }

        private fun showSearching(searching: Boolean) {
            val button = button() ?: return
            button.isEnabled = !searching
            button.setText(if (searching) R.string.mesh_setup_searching else buttonText)
        }

        private fun end() {
            if (callback == null) return
            stop()
            onEnd()
        }

        private companion object {
            /** What a search needs: location, and on Android 12 and later the Bluetooth scan and connect rights. */
            val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }
}
