/*
 * Stateless connect listener that only writes a log line. Status and result are ignored, so the
 * same text is logged on failure as on success.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import app.core.shared.util.DimensionUtils
import app.core.shared.model.bluetooth.BluetoothDevice
import app.core.shared.model.bluetooth.TestingConnector

/**
 * Reconnect listener to log the device reconnecting.
 */
object OnboardingReconnectLogListener : TestingConnector.ConnectListener {
    override fun onConnectResult(status: Int, result: BluetoothDevice.Status?) {
        DimensionUtils.log("Device reconnected to bluetooth")
    }
}
