package orbit.smart.home.onboarding.fragments

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentGettingStartedBinding

/**
 * Asks the user to power on the device of the type being set up, then searches for it over
 * Bluetooth and offers the first device found for confirmation.
 */
class GettingStartedFragment : Fragment() {
    interface Listener : LandingFragment.Search.PermissionListener {
        fun showConfirmDevice(macAddress: String)
    }

    private var binding: FragmentGettingStartedBinding? = null
    private val search = LandingFragment.Search(this, R.string.getting_started_powered_on, { binding?.gettingStartedButtonPluggedIn }, ::onFound) {
        context?.toast(R.string.unable_to_find_device)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_getting_started, container, false)
        val binding = FragmentGettingStartedBinding.bind(view)
        this.binding = binding
        val arguments = requireArguments()
        val device = deviceTypeLabel(view.context, arguments.getInt(DEVICE_TYPE))
        binding.backToolbar.root.showBack(R.string.getting_started_title) { hostBack() }
        binding.gettingStartedMessageHeader.text = getString(R.string.getting_started_header, device)
        binding.gettingStartedMessage.setText(
            if (arguments.getBoolean(INSTALLED)) R.string.getting_started_installed else R.string.getting_started_new
        )
        binding.gettingStartedButtonPluggedIn.setOnClickListener { search.start() }
        return view
    }

    override fun onDestroyView() {
        search.stop()
        binding = null
        super.onDestroyView()
    }

    /** The host tells the screen that the search may start now. */
    fun onPermissionGranted() = search.start()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        search.onPermissionsResult(grantResults)

    private fun onFound(device: BluetoothDevice) {
        search.stop()
        (activity as? Listener)?.showConfirmDevice(device.address)
    }

    companion object {
        private const val INSTALLED = "INSTALLED"
        private const val DEVICE_TYPE = "DEVICE_TYPE"

        /** For a device that is already installed (installed), or a new one, of this type code. */
        @JvmStatic
        fun getInstance(installed: Boolean, deviceType: Int) = GettingStartedFragment().apply {
            arguments = Bundle().apply {
                putBoolean(INSTALLED, installed)
                putInt(DEVICE_TYPE, deviceType)
            }
        }
    }
}
