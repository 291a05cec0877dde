package app.common.core.model.theme

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the appearance stored under DARK_MODE (an AppCompatDelegate night mode, -1 to follow the
 * system) and names the one in effect.
 */
object ThemeManager {
    fun init(context: Context) {
        val darkMode = context.getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE)
            .getInt("DARK_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(darkMode)
    }

    fun resolveTheme(darkMode: Int, resources: Resources): String = when (darkMode) {
        AppCompatDelegate.MODE_NIGHT_YES -> "dark"
        AppCompatDelegate.MODE_NIGHT_NO -> "light"
        else -> if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }
}
