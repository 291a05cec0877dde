package com.mivirel.orbitsmarthome.onboarding.pairing

import com.mivirel.orbitsmarthome.R
import app.core.shared.util.dialog.AlertDialogBuilder

/**
 * Runnable to show the EULA dialog for onboarding.
 *
 * @property accept Flag for whether this is an accept or reject EULA dialog.
 * @property activity The parent activity.
 */
class OnboardingEulaDialogRunnable(val activity: OnboardingActivity,
                                   val accept: Boolean) : Runnable {

    override fun run() {
        // The last argument differs for accept and reject; the title, message and button below
        // follow the same flag.
        AlertDialogBuilder(
            activity,
            "Account",
            "Confirmation",
            if (accept) "accept_eula" else "reject_eula"
        ).apply {
            setTitle(if (accept) R.string.eula_accept_title else R.string.eula_reject_title)
            setMessage(if (accept) R.string.eula_accept_message else R.string.eula_reject_message)
            // The only button passes this runnable to the listener, which reads accept and
            // activity from it.
            setButton(if (accept) R.string.eula_accept else R.string.eula_reject,
                OnboardingEulaClickListener(this@OnboardingEulaDialogRunnable))
            show()
        }
    }

}
