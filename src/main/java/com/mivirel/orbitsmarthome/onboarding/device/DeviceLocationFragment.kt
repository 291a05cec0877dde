/*
 * Marks a device's address on a map. onViewCreated sets the toolbar and ties the map view to the
 * view's lifecycle. It then goes from device to address to a text query, which findPlace turns
 * into coordinates. Once the coordinates come back it adds a marker named after the device and
 * moves the camera there. If the device or address is missing, or the lookup fails, the map stays
 * empty, with no error shown.
 */
package com.mivirel.orbitsmarthome.onboarding.device

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.main.core.ui.DeviceFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentDevicesMapBinding
import com.mivirel.orbitsmarthome.settings.location.LocationSearchFragment
import com.mivirel.orbitsmarthome.shared.followViewLifecycle
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * A device's place on the map (fragment_devices_map): its address, looked up with the Geocoder,
 * marked with its name.
 */
class DeviceLocationFragment : BaseFragment(R.layout.fragment_devices_map) {

    /** The host of the device location screen; it hears nothing from it yet. */
    interface Listener

    private val binding by viewBinding(FragmentDevicesMapBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.device_location_title)
        val map = binding.devicesMap
        // This runs before the early returns below, so the map follows the view's lifecycle even
        // when there is nothing to mark.
        followViewLifecycle(map, savedInstanceState)
        val device = Model.getInstance().getDeviceById(deviceId) ?: return
        // Without a device, an address or a describable address, the toolbar gets no subtitle and
        // the map no marker.
        val address = device.address ?: return
        val query = LocationSearchFragment.describe(address) ?: return
        binding.backToolbar.root.subtitle = query
        LocationSearchFragment.findPlace(this, query) { found ->
            if (found == null || map.visibility != View.VISIBLE) return@findPlace
            map.getMapAsync { googleMap ->
                val place = LatLng(found.latitude, found.longitude)
                googleMap.addMarker(MarkerOptions().position(place).title(device.name))
                // The camera moves straight to the place at zoom 15, close enough to show the
                // streets around it.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15f))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String?): DeviceLocationFragment = DeviceLocationFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }
    }
}
