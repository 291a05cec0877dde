package orbit.smart.home.onboarding.connection.strength

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionBtWifiBindingImpl
import orbit.smart.home.onboarding.fragments.mesh.setUpBackToolbar

/**
 * Tells how the new device is connected: over Bluetooth while it is in no network yet (argument
 * bluetooth_onboarding), otherwise over Wi-Fi through the bridge with a good signal.
 */
class ConnectionWifiFragment : Fragment(R.layout.fragment_ht_connection_bt_wifi) {
    /** The host, told when the user continues. */
    interface Listener {
        fun onConnectionWifiContinue()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's Impl is built directly, so it does not depend on the app's data-binding mapper.
        val binding = FragmentHtConnectionBtWifiBindingImpl(null, view)
        setUpBackToolbar(binding.connectionToolbar.root, R.string.connection_title)
        val bluetooth = arguments?.getBoolean("bluetooth_onboarding") == true
        binding.connectionTitle.setText(if (bluetooth) R.string.connection_bluetooth_title else R.string.connection_wifi_title)
        binding.connectionNote.setText(if (bluetooth) R.string.connection_bluetooth_note else R.string.connection_wifi_note)
        binding.connectNextButton.setOnClickListener { (activity as? Listener)?.onConnectionWifiContinue() }
    }
}
