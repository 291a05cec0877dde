package com.mivirel.orbitsmarthome.shared

import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R

/**
 * Opens a settings screen in this screen's place (its container), under the "settings" tag that
 * the home activity's back handling looks for; back returns here.
 */
fun Fragment.showSettingsScreen(screen: Fragment) {
    if (!isAdded || isStateSaved) return
    parentFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        .replace(id, screen, "settings")
        .addToBackStack("settings")
        .commitAllowingStateLoss()
}
