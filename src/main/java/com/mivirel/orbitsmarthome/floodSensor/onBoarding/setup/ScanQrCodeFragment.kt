/*
 * Shows the QR-scan step, and on Next opens BarcodeScannerActivity for a result. Because the scan
 * is started from the host activity rather than from the fragment, the scanned result arrives in
 * the activity's onActivityResult.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.camera.BarcodeScannerActivity
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorScanQrCodeBinding

/** The QR step: scan opens the camera's scanner, whose codes come back to the activity. */
class ScanQrCodeFragment : BaseFragment(), ActionsViewModel {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorScanQrCodeBinding.inflate(inflater)
        binding.setFloodSensorViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_scan_title)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onNextClicked() =
        requireActivity().startActivityForResult(Intent(requireContext(), BarcodeScannerActivity::class.java), BARCODE_SCANNER_REQUEST)

    private companion object {
        // This is the request code the activity sees with the scanner's result.
        const val BARCODE_SCANNER_REQUEST = 1
    }
}
