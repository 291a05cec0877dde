/*
 * Binds fragment_watering_history_zone: a LinearLayout root holding a TextView, a RecyclerView and
 * an included toolbar exposed as its own BackToolbarBinding. inflate creates the tree without a
 * parent. bind looks up the three children in order and wraps the toolbar view through
 * BackToolbarBinding.bind. The first absent id ends the lookup and is reported in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWateringHistoryZoneBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public final TextView zoneHistoryNoData;

@NonNull
public final RecyclerView zoneHistoryRecycler;

/**
 * Typed as a nested binding, so callers reach the toolbar's inner views through it rather than
 * through the plain View that bind found.
 */
@NonNull
public final BackToolbarBinding zoneHistoryToolbar;

public FragmentWateringHistoryZoneBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView zoneHistoryNoData,
                                           @NonNull RecyclerView zoneHistoryRecycler,
                                           @NonNull BackToolbarBinding zoneHistoryToolbar) {
    this.rootView = rootView;
    this.zoneHistoryNoData = zoneHistoryNoData;
    this.zoneHistoryRecycler = zoneHistoryRecycler;
    this.zoneHistoryToolbar = zoneHistoryToolbar;
}

@NonNull
public static FragmentWateringHistoryZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // The no-data text is checked first; if it is absent, neither the recycler nor the toolbar
        // is looked up.
        id = R.id.zone_history_no_data;
        TextView zoneHistoryNoData = rootView.findViewById(id);
        if (zoneHistoryNoData == null) {
            break missingId;
        }

        id = R.id.zone_history_recycler;
        RecyclerView zoneHistoryRecycler = rootView.findViewById(id);
        if (zoneHistoryRecycler == null) {
            break missingId;
        }

        // The toolbar is found as a plain View and checked before it is wrapped, so
        // BackToolbarBinding.bind is never called with null.
        id = R.id.zone_history_toolbar;
        View zoneHistoryToolbar = rootView.findViewById(id);
        if (zoneHistoryToolbar == null) {
            break missingId;
        }
        BackToolbarBinding binding_zoneHistoryToolbar = BackToolbarBinding.bind(zoneHistoryToolbar);

        return new FragmentWateringHistoryZoneBinding((LinearLayout) rootView, zoneHistoryNoData,
                zoneHistoryRecycler, binding_zoneHistoryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentWateringHistoryZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_watering_history_zone, null, false));
}
}
