/*
 * The screen's buttons drive each step, and every Bluetooth step goes through connect, which
 * reuses an open link from BluetoothDeviceFinder or opens one first. The device and its MAC are
 * looked up again on each access: from the argument's id, or else the pairing device and the
 * stored pairing address. Update-check results arrive through the Model.UpdateCallback methods and
 * are kept in update, which gates the start button. The Updater then reports through progress, and
 * a successful install clears update and reconnects. View access goes through the nullable
 * binding, so callbacks that land after onDestroyView change nothing.
 */
package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice
import app.core.shared.model.bluetooth.UpdateInfo
import app.core.shared.model.bluetooth.UpdateProgressListener
import app.core.shared.model.bluetooth.Updater
import app.core.shared.model.bluetooth.UpdaterFactory
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPbUpdaterBinding
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands

/**
 * Brings the device's firmware up to date during pairing: connects to it over Bluetooth, reads
 * its version, checks it against the latest the server offers, installs the update a
 * Model.UpdateCallback result hands it (reconnecting afterwards) and lets the host go on.
 */
class FirmwareUpdateFragment : Fragment(), Model.UpdateCallback {
    interface Listener {
        fun onTimerConnected(connected: Boolean)
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks read it through ?. so they do
     * nothing once the view is gone.
     */
    private var binding: FragmentPbUpdaterBinding? = null
    /**
     * Null until onResult hands over an update and again after a successful install; it decides
     * whether the start button is enabled.
     */
    private var update: UpdateInfo? = null

    /**
     * Falls back to the pairing device when there is no DEVICE_ID argument or the Model has no
     * device with that id.
     */
    private val device: Device?
        get() = Model.getInstance().getDeviceById(arguments?.getString(ARG_DEVICE_ID)) ?: Model.getInstance().pairingDevice

    private val macAddress: String?
        get() = device?.macAddress ?: Model.getInstance().pairingMacAddress

    /**
     * False whenever no connection is registered for the MAC, not only when a registered link has
     * dropped.
     */
    private val connected: Boolean
        get() = BluetoothDeviceFinder.instance.connections[macAddress]?.isConnected == true

    /** Hears the blocks the device takes, then the result (Updater.COMPLETE_* or the device's code). */
    private val progress = object : UpdateProgressListener {
        // Block counts are turned into bytes for showProgress; with 20 of 80 blocks done the bar
        // shows 25. The toLong() comes first so the product with BLOCK is computed in Long.
        override fun onProgress(done: Int, total: Int) = showProgress(done.toLong() * Updater.BLOCK, total.toLong() * Updater.BLOCK)

        override fun onComplete(code: Int) {
            // The screen-on flag set in startUpdate is cleared on every outcome, not only on
            // success.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            when (code) {
                // Only COMPLETE_OK leads to reconnect; the two device codes get their own
                // messages, and any other code gets the generic failure text.
                Updater.COMPLETE_OK -> reconnect()
                LOW_BATTERY -> showText(R.string.not_enough_battery_update)
                UNEXPECTED_FIRMWARE -> showText(R.string.update_checker_status_133)
                else -> showText(R.string.firmware_update_failed_unknown)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pb_updater, container, false).also { binding = FragmentPbUpdaterBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        view.findViewById<Toolbar>(R.id.back_toolbar)?.setTitle(R.string.firmware_update_title)
        binding.connectButton.setOnClickListener { connect { showText(R.string.bluetooth_connected) } }
        binding.getStatusButton.setOnClickListener { readStatus() }
        binding.updateStatusButton.setOnClickListener { checkForUpdate() }
        binding.startUpdateButton.setOnClickListener { startUpdate() }
        binding.finishButton.setOnClickListener { (activity as? Listener)?.onTimerConnected(connected) }
        // update outlives the view, so a recreated view re-enables the start button when an update
        // is still waiting.
        binding.startUpdateButton.isEnabled = update != null
        showVersion()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The update to install: the start button installs it. */
    override fun onResult(success: Boolean, info: UpdateInfo?) {
        update = info
        binding?.startUpdateButton?.isEnabled = info != null
        // With info the screen shows the ready version; without it, success means the firmware
        // needs nothing and failure means the check could not load.
        if (info != null) {
            binding?.progressText?.text = getString(R.string.firmware_update_ready, info.version)
        } else {
            showText(if (success) R.string.update_checker_status_updated_onboarding else R.string.unable_to_load_data)
        }
    }

    /** Download progress of the update. */
    override fun onProgress(done: Long, total: Long) = showProgress(done, total)

    override fun onCancel() = showText(R.string.firmware_update_cancelled)

    /** Connects over Bluetooth unless connected, then runs [then]. */
    private fun connect(then: () -> Unit) {
        // Without a MAC, then never runs.
        val mac = macAddress ?: return showText(R.string.unable_to_find_device)
        // An open link runs then at once, with no new connect attempt.
        if (connected) return then()
        showText(R.string.connecting)
        BluetoothDeviceFinder.instance.connect(mac, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: BluetoothDevice.Status?) {
                // The header is refreshed on every result; then runs only when errorCode is 0.
                showVersion()
                if (errorCode == 0) then() else showText(R.string.unable_to_connect)
            }
        })
    }

