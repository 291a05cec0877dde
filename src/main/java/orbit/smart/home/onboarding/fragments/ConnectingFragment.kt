/*
 * Merges two answers into one: the screen's yes and no buttons, and a Bluetooth connect attempt.
 * Whichever comes first reaches the host through answer, and the answered flag drops any later
 * one. The binding is set in onCreateView and cleared in onDestroyView, so the connect callback
 * skips a result that arrives after the view is gone.
 */
package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentTimerNotConnectedBinding
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

/**
 * Connects to the device being paired over Bluetooth and moves on when it answers; the person
 * can also say whether the device is connected. Either way the host hears it once.
 */
class ConnectingFragment : Fragment() {
    interface Listener {
        fun onDeviceFound()
        fun showDeviceNotConnected(deviceId: String?)
    }

    private var binding: FragmentTimerNotConnectedBinding? = null
    /**
     * Set before the host is called, so a button tap and the connect result cannot both reach it.
     * onViewCreated resets it so a recreated view can answer again.
     */
    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timer_not_connected, container, false).also { binding = FragmentTimerNotConnectedBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        answered = false
        binding?.connectedDeviceYes?.setOnClickListener { answer(true) }
        binding?.connectedDeviceNo?.setOnClickListener { answer(false) }
        val model = Model.getInstance()
        val device = model.pairingDevice
        val mac = device?.macAddress ?: model.pairingMacAddress
        // A null device passes this check; only a false from hasBluetooth skips the attempt, which
        // leaves the buttons as the only way to answer.
        if (mac != null && device?.hasBluetooth() != false) {
            BluetoothDeviceFinder.instance.connect(mac, object : BluetoothDeviceFinder.Callback() {
                override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                    // Error code 0 counts as connected; any other code sends the not-connected
                    // answer.
                    if (binding != null) answer(errorCode == 0)
                }
            })
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Tells the host whether the device is connected, the first time only. */
    private fun answer(connected: Boolean) {
        if (answered) return
        answered = true
        val listener = activity as? Listener ?: return
        if (connected) listener.onDeviceFound() else listener.showDeviceNotConnected(Model.getInstance().pairingDevice?.id)
    }
}
