package com.mivirel.orbitsmarthome.onboarding.pairing

import com.mivirel.orbitsmarthome.R

/**
 * Runnable to handle an error pairing a device.
 *
 * @property handler The handler for pairing failures.
 */
class OnboardingPairingErrorRunnable(
    private val code: Int,
    private val handler: OnboardingFailureHandler
) : Runnable {
    /**
     * Codes other than 0 and 1 throw, so post this only with one of those two codes.
     */
    override fun run() {
        // 0: wrong passcode, 1: unable to connect
        when (code) {
            0 -> handler.activity
                .showToast(R.string.timer_password_wrong)
            1 -> handler.activity
                .showToast(R.string.unable_to_connect)
            else -> throw NullPointerException()
        }
    }
}
