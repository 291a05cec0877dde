package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBridgeSetupBinding

/** Shown when the device's mesh has no bridge: asks for the bridge to be plugged in first. */
class BridgeSetupFragment : Fragment(R.layout.fragment_bridge_setup) {
    /** The host, told once the user has the bridge plugged in. */
    interface Listener {
        fun onBridgeSetupComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBridgeSetupBinding.bind(view)
        binding.hubConfirmationText.setOnClickListener { (activity as? Listener)?.onBridgeSetupComplete() }
    }
}
