/*
 * Fills the edit screen from the model's device and writes each edit straight back into that same
 * device object. onViewCreated reads the device once and passes it through three steps in order.
 * showDevice fills the texts and hides what is not shown. bindEdits ties the fields and switches
 * to the device's properties and settings. bindRows opens the timer's other settings screens, the
 * address search, the map location and the removal dialog.
 */
package com.mivirel.orbitsmarthome.shared

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.core.base.BaseFragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentDevicesEditBinding
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.onboarding.device.DeviceLocationFragment
import com.mivirel.orbitsmarthome.onboarding.device.DeviceSetupFragment
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment
import com.mivirel.orbitsmarthome.settings.devices.AutoTurnOffFragment
import com.mivirel.orbitsmarthome.settings.location.LocationSearchFragment
import com.mivirel.orbitsmarthome.settings.location.WeatherSettingsFragment
import app.core.common.model.WateringMode
import core.app.model.devices.Timer2

/**
 * A device's details and settings (fragment_devices_edit): its picture, name, notes, address,
 * MAC address, hardware and stations; a timer's run mode, smart watering and the rows to its
 * restrictions, auto turn-off and weather screens; a hose tap's lights and manual-control lock;
 * the rows to its location and to remove it. Edits go onto the model's device, which the host
 * saves when the screen is left.
 */
open class DeviceDetailsFragment : BaseFragment(R.layout.fragment_devices_edit) {

    /**
     * Valid only while the view exists; a read with no view fails in requireView.
     */
    protected val binding by viewBinding(FragmentDevicesEditBinding::bind)

