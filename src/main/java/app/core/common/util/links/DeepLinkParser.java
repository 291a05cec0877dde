package app.core.common.util.links;

import android.net.Uri;
import android.os.Bundle;

import app.shared.core.flood.alerts.AlertsFragment;
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity;

/**
 * The screens a notification can open. Each link reads orbit://<screen>, with the screen's
 * parameters as query parameters.
 */
public enum DeepLinkParser {
    FLOOD_SENSOR_HOME_ACTIVITY("flood_sensor_home", FloodSensorHomeActivity.class, null),
    FLOOD_SENSOR_ALERTS("flood_sensor_alerts", FloodSensorHomeActivity.class, AlertsFragment.class);

    /**
     * Where a link leads: the activity, the fragment it shows and its parameters.
     */
    public static class NavigationModel {
        public final Class<?> activityClass;
        public final Class<?> fragmentLink;
        public final Bundle parameters;

        NavigationModel(Class<?> activityClass, Class<?> fragmentLink, Bundle parameters) {
            this.activityClass = activityClass;
            this.fragmentLink = fragmentLink;
            this.parameters = parameters;
        }
    }

    private final String screen;
    private final Class<?> activityClass;
    private final Class<?> fragmentClass;

    DeepLinkParser(String screen, Class<?> activityClass, Class<?> fragmentClass) {
        this.screen = screen;
        this.activityClass = activityClass;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public String toString() {
        return "orbit://" + screen;
    }

    /** The link a flood-sensor alarm opens: the flood-sensor home's alerts tab. */
    public static String generateFloodSensorValue() {
        return FLOOD_SENSOR_ALERTS.toString();
    }

    /**
     * The destination of a link, or null when it names no known screen.
     */
    public static NavigationModel parse(Uri link) {
        if (!"orbit".equals(link.getScheme())) {
            return null;
        }
        for (DeepLinkParser destination : values()) {
            if (destination.screen.equals(link.getHost())) {
                Bundle parameters = new Bundle();
                for (String name : link.getQueryParameterNames()) {
                    parameters.putString(name, link.getQueryParameter(name));
                }
                return new NavigationModel(destination.activityClass, destination.fragmentClass, parameters);
            }
        }
        return null;
    }
}
