/*
 * Binds the fragment_devices_map layout. inflate builds the view tree with no parent and passes it
 * to bind. bind finds the toolbar include and the map by id and keeps them, with the LinearLayout
 * root, in final fields. The toolbar is wrapped by BackToolbarBinding.bind before the map is
 * looked up, so a missing toolbar is reported first.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.MapView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDevicesMapBinding implements ViewBinding {
    public final BackToolbarBinding backToolbar;
    public final MapView devicesMap;
    private final LinearLayout rootView;

    public FragmentDevicesMapBinding(LinearLayout rootView, BackToolbarBinding backToolbar, MapView devicesMap) {
        this.rootView = rootView;
        this.backToolbar = backToolbar;
        this.devicesMap = devicesMap;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDevicesMapBinding bind(View view) {
        View backToolbarView = view.findViewById(R.id.back_toolbar);
        if (backToolbarView != null) {
            BackToolbarBinding backToolbar = BackToolbarBinding.bind(backToolbarView);
            MapView devicesMap = (MapView) view.findViewById(R.id.devices_map);
            if (devicesMap != null) {
                return new FragmentDevicesMapBinding((LinearLayout) view, backToolbar, devicesMap);
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.back_toolbar)));
        }
        // Reached only when the toolbar exists but devices_map is absent, so this message names
        // the map id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.devices_map)));
    }

    public static FragmentDevicesMapBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_devices_map, null, false));
    }
}
