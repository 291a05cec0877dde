/*
 * Binds fragment_weather_station_selection: a LinearLayout root with a back toolbar wrapped as
 * BackToolbarBinding, a MapView, a SwitchMaterial and a RelativeLayout container. bind checks
 * those four ids in order and throws, naming the first one that is absent. The constructor keeps
 * the toolbar binding, the map and the switch.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWeatherStationSelectionBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final BackToolbarBinding backToolbar;

/**
 * A MapView needs its host to forward lifecycle calls such as onCreate and onResume; this binding
 * only holds the reference and forwards nothing.
 */
@NonNull
public final MapView mapView;

@NonNull
public final SwitchMaterial pwsSwitch;

/**
 * weatherStationsLayout is checked by bind and passed here, but no field is assigned from it.
 */
public FragmentWeatherStationSelectionBinding(@NonNull LinearLayout rootView,
                                               @NonNull BackToolbarBinding backToolbar,
                                               @NonNull MapView mapView,
                                               @NonNull SwitchMaterial pwsSwitch,
                                               @NonNull RelativeLayout weatherStationsLayout) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.mapView = mapView;
    this.pwsSwitch = pwsSwitch;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWeatherStationSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If only weather_stations_layout is absent, the toolbar, map and switch are all found first.
    // The nested toolbar binding is built and then discarded when the break reaches the throw.
    missingId: {
        id = R.id.back_toolbar;
        View backToolbar = rootView.findViewById(id);
        if (backToolbar == null) {
            break missingId;
        }
        BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

        id = R.id.map_view;
        MapView mapView = rootView.findViewById(id);
        if (mapView == null) {
            break missingId;
        }

        id = R.id.pws_switch;
        SwitchMaterial pwsSwitch = rootView.findViewById(id);
        if (pwsSwitch == null) {
            break missingId;
        }

        id = R.id.weather_stations_layout;
        RelativeLayout weatherStationsLayout = rootView.findViewById(id);
        if (weatherStationsLayout == null) {
            break missingId;
        }

        // The root cast runs only after all four lookups succeed; a non-LinearLayout root throws
        // ClassCastException here.
        return new FragmentWeatherStationSelectionBinding((LinearLayout) rootView, binding_backToolbar,
                mapView, pwsSwitch, weatherStationsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentWeatherStationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.fragment_weather_station_selection, null, false));
}
}