    /** The model's device this screen shows, or null once it is gone. */
    protected val device: Device? get() = Model.getInstance().getDeviceById(deviceId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.device_details_title)
        // With no device the screen keeps its toolbar and inflated layout, but nothing is filled
        // in and no listener is bound.
        val device = device ?: return
        showDevice(view, device)
        bindEdits(device)
        bindRows(device)
    }

    private fun showDevice(view: View, device: Device) {
        // Null for any device that is not a Timer2, which hides the stations line below.
        val timer = device as? Timer2
        binding.deviceImage.setImageDrawable(device.getIconDrawable(requireContext()))
        binding.deviceNameField.setText(device.name)
        binding.notesField.setText(device.getSetting(NOTES) as? String)
        binding.addressText.text = LocationSearchFragment.describe(device.address) ?: getString(R.string.device_set_location)
        binding.macText.text = getString(R.string.device_mac_address_header, device.macAddress)
        binding.hardwareVersionText.text = getString(R.string.device_hardware_header, device.hardwareVersion)
        binding.stationsText.isVisible = timer != null
        timer?.let { binding.stationsText.text = getString(R.string.device_stations_header, it.stationCount.toString()) }
        // Shown for either link: the cloud connection or a Bluetooth one.
        binding.connectedText.isVisible = device.isConnected || device.isBleConnected
        // Looked up by id with a safe call, so a layout without this view is simply skipped.
        view.findViewById<View>(R.id.manual_text)?.isVisible = device.usesBluetooth()
        // What the model does not keep for a device is not shown.
        listOf(binding.firmwareVersionText, binding.lastConnectedText, binding.flumeLayout, binding.controlButton,
            binding.controlBluetoothButton, binding.createMeshRow, binding.moveMeshRow, binding.downgradeDeviceRow,
            binding.managePermissionsRow, binding.manualPresetRuntimeRow, binding.resetDeviceConnectionRow,
            binding.updateDeviceRow, binding.updateWifiSettingsRow).forEach { it.visibility = View.GONE }
    }

    private fun bindEdits(device: Device) {
        // A blank edit is ignored, so the device keeps its last non-empty name: "  Yard " sets
        // "Yard", while "   " changes nothing.
        binding.deviceNameField.doAfterTextChanged { text ->
            text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { device.name = it }
        }
        // A cleared notes field stores an empty string, never null.
        binding.notesField.doAfterTextChanged { device.putSetting(NOTES, it?.toString().orEmpty()) }
        val timer = device as? Timer2
        // requireViewById throws if the layout lacks either run-mode button.
        val auto = ViewCompat.requireViewById<Button>(requireView(), R.id.devices_run_mode_auto_button)
        val off = ViewCompat.requireViewById<Button>(requireView(), R.id.devices_run_mode_off_button)
        // For any device that is not a timer these views are hidden and the listeners below are
        // never bound.
        listOf(binding.timerRunModeLayout, binding.smartWateringEnableLayout, binding.smartSwitch, auto, off)
            .forEach { it.isVisible = timer != null }
        if (timer != null) {
            fun showRunMode() {
                // Any run mode other than OFF shows as auto, so exactly one of the two buttons is
                // selected.
                auto.isSelected = timer.runMode != DeviceUtils2.ControlMode.OFF
                off.isSelected = timer.runMode == DeviceUtils2.ControlMode.OFF
            }
            showRunMode()
            auto.setOnClickListener { timer.runMode = DeviceUtils2.ControlMode.AUTO; showRunMode() }
            off.setOnClickListener { timer.runMode = DeviceUtils2.ControlMode.OFF; showRunMode() }
            // The state is set before the listener is attached, so showing the stored value does
            // not write it back into the device.
            binding.smartSwitch.isChecked = timer.wateringMode.mode == WateringMode.Mode.AUTO
            binding.smartSwitch.setOnCheckedChangeListener { _, checked ->
                timer.wateringMode.mode = if (checked) WateringMode.Mode.AUTO else WateringMode.Mode.MANUAL
            }
        }
        // Lights and the manual-control lock are a hose tap's.
        listOf(binding.deviceLightsEnableLayout, binding.lightsEnabledSwitch, binding.locManualControlEnableLayout,
            binding.lockManualControlSwitch, binding.lockImage).forEach { it.isVisible = device.usesBluetooth() }
        // With no stored Boolean, lights default to on and the lock (below) to off; a stored value
        // of another type falls back the same way.
        binding.lightsEnabledSwitch.isChecked = device.getSetting(LIGHTS) as? Boolean ?: true
        binding.lightsEnabledSwitch.setOnCheckedChangeListener { _, checked -> device.putSetting(LIGHTS, checked) }
        binding.lockManualControlSwitch.isChecked = device.getSetting(LOCKED) as? Boolean ?: false
        binding.lockManualControlSwitch.setOnCheckedChangeListener { _, checked -> device.putSetting(LOCKED, checked) }
    }

    private fun bindRows(device: Device) {
        val id = device.id
        // A Boolean here, which only decides whether the three timer rows are visible.
        val timer = device is Timer2
        binding.restrictionsRow.message = getString(R.string.settings_water_restrictions)
        binding.autoTurnOffRow.message = getString(R.string.device_auto_turn_off_title)
        binding.weatherPreferencesRow.message = getString(R.string.weather_settings_title)
        binding.removeRow.message = getString(R.string.device_remove)
        listOf(binding.restrictionsRow, binding.autoTurnOffRow, binding.weatherPreferencesRow).forEach { it.isVisible = timer }
        binding.restrictionsRow.setOnClickListener { showSettingsScreen(WateringRestrictionsFragment.newInstance(id)) }
        binding.autoTurnOffRow.setOnClickListener {
            // Built directly, with the same device-id argument key that the other screens'
            // newInstance methods use.
            showSettingsScreen(AutoTurnOffFragment().apply { arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to id) })
        }
        binding.weatherPreferencesRow.setOnClickListener { showSettingsScreen(WeatherSettingsFragment.newInstance(id)) }
        binding.addressText.setOnClickListener { showSettingsScreen(LocationSearchFragment.newInstance(id)) }
        // With no map button in the layout, this row gets no listener.
        requireView().findViewById<View>(R.id.map_location_button)?.setOnClickListener {
            showSettingsScreen(DeviceLocationFragment.newInstance(id))
        }
        binding.removeRow.setOnClickListener { confirmRemove(id) }
    }

    /** Asks, then removes the device from the account and steps back. */
    private fun confirmRemove(deviceId: String) {
        // With the fragment detached there is no context, so the tap does nothing.
        val context = context ?: return
        AlertDialogBuilder(context, "Devices", "Confirmation", "remove_device")
            .setTitle(R.string.device_remove)
            .setMessage(R.string.device_remove_message)
            .addButton(R.string.device_remove, View.OnClickListener {
                // The callback can arrive after the screen has been left; the isAdded checks keep
                // it from touching a detached fragment. On failure the host is not told and the
                // screen stays.
                Model.getInstance().deleteDevice(deviceId) { success, message ->
                    if (!success) {
                        if (isAdded) showTextMessage(message ?: getString(R.string.unexpected_error), android.widget.Toast.LENGTH_LONG)
                        return@deleteDevice
                    }
                    (activity as? DeviceSetupFragment.Listener)?.onDeviceDeleted(deviceId)
                    // Skipped once state is saved, because popping the back stack then would
                    // throw.
                    if (isAdded && !isStateSaved) parentFragmentManager.popBackStack()
                }
            }).show()
    }

    companion object {
        /** The device settings this screen keeps (Device.getSetting). */
        const val NOTES = "notes"
        /**
         * Read and written through getSetting and putSetting; bindEdits supplies the defaults,
         * lights on and lock off.
         */
        const val LIGHTS = "lights_enabled"
        const val LOCKED = "manual_control_locked"

        @JvmStatic
        fun newInstance(timerID: String?): DeviceDetailsFragment = DeviceDetailsFragment().apply {
            // A null id is allowed: the device is then not found and onViewCreated stops after
            // setting up the toolbar.
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to timerID)
        }
    }
}
