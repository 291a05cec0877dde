/*
 * Wraps the advanced soil layout, exposing the basic intake rate slider, its title row and its
 * reset button. bind() requires seven children, checked in order from basic_intake_rate_reset to
 * warning, and only then builds the binding around the ConstraintLayout root. The borders, the
 * reset label and the warning are required but not stored, so they can be reached only by looking
 * them up from getRoot().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class LayoutSoilAdvancedBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    public final Button basicIntakeRateReset;

    public final Slider basicIntakeRateSlider;

    public final UpdateableValueRowView basicIntakeRateSliderTitle;

    /**
     * In the order bind() passes them, the two plain View arguments are border0 and border2, and
     * the two TextViews are reset_label and warning.
     */
    public LayoutSoilAdvancedBinding(ConstraintLayout rootView, Button basicIntakeRateReset, Slider basicIntakeRateSlider, UpdateableValueRowView basicIntakeRateSliderTitle, View view, View view2, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.basicIntakeRateReset = basicIntakeRateReset;
        this.basicIntakeRateSlider = basicIntakeRateSlider;
        this.basicIntakeRateSliderTitle = basicIntakeRateSliderTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutSoilAdvancedBinding bind(View view) {
        // viewId tracks the lookup in progress; if only border2 is missing, the fifth check fails
        // and the message names border2.
        int viewId = R.id.basic_intake_rate_reset;
        Button _basicIntakeRateReset = view.findViewById(R.id.basic_intake_rate_reset);
        if (_basicIntakeRateReset != null) {
            viewId = R.id.basic_intake_rate_slider;
            Slider _basicIntakeRateSlider = view.findViewById(R.id.basic_intake_rate_slider);
            if (_basicIntakeRateSlider != null) {
                viewId = R.id.basic_intake_rate_slider_title;
                UpdateableValueRowView _basicIntakeRateSliderTitle = view.findViewById(R.id.basic_intake_rate_slider_title);
                if (_basicIntakeRateSliderTitle != null) {
                    viewId = R.id.border0;
                    View _border0 = view.findViewById(R.id.border0);
                    if (_border0 != null) {
                        viewId = R.id.border2;
                        View _border2 = view.findViewById(R.id.border2);
                        if (_border2 != null) {
                            viewId = R.id.reset_label;
                            TextView _resetLabel = view.findViewById(R.id.reset_label);
                            if (_resetLabel != null) {
                                viewId = R.id.warning;
                                TextView _warning = view.findViewById(R.id.warning);
                                if (_warning != null) {
                                    // The root is cast last, so a root that is not a
                                    // ConstraintLayout gives ClassCastException rather than a
                                    // missing-view error.
                                    return new LayoutSoilAdvancedBinding((ConstraintLayout) view, _basicIntakeRateReset, _basicIntakeRateSlider, _basicIntakeRateSliderTitle, _border0, _border2, _resetLabel, _warning);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName supplies the full id name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutSoilAdvancedBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated unattached, with no parent, and then validated by bind().
        return bind(layoutInflater.inflate(R.layout.layout_soil_advanced, null, false));
    }
}
