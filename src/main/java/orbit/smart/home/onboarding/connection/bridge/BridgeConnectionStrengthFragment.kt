/*
 * Shows the signal of every account device that needs a bridge, one row each, starting from the
 * last signal the device itself reported. The device list and the signal map are built once, when
 * the fragment is constructed, and the adapter reads both by position, so an index in the list is
 * a row position. While the screen is resumed, server socket events for those devices replace the
 * stored signal and redraw the matching row on the main thread. Next tells the host activity, if
 * it implements Listener.
 */
package orbit.smart.home.onboarding.connection.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Device
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBridgeDevicesConnectionStrengthBinding
import com.mivirel.orbitsmarthome.databinding.ViewDeviceSignalStrengthItemBinding
import orbit.smart.home.model.events.SocketEventListener
import orbit.smart.home.model.socket.SocketEvent
import orbit.smart.home.onboarding.connection.strength.hearSocketEventsWhileResumed
import orbit.smart.home.onboarding.connection.strength.lastRssi
import orbit.smart.home.onboarding.connection.strength.showSignal
import orbit.smart.home.onboarding.fragments.mesh.setUpBackToolbar

/**
 * The signal of each device of the account that reaches the cloud through a bridge (the new one
 * among them), as the devices and the server's events report it, with tips to improve it.
 */
class BridgeConnectionStrengthFragment : Fragment(R.layout.fragment_bridge_devices_connection_strength), SocketEventListener {
    /** The host, told when the user continues. */
    interface Listener {
        fun onBridgeStrengthContinue()
    }

    /**
     * Fixed at construction, so devices added later get no row; a device's index here is the
     * position passed to notifyItemChanged.
     */
    private val devices: List<Device> = Model.getInstance().allDevices.filter { it.needsBridge() }
    /**
     * Keyed by device id, with null for a device that never reported a signal, which shows the
     * waiting text; if two devices shared an id, the later one's value would be kept.
     */
    private val rssis = devices.associate { it.id to lastRssi(it) }.toMutableMap()
    private val adapter = SignalAdapter()

    init {
        // Added in init, so the observer is on the lifecycle before the first resume; from then on
        // this fragment is a socket listener only between resume and pause.
        hearSocketEventsWhileResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBridgeDevicesConnectionStrengthBinding.bind(view)
        setUpBackToolbar(binding.statusToolbar.root, R.string.bridge_connection_title)
        binding.signalStrengthRecycler.layoutManager = LinearLayoutManager(context)
        binding.signalStrengthRecycler.adapter = adapter
        binding.nextButton.setOnClickListener { (activity as? Listener)?.onBridgeStrengthContinue() }
    }

    /** Events may come on another thread; the device's row is redrawn on the main thread. */
    override fun onSocketEvent(socketEvent: SocketEvent) {
        // Events for other devices (index -1) are ignored, and an event without a signal (NaN)
        // keeps the last value rather than showing NaN.
        val position = devices.indexOfFirst { it.id == socketEvent.deviceId }
        if (position < 0) return
        if (socketEvent.rssi.isNaN()) return
        // The map is written on the main thread, where onBindViewHolder also reads it; an event
        // arriving while no activity is attached is dropped.
        activity?.runOnUiThread {
            rssis[socketEvent.deviceId] = socketEvent.rssi
            adapter.notifyItemChanged(position)
        }
    }

    private class SignalHolder(val row: ViewDeviceSignalStrengthItemBinding) : RecyclerView.ViewHolder(row.rootView)

    private inner class SignalAdapter : RecyclerView.Adapter<SignalHolder>() {
        override fun getItemCount() = devices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SignalHolder(
            ViewDeviceSignalStrengthItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_device_signal_strength_item, parent, false)
            )
        )

        override fun onBindViewHolder(holder: SignalHolder, position: Int) {
            holder.row.showSignal(devices[position], rssis[devices[position].id])
        }
    }
}
