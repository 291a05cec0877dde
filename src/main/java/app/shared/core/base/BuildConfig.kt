package app.shared.core.base

import com.mivirel.orbitsmarthome.shared.BuildFlags

/** What this build allows. */
object BuildConfig {
    /** An account whose holder rejects the agreements may be deleted (offered) only in alpha builds. */
    @JvmStatic
    fun isAllowToDeleteAccount(): Boolean = BuildFlags.isAlphaBuild()
}
