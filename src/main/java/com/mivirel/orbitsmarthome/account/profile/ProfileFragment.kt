/*
 * onViewCreated fills the fields from the model's user and then calls showAccountControls, which
 * hides the account-only controls; subclasses can override the title and that method. Back
 * compares the typed names with the stored ones through hasUnsavedChanges. editedUser builds a new
 * User that keeps the stored id, email, agreement versions, settings and preferences, so only the
 * names differ. Saving goes through Model.updateUser and steps back only on success. The password
 * change is separate: a dialog with a show/hide toggle checks the length before calling
 * Model.changePassword.
 */
package com.mivirel.orbitsmarthome.account.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSettingsAccountBinding
import com.mivirel.orbitsmarthome.databinding.PasswordEditTextLayoutBinding
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.User
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The user's profile (fragment_settings_account, its profile part): first and last name, the
 * email, and a new password. Back with changed names asks whether to save them on the server.
 */
open class ProfileFragment : BaseFragment(R.layout.fragment_settings_account) {

    /**
     * Protected so subclasses can reach the same layout's views.
     */
    protected val binding by viewBinding(FragmentSettingsAccountBinding::bind)

    /** The toolbar's title. */
    protected open val title: Int get() = R.string.profile_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // title is open, so a subclass's toolbar can show its own text.
        setupToolbar(binding.backToolbar.root, title)
        val user = Model.getInstance().user
        binding.userFirstName.setText(user?.firstName)
        binding.userLastName.setText(user?.lastName)
        // The email is only displayed, and editedUser copies it from the stored user.
        binding.userEmail.text = user?.email
        binding.changePassword.setText(R.string.change_password)
        binding.changePassword.setOnClickListener { askNewPassword() }
        // Runs last, after the fields are filled, so an override sees a complete view.
        showAccountControls(view)
    }

    /** The account's own controls; the profile shows none of them. */
    protected open fun showAccountControls(view: View) {
        // GONE makes these take no space in the layout.
        listOf(binding.businessName, binding.businessNameEditText, binding.logoutButton, binding.unitPreferences,
            binding.darkModeLayout, binding.reviewAgreements, binding.resetTerms, binding.enableLoggingSwitch,
            binding.alexaDeviceSpinner, binding.googleHomeDeviceSpinner, binding.flumeDeviceSpinner,
            binding.flumeIntegrationButton, binding.flumeDeintegrationButton).forEach { it.visibility = View.GONE }
        // Looked up by id, and a view absent from the layout is skipped.
        listOf(R.id.enable_logging_text, R.id.loc_manual_control_enable_layout, R.id.unit_preference_imperial,
            R.id.unit_preference_metric).forEach { view.findViewById<View>(it)?.visibility = View.GONE }
    }

    /** The signed-in user with the names typed here. */
    fun editedUser(): User {
        val user = Model.getInstance().user
        // Names are trimmed: " Ann " becomes "Ann". With no signed-in user, the id and email are
        // empty strings.
        val edited = User(user?.id.orEmpty(), binding.userFirstName.text.toString().trim(),
            binding.userLastName.text.toString().trim(), user?.email.orEmpty())
        // Copies the stored fields, so the edited user differs from the stored one only in its
        // names.
        if (user != null) {
            edited.acceptedEulaVersion = user.acceptedEulaVersion
            edited.acceptedPrivacyVersion = user.acceptedPrivacyVersion
            edited.settings.putAll(user.settings)
            edited.preferences.putAll(user.preferences)
        }
        return edited
    }

    /** The names typed differ from the user's. */
    open fun hasUnsavedChanges(): Boolean {
        // With no user, or no view to read from, nothing counts as changed and back just steps
        // back.
        val user = Model.getInstance().user ?: return false
        if (view == null) return false
        val edited = editedUser()
        // Because both names are trimmed, typing only extra spaces does not count as a change.
        return edited.firstName != user.firstName || edited.lastName != user.lastName
    }

    /** Asks whether to save changed names (then steps back once saved) or to drop them. */
    override fun handleBackPressed(): Boolean {
        // Without a context, false leaves the back press unhandled here.
        val context = context ?: return false
        if (!hasUnsavedChanges()) {
            stepBack()
            return true
        }
        // The dialog decides what happens next, so the back press is reported as handled.
        AlertDialogBuilder(context, "Account", "Confirmation", "discard_profile_changes")
            .setTitle(R.string.programs_discard_changes_title)
            .setMessage(R.string.profile_unsaved_message)
            .addButton(R.string.save, View.OnClickListener { saveProfile() })
            .addButton(R.string.programs_discard, View.OnClickListener { stepBack() })
            .show()
        return true
    }

    private fun saveProfile() {
        // On failure the page stays open with the server's message, or a generic error when there
        // is none.
        Model.getInstance().updateUser(context, editedUser()) { success, message ->
            if (success) stepBack() else showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
        }
    }

    private fun stepBack() {
        // Popping after the state is saved, or once the fragment is detached, is not allowed, so a
        // late callback then does nothing.
        if (isAdded && !isStateSaved) parentFragmentManager.popBackStack()
    }

    /** A password dialog whose save gives the account the new password. */
    private fun askNewPassword() {
        val context = context ?: return
        val field = PasswordEditTextLayoutBinding.inflate(LayoutInflater.from(context))
        field.passwordEditText.setHint(R.string.new_password_hint)
        field.passwordVisibilityButton.setOnClickListener {
            // The variation bits are masked out: CLASS_TEXT plus VARIATION_PASSWORD gives
            // VARIATION_PASSWORD, so hidden is true and the next line switches to visible.
            val hidden = field.passwordEditText.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or
                if (hidden) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The field starts hidden.
        field.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialogBuilder(context, "Account", "Input", "change_password")
            .setTitle(R.string.change_password)
            .setView(field.rootView)
            .addButton(R.string.save, View.OnClickListener {
                val password = field.passwordEditText.text.toString()
                // Fewer than 6 characters is refused; for example, "abc12" has 5.
                if (password.length < MIN_PASSWORD_LENGTH) {
                    showMessage(R.string.password_too_short)
                    return@OnClickListener
                }
                // The password is sent as typed, untrimmed and with no confirmation entry.
                Model.getInstance().changePassword(context, password) { success, message ->
                    if (success) showMessage(R.string.password_changed)
                    else showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
                }
            }).show()
    }

    companion object {
        /**
         * Checked on the save tap, before anything is sent.
         */
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
