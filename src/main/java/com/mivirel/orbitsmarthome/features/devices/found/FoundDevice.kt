package com.mivirel.orbitsmarthome.features.devices.found

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** A device of the setup, as a found-device row shows it: its code, its type's name, and whether it is connected. */
class FoundDevice(@JvmField val barcode: OrbitBarcode, @JvmField @StringRes val typeNameRes: Int) : BaseObservable() {
    var isConnected = false
        set(value) {
            field = value
            barcode.isSelected = value
            notifyChange()
        }
}
