package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSetupMeshTwoBinding

/** Second mesh setup step: asks the user to bring the phone to the bridge before connecting. */
class MeshSetupConnectFragment : Fragment(R.layout.fragment_setup_mesh_two) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSetupMeshTwoBinding.bind(view)
        setUpMeshStep(binding.backToolbar.root, R.string.mesh_setup_title, binding.confirmationButton)
    }
}
