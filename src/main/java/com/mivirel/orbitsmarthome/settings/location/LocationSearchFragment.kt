package com.mivirel.orbitsmarthome.settings.location

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentValueInputBinding
import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress
import com.mivirel.orbitsmarthome.shared.viewBinding
import java.io.IOException

/**
 * Finds a device's address (fragment_value_input): the text typed is looked up with the Geocoder,
 * and the first place found becomes the device's address and postal code, saved on the server;
 * then the screen steps back.
 */
class LocationSearchFragment : BaseFragment(R.layout.fragment_value_input) {

    /** The host of the location search; it hears nothing from it yet. */
    interface Listener

    private val binding by viewBinding(FragmentValueInputBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = Model.getInstance().getDeviceById(deviceId)?.address
        binding.valueText.text = describe(address) ?: getString(R.string.device_set_location)
        binding.valueEditText.setHint(R.string.location_search_hint)
        binding.valueEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.valueEditText.setSingleLine()
        binding.valueEditText.setOnEditorActionListener { field, _, _ ->
            search(field.text.toString().trim())
            true
        }
    }

    private fun search(query: String) {
        if (query.isEmpty()) return
        findPlace(this, query) { found ->
            if (found == null) {
                showMessage(R.string.location_not_found)
                return@findPlace
            }
            save(OrbitAddress(listOfNotNull(found.subThoroughfare, found.thoroughfare).joinToString(" "), "",
                found.locality.orEmpty(), found.adminArea.orEmpty(), found.postalCode.orEmpty(), found.countryCode.orEmpty()))
        }
    }

    private fun save(address: OrbitAddress) {
        val device = Model.getInstance().getDeviceById(deviceId) ?: return
        device.address = address
        device.postalCode = PostalCode(address.postalCode, address.country)
        Model.getInstance().saveDevice(device) { success, message ->
            if (!isAdded) return@saveDevice
            if (success) {
                if (!isStateSaved) parentFragmentManager.popBackStack()
            } else {
                showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
            }
        }
    }

    companion object {
        /** The address on one line, or null when it has nothing. */
        fun describe(address: OrbitAddress?): String? = address?.let {
            listOf(it.lineOne, it.lineTwo, it.city, it.state, it.postalCode, it.country).filter { part -> part.isNotEmpty() }
                .joinToString(", ").ifEmpty { null }
        }

        /**
         * Looks the text up with the Geocoder off the main thread; the screen then hears the first
         * place found, or null, on the main thread.
         */
        fun findPlace(fragment: BaseFragment, query: String, found: (Address?) -> Unit) {
            val context = fragment.context ?: return
            if (!Geocoder.isPresent()) {
                found(null)
                return
            }
            val geocoder = Geocoder(context)
            Thread {
                val place = try {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocationName(query, 1)?.firstOrNull()
                } catch (e: IOException) {
                    null
                }
                fragment.runOnUi { if (fragment.isAdded) found(place) }
            }.start()
        }

        @JvmStatic
        fun newInstance(deviceId: String?): LocationSearchFragment = LocationSearchFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }
    }
}
