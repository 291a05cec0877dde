package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentTimerNotConnectedBinding

/**
 * Tells the user the device is not connected: once it is on and nearby they can pair with it
 * again, or go back.
 */
class DeviceNotConnectedFragment : Fragment() {
    interface Listener {
        fun onStartPairing()
        fun onBackRequested()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_timer_not_connected, container, false)
        val binding = FragmentTimerNotConnectedBinding.bind(view)
        // The layout is shared with the connecting step, whose texts it carries.
        binding.connectedDeviceYes.setText(R.string.device_not_connected_yes)
        binding.connectedDeviceNo.setText(R.string.device_not_connected_no)
        binding.connectedDeviceYes.setOnClickListener { (activity as? Listener)?.onStartPairing() }
        binding.connectedDeviceNo.setOnClickListener { (activity as? Listener)?.onBackRequested() }
        return view
    }
}
