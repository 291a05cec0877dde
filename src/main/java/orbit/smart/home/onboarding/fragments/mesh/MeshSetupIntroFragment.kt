package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSetupMeshOneBinding

/** First mesh setup step: tells what the bridge's network is for, then moves on. */
class MeshSetupIntroFragment : Fragment(R.layout.fragment_setup_mesh_one) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSetupMeshOneBinding.bind(view)
        setUpMeshStep(binding.backToolbar.root, R.string.mesh_setup_title, binding.confirmationButton)
    }
}
