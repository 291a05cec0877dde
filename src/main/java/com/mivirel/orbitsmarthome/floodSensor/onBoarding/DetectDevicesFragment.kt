/*
 * Turns the scanned barcodes into labelled rows on a detect screen, where the fragment answers the
 * screen's actions. Each row gets the bridge label when its type is the bridge type, and the flood
 * label otherwise. On continue, the scanned list is posted to the setup's devicesLive.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.main.ui.setup.detect.FloodSensorDetectState
import app.core.main.ui.setup.detect.FloodSensorDetectViewModel
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorDetectQRCodeDevicesBinding
import com.mivirel.orbitsmarthome.features.devices.found.FoundDevice

/** The devices the scanned codes name; continue adds them, retry scans again, add picks devices by hand. */
class DetectDevicesFragment : BaseFragment(), ActionsViewModel {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorDetectQRCodeDevicesBinding.inflate(inflater)
        // The rows are built once per view creation from the barcode results as they are at that
        // moment.
        val devices = setupModel.barcodeResults.map {
            FoundDevice(it, if (it.deviceType == BridgeViewModel.DEVICE_TYPE_BRIDGE) R.string.bh1 else R.string.flood)
        }
        binding.setDetectionHandler(FloodSensorDetectViewModel(FloodSensorDetectState(devices)))
        binding.setDetectionModel(this)
        return binding.root
    }

    override fun onNextClicked() {
        // A new ArrayList is posted, so the posted list is a different object from barcodeResults.
        setupModel.devicesLive.value = ArrayList(setupModel.barcodeResults)
    }

    /**
     * This goes back through the activity's back handling, which leaves this screen.
     */
    override fun rescan() = onBoarding.onBackPressed()

    override fun onSecondaryAction() = onBoarding.restartSetup()
}
