package com.mivirel.orbitsmarthome.floodSensor.onBoarding.viewModel

import app.home.core.ui.flood.placement.BridgeViewModel
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** Orders the chosen devices: bridges first, then by MAC address. */
class BarcodeComparator : Comparator<OrbitBarcode> {
    override fun compare(a: OrbitBarcode, b: OrbitBarcode): Int =
        compareBy<OrbitBarcode>({ it.deviceType != BridgeViewModel.DEVICE_TYPE_BRIDGE }, { it.macAddress }).compare(a, b)
}
