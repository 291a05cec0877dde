/*
 * Continues onboarding with the stored code. When the activity reports no connection, it continues
 * at once. Otherwise it first shows a validating dialog and waits for a connection check.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.view.View
import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder

/**
 * Listener for when the validate button is clicked during onboarding.
 *
 * @property activity The parent activity.
 */
class OnboardingValidateClickListener(val activity: OnboardingActivity, val code: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (activity.isConnected) {
            val dialog = AlertDialogBuilder(activity)
            dialog.setAnimation(null)
            dialog.setMessage(R.string.validating_bluetooth_connection)
            dialog.show()
            // The dialog stays open until this OnboardingConnectionCheckListener's onValidated
            // runs. That call dismisses the dialog and continues onboarding with the same code.
            activity.listeners.add(OnboardingConnectionCheckListener(this, dialog))
        } else {
            OnboardingActivity.continueOnboarding(activity, code)
        }
    }

}
