package app.core.main.ui.setup.detect

import com.mivirel.orbitsmarthome.features.devices.found.FoundDevice

/** The devices the detection screen lists. */
class FloodSensorDetectState(val devices: List<FoundDevice>)
