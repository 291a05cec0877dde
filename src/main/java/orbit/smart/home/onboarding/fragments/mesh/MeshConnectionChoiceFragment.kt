package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentConnectMeshDeviceChoiceBinding

/**
 * Shown when a bridge network is nearby: the device being set up connects through the bridge
 * (the host searches for it) or directly over Bluetooth (the host routes it as a mesh device).
 */
class MeshConnectionChoiceFragment : Fragment(R.layout.fragment_connect_mesh_device_choice) {
    /** The host, told to search for the bridge (hub) when the user picks it. */
    interface Listener {
        fun showSearchingForHub()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConnectMeshDeviceChoiceBinding.bind(view)
        setUpBackToolbar(binding.backToolbar.root, R.string.mesh_connection_choice_title)
        val name = Model.getInstance().pairingDevice?.name
        binding.headerText.text = getString(R.string.mesh_connection_choice_header,
            if (name.isNullOrBlank()) getString(R.string.mesh_this_device) else name)
        binding.wifiButton.setOnClickListener { (activity as? Listener)?.showSearchingForHub() }
        binding.bluetoothButton.setOnClickListener { (activity as? MeshSetupListener)?.onMeshRouterReady() }
    }
}
