/*
 * Gives typed access to the fragment_zone_smart_watering layout: a RecyclerView and a toolbar
 * wrapped in its own BackToolbarBinding. inflate builds the tree and passes it to bind, which
 * looks up both children by id and either builds the binding or throws naming the first one
 * missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentZoneSmartWateringBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView optimizeSmartWateringRecycler;
    /**
     * The toolbar is held as a nested binding, so its inner views are reached through this field
     * rather than directly on this object.
     */
    public final BackToolbarBinding zoneSmartWateringToolbar;

    public FragmentZoneSmartWateringBinding(LinearLayout rootView, RecyclerView optimizeSmartWateringRecycler, BackToolbarBinding zoneSmartWateringToolbar) {
        this.rootView = rootView;
        this.optimizeSmartWateringRecycler = optimizeSmartWateringRecycler;
        this.zoneSmartWateringToolbar = zoneSmartWateringToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentZoneSmartWateringBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_zone_smart_watering, null, false));
    }

    public static FragmentZoneSmartWateringBinding bind(View rootView) {
        int id = R.id.optimize_smart_watering_recycler;
        RecyclerView optimizeSmartWateringRecycler = (RecyclerView) rootView.findViewById(R.id.optimize_smart_watering_recycler);
        if (optimizeSmartWateringRecycler != null) {
            id = R.id.zone_smart_watering_toolbar;
            // Fetched as a plain View because it is handed whole to BackToolbarBinding.bind rather
            // than cast here.
            View childView = rootView.findViewById(R.id.zone_smart_watering_toolbar);
            if (childView != null) {
                BackToolbarBinding zoneSmartWateringToolbar = BackToolbarBinding.bind(childView);
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new FragmentZoneSmartWateringBinding((LinearLayout) rootView, optimizeSmartWateringRecycler, zoneSmartWateringToolbar);
            }
        }
        // Reached only if one of the two lookups returned null; id then holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
