/*
 * Handles the button on the EULA dialog. It first closes the dialog through a back-press, and only
 * the accept variant goes on to sign the user up. Sign-up reads the form of the fragment tagged
 * "auth" and shows a logging-in dialog. It then POSTs an AgreementInfo built from the form to the
 * "users" endpoint, with AuthSignupCallback wrapped by UserCreateCallback receiving the result.
 * Rejecting ends at closing the dialog.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing

import android.view.View
import com.mivirel.orbitsmarthome.R
import app.core.shared.ui.auth.AuthFragment
import app.core.shared.ui.auth.AuthSignupCallback
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.AgreementInfo
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import app.core.shared.model.UserCreateCallback
import app.core.shared.model.network.ApiEndpoints
import app.core.shared.model.network.ApiRequests
import java.lang.ref.WeakReference

/**
 * Listener for responses from the onboarding EULA dialog.
 *
 * @property runnable The runnable that launched this dialog.
 */
class OnboardingEulaClickListener(private val runnable: OnboardingEulaDialogRunnable)
    : View.OnClickListener {

    override fun onClick(view: View) {
        runnable.activity.onBackPressed()
        if (runnable.accept) {
            // With no fragment tagged "auth", the click ends here, after the dialog has already
            // been closed.
            val authFragment = runnable.activity
                .supportFragmentManager.findFragmentByTag("auth") as AuthFragment? ?: return
            // accept
            val fragmentDialog = authFragment.c0()
            // An invalid form stops the sign-up in this listener, and no request is made.
            if (authFragment.isFormValid(fragmentDialog)) {
                val email = authFragment.binding.emailTextField.text.toString()
                val password = authFragment.binding.passwordTextField.text.toString()
                val firstName = authFragment.binding.firstNameTextField.text.toString()
                val lastName = authFragment.binding.lastNameTextField.text.toString()
                val context = authFragment.requireContext()
                val dialogRef = WeakReference(AlertDialogBuilder(context).apply {
                    setAnimation(null)
                    setCancelable(true)
                    setMessage(R.string.logging_in)
                    show()
                })

                // The first and sixth strings are empty, and the postal code, both dates and the
                // map are defaults, so they go into the JSON body as such.
                val user = AgreementInfo(
                    "",
                    email,
                    password,
                    lastName,
                    firstName,
                    "",
                    PostalCode(),
                    AgreementInfo.defaultDate,
                    AgreementInfo.defaultDate,
                    HashMap()
                )
                val model = Model.getInstance()
                val activityRef = WeakReference(fragmentDialog)
                val callback = AuthSignupCallback(authFragment, dialogRef, fragmentDialog)
                // The request is built and enqueued only when handleNoNetwork returns false. The
                // dialog and fragment are held through weak references, so the pending call does
                // not keep them reachable.
                if (!model.handleNoNetwork(callback)) {
                    // create the user account on the server
                    val userCallback = UserCreateCallback(model, activityRef, callback)
                    val url = ApiEndpoints.instance.buildUrl("users")
                    val body = ApiRequests.createBody(user.toJson())
                    val request = ApiRequests.createRequest(url, null)
                    request.method("POST", body)
                    ApiRequests.enqueue(request, userCallback)
                }
            }
        }
    }

}
