package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPairingLandingRouteBinding

/**
 * For a device that can be added without a connection (type 13): connect to it now over
 * Bluetooth, or skip that and add it to the account at once.
 */
class LandingRouteFragment : Fragment() {
    interface Listener {
        fun onContinuePairing(skipping: Boolean)

        /** Opens the add-device choice again. */
        fun showAddDevice()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pairing_landing_route, container, false)
        val binding = FragmentPairingLandingRouteBinding.bind(view)
        binding.connectButton.setOnClickListener { (activity as? Listener)?.onContinuePairing(false) }
        binding.skipButton.setOnClickListener { (activity as? Listener)?.onContinuePairing(true) }
        return view
    }
}
