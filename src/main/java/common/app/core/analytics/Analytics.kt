package common.app.core.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivirel.orbitsmarthome.OrbitApplication

object Analytics {
    /** Logs a tap on the control with the given label. */
    @JvmStatic
    fun logClick(label: String) {
        OrbitApplication.firebaseAnalytics?.logEvent("click", Bundle().apply { putString("label", label) })
    }
}
