/*
 * Adapts the profile screen into the account settings. showAccountControls hides the controls it
 * does not serve. It then fills the business name and the unit buttons from the user's settings
 * and wires the appearance and logout dialogs. Units are saved on each tap, and the business name
 * in onPause only when it changed. The appearance choice is kept in shared preferences under
 * DARK_MODE, and both showAppearance and askAppearance read it there with the same default.
 * getAgreementInfo writes the typed names into the model's account record for the host to save.
 */
package com.mivirel.orbitsmarthome.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import app.core.shared.model.AgreementInfo
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.account.profile.ProfileFragment
import com.mivirel.orbitsmarthome.databinding.ViewThemeSelectionBinding
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity

/**
 * The account's settings (fragment_settings_account): the profile's names (the host saves them
 * when the screen is left), the business name and the units (user settings, saved as they
 * change), the app's appearance, and logging out.
 */
class AccountFragment : ProfileFragment() {

    override val title: Int get() = R.string.account_title

    override fun showAccountControls(view: View) {
        val model = Model.getInstance()
        val user = model.user
        // What the model does not keep (integrations, logging, agreement review) is not shown.
        listOf(binding.alexaDeviceSpinner, binding.googleHomeDeviceSpinner, binding.flumeDeviceSpinner,
            binding.flumeIntegrationButton, binding.flumeDeintegrationButton, binding.enableLoggingSwitch,
            binding.reviewAgreements, binding.resetTerms).forEach { it.visibility = View.GONE }
        // These are looked up by id with a safe call, so a layout without them is simply skipped.
        listOf(R.id.enable_logging_text, R.id.loc_manual_control_enable_layout).forEach { view.findViewById<View>(it)?.visibility = View.GONE }

        binding.businessName.setText(R.string.business_name)
        // A missing setting, or one that is not a String, leaves the field empty.
        binding.businessNameEditText.setText(user?.getSetting(BUSINESS_NAME) as? String)

        val imperial = ViewCompat.requireViewById<Button>(view, R.id.unit_preference_imperial)
        val metric = ViewCompat.requireViewById<Button>(view, R.id.unit_preference_metric)
        // Any value other than METRIC, including none, selects imperial; for example a stored
        // "imperial" or a user with no units setting both show imperial.
        fun showUnits(units: Any?) {
            metric.isSelected = units == METRIC
            imperial.isSelected = units != METRIC
        }
        showUnits(user?.getSetting(UNITS))
        // The selection changes at once and does not wait for the save, which is passed no
        // callback.
        imperial.setOnClickListener { saveUnits(IMPERIAL); showUnits(IMPERIAL) }
        metric.setOnClickListener { saveUnits(METRIC); showUnits(METRIC) }

        binding.darkModeLayout.message = getString(R.string.appearance)
        showAppearance()
        binding.darkModeLayout.setOnClickListener { askAppearance() }

        binding.logoutButton.setText(R.string.logout)
        binding.logoutButton.setOnClickListener { askLogout() }
    }

    /** The host saves the names when the screen is left, so nothing waits to be saved here. */
    override fun hasUnsavedChanges(): Boolean = false

    /** The account's agreement record, with the names typed here. */
    fun getAgreementInfo(): AgreementInfo? = Model.getInstance().account?.apply {
        // apply changes the model's own account object, so the typed names stay on it. Without a
        // view, the record comes back as stored.
        if (view != null) {
            val edited = editedUser()
            firstName = edited.firstName
            lastName = edited.lastName
        }
    }

    override fun onPause() {
        super.onPause()
        // The binding needs the view, so a pause after the view is gone saves nothing.
        if (view == null) return
        val name = binding.businessNameEditText.text.toString().trim()
        // A stored null counts as empty, so a blank field for a user with no business name saves
        // nothing; the trimmed text is compared, so added spaces alone do not save either.
        if (name != (Model.getInstance().user?.getSetting(BUSINESS_NAME) as? String).orEmpty()) {
            Model.getInstance().saveUserSetting(context, BUSINESS_NAME, name, null)
        }
    }

    private fun saveUnits(units: String) {
        Model.getInstance().saveUserSetting(context, UNITS, units, null)
    }

    private fun preferences() = requireContext().getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE)

    private fun showAppearance() {
        // A stored mode other than light or dark shows the system label.
        binding.darkModeLayout.subMessage = getString(when (preferences().getInt(DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            AppCompatDelegate.MODE_NIGHT_NO -> R.string.appearance_light
            AppCompatDelegate.MODE_NIGHT_YES -> R.string.appearance_dark
            else -> R.string.appearance_system
        })
        binding.darkModeLayout.subMessageVisibility = true
    }

    /** Light, dark or the system's appearance; okay keeps the choice (read again at the app's start). */
    private fun askAppearance() {
        val context = context ?: return
        val choice = ViewThemeSelectionBinding.inflate(LayoutInflater.from(context))
        val modes = mapOf(R.id.light_theme_button to AppCompatDelegate.MODE_NIGHT_NO,
            R.id.dark_theme_button to AppCompatDelegate.MODE_NIGHT_YES,
            R.id.system_default_theme_button to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val buttons = modes.keys.map { ViewCompat.requireViewById<RadioButton>(choice.root, it) }
        val current = preferences().getInt(DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Each tap checks only the tapped button, so the three choices stay exclusive by hand.
        buttons.forEach { button ->
            button.isChecked = modes[button.id] == current
            button.setOnClickListener { buttons.forEach { other -> other.isChecked = other === button } }
        }
        val dialog = AlertDialogBuilder(context, "Account", "Input", "appearance").setView(choice.root)
        choice.cancelButton.setOnClickListener { dialog.dismiss() }
        choice.okayButton.setOnClickListener {
            // If no button is checked, okay keeps the current mode.
            val mode = buttons.firstOrNull { it.isChecked }?.let { modes[it.id] } ?: current
            // The mode is stored before it is applied. setDefaultNightMode may recreate the
            // activity, so the view is checked before the label is refreshed.
            preferences().edit().putInt(DARK_MODE, mode).apply()
            dialog.dismiss()
            AppCompatDelegate.setDefaultNightMode(mode)
            if (view != null) showAppearance()
        }
        dialog.show()
    }

    private fun askLogout() {
        val context = context ?: return
        AlertDialogBuilder(context, "Account", "Confirmation", "logout")
            .setTitle(R.string.logout)
            .setMessage(R.string.are_you_sure_logout)
            .addButton(R.string.logout, View.OnClickListener {
                // If the fragment is detached by the time of the tap, nothing happens.
                val activity = activity ?: return@OnClickListener
                Model.getInstance().logout(activity)
                // CLEAR_TASK together with NEW_TASK empties the task, so back cannot return to the
                // logged-out screens; finish also ends this activity.
                startActivity(Intent(activity, SplashScreenActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                activity.finish()
            }).show()
    }

    companion object {
        /** The user settings this screen keeps, and the appearance preference read at the app's start. */
        const val BUSINESS_NAME = "business_name"
        const val UNITS = "units"
        const val IMPERIAL = "imperial"
        const val METRIC = "metric"
        private const val DARK_MODE = "DARK_MODE"
    }
}
