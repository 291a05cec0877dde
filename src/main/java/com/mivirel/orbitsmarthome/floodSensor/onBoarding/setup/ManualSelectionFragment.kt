/*
 * Lists nearby Bluetooth devices that are not yet on the account, so the user can tick them by
 * hand. The search reports each device to onFound, which skips known MAC addresses and queues the
 * rest. askNext connects to one queued address at a time and reads its type, keeping only bridges
 * and flood sensors. Each kept device rebuilds the selection model shown by the binding. Next
 * copies the ticked devices into setupModel.devicesLive.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup

import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.BluetoothDevice.Status
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import app.home.core.ui.flood.selection.model.ManualSelectionViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorManualSelectionBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.OrbitBarcode
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import orbit.smart.home.onboarding.fragments.LandingFragment

/**
 * Picking the devices by hand: the bridges and flood sensors nearby that are not on the account
 * yet (each asked for its type over Bluetooth) are listed to tick; Next adds the ticked ones.
 */
class ManualSelectionFragment : BaseFragment(), ActionsViewModel {
    private var binding: FragmentFloodSensorManualSelectionBinding? = null
    /**
     * The search hands each device it reports to onFound; it starts in onCreateView and stops in
     * onDestroyView.
     */
    private val search = LandingFragment.Search(this, R.string.flood_sensor_manual_title, { null }, ::onFound)
    /**
     * Holds the addresses still waiting to be asked for their type, in arrival order; the same
     * address can be queued more than once.
     */
    private val waiting = ArrayDeque<String>()
    private val found = ArrayList<OrbitBarcode>()
    /**
     * True while a connect is in flight, so only one Bluetooth connection is asked at a time.
     */
    private var asking = false
    private var selection: ManualSelectionViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorManualSelectionBinding.inflate(inflater)
        this.binding = binding
        binding.setFloodSensorViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_manual_title)
        showFound()
        search.start()
        return binding.root
    }

    override fun onDestroyView() {
        search.stop()
        binding = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        search.onPermissionsResult(grantResults)
        // The search is restarted only when every requested permission was granted; an empty
        // result (a cancelled request) does not restart it.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) search.start()
    }

    override fun onNextClicked() {
        // With nothing ticked, devicesLive keeps its old value; otherwise a new list copy is set.
        val chosen = selection?.selected().orEmpty()
        if (chosen.isNotEmpty()) setupModel.devicesLive.value = ArrayList(chosen)
    }

    /** A device nearby: unless it is on the account, it is asked for its type, one at a time. */
    private fun onFound(device: BluetoothDevice) {
        if (Model.getInstance().getDeviceByMac(device.address) != null) return
        waiting.add(device.address)
        askNext()
    }

    private fun askNext() {
        // A second call during a connect returns here; the queue is drained again from that
        // connect's callback.
        if (asking) return
        val address = waiting.removeFirstOrNull() ?: return
        asking = true
        BluetoothDeviceFinder.instance.connect(address, object : BluetoothDeviceFinder.Callback() {
            override fun onResult(errorCode: Int, status: Status?) {
                // Cleared before anything else, so the askNext call at the end of this callback
                // can start the next connect even when the result is unusable.
                asking = false
                // A null status, or a type other than these two, gives null, and the device is
                // dropped without being listed.
                val type = when (status?.type) {
                    DeviceUtils2.DeviceType.BH1G2.typeInt -> BridgeViewModel.DEVICE_TYPE_BRIDGE
                    DeviceUtils2.DeviceType.FS1.typeInt -> BridgeViewModel.DEVICE_TYPE_FLOOD_SENSOR
                    else -> null
                }
                // An address that is already listed is not added twice, even if it was queued
                // again.
                if (type != null && found.none { it.macAddress == address }) {
                    // status cannot be null here, because a null status gives a null type above.
                    found.add(OrbitBarcode(address, type, name = status!!.name))
                    showFound()
                }
                // Every result, kept or dropped, goes on to the next queued address, so a failure
                // does not stall the queue.
                askNext()
            }
        })
    }

    private fun showFound() {
        // A new selection model is built from the whole found list each time; its label is
        // R.string.bh1 for bridges and R.string.flood otherwise.
        val selection = ManualSelectionViewModel(found) {
            if (it.deviceType == BridgeViewModel.DEVICE_TYPE_BRIDGE) R.string.bh1 else R.string.flood
        }
        this.selection = selection
        binding?.setManualSelectionViewModel(selection)
    }
}
