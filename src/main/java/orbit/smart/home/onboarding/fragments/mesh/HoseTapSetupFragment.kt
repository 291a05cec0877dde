package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHoseTapSuccessBinding

/** Tells that the hose tap joined a mesh that has a bridge, then lets the host finish its setup. */
class HoseTapSetupFragment : Fragment(R.layout.fragment_hose_tap_success) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHoseTapSuccessBinding.bind(view)
        setUpMeshStep(binding.backToolbar.root, R.string.hose_tap_setup_title, binding.confirmationButton)
    }
}
