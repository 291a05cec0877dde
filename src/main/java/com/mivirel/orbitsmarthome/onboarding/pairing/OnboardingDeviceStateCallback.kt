/*
 * After a successful result, pushes the current device time to the device, but only while the
 * testing connector still reports it as connected. Devices that use time sync get a
 * ScheduleTimestamp sent on their open connection, addressed with an id from the network's device
 * id resolver. All other devices are handed to ClockSync instead.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import app.core.shared.util.ScheduleTimeUtils
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.core.shared.model.bluetooth.ClockSync
import app.core.shared.model.bluetooth.TestingConnector
import app.core.shared.model.bluetooth.messages.ScheduleTimestamp
import app.core.shared.model.bluetooth.logging.UpdaterLog

/**
 * Result callback that sends the current time to the connected device.
 *
 * @property device The device being connected during onboarding.
 */
class OnboardingDeviceStateCallback(private val device: Device) : Model.ResultCallback {

    override fun onResult(success: Boolean, message: String?) {
        if (success && TestingConnector.instance.isConnected(device)) {
            if (device.usesTimeSync()) {
                val timestamp = ScheduleTimeUtils.getDeviceTime(device)
                val timestampData = ScheduleTimestamp(timestamp)
                val connection = TestingConnector.instance.connections[device.macAddress]
                // The id is null when the network has no resolver or the resolver returns null.
                // That only blocks the send for devices that require an id; otherwise 0 is sent as
                // the id.
                val deviceId: UShort? = Model.getInstance().getDeviceIdResolver(device.getNetworkId())
                    ?.getDeviceId(device)?.toUShort()
                when {
                    deviceId == null && device.requiresDeviceId() -> UpdaterLog
                        .error("FAILURE: No device ID found")
                    connection == null -> UpdaterLog.error(
                        "FAILURE: No current connection found")
                    else -> connection.send(timestampData, deviceId?.toShort() ?: 0.toShort(), null)
                }
            } else {
                ClockSync.sync(device)
            }
        }
    }

}
