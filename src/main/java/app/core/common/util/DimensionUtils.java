package app.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import androidx.appcompat.app.AlertDialog;

import com.mivirel.orbitsmarthome.OrbitApplication;
import com.mivirel.orbitsmarthome.R;

/**
 * Shared helpers: units, platform versions, the debug flag and the app's log.
 */
public final class DimensionUtils {
    private static final String TAG = "Orbit";
    private static final double LITRES_PER_GALLON = 3.785411784;

    private DimensionUtils() {
    }

    /** Tells that the timer (shown by its serial number) must be online to change its smart watering. */
    public static void showSmartUnavailable(Activity activity, String serial) {
        new AlertDialog.Builder(activity).setTitle(R.string.smart_unavailable_title)
                .setMessage(activity.getString(R.string.smart_unavailable_message, serial))
                .setPositiveButton(android.R.string.ok, null).show();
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

    public static float toPixels(Context context, float value, int unit) {
        return toPixels(context.getResources(), value, unit);
    }

    /**
     * The drawable drawn at its intrinsic size (1 x 1 when it has none); a bitmap drawable's own
     * bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Volumes are US gallons; the countries that measure in gallons see them as they are, the
     * others in litres.
     */
    public static boolean usesGallons() {
        String country = Locale.getDefault().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }

    /** Temperatures are shown in Fahrenheit where volumes are in gallons. */
    public static boolean isFahrenheit() {
        return usesGallons();
    }

    /** Whether the screen is a tablet's (600 dp wide or more). */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static double toDisplayVolume(double gallons) {
        return usesGallons() ? gallons : gallons * LITRES_PER_GALLON;
    }

    /**
     * A temperature in degrees Fahrenheit in the shown unit: Fahrenheit where volumes are in
     * gallons, Celsius elsewhere.
     */
    public static int convertTemperature(int fahrenheit) {
        return usesGallons() ? fahrenheit : Math.round((fahrenheit - 32) * 5 / 9f);
    }

    public static float convertTemperature(float fahrenheit) {
        return usesGallons() ? fahrenheit : (fahrenheit - 32) * 5 / 9f;
    }

    /** A temperature in the shown unit back in degrees Fahrenheit (convertTemperature undone). */
    public static int toFahrenheit(int shown) {
        return usesGallons() ? shown : Math.round(shown * 9 / 5f + 32);
    }

    /** Whether both fall in the same Monday-to-Sunday week; false for a missing {@code other}. */
    public static boolean isSameWeek(DateTime date, DateTime other) {
        return other != null && date.getWeekyear() == other.getWeekyear()
                && date.getWeekOfWeekyear() == other.getWeekOfWeekyear();
    }

    /**
     * The day of a Sunday-first week row shown for {@code week}: Monday to Saturday of its
     * Monday-based week, and the Sunday just before that Monday.
     */
    public static DateTime dateForDayOfWeek(DateTime week, int dayOfWeek) {
        DateTime date = week.withDayOfWeek(dayOfWeek);
        return dayOfWeek == DateTimeConstants.SUNDAY ? date.minusWeeks(1) : date;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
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

    /** Notifications take their importance from a channel (Android 8+). */
    public static boolean usesNotificationChannels() {
        return isOreoOrLater();
    }

    /** Idle (Doze) mode defers plain alarms (Android 6+). */
    public static boolean supportsDozeMode() {
        return isMarshmallowOrLater();
    }

    /** Device Wi-Fi networks are joined through a WifiNetworkSpecifier request (Android 10+). */
    public static boolean usesNetworkSpecifier() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Connection changes come from a NetworkCallback instead of the network state broadcast. */
    public static boolean usesNetworkCallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean canBindProcessToNetwork() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
