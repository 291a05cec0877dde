/*
 * Looks up the location recycler and three other required views on an inflated RelativeLayout, and
 * fails if any of them is absent. inflate creates the layout and passes it to bind. bind checks
 * the views one by one and builds the binding only when all four are found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivirel.orbitsmarthome.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Plain view binding, with no data binding. It binds by id lookups and keeps only the root view
 * and the location recycler.
 */
public final class FragmentFloodSensorHomeLocationsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView locationRecycler;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFloodSensorHomeLocationsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_flood_sensor_home_locations, null, false));
    }

    public static FragmentFloodSensorHomeLocationsBinding bind(View rootView) {
        int missingId;
        // The cast throws ClassCastException before any lookup if the layout root is not a
        // RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;
        // The lookups run in a fixed order and stop at the first missing view, whose id is kept
        // for the error message.
        RecyclerView locationRecycler = rootView.findViewById(R.id.flood_sensor_location_rv);
        if (locationRecycler == null) {
            missingId = R.id.flood_sensor_location_rv;
        } else {
            FrameLayout helpIcon = rootView.findViewById(R.id.help_icon);
            if (helpIcon == null) {
                missingId = R.id.help_icon;
            } else {
                ViewPager wateringPager = rootView.findViewById(R.id.home_next_watering_view_pager);
                if (wateringPager == null) {
                    missingId = R.id.home_next_watering_view_pager;
                } else {
                    CircleIndicator wateringIndicator = rootView.findViewById(R.id.next_watering_circle_indicator);
                    if (wateringIndicator == null) {
                        missingId = R.id.next_watering_circle_indicator;
                    } else {
                        return new FragmentFloodSensorHomeLocationsBinding((RelativeLayout) rootView, root, locationRecycler, helpIcon, wateringPager, wateringIndicator);
                    }
                }
            }
        }
        // Example: a layout without the help icon passes the recycler check, records the help icon
        // id here and throws with its resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When called from bind, rootView and root are the same view.
     */
    public FragmentFloodSensorHomeLocationsBinding(RelativeLayout rootView, RelativeLayout root, RecyclerView locationRecycler, FrameLayout helpIcon, ViewPager wateringPager, CircleIndicator wateringIndicator) {
        // The help icon, pager and indicator must exist for bind to succeed, but they are
        // not stored; the root view is kept for getRoot.
        this.rootView = rootView;
        this.locationRecycler = locationRecycler;
    }
}
