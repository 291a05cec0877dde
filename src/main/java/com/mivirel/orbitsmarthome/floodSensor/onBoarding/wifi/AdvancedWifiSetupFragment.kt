/*
 * Lets the user type in a network name, choose the security and enter a password by hand. Connect
 * stores the name and password in setupModel and continues the onboarding. The spinner, the
 * show-password checkbox and the DHCP switch only change which fields are visible and how the
 * password is shown.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorNetworkManualBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel

/** A network entered by hand for the bridge: its name, security and password; connect sends them. */
class AdvancedWifiSetupFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorNetworkManualBinding.inflate(inflater)
        val security = resources.getStringArray(R.array.flood_sensor_wifi_security)
        // The entries come from the R.array.flood_sensor_wifi_security resource, in its order.
        binding.securitySpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, security)
        binding.securitySpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the spinner's first entry hides the password field; every other position
                // shows it.
                binding.passwordContainer.visibility = if (position == 0) View.GONE else View.VISIBLE
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
        // The screen starts on the second entry, so the password field is shown at first.
        binding.securitySpinner.setSelection(1)
        binding.passwordShowCheckBox.setOnCheckedChangeListener { _, show ->
            binding.passwordInput.inputType = InputType.TYPE_CLASS_TEXT or
                if (show) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.dhcpSwitch.setOnCheckedChangeListener { _, dhcp ->
            binding.dhcpInfoContainer.visibility = if (dhcp) View.GONE else View.VISIBLE
        }
        // If the switch is already checked, setting it to true does not fire the listener, so the
        // next line hides the static IP fields itself.
        binding.dhcpSwitch.isChecked = true
        binding.dhcpInfoContainer.visibility = View.GONE
        binding.connectButton.setOnClickListener {
            val ssid = binding.ssidInput.text.toString().trim()
            // The name is trimmed first, so a name made only of spaces counts as empty; the error
            // is shown on the field and nothing is saved.
            if (ssid.isEmpty()) {
                binding.ssidInput.error = getString(R.string.flood_sensor_name_required)
                return@setOnClickListener
            }
            setupModel.wifiSsid = ssid
            // With the first security entry chosen, the password is saved as empty whatever was
            // typed in the hidden field.
            setupModel.wifiPassword = if (binding.securitySpinner.selectedItemPosition == 0) "" else binding.passwordInput.text.toString()
            onBoarding.hideKeyboardAndContinue()
        }
        return binding.root
    }
}
