/*
 * Stand-in for ARCore's install check (Google Play Services for AR, com.google.ar:core, not
 * served here). It answers from its own state, the phone's ARCore install: a test or the example
 * sets it; an install request on a capable phone installs at once.
 */
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

public final class ArCoreApk {
    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    /** The phone's ARCore, as the Play Store would report it. */
    public volatile Availability availability = Availability.SUPPORTED_INSTALLED;

    private ArCoreApk() {
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return availability;
    }

    /** Installed: INSTALLED; otherwise the install is requested (and done) for a capable phone. */
    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        if (availability == Availability.SUPPORTED_INSTALLED) return InstallStatus.INSTALLED;
        if (availability == Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE) {
            throw new IllegalStateException("this device does not support AR");
        }
        availability = Availability.SUPPORTED_INSTALLED;
        return InstallStatus.INSTALL_REQUESTED;
    }
}
