/*
 * Stand-in for Firebase Crashlytics (not served here): custom keys and reported errors go to the
 * log instead of the crash service. CrashlyticsRegistrar hands it to FirebaseApp.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    FirebaseCrashlytics() {
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + "=" + value);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
