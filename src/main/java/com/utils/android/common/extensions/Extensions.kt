package com.utils.android.common.extensions

import android.content.pm.PackageManager
import com.mivirel.orbitsmarthome.model.OrbitBarcode
import core.app.model.devices.FloodSensor

/** Every permission of a request was granted. */
fun IntArray.allGranted() = all { it == PackageManager.PERMISSION_GRANTED }

/** The sensor a code names, with its MAC address and name, to add to the account. */
fun OrbitBarcode.toFloodSensor() = FloodSensor().also {
    it.macAddress = macAddress
    it.name = name
}
