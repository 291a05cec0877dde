package com.mivirel.orbitsmarthome.onboarding.pairing

import app.core.shared.model.Model

/**
 * Callback that refreshes the model and then runs the given runnable.
 */
class OnboardingRunAfterCallback(private val runnable: Runnable) : Model.ResultCallback {
    override fun onResult(success: Boolean, message: String?) {
        // Clears the pending flag before refreshing. The runnable runs after the refresh whatever
        // either result was.
        Model.getInstance().refreshPending = false
        Model.getInstance().refresh(object : Model.ResultCallback {
            override fun onResult(success: Boolean, message: String?) {
                runnable.run()
            }
        }, false)
    }

}
