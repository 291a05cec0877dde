package app.core.common.util;

import android.util.Log;

import com.mivirel.orbitsmarthome.OrbitApplication;

/**
 * Reports a handled error: to the log, and to Crashlytics once the app has set it up.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("Orbit", "Reported error", error);
        if (OrbitApplication.Companion.getCrashlytics() != null) {
            OrbitApplication.Companion.getCrashlytics().recordException(error);
        }
    }
}
