package orbit.smart.home.onboarding.fragments.mesh

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentConnectMeshDeviceChoiceBinding

/**
 * Shown when a bridge network is nearby: the device being set up connects over Bluetooth through
 * the bridge (the host searches for it) or joins Wi-Fi itself (the host shows the Wi-Fi screen).
 */
class MeshConnectionChoiceFragment : Fragment(R.layout.fragment_connect_mesh_device_choice) {
    /** The host: searches for the bridge (hub), or shows the device's Wi-Fi screen. */
    interface Listener {
        fun showSearchingForHub()
        fun showTimerWifi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConnectMeshDeviceChoiceBinding.bind(view)
        setUpBackToolbar(binding.backToolbar.root, R.string.mesh_connection_choice_title)
        val name = Model.getInstance().pairingDevice?.name
        binding.headerText.text = getString(R.string.mesh_connection_choice_header,
            if (name.isNullOrBlank()) getString(R.string.mesh_this_device) else name)
        binding.wifiButton.setOnClickListener { (activity as? Listener)?.showTimerWifi() }
        binding.bluetoothButton.setOnClickListener { (activity as? Listener)?.showSearchingForHub() }
    }
}
