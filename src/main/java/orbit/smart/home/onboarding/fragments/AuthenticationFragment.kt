/*
 * Signs in, or creates an account when the create_account argument is true, and both paths end in
 * onSignedIn. Submit first validates the fields; signing in then calls the model directly, while
 * creating first asks the host to show the agreements. A fragment lifecycle callback, registered
 * in onCreate on the same fragment manager, watches for the accepted AgreementsFragment being
 * removed and only then sends the new account. onSignedIn loads the account, then refreshes the
 * devices, and only after both tells the host to go on to the notification setup. The login button
 * stays disabled while a call runs and is enabled again on failure or once the devices are loaded.
 */
package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.shared.model.AgreementInfo
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import app.core.shared.model.UserCreateCallback
import app.core.shared.model.network.ApiEndpoints
import app.core.shared.model.network.ApiRequests
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAuthenticationBinding
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.Session
import org.joda.time.DateTime
import orbit.smart.home.onboarding.fragments.agreements.AgreementsFragment
import java.lang.ref.WeakReference

/**
 * Signs in, or creates an account when the `create_account` argument is true (after the user
 * accepted the agreements); then loads the account and tells the host.
 */
class AuthenticationFragment : Fragment() {
    /** Shows the agreements a new account must accept. */
    interface Listener {
        fun showAgreements()
    }

    /** Goes on once the account is signed in. */
    interface AccountListener {
        fun showNotificationSetup(createAccount: Boolean)
    }

    interface ForgotPasswordListener {
        fun showForgotPassword()
    }

    /**
     * Set in onCreateView; the server callbacks check that the view still exists before touching
     * it.
     */
    private lateinit var binding: FragmentAuthenticationBinding
    /**
     * Read from the arguments on each use; false when there are no arguments.
     */
    private val creating get() = arguments?.getBoolean("create_account") == true

    // Set once the agreements were accepted, so a retried creation does not ask again
    private var agreed = false

