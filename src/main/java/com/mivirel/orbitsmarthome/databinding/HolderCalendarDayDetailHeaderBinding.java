/*
 * Binds the holder_calendar_day_detail_header layout: a header TextView, a RelativeLayout and a
 * smart icon ImageView under a LinearLayout root. bind looks the required children up one by one
 * in a fixed order. It builds the binding only when all four, including a divider, are found, and
 * otherwise throws naming the missing one.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HolderCalendarDayDetailHeaderBinding implements ViewBinding {
    public final TextView calendarDetailHeaderText;
    public final RelativeLayout calendarDetailRelativeLayout;
    public final ImageView calendarDetailSmartIcon;
    public final LinearLayout rootView;

    /**
     * Arguments come in the order bind finds them; through bind, none is null.
     */
    public HolderCalendarDayDetailHeaderBinding(LinearLayout rootView, TextView calendarDetailHeaderText, RelativeLayout calendarDetailRelativeLayout, ImageView calendarDetailSmartIcon, View catchCupTestDivider) {
        this.rootView = rootView;
        this.calendarDetailHeaderText = calendarDetailHeaderText;
        this.calendarDetailRelativeLayout = calendarDetailRelativeLayout;
        this.calendarDetailSmartIcon = calendarDetailSmartIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderCalendarDayDetailHeaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_calendar_day_detail_header, null, false));
    }

    public static HolderCalendarDayDetailHeaderBinding bind(View rootView) {
        // The lookup order decides which missing view is reported: if both the smart icon and the
        // divider are absent, the chain stops at calendar_detail_smart_icon, so that is the name
        // in the message.
        int id = R.id.calendar_detail_header_text;
        TextView calendarDetailHeaderText = (TextView) rootView.findViewById(R.id.calendar_detail_header_text);
        if (calendarDetailHeaderText != null) {
            id = R.id.calendar_detail_relative_layout;
            RelativeLayout calendarDetailRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.calendar_detail_relative_layout);
            if (calendarDetailRelativeLayout != null) {
                id = R.id.calendar_detail_smart_icon;
                ImageView calendarDetailSmartIcon = (ImageView) rootView.findViewById(R.id.calendar_detail_smart_icon);
                if (calendarDetailSmartIcon != null) {
                    id = R.id.catch_cup_test_divider;
                    // Fetched as a plain View, since only its existence is checked.
                    View catchCupTestDivider = rootView.findViewById(R.id.catch_cup_test_divider);
                    if (catchCupTestDivider != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new HolderCalendarDayDetailHeaderBinding((LinearLayout) rootView, calendarDetailHeaderText, calendarDetailRelativeLayout, calendarDetailSmartIcon, catchCupTestDivider);
                    }
                }
            }
        }
        // Only the first null lookup is reported, so when several views are missing, they surface
        // one at a time as each is restored in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
