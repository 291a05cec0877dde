/*
 * A codeStep flag picks which of two field groups in one layout is visible, and onCreateView
 * reapplies it so a recreated view keeps the step. The email step asks the Model to send a code
 * and moves to the code step on success. codeAlready goes straight there once an email is filled
 * in. The code step sends the email, code and new password together, and on success pops the back
 * stack. Both server callbacks return early when the view is gone.
 */
package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.core.shared.model.Model
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPasswordForgotBinding
import orbit.smart.home.onboarding.fragments.AuthenticationFragment.Companion.filledAndConfirmed
import orbit.smart.home.onboarding.fragments.AuthenticationFragment.Companion.showError
import orbit.smart.home.onboarding.fragments.AuthenticationFragment.Companion.text

/**
 * Resets a forgotten password in two steps: the server mails a code to the account's email, then
 * the code sets a new password.
 */
class ForgotPasswordFragment : Fragment() {
    /**
     * Rebound in every onCreateView; callbacks only touch it after checking view.
     */
    private lateinit var binding: FragmentPasswordForgotBinding
    private var codeStep = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding keeps no root, so the layout is inflated here
        val root = inflater.inflate(R.layout.fragment_password_forgot, container, false)
        binding = FragmentPasswordForgotBinding.bind(root)
        binding.emailButton.setOnClickListener { if (emailGiven()) sendCode() }
        binding.codeAlready.setOnClickListener { if (emailGiven()) showCodeStep(true) }
        binding.codeButton.setOnClickListener { setPassword() }
        showCodeStep(codeStep)
        return root
    }

    /** Back from the code step returns to the email step; true when it did. */
    fun handleBackPressed(): Boolean {
        // Returns false on the email step or without a view, so the caller handles back itself.
        if (!codeStep || view == null) return false
        showCodeStep(false)
        return true
    }

    private fun showCodeStep(show: Boolean) {
        codeStep = show
        binding.apply {
            // One group is visible at a time: the email group is gone whenever the code group
            // shows.
            for (view in listOf(emailContainer, email, emailButton, codeAlready)) {
                view.visibility = if (show) View.GONE else View.VISIBLE
            }
            for (view in listOf(codeContainer, code, newPassword, newPasswordConfirmation, codeButton)) {
                view.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun emailGiven() = filledAndConfirmed(listOf(binding.email))

    private fun sendCode() {
        binding.emailButton.isEnabled = false
        Model.getInstance().resetPassword(text(binding.email)) { success, message ->
            if (view == null) return@resetPassword
            // The button comes back on both outcomes. On failure showError reports the message and
            // the screen stays on the email step.
            binding.emailButton.isEnabled = true
            if (!success) return@resetPassword showError(this, message)
            Toast.makeText(context, getString(R.string.forgot_code_sent, text(binding.email)), Toast.LENGTH_LONG).show()
            showCodeStep(true)
        }
    }

    /** Sends the code and the new password; once the server takes them, back to signing in. */
    private fun setPassword() {
        // The Triple pairs the two password fields with the mismatch message for
        // filledAndConfirmed.
        val valid = binding.run {
            filledAndConfirmed(listOf(code, newPassword, newPasswordConfirmation),
                Triple(newPassword, newPasswordConfirmation, R.string.auth_passwords_differ))
        }
        if (!valid) return
        binding.codeButton.isEnabled = false
        // Email and code go through text(), while the new password is sent exactly as typed.
        Model.getInstance().resetPassword(text(binding.email), text(binding.code), binding.newPassword.text.toString()) {
            success, message -> onPasswordSet(success, message)
        }
    }

    private fun onPasswordSet(success: Boolean, message: String?) {
        if (view == null) return
        binding.codeButton.isEnabled = true
        if (!success) return showError(this, message)
        Toast.makeText(context, R.string.forgot_password_changed, Toast.LENGTH_LONG).show()
        // Reset before leaving, so if this instance is shown again it starts on the email step.
        codeStep = false
        requireFragmentManager().popBackStack()
    }
}
