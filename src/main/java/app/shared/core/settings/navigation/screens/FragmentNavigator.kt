package app.shared.core.settings.navigation.screens

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A host that opens its settings screens and keeps the arguments of the last one. */
interface FragmentNavigator {
    fun setSavedArguments(savedArguments: Bundle?)

    fun getSavedArguments(): Bundle?

    fun showFragment(fragment: Fragment?)

    fun goToHome()
}
