/*
 * Binds the holder_calendar_day_detail layout. It exposes the time and zone TextViews, plus the
 * root LinearLayout under two names, rootView and rootContainer. bind requires three children by
 * id, including a divider, and throws naming the first one not found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HolderCalendarDayDetailBinding implements ViewBinding {
    public final TextView dayDetailTimeText;
    public final TextView dayDetailZoneText;
    public final LinearLayout rootView;
    /**
     * When built by bind, rootContainer and rootView are the same LinearLayout, since both come
     * from the one root argument.
     */
    public final LinearLayout rootContainer;

    public HolderCalendarDayDetailBinding(LinearLayout rootView, LinearLayout rootContainer, View catchCupTestDivider, TextView dayDetailTimeText, TextView dayDetailZoneText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.dayDetailTimeText = dayDetailTimeText;
        this.dayDetailZoneText = dayDetailZoneText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderCalendarDayDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_calendar_day_detail, null, false));
    }

    public static HolderCalendarDayDetailBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the missing-view check ever runs.
        LinearLayout rootContainer = (LinearLayout) rootView;
        int id = R.id.catch_cup_test_divider;
        // The divider is looked up as a plain View; only its presence is tested here.
        View catchCupTestDivider = rootView.findViewById(R.id.catch_cup_test_divider);
        if (catchCupTestDivider != null) {
            id = R.id.day_detail_time_text;
            TextView dayDetailTimeText = (TextView) rootView.findViewById(R.id.day_detail_time_text);
            if (dayDetailTimeText != null) {
                id = R.id.day_detail_zone_text;
                TextView dayDetailZoneText = (TextView) rootView.findViewById(R.id.day_detail_zone_text);
                if (dayDetailZoneText != null) {
                    return new HolderCalendarDayDetailBinding((LinearLayout) rootView, rootContainer, catchCupTestDivider, dayDetailTimeText, dayDetailZoneText);
                }
            }
        }
        // Reached when any of the three lookups returns null; id holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
