/*
 * Connects over Bluetooth to the device whose mac comes in the arguments as soon as the view is
 * created, showing a connecting text until the finder's callback reports either the device's model
 * or that it could not connect. Confirming makes that mac the model's pairing device and passes it
 * to the host; declining and going back both disconnect first. The binding is cleared in
 * onDestroyView, so a result arriving after the view is gone changes nothing.
 */
package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPairingConfirmDeviceBinding
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

/**
 * Shows the device found (argument "mac") with the model it reports over Bluetooth, and asks
 * whether it is the user's. Yes makes it the device being paired; no goes back to the search.
 */
class ConfirmDeviceFragment : Fragment() {
    interface Listener {
        fun onDeviceConfirmed(bluetoothTimerMac: String?)
    }

    private var binding: FragmentPairingConfirmDeviceBinding? = null
    /**
     * requireArguments throws when the fragment has no arguments; a missing mac becomes an empty
     * string.
     */
    private val mac get() = requireArguments().getString("mac").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pairing_confirm_device, container, false)
        val binding = FragmentPairingConfirmDeviceBinding.bind(view)
        this.binding = binding
        // The toolbar is looked up by id and may be absent, in which case no back arrow is set.
        view.findViewById<Toolbar>(R.id.back_toolbar)?.showBack(R.string.confirm_device_title) {
            BluetoothDeviceFinder.instance.disconnect(mac)
            hostBack()
        }
        binding.mac.text = getString(R.string.device_mac, mac)
        binding.model.setText(R.string.connecting)
        binding.matchButton.setOnClickListener {
            // Selected in the model before the host is told, so the host already finds it as the
            // pairing device.
            Model.getInstance().selectPairingDevice(mac)
            (activity as? Listener)?.onDeviceConfirmed(mac)
        }
        binding.noMatchButton.setOnClickListener {
            // Disconnected first, since connecting left the link open; the host gets null for no
            // match.
            BluetoothDeviceFinder.instance.disconnect(mac)
            (activity as? Listener)?.onDeviceConfirmed(null)
        }
        // Connecting reads the model the device reports, and leaves the link up for pairing.
        BluetoothDeviceFinder.instance.connect(mac, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                // The binding is read when the result arrives; it is null once the view is
                // destroyed, and the result is then dropped.
                val model = this@ConfirmDeviceFragment.binding?.model ?: return
                if (status == null) model.setText(R.string.unable_to_connect)
                else model.text = model.context.getString(R.string.confirm_device_model, deviceTypeLabel(model.context, status.type))
            }
        })
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
