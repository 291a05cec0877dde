package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import app.core.base.ui.BaseActivity
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionBtWifiBindingImpl
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

/**
 * Connects to the hose tap over Bluetooth and says so; once connected the host
 * ([HTOnNextClickedInterface]) shows the next step. A failed try can be made again.
 */
class ConnectingFragment : BaseFragment(R.layout.fragment_ht_connection_bt_wifi), BluetoothDeviceFinder.ConnectionCallback {
    private var binding: FragmentHtConnectionBtWifiBindingImpl? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's Impl is built directly, so it does not depend on the app's data-binding mapper.
        val binding = FragmentHtConnectionBtWifiBindingImpl(null, view).also { binding = it }
        setupToolbar(binding.connectionToolbar.root, R.string.ht_connection_title)
        binding.connectNextButton.setText(R.string.retry)
        binding.connectNextButton.setOnClickListener { connect() }
        connect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun connect() {
        val binding = binding ?: return
        val device = getDevice() ?: return
        binding.connectionTitle.setText(R.string.connecting)
        binding.connectionNote.setText(R.string.ht_connecting_note)
        binding.connectNextButton.visibility = View.INVISIBLE
        (activity as? BaseActivity)?.connectToDevice(device, this)
    }

    override fun onConnectionResult(status: Int, device: BluetoothDevice.Info?) {
        val binding = binding ?: return
        if (status == 0) {
            if (!isStateSaved) (activity as? HTOnNextClickedInterface)?.onNextStep(this)
            return
        }
        binding.connectionTitle.setText(R.string.ht_connection_failed)
        binding.connectionNote.setText(R.string.ht_connecting_note)
        binding.connectNextButton.visibility = View.VISIBLE
    }
}
