package app.core.home.ui.setup.floodsensor.signal.viewmodel

import androidx.databinding.ObservableField
import app.core.home.ui.setup.floodsensor.signal.details.SignalStrengthDetails
import app.main.core.ui.devices.flood.signal.items.SignalStrengthItemModel
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** The signal-strength step: the new sensors' signals, how many there are, and whether Next can go on. */
class SignalStrengthViewModel(sensors: List<OrbitBarcode>) {
    @JvmField val details = SignalStrengthDetails(sensors.map { SignalStrengthItemModel(it) })
    @JvmField val count = ObservableField(sensors.size)
    @JvmField val enabled = ObservableField(sensors.isNotEmpty())
}
