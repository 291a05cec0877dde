package com.mivirel.orbitsmarthome.onboarding.pairing

import app.core.shared.model.bluetooth.TestingConnector
import java.util.TimerTask

/**
 * Task that disconnects from the currently connected device.
 */
class OnboardingReconnectTimerTask : TimerTask() {
    /**
     * Disconnects whichever device the shared connector holds, not a particular one.
     */
    override fun run() {
        TestingConnector.instance.disconnect()
    }
}
