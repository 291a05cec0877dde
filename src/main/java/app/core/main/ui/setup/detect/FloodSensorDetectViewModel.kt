package app.core.main.ui.setup.detect

import androidx.databinding.ObservableField

/** The detection screen's state: the devices found from the scanned codes, and whether any were. */
class FloodSensorDetectViewModel(@JvmField val detectState: FloodSensorDetectState) {
    @JvmField val detectSuccess = ObservableField(detectState.devices.isNotEmpty())
}
