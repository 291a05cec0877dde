/*
 * Wraps the advanced sunlight layout so callers reach the direct-sunlight slider, its title row,
 * the reset button and the slider labels through typed fields. inflate() builds the view tree and
 * hands it to bind(). bind() looks up seven child ids in a fixed order and constructs the binding
 * only when every one is found, otherwise it throws naming the first missing id. The binding holds
 * nothing but view references, so bind() alone can wrap an already inflated view.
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
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel;

import androidx.viewbinding.ViewBinding;

public final class LayoutAdvancedSunBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Slider directSunlightSlider;

    public final UpdateableValueRowView directSunlightSliderTitle;

    public final Button resetButton;

    public final FunSliderLabel sliderLabels;

    /**
     * Only the root and four children become fields; border0, the second ConstraintLayout and the
     * two text views must be found by bind() but are not stored.
     */
    public LayoutAdvancedSunBinding(ConstraintLayout rootView, View view, Slider directSunlightSlider, UpdateableValueRowView directSunlightSliderTitle, ConstraintLayout constraintLayout2, Button resetButton, TextView textView, FunSliderLabel sliderLabels, TextView textView2) {
        this.rootView = rootView;
        this.directSunlightSlider = directSunlightSlider;
        this.directSunlightSliderTitle = directSunlightSliderTitle;
        this.resetButton = resetButton;
        this.sliderLabels = sliderLabels;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAdvancedSunBinding bind(View view) {
        // viewId always holds the id about to be looked up, so when a lookup returns null the
        // exception names that view, for example reset_label if every earlier lookup succeeded.
        int viewId = R.id.border0;
        View _border0 = view.findViewById(R.id.border0);
        if (_border0 != null) {
            viewId = R.id.direct_sunlight_slider;
            Slider _directSunlightSlider = view.findViewById(R.id.direct_sunlight_slider);
            if (_directSunlightSlider != null) {
                viewId = R.id.direct_sunlight_slider_title;
                UpdateableValueRowView _directSunlightSliderTitle = view.findViewById(R.id.direct_sunlight_slider_title);
                if (_directSunlightSliderTitle != null) {
                    // The root is cast here, before the remaining lookups, so a root that is not a
                    // ConstraintLayout fails with ClassCastException at this point.
                    ConstraintLayout parentView = (ConstraintLayout) view;
                    viewId = R.id.reset_button;
                    Button _resetButton = view.findViewById(R.id.reset_button);
                    if (_resetButton != null) {
                        viewId = R.id.reset_label;
                        TextView _resetLabel = view.findViewById(R.id.reset_label);
                        if (_resetLabel != null) {
                            viewId = R.id.slider_labels;
                            FunSliderLabel _sliderLabels = view.findViewById(R.id.slider_labels);
                            if (_sliderLabels != null) {
                                viewId = R.id.warning;
                                TextView _warning = view.findViewById(R.id.warning);
                                if (_warning != null) {
                                    return new LayoutAdvancedSunBinding((ConstraintLayout) view, _border0, _directSunlightSlider, _directSunlightSliderTitle, parentView, _resetButton, _resetLabel, _sliderLabels, _warning);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into a
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutAdvancedSunBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so adding getRoot() to a container is
        // left to the caller.
        return bind(layoutInflater.inflate(R.layout.layout_advanced_sun, null, false));
    }
}
