package orbit.smart.home.onboarding.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPostalCodeBinding
import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress
import java.io.IOException
import java.util.Locale

/**
 * Where the new device stands: street, city, state, postal code and country (picked from the
 * country list), filled in by hand or from the phone's location, then handed to the host.
 */
class PostalCodeFragment : Fragment(R.layout.fragment_postal_code) {
    /**
     * The host: opens the country list and takes the entered address (onboarding), or takes the
     * changed postal code (home); each host overrides what it uses.
     */
    interface Listener {
        fun showCountrySelection(timerID: String?) {}
        fun onAddressEntered(timerID: String?, address: OrbitAddress?) {}
        fun onPostalCodeChanged(timerID: String?, postalCode: PostalCode?) {}
    }

    /** The chosen country's ISO code; the country list sets it before it closes. */
    var country = ""

    private var binding: FragmentPostalCodeBinding? = null
    val deviceId get() = arguments?.getString("DEVICE_ID_KEY")
    private val listener get() = activity as? Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPostalCodeBinding.bind(view)
        this.binding = binding
        showBackToolbar(binding.onboardingPostalToolbar.root, R.string.postal_toolbar_title)
        // The device's saved address fills the fields; what was typed before the country list
        // opened comes back with the view state.
        val address = Model.getInstance().getDeviceById(deviceId)?.address
        if (address != null) {
            binding.addressOneCodeTextField.setText(address.lineOne)
            binding.addressTwoCodeTextField.setText(address.lineTwo)
            binding.cityTextField.setText(address.city)
            binding.stateTextField.setText(address.state)
            binding.postalCodeTextField.setText(address.postalCode)
        }
        if (country.isEmpty()) country = address?.country?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
        onCountrySelectionClosed()
        binding.postalCountryTextField.setOnClickListener { listener?.showCountrySelection(deviceId) }
        binding.postalGetLocation.setOnClickListener { fillFromLocation() }
        binding.nextButton.isEnabled = binding.postalCodeTextField.text.isNotBlank()
        binding.postalCodeTextField.doAfterTextChanged { binding.nextButton.isEnabled = !it.isNullOrBlank() }
        binding.nextButton.setOnClickListener {
            listener?.onAddressEntered(deviceId, enteredAddress(binding))
            listener?.onPostalCodeChanged(deviceId, PostalCode(binding.postalCodeTextField.text.toString().trim(), country))
        }
    }

    private fun enteredAddress(binding: FragmentPostalCodeBinding) = OrbitAddress(
        binding.addressOneCodeTextField.text.toString().trim(),
        binding.addressTwoCodeTextField.text.toString().trim(),
        binding.cityTextField.text.toString().trim(),
        binding.stateTextField.text.toString().trim(),
        binding.postalCodeTextField.text.toString().trim(),
        country
    )

    /** Nothing of this screen is left for back to close first. */
    fun handleBackPressed() = false

    /** Saves the address as entered to the device, for a host that saves on leaving. */
    fun savePostalCode(callback: Model.ResultCallback) {
        val binding = binding ?: return callback.onResult(false, null)
        val device = Model.getInstance().getDeviceById(deviceId) ?: return callback.onResult(false, null)
        device.address = enteredAddress(binding)
        device.postalCode = PostalCode(binding.postalCodeTextField.text.toString().trim(), country)
        Model.getInstance().saveDevice(device, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The country list closed, with or without a pick: the country field shows the chosen one. */
    fun onCountrySelectionClosed() {
        binding?.postalCountryTextField?.text = Locale("", country).displayCountry
    }

    /**
     * Fills the fields from the address of the phone's last known location, asking for the
     * location permission first when it is not granted.
     */
    private fun fillFromLocation() {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (location == null || !Geocoder.isPresent()) {
            Toast.makeText(context, R.string.postal_location_unavailable, Toast.LENGTH_LONG).show()
            return
        }
        Thread {
            val found = try {
                Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            }
            activity?.runOnUiThread {
                val binding = binding ?: return@runOnUiThread
                if (found == null) {
                    Toast.makeText(context, R.string.postal_location_unavailable, Toast.LENGTH_LONG).show()
                    return@runOnUiThread
                }
                found.thoroughfare?.let {
                    binding.addressOneCodeTextField.setText(listOfNotNull(found.subThoroughfare, it).joinToString(" "))
                }
                found.locality?.let { binding.cityTextField.setText(it) }
                found.adminArea?.let { binding.stateTextField.setText(it) }
                found.postalCode?.let { binding.postalCodeTextField.setText(it) }
                found.countryCode?.let { country = it }
                onCountrySelectionClosed()
            }
        }.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            fillFromLocation()
        }
    }

    private companion object {
        const val LOCATION_REQUEST = 41
    }
}

/** Shows the toolbar with the title and a back arrow that goes back as the back key does. */
internal fun Fragment.showBackToolbar(toolbar: Toolbar, @StringRes title: Int) {
    toolbar.setTitle(title)
    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description)
    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
}
