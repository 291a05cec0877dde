package com.mivirel.orbitsmarthome.onboarding.pairing

import app.core.shared.util.ValidationCallback
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.bluetooth.BluetoothDevice

/**
 * Validation listener class to close validation dialog and perform validation code.
 *
 * @property validate The validate click listener launching this receiver.
 */
class OnboardingConnectionCheckListener(private val validate: OnboardingValidateClickListener,
                                        private val dialog: AlertDialogBuilder) : ValidationCallback {

    override fun onValidated(status: Int, result: BluetoothDevice.Status?) {
        // Whatever the status, the dialog closes and onboarding continues with the stored code.
        dialog.dismiss()
        OnboardingActivity.continueOnboarding(validate.activity, validate.code)
    }
}
