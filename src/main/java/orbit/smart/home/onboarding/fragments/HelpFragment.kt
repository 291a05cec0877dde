package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentExplanationHelpBinding

/**
 * Help for a device that cannot be reached: what to check, more on request, and a way to start
 * pairing with it again.
 */
class HelpFragment : Fragment() {
    interface Listener {
        /** Opens this screen; the steps that cannot find the device call it. */
        fun showHelp()
        fun onStartPairing()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_explanation_help, container, false)
        val binding = FragmentExplanationHelpBinding.bind(view)
        binding.helpLearnMoreButton.setOnClickListener {
            binding.helpMoreInfo.isVisible = true
            binding.helpLearnMoreButton.isVisible = false
        }
        binding.helpStartPairingButton.setOnClickListener { (activity as? Listener)?.onStartPairing() }
        return view
    }
}
