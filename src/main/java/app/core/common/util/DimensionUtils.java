package app.core.common.util;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.mivirel.orbitsmarthome.OrbitApplication;

/**
 * Shared helpers: units, platform versions, the debug flag and the app's log.
 */
public final class DimensionUtils {
    private static final String TAG = "Orbit";

    private DimensionUtils() {
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    /**
     * Converts a value in the given TypedValue unit (1 = dp) to pixels.
     */
    public static float toPixels(Resources resources, float value, int unit) {
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    public static boolean isDebugMode() {
        return (OrbitApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isOreoOrNewer() {
        return isOreoOrLater();
    }
}
