package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentDeviceNameBinding

/**
 * Names the device being paired: the name is saved on the server, then the host hears it and goes
 * on (zone setup now or later, the next device, or home).
 */
class DeviceNameFragment : Fragment(R.layout.fragment_device_name) {
    /** The host: takes the device's new name. */
    interface Listener {
        fun onDeviceNamed(deviceName: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDeviceNameBinding.bind(view)
        showBackToolbar(view.findViewById<Toolbar>(R.id.back_toolbar)!!, R.string.device_name_toolbar_title)
        val device = Model.getInstance().pairingDevice
        binding.deviceNameField.setText(device?.name)
        binding.nextButton.isEnabled = binding.deviceNameField.text.isNotBlank()
        binding.deviceNameField.doAfterTextChanged { binding.nextButton.isEnabled = !it.isNullOrBlank() }
        binding.nextButton.setOnClickListener {
            val name = binding.deviceNameField.text.toString().trim()
            if (device == null) {
                // The host renames the device it was started for.
                (activity as? Listener)?.onDeviceNamed(name)
                return@setOnClickListener
            }
            binding.nextButton.isEnabled = false
            device.name = name
            Model.getInstance().updateDevice(device) { success, message ->
                binding.nextButton.isEnabled = true
                if (success) {
                    (activity as? Listener)?.onDeviceNamed(name)
                } else {
                    context?.let { Toast.makeText(it, message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG).show() }
                }
            }
        }
    }
}
