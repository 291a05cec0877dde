/*
 * Binds the fragment_disconnected layout by finding three RecyclerViews and one TextView under a
 * LinearLayout root. inflate creates the tree without a parent and calls bind. bind checks the
 * views one at a time and builds the holder only when all four are present; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDisconnectedBinding implements ViewBinding {
    /**
     * These are three separate lists of the same type; bind tells them apart only by their ids,
     * disconnected_1 to disconnected_3.
     */
    public final RecyclerView disconnected1;
    public final RecyclerView disconnected2;
    public final RecyclerView disconnected3;
    public final TextView homeActiveTimerName;
    private final LinearLayout rootView;

    public FragmentDisconnectedBinding(LinearLayout rootView, RecyclerView disconnected1, RecyclerView disconnected2, RecyclerView disconnected3, TextView homeActiveTimerName) {
        this.rootView = rootView;
        this.disconnected1 = disconnected1;
        this.disconnected2 = disconnected2;
        this.disconnected3 = disconnected3;
        this.homeActiveTimerName = homeActiveTimerName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up disconnected_1 through disconnected_3, then home_active_timer_name. id is updated
     * before each lookup, so the exception names the first missing id.
     */
    public static FragmentDisconnectedBinding bind(View view) {
        int id = R.id.disconnected_1;
        RecyclerView disconnected1 = (RecyclerView) view.findViewById(id);
        if (disconnected1 != null) {
            id = R.id.disconnected_2;
            RecyclerView disconnected2 = (RecyclerView) view.findViewById(id);
            if (disconnected2 != null) {
                id = R.id.disconnected_3;
                RecyclerView disconnected3 = (RecyclerView) view.findViewById(id);
                if (disconnected3 != null) {
                    id = R.id.home_active_timer_name;
                    TextView homeActiveTimerName = (TextView) view.findViewById(id);
                    if (homeActiveTimerName != null) {
                        // The root is cast to LinearLayout, so binding a layout with any other
                        // root type fails here with ClassCastException.
                        return new FragmentDisconnectedBinding((LinearLayout) view, disconnected1, disconnected2, disconnected3, homeActiveTimerName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDisconnectedBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached, so add getRoot() to a container before it is
        // shown.
        return bind(layoutInflater.inflate(R.layout.fragment_disconnected, null, false));
    }
}
