package com.mivirel.orbitsmarthome.onboarding.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSettingsDevicesBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderDeviceBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import core.app.model.devices.Timer2

/**
 * The account's devices (fragment_settings_devices), one card each: a timer opens its settings,
 * any other device its details. The list is read from the model each time the screen shows, so a
 * removed device is gone from it.
 */
class DeviceSetupFragment : BaseFragment(R.layout.fragment_settings_devices) {

    /** Hears that a device was removed from the account. */
    interface Listener {
        fun onDeviceDeleted(deviceId: String?)
    }

    private val binding by viewBinding(FragmentSettingsDevicesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.settingsDevicesToolbar.root, R.string.devices_title)
        // Adding a device is onboarding's; this screen lists and opens them.
        binding.devicesFab.visibility = View.GONE
        binding.fabBackgroundLayout.visibility = View.GONE
        binding.devicesRecycler.layoutManager = LinearLayoutManager(view.context)
        binding.devicesRecycler.adapter = DeviceAdapter(Model.getInstance().devices.toList())
    }

    private fun open(device: Device) {
        val host = activity
        if (device is Timer2 && host is TimerFragment.Listener) {
            host.showTimerSettings(device.id)
        } else if (host is DeviceInfoFragment.Listener) {
            host.showDeviceDetails(device.id)
        }
    }

    private inner class DeviceAdapter(private val devices: List<Device>) : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        inner class Holder(val binding: ViewHolderDeviceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewHolderDeviceBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_device, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val device = devices[position]
            DeviceInfoFragment.showDevice(holder.binding, device)
            holder.binding.root.setOnClickListener { open(device) }
        }

        override fun getItemCount() = devices.size
    }
}