    /** Asks the device for its status and shows the firmware version it reports. */
    private fun readStatus() = connect {
        // If the connection is gone between connect and here, the request ends without a message.
        val connection = BluetoothDeviceFinder.instance.connections[macAddress] ?: return@connect
        connection.sendCommand(BluetoothCommands.statusRequest, { response ->
            connection.commandHandler.onResponse(response)
            showVersion()
            // Any result other than 0 shows the connection error, including a null response, since
            // null != 0 holds.
            if (response?.result != 0) showText(R.string.unable_to_connect)
        }, null)
    }

    /** Compares the version the device reported with the latest the server offers. */
    private fun checkForUpdate() = connect {
        // Copied into a local so the non-null device can be passed to checkFirmware.
        val device = device ?: return@connect showText(R.string.unable_to_find_device)
        showText(R.string.update_checker_status)
        // The message NEEDS_UPDATE is checked before the success flag, so it shows the available
        // text whatever the flag says.
        Model.getInstance().checkFirmware(device) { success, message ->
            showText(when {
                "NEEDS_UPDATE" == message -> R.string.firmware_update_available
                success -> R.string.update_checker_status_updated_onboarding
                else -> R.string.unable_to_load_data
            })
        }
    }

    /** Sends the update to the device block by block, keeping the screen on meanwhile. */
    private fun startUpdate() {
        // Does nothing until onResult has handed over an update. Capturing it here means a later
        // onResult cannot change what this start installs.
        val info = update ?: return
        connect {
            val mac = macAddress ?: return@connect
            // Keeps the screen on during the block transfer; progress.onComplete clears it.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            showText(R.string.updating)
            // A new Updater is made for each start, and it reports through progress.
            UpdaterFactory.create(mac).start(info, progress)
        }
    }

    /** The device restarts on its new firmware: the link is opened again and the new version read. */
    private fun reconnect() {
        val mac = macAddress ?: return
        // Dropping update stops the same update being installed again. Disconnecting first makes
        // connect open a new link instead of reusing one still marked connected.
        update = null
        binding?.startUpdateButton?.isEnabled = false
        BluetoothDeviceFinder.instance.disconnect(mac)
        connect { showText(R.string.update_checker_status_success) }
    }

    private fun showVersion() {
        // Shows the unknown-version text when there is no connection or its status holds no
        // version.
        val version = BluetoothDeviceFinder.instance.connections[macAddress]?.status?.firmwareVersion
        binding?.header?.text = getString(R.string.device_firmware_header, version ?: getString(R.string.firmware_update_unknown_version))
    }

    private fun showProgress(done: Long, total: Long) {
        val binding = binding ?: return
        binding.progressBar.max = 100
        // Multiplies before dividing so small values are not lost: 300 of 1200 bytes gives 25. A
        // zero total gives 0 instead of a division by zero.
        binding.progressBar.progress = if (total > 0) (done * 100 / total).toInt() else 0
        binding.progressText.text = getString(R.string.dialog_progress_amount_format,
            Formatter.formatShortFileSize(context, done), Formatter.formatShortFileSize(context, total))
    }

    private fun showText(@StringRes text: Int) {
        binding?.progressText?.setText(text)
    }

    companion object {
        private const val ARG_DEVICE_ID = "DEVICE_ID"
        /**
         * Device result codes that onComplete maps to their own messages.
         */
        private const val LOW_BATTERY = 3
        private const val UNEXPECTED_FIRMWARE = 4

        @JvmStatic
        fun newInstance(deviceId: String) = FirmwareUpdateFragment().apply {
            arguments = Bundle().apply { putString(ARG_DEVICE_ID, deviceId) }
        }
    }
}
