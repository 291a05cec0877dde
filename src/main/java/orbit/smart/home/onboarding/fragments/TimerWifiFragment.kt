package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentTimerWifiBinding
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import org.json.JSONObject

/**
 * Sets up a device over Bluetooth: connects to it, lists the Wi-Fi network it reports (and any
 * the person types in), and sends the chosen network and password. A device that does not join
 * Wi-Fi only needs the Bluetooth connection.
 */
class TimerWifiFragment : Fragment() {
    interface Listener {
        /** The chosen network's signal is weak. The device protocol reports no signal strength yet, so nothing calls it. */
        fun onWeakWifiSignal()
        fun onTimerConnected(connected: Boolean)
        fun onWifiCredentialsSent(completed: Boolean)
    }

    interface PairingListener {
        fun toggleConnectionTimeout(run: Boolean)
        fun onPairingContinue()
    }

    /** True once the device answered over Bluetooth. */
    var connectionEstablished = false
        private set

    private var binding: FragmentTimerWifiBinding? = null
    private val networks = mutableListOf<String>()
    private var adapter: ArrayAdapter<String>? = null

    private val device: Device?
        get() = Model.getInstance().getDeviceById(arguments?.getString(ARG_DEVICE_ID)) ?: Model.getInstance().pairingDevice

    private val macAddress: String?
        get() = device?.macAddress ?: Model.getInstance().pairingMacAddress

    /** Devices that do not join Wi-Fi themselves are only connected over Bluetooth. */
    private val joinsWifi: Boolean
        get() = device?.isWifiCapable() != false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timer_wifi, container, false).also { binding = FragmentTimerWifiBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        if (arguments?.getBoolean(ARG_UPDATING_WIFI) == true) view.findViewById<TextView>(R.id.title_label)?.setText(R.string.timer_wifi_update_title)
        adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, networks).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.networkSpinnerFromTimer.adapter = it
        }
        binding.networkSpinnerRefresh.setOnClickListener { requestTimerWiFiNetworks() }
        binding.networkSpinnerManual.setOnClickListener { enterNetwork() }
        binding.timerWifiPasswordVisibilityCheck.setOnCheckedChangeListener { _, show ->
            binding.passwordTextField.transformationMethod = if (show) null else PasswordTransformationMethod.getInstance()
            binding.passwordTextField.setSelection(binding.passwordTextField.length())
        }
        if (joinsWifi) {
            binding.connectButton.setOnClickListener { sendCredentials() }
        } else {
            for (wifiView in listOf(binding.networkSpinnerCardHolder, binding.networkSpinnerContainer,
                binding.networkSpinnerFromTimer, binding.networkSpinnerManual, binding.networkSpinnerRefresh,
                binding.passwordTextField, binding.timerWifiPasswordVisibilityCheck)) wifiView.visibility = View.GONE
            binding.connectButton.setText(R.string.continue_string)
            binding.connectButton.setOnClickListener { (activity as? PairingListener)?.onPairingContinue() }
        }
        requestTimerWiFiNetworks()
    }

    override fun onDestroyView() {
        binding = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * Asks the device for its status over Bluetooth, connecting first when needed, and lists the
     * network it has joined.
     */
    fun requestTimerWiFiNetworks() {
        val mac = macAddress ?: return
        val connection = BluetoothDeviceFinder.instance.connections[mac]
        if (connection?.isConnected != true) return connect(mac)
        connection.sendCommand(BluetoothCommands.statusRequest, { response ->
            connection.commandHandler.onResponse(response)
            onConnected(connection.status)
        }, null)
    }

    private fun connect(mac: String) {
        val pairing = activity as? PairingListener
        pairing?.toggleConnectionTimeout(true)
        BluetoothDeviceFinder.instance.connect(mac, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                pairing?.toggleConnectionTimeout(false)
                if (errorCode == 0) onConnected(status) else toast(R.string.unable_to_connect)
            }
        })
    }

    /**
     * The device answered: a device that joins Wi-Fi lists the network it reports first and
     * selects it; any other is connected and the host moves on.
     */
    private fun onConnected(status: BluetoothDevice.Status?) {
        connectionEstablished = true
        val ssid = status?.ssid.orEmpty()
        if (!joinsWifi) (activity as? Listener)?.onTimerConnected(true) else if (ssid.isNotEmpty()) addNetwork(ssid)
    }

    private fun addNetwork(ssid: String) {
        networks.remove(ssid)
        networks.add(0, ssid)
        adapter?.notifyDataSetChanged()
        binding?.networkSpinnerFromTimer?.setSelection(0)
    }

    /** Lets the person type the name of a network the device did not list. */
    private fun enterNetwork() {
        val context = context ?: return
        val input = EditText(context).apply { setHint(R.string.timer_wifi_network_name) }
        AlertDialog.Builder(context)
            .setTitle(R.string.timer_wifi_enter_network)
            .setView(input)
            .setPositiveButton(R.string.okay) { _, _ ->
                input.text.toString().trim().takeIf { it.isNotEmpty() }?.let { addNetwork(it) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Sends the chosen network and password to the device and waits for it to come on line; the
     * host hears whether the device took them (false when the link dropped before its answer).
     */
    private fun sendCredentials() {
        val binding = binding ?: return
        val ssid = binding.networkSpinnerFromTimer.selectedItem as? String ?: return toast(R.string.timer_wifi_choose_network)
        val connection = BluetoothDeviceFinder.instance.connections[macAddress]
        if (connection?.isConnected != true) return requestTimerWiFiNetworks()
        val pairing = activity as? PairingListener
        Model.getInstance().pairingInProgress = true
        pairing?.toggleConnectionTimeout(true)
        val body = JSONObject().put("ssid", ssid).put("password", binding.passwordTextField.text.toString())
        connection.sendCommand(BluetoothCommands.setWifi, { response ->
            if (response != null && response.result != 0) {
                Model.getInstance().pairingInProgress = false
                pairing?.toggleConnectionTimeout(false)
                toast(R.string.timer_password_wrong)
            } else {
                (activity as? Listener)?.onWifiCredentialsSent(response != null)
            }
        }, body)
    }

    private fun toast(@StringRes message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    companion object {
        private const val ARG_UPDATING_WIFI = "UPDATING_WIFI"
        private const val ARG_DEVICE_ID = "DEVICE_ID"

        @JvmStatic
        fun getInstance(updatingWifi: Boolean, deviceId: String?) = TimerWifiFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_UPDATING_WIFI, updatingWifi)
                putString(ARG_DEVICE_ID, deviceId)
            }
        }
    }
}
