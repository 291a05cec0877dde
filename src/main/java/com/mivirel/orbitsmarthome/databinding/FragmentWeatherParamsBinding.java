/*
 * Binds fragment_weather_params, a LinearLayout screen with an included back toolbar, a
 * map-selection RelativeLayout, four UnitSelectionView rows for rain-delay depth, freeze, percent
 * and wind, an image, a Guideline and several text views. bind looks up seventeen ids in
 * alphabetical order, wrapping back_toolbar in BackToolbarBinding. It stops at the first null
 * result and throws a NullPointerException with that view's resource name. On success the
 * constructor receives every found view but keeps only the toolbar binding, mapSelection, the four
 * rows, stationText and the root. The other views must exist, yet no field holds them.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UnitSelectionView;

import androidx.viewbinding.ViewBinding;

public final class FragmentWeatherParamsBinding implements ViewBinding {

/**
 * Returned by getRoot. bind casts its argument to LinearLayout at the very end, so a root of
 * another type fails only after all seventeen lookups pass.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final BackToolbarBinding backToolbar;

@NonNull
public final RelativeLayout mapSelection;

@NonNull
public final UnitSelectionView rainDelayDepthLayout;

@NonNull
public final UnitSelectionView rainDelayFreezeLayout;

@NonNull
public final UnitSelectionView rainDelayPercentLayout;

@NonNull
public final UnitSelectionView rainDelayWindLayout;

@NonNull
public final TextView stationText;

/**
 * Parameters follow bind's lookup order. Many adjacent ones share the TextView or
 * UnitSelectionView type, so a direct caller that swaps two of them compiles but stores the wrong
 * view.
 */
public FragmentWeatherParamsBinding(@NonNull LinearLayout rootView,
                                     @NonNull BackToolbarBinding backToolbar,
                                     @NonNull ImageView checkWateringRestrictions,
                                     @NonNull TextView freezeMessage, @NonNull Guideline guideline,
                                     @NonNull RelativeLayout mapSelection,
                                     @NonNull UnitSelectionView rainDelayDepthLayout,
                                     @NonNull UnitSelectionView rainDelayFreezeLayout,
                                     @NonNull TextView rainDelayHeader,
                                     @NonNull TextView rainDelayMessage,
                                     @NonNull UnitSelectionView rainDelayPercentLayout,
                                     @NonNull UnitSelectionView rainDelayWindLayout,
                                     @NonNull TextView rainFallAmountText,
                                     @NonNull TextView stationText,
                                     @NonNull TextView temperatureText, @NonNull TextView text,
                                     @NonNull TextView windMessage, @NonNull TextView windText) {
    // The constructor sets the root after the child fields; all are final and fixed before the
    // constructor returns, so the order of these assignments has no effect.
    this.backToolbar = backToolbar;
    this.mapSelection = mapSelection;
    this.rainDelayDepthLayout = rainDelayDepthLayout;
    this.rainDelayFreezeLayout = rainDelayFreezeLayout;
    this.rainDelayPercentLayout = rainDelayPercentLayout;
    this.rainDelayWindLayout = rainDelayWindLayout;
    this.stationText = stationText;
    this.rootView = rootView;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWeatherParamsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rain_delay_header is absent, the toolbar and six further lookups succeed and id
    // becomes R.id.rain_delay_header. The break then skips the remaining nine lookups and the
    // return, so the message names rain_delay_header.
    missingId: {
        id = R.id.back_toolbar;
        View backToolbar = rootView.findViewById(id);
        if (backToolbar == null) {
            break missingId;
        }
        // Wrapped immediately, so the nested bind runs before the sixteen remaining lookups, and
        // its result is discarded if any of them fails.
        BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

        id = R.id.check_watering_restrictions;
        ImageView checkWateringRestrictions = rootView.findViewById(id);
        if (checkWateringRestrictions == null) {
            break missingId;
        }

        id = R.id.freeze_message;
        TextView freezeMessage = rootView.findViewById(id);
        if (freezeMessage == null) {
            break missingId;
        }

        // findViewById's result is cast to the declared type at each assignment, so a view of an
        // unrelated class under this or any other id throws ClassCastException here instead of
        // reaching the null check.
        id = R.id.guideline;
        Guideline guideline = rootView.findViewById(id);
        if (guideline == null) {
            break missingId;
        }

        id = R.id.map_selection;
        RelativeLayout mapSelection = rootView.findViewById(id);
        if (mapSelection == null) {
            break missingId;
        }

        id = R.id.rain_delay_depth_layout;
        UnitSelectionView rainDelayDepthLayout = rootView.findViewById(id);
        if (rainDelayDepthLayout == null) {
            break missingId;
        }

        id = R.id.rain_delay_freeze_layout;
        UnitSelectionView rainDelayFreezeLayout = rootView.findViewById(id);
        if (rainDelayFreezeLayout == null) {
            break missingId;
        }

        id = R.id.rain_delay_header;
        TextView rainDelayHeader = rootView.findViewById(id);
        if (rainDelayHeader == null) {
            break missingId;
        }

        id = R.id.rain_delay_message;
        TextView rainDelayMessage = rootView.findViewById(id);
        if (rainDelayMessage == null) {
            break missingId;
        }

        id = R.id.rain_delay_percent_layout;
        UnitSelectionView rainDelayPercentLayout = rootView.findViewById(id);
        if (rainDelayPercentLayout == null) {
            break missingId;
        }

        id = R.id.rain_delay_wind_layout;
        UnitSelectionView rainDelayWindLayout = rootView.findViewById(id);
        if (rainDelayWindLayout == null) {
            break missingId;
        }

        id = R.id.rain_fall_amount_text;
        TextView rainFallAmountText = rootView.findViewById(id);
        if (rainFallAmountText == null) {
            break missingId;
        }

        id = R.id.station_text;
        TextView stationText = rootView.findViewById(id);
        if (stationText == null) {
            break missingId;
        }

        id = R.id.temperature_text;
        TextView temperatureText = rootView.findViewById(id);
        if (temperatureText == null) {
            break missingId;
        }

        // The id is just text and is looked up like the others; it is required for bind to
        // succeed.
        id = R.id.text;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            break missingId;
        }

        id = R.id.wind_message;
        TextView windMessage = rootView.findViewById(id);
        if (windMessage == null) {
            break missingId;
        }

        id = R.id.wind_text;
        TextView windText = rootView.findViewById(id);
        if (windText == null) {
            break missingId;
        }

        return new FragmentWeatherParamsBinding((LinearLayout) rootView, binding_backToolbar,
                checkWateringRestrictions, freezeMessage, guideline, mapSelection,
                rainDelayDepthLayout, rainDelayFreezeLayout, rainDelayHeader, rainDelayMessage,
                rainDelayPercentLayout, rainDelayWindLayout, rainFallAmountText, stationText,
                temperatureText, text, windMessage, windText);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentWeatherParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent until the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_weather_params, null, false));
}
}
