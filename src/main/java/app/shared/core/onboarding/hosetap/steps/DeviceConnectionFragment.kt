package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.base.ui.BaseActivity
import app.core.shared.model.bluetooth.BluetoothDevice
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionStrengthStatusBinding
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * How the app reaches the hose tap (argument device id): over Bluetooth, or through the cloud for
 * a tap that needs no direct link (one in a mesh). A tap that cannot be reached is connected over
 * Bluetooth here; once it is reached, next hands over to the host ([HTOnNextClickedInterface]).
 */
class DeviceConnectionFragment : BaseFragment(R.layout.fragment_ht_connection_strength_status),
    BluetoothDeviceFinder.ConnectionCallback {
    private val binding by viewBinding(FragmentHtConnectionStrengthStatusBinding::bind)
    private var connecting = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.connectionStrengthToolbar.root, R.string.ht_connection_title)
        binding.connectionStrengthNextButton.setOnClickListener {
            if (isReached()) (activity as? HTOnNextClickedInterface)?.onNextStep(this) else connect()
        }
        if (isReached()) refreshView() else connect()
    }

    /** Over Bluetooth, or through the cloud when the tap needs no direct link. */
    private fun isReached(): Boolean {
        val device = getDevice() ?: return false
        return BluetoothDeviceFinder.instance.isConnected(device) || (!device.requiresConnection() && device.isConnected())
    }

    private fun connect() {
        val device = getDevice() ?: return
        connecting = true
        refreshView()
        (activity as? BaseActivity)?.connectToDevice(device, this)
    }

    override fun onConnectionResult(status: Int, device: BluetoothDevice.Info?) {
        connecting = false
        refreshView()
    }

    override fun refreshView() {
        if (view == null) return
        val device = getDevice()
        val row = binding.timerRow
        row.deviceName.text = device?.name
        row.deviceImage.setImageDrawable(device?.getIconDrawable(requireContext()))
        val bluetooth = device != null && BluetoothDeviceFinder.instance.isConnected(device)
        row.rssiValue.setText(when {
            connecting -> R.string.connecting
            bluetooth -> R.string.bluetooth_connected
            isReached() -> R.string.ht_connection_cloud
            else -> R.string.ht_connection_failed
        })
        binding.connectionStrengthNextButton.isEnabled = !connecting
        binding.connectionStrengthNextButton.setText(if (isReached()) R.string.continue_string else R.string.retry)
    }

    companion object {
        fun newInstance(deviceId: String?) = DeviceConnectionFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }
    }
}
