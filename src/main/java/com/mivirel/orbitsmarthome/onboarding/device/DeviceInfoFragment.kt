/*
 * Shows one device's card, and its companion fills that same card layout for the rows of the
 * devices list. newInstance puts the device id in the arguments. onViewCreated looks the device up
 * in the model, fills the card through showDevice and makes a tap ask the host activity to open
 * the details. showDevice only writes to the binding it is given, so it works on any inflated
 * view_holder_device.
 */
package com.mivirel.orbitsmarthome.onboarding.device

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.core.base.BaseFragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderDeviceBinding
import com.mivirel.orbitsmarthome.settings.location.LocationSearchFragment
import com.mivirel.orbitsmarthome.shared.viewBinding
import core.app.model.devices.Timer2

/**
 * A device's card (view_holder_device): its picture, name, location, MAC address, mesh, stations
 * and connection. Tapping it opens the device's details.
 */
class DeviceInfoFragment : BaseFragment(R.layout.view_holder_device) {

    /** Opens a device's details. */
    interface Listener {
        fun showDeviceDetails(timerID: String?)
    }

    private val binding by viewBinding(ViewHolderDeviceBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no device for this id the card stays as inflated and gets no tap handler.
        val device = Model.getInstance().getDeviceById(deviceId) ?: return
        showDevice(binding, device)
        // The host is optional: an activity that is not a Listener makes the tap do nothing.
        binding.root.setOnClickListener { (activity as? Listener)?.showDeviceDetails(device.id) }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String?): DeviceInfoFragment = DeviceInfoFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }

        /** Fills a device card (also the rows of the devices list). */
        fun showDevice(binding: ViewHolderDeviceBinding, device: Device) {
            val context = binding.root.context
            // The add-timer part is hidden here because this card shows an existing device.
            binding.addTimerLayout.isVisible = false
            binding.image.setImageDrawable(device.getIconDrawable(context))
            binding.deviceName.text = device.name
            val address = device.address
            // The row shows only when there is an address, but the text is always set from
            // describe.
            binding.deviceLocation.isVisible = address != null
            binding.deviceLocation.text = LocationSearchFragment.describe(address)
            binding.deviceMac.text = context.getString(R.string.device_mac, device.macAddress)
            binding.deviceMesh.isVisible = device.isInMesh
            binding.deviceMesh.setText(R.string.device_in_mesh)
            // Station text is written only for a Timer2. The row is hidden for other devices, so a
            // reused list row never shows a previous timer's count.
            binding.deviceStations.isVisible = device is Timer2
            (device as? Timer2)?.let { binding.deviceStations.text = context.getString(R.string.device_stations_header, it.stationCount.toString()) }
            // Either link counts, so a device reached only over Bluetooth still shows online; the
            // icon's activated state follows the same flag.
            val connected = device.isConnected || device.isBleConnected
            binding.deviceConnection.setText(if (connected) R.string.device_online else R.string.device_offline)
            binding.ivConnection.isActivated = connected
        }
    }
}
