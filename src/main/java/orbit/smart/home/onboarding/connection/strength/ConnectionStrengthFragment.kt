package orbit.smart.home.onboarding.connection.strength

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.core.shared.model.Device
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionStrengthStatusBinding
import com.mivirel.orbitsmarthome.databinding.ViewDeviceSignalStrengthItemBinding
import core.app.model.devices.FloodSensor
import orbit.smart.home.model.events.SocketEventListener
import orbit.smart.home.model.events.SocketEvents
import orbit.smart.home.model.socket.SocketEvent
import orbit.smart.home.onboarding.fragments.mesh.setUpBackToolbar

/** The weakest signal (dBm) that the onboarding counts as good. */
private const val GOOD_RSSI = -75.0

/** The device's last reported signal: a flood sensor's status carries one; null when unknown. */
internal fun lastRssi(device: Device?): Double? = (device as? FloodSensor)?.status?.rssi

/** Has the screen hear the server's socket events while it is resumed. */
internal fun <T> T.hearSocketEventsWhileResumed() where T : Fragment, T : SocketEventListener {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) SocketEvents.instance.listeners.add(this)
        if (event == Lifecycle.Event.ON_PAUSE) SocketEvents.instance.listeners.remove(this)
    })
}

/** Fills a signal row: the device's name, its signal in dBm (or that none was heard yet), a check when good. */
internal fun ViewDeviceSignalStrengthItemBinding.showSignal(device: Device?, rssi: Double?) {
    deviceName.text = device?.name
    rssiValue.text = if (rssi == null) rootView.context.getString(R.string.connection_waiting_for_signal)
    else rootView.context.getString(R.string.device_rssi_header, rssi.toInt().toString())
    connectionStatusIcon.setImageResource(R.drawable.ic_large_check)
    connectionStatusIcon.visibility = if (rssi != null && rssi >= GOOD_RSSI) View.VISIBLE else View.INVISIBLE
}

/**
 * Tips to improve the new device's connection, with its signal as the server's events report it.
 * Continuing has the host check the connection again.
 */
class ConnectionStrengthFragment : Fragment(R.layout.fragment_ht_connection_strength_status), SocketEventListener {
    /** The host, told when the user continues. */
    interface Listener {
        fun onConnectionStrengthContinue()
    }

    private var row: ViewDeviceSignalStrengthItemBinding? = null
    private var rssi: Double? = null

    init {
        hearSocketEventsWhileResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHtConnectionStrengthStatusBinding.bind(view)
        row = binding.timerRow
        setUpBackToolbar(binding.connectionStrengthToolbar.root, R.string.connection_title)
        rssi = rssi ?: lastRssi(Model.getInstance().pairingDevice)
        binding.timerRow.showSignal(Model.getInstance().pairingDevice, rssi)
        binding.connectionStrengthNextButton.setOnClickListener { (activity as? Listener)?.onConnectionStrengthContinue() }
    }

    override fun onDestroyView() {
        row = null
        super.onDestroyView()
    }

    /** Events may come on another thread; the row is redrawn on the main thread. */
    override fun onSocketEvent(socketEvent: SocketEvent) {
        val device = Model.getInstance().pairingDevice ?: return
        if (socketEvent.deviceId != device.id) return
        if (socketEvent.rssi.isNaN()) return
        activity?.runOnUiThread {
            rssi = socketEvent.rssi
            row?.showSignal(device, rssi)
        }
    }
}
