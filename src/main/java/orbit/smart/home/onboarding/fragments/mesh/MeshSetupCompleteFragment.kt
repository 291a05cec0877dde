package orbit.smart.home.onboarding.fragments.mesh

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSetupMeshFourBinding
import com.mivirel.orbitsmarthome.home.HomeActivity

/**
 * Last mesh setup step: the bridge network is ready. The user sets up the next queued device
 * (argument MULTIPLE_DEVICE_KEY) or another one through the host, or is done and goes home.
 */
class MeshSetupCompleteFragment : Fragment(R.layout.fragment_setup_mesh_four) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSetupMeshFourBinding.bind(view)
        val moreDevices = arguments?.getBoolean("MULTIPLE_DEVICE_KEY") == true
        binding.confirmationButton.setText(if (moreDevices) R.string.mesh_setup_next_device else R.string.mesh_setup_add_device)
        binding.confirmationButton.setOnClickListener {
            (activity as? MeshSetupListener)?.onMeshSetupStepComplete(tag)
        }
        binding.finishedButton.setOnClickListener {
            val home = Intent(requireContext(), HomeActivity::class.java)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(home)
            activity?.finish()
        }
    }
}