    // Creates the account when the agreements screen closes accepted
    private val agreementsWatcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Called for every fragment of the manager; only the agreements screen being removed, not
        // merely losing its view, with accepted set counts, and agreed keeps a second call from
        // creating the account twice.
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is AgreementsFragment && f.isRemoving && f.accepted && !agreed) {
                agreed = true
                createAccount()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not recursive, so only fragments added directly to this same manager are seen, which the
        // agreements screen must be for the watcher to fire.
        requireFragmentManager().registerFragmentLifecycleCallbacks(agreementsWatcher, false)
    }

    override fun onDestroy() {
        // Undoes the onCreate registration; when the fragment manager is already null the call is
        // skipped.
        fragmentManager?.unregisterFragmentLifecycleCallbacks(agreementsWatcher)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthenticationBinding.inflate(inflater)
        binding.apply {
            // The name fields, confirmation fields and second visibility button appear only when
            // creating; forgot password appears only when signing in.
            for (view in listOf(firstNameTextField, lastNameTextField, emailConfirmTextField,
                passwordConfirmTextField, confirmPasswordVisibilityButton)) {
                view.visibility = if (creating) View.VISIBLE else View.GONE
            }
            authenticationForgotPassword.visibility = if (creating) View.GONE else View.VISIBLE
            authenticationForgotPassword.setOnClickListener {
                (context as? ForgotPasswordListener)?.showForgotPassword()
            }
            togglesPassword(passwordVisibilityButton, passwordTextField)
            togglesPassword(confirmPasswordVisibilityButton, passwordConfirmTextField)
            loginButton.setText(if (creating) R.string.auth_create_account else R.string.auth_log_in)
            loginButton.setOnClickListener { submit() }
        }
        return binding.root
    }

    private fun togglesPassword(button: ImageButton, field: EditText) {
        button.setImageResource(R.drawable.design_ic_visibility)
        button.setOnClickListener {
            // No transformation means the text is shown plainly: a click then masks it with the
            // visibility icon, otherwise it unmasks it with the visibility-off icon.
            val shown = field.transformationMethod == null
            field.transformationMethod = if (shown) PasswordTransformationMethod.getInstance() else null
            button.setImageResource(if (shown) R.drawable.design_ic_visibility else R.drawable.design_ic_visibility_off)
            // Keeps the cursor at the end of the text after the transformation changes.
            field.setSelection(field.text.length)
        }
    }

    private fun submit() {
        if (!fieldsValid()) return
        // When creating with the agreements already accepted, as on a retry after a failed
        // creation, the account is sent again without showing the agreements.
        when {
            !creating -> signIn()
            agreed -> createAccount()
            else -> (context as? Listener)?.showAgreements()
        }
    }

    /**
     * Signing in needs only email and password; creating needs all six fields, then the email and
     * password must each equal their confirmation.
     */
    private fun fieldsValid(): Boolean = binding.run {
        if (!creating) filledAndConfirmed(listOf(emailTextField, passwordTextField))
        else filledAndConfirmed(listOf(firstNameTextField, lastNameTextField, emailTextField, emailConfirmTextField,
            passwordTextField, passwordConfirmTextField),
            Triple(emailTextField, emailConfirmTextField, R.string.auth_emails_differ),
            Triple(passwordTextField, passwordConfirmTextField, R.string.auth_passwords_differ))
    }

    private fun signIn() {
        val model = Model.getInstance()
        // The email is trimmed but the password is kept exactly as typed.
        model.pendingSession = Session(text(binding.emailTextField), binding.passwordTextField.text.toString())
        binding.loginButton.isEnabled = false
        model.logIn(requireContext()) { success, message -> onSignedIn(success, message) }
    }

    /** Sends the new account, its agreements accepted now, to the server's users call. */
    private fun createAccount() {
        // Both agreement times in the account are this same moment, as DateTime's string form.
        val now = DateTime().toString()
        val account = binding.run {
            AgreementInfo("", text(emailTextField), passwordTextField.text.toString(), text(lastNameTextField),
                text(firstNameTextField), "", PostalCode(), now, now, HashMap())
        }
        val model = Model.getInstance()
        val callback = Model.ResultCallback { success, message -> onSignedIn(success, message) }
        binding.loginButton.isEnabled = false
        // When handleNoNetwork returns true, no request is sent.
        if (model.handleNoNetwork(callback)) return
        val request = ApiRequests.createRequest(ApiEndpoints.instance.buildUrl("users"), null)
        request.method("POST", ApiRequests.createBody(account.toJson()))
        // The fragment is passed through a WeakReference, so the pending request does not keep it
        // reachable.
        ApiRequests.enqueue(request, UserCreateCallback(model, WeakReference(this), callback))
    }

    /** Loads the signed-in account and its devices, then goes on to the notification setup. */
    private fun onSignedIn(success: Boolean, message: String?) {
        // A result arriving after the fragment left its context is dropped.
        val context = context ?: return
        if (!success) return showFailure(message)
        val model = Model.getInstance()
        // Account first, then devices with the flag true; the host is told only after both, and
        // only while the view still exists.
        model.loadAccount(context) { loaded, error ->
            if (!loaded) showFailure(error)
            else model.refreshDevices({ _, _ ->
                if (view != null) {
                    binding.loginButton.isEnabled = true
                    (context as? AccountListener)?.showNotificationSetup(creating)
                }
            }, true)
        }
    }

    private fun showFailure(message: String?) {
        // Without a view the binding belongs to a destroyed view, so no error is shown.
        if (view == null) return
        binding.loginButton.isEnabled = true
        showError(this, message)
    }

    /** Helpers of the account screens. */
    companion object {
        /** The field's text without surrounding blanks. */
        internal fun text(field: EditText) = field.text.toString().trim()

        /**
         * Puts an error on the first empty field, else on the first confirmation (field,
         * confirmation, message) that differs from its field; true when there is none.
         */
        internal fun filledAndConfirmed(
            required: List<EditText>,
            vararg confirmations: Triple<EditText, EditText, Int>
        ): Boolean {
            // Old errors are cleared first, so a field fixed since the last try loses its mark.
            required.forEach { it.error = null }
            val empty = required.firstOrNull { it.text.isBlank() }
            // Compared untrimmed, so a trailing space makes the confirmation differ.
            val differing = confirmations.firstOrNull { it.first.text.toString() != it.second.text.toString() }
            // An empty field wins over a mismatch: a blank last name with differing emails marks
            // only the last name; a mismatch is marked on the confirmation field.
            val (field, message) = when {
                empty != null -> empty to R.string.auth_field_required
                differing != null -> differing.second to differing.third
                else -> return true
            }
            field.error = field.context.getString(message)
            field.requestFocus()
            return false
        }

        /** Tells the user that a server call failed, with the server's reason when there is one. */
        internal fun showError(fragment: Fragment, message: String?) {
            // A fragment without a context shows nothing.
            val context = fragment.context ?: return
            AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message ?: context.getString(R.string.unexpected_error))
                .setPositiveButton(R.string.okay, null)
                .show()
        }
    }
}
