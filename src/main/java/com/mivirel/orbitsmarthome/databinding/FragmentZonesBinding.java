/*
 * Binds the fragment_zones layout: a zones RecyclerView, a ScrollView for a no-timers message, and
 * two included sections, each wrapped in its own nested binding. bind checks four children in a
 * fixed order and wraps each included section as soon as its view is found. It returns the
 * complete binding, or throws naming the first id that was missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentZonesBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * An included section held as its own binding, so its inner views are reached through this
     * field.
     */
    public final LayoutNoProgramsInstructionsBinding noProgramsInstructionsLayout;
    public final ScrollView noTimersMessage;
    public final RecyclerView zonesRecycler;
    public final ToolbarBinding zonesToolbar;

    public FragmentZonesBinding(LinearLayout rootView, LayoutNoProgramsInstructionsBinding noProgramsInstructionsLayout, ScrollView noTimersMessage, RecyclerView zonesRecycler, ToolbarBinding zonesToolbar) {
        this.rootView = rootView;
        this.noProgramsInstructionsLayout = noProgramsInstructionsLayout;
        this.noTimersMessage = noTimersMessage;
        this.zonesRecycler = zonesRecycler;
        this.zonesToolbar = zonesToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentZonesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_zones, null, false));
    }

    public static FragmentZonesBinding bind(View rootView) {
        // id follows the lookup in progress; for example, if zones_recycler is absent, the
        // instructions layout and no_timers_message were already found, and id was last set to
        // zones_recycler.
        int id = R.id.no_programs_instructions_layout;
        View childView = rootView.findViewById(R.id.no_programs_instructions_layout);
        if (childView != null) {
            // The nested binding is created before the remaining lookups; if one of them then
            // fails, this object is dropped along with the rest.
            LayoutNoProgramsInstructionsBinding noProgramsInstructionsLayout = LayoutNoProgramsInstructionsBinding.bind(childView);
            id = R.id.no_timers_message;
            ScrollView noTimersMessage = (ScrollView) rootView.findViewById(R.id.no_timers_message);
            if (noTimersMessage != null) {
                id = R.id.zones_recycler;
                RecyclerView zonesRecycler = (RecyclerView) rootView.findViewById(R.id.zones_recycler);
                if (zonesRecycler != null) {
                    id = R.id.zones_toolbar;
                    View childView2 = rootView.findViewById(R.id.zones_toolbar);
                    if (childView2 != null) {
                        // The toolbar view is handed whole to ToolbarBinding.bind, which gives the
                        // nested binding kept in zonesToolbar.
                        ToolbarBinding zonesToolbar = ToolbarBinding.bind(childView2);
                        return new FragmentZonesBinding((LinearLayout) rootView, noProgramsInstructionsLayout, noTimersMessage, zonesRecycler, zonesToolbar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
