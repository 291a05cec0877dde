package orbit.smart.home.onboarding.connection.strength

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionBothBinding
import orbit.smart.home.onboarding.fragments.mesh.setUpBackToolbar

/**
 * Shown when the new device's Wi-Fi signal through the bridge is weak or was not heard: the user
 * works on the Wi-Fi signal (the connection strength screen) or continues over Bluetooth.
 */
class ConnectionBothFragment : Fragment(R.layout.fragment_ht_connection_both) {
    /** The host: continues the setup, or shows the connection strength screen. */
    interface Listener {
        fun onConnectionBothContinue()
        fun showConnectionStrength()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHtConnectionBothBinding.bind(view)
        setUpBackToolbar(binding.connectionToolbar.root, R.string.connection_title)
        binding.connectViaWifiButton.setOnClickListener { (activity as? Listener)?.showConnectionStrength() }
        binding.continueViaBtButton.setOnClickListener { (activity as? Listener)?.onConnectionBothContinue() }
    }
}
