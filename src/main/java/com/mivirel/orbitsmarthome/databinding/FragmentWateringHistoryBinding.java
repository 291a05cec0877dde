/*
 * Binds fragment_watering_history, a LinearLayout with an included back toolbar and a
 * RecyclerView. bind resolves the toolbar view first and wraps it through BackToolbarBinding.bind,
 * then finds the recycler. A missing view ends the search and throws with that view's resource
 * name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root view and historyRecycler are kept. The toolbar binding is built in bind and passed in, but not
 * stored.
 */
public final class FragmentWateringHistoryBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView historyRecycler;

public FragmentWateringHistoryBinding(@NonNull LinearLayout rootView,
                                       @NonNull BackToolbarBinding backToolbar,
                                       @NonNull RecyclerView historyRecycler) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWateringHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.back_toolbar;
        View backToolbar = rootView.findViewById(id);
        if (backToolbar == null) {
            break missingId;
        }
        // The nested bind runs before history_recycler is checked. Any exception it throws
        // surfaces first, and its result is built even when the recycler lookup later fails.
        BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

        id = R.id.history_recycler;
        RecyclerView historyRecycler = rootView.findViewById(id);
        if (historyRecycler == null) {
            break missingId;
        }

        // The cast to LinearLayout happens only here, after both lookups have passed.
        return new FragmentWateringHistoryBinding((LinearLayout) rootView, binding_backToolbar,
                historyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentWateringHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_watering_history, null, false));
}
}
