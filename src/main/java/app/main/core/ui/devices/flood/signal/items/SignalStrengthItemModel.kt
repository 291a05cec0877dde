package app.main.core.ui.devices.flood.signal.items

import androidx.databinding.BaseObservable
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** A row of the signal-strength list: a sensor with its name, location and signal at the bridge. */
class SignalStrengthItemModel(@JvmField val deviceModel: OrbitBarcode) : BaseObservable()
