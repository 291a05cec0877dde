/*
 * Binds the bottom section of a program screen: a budget text, a Material slider, a label view
 * under the slider and a watering schedule view, all inside a LinearLayout root. bind checks the
 * four ids in a fixed order (text, slider, labels, schedule) and stops at the first one that is
 * absent. For example, if a layout lacks both the slider and the schedule view, the exception
 * names only program_watering_budget.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.WateringScheduleView;
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_program_bottom. */
public final class ViewHolderProgramBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final Slider budgetSlider;

  @NonNull
  public final FunSliderLabel sliderLabels;

  @NonNull
  public final WateringScheduleView wateringScheduleView;

  public ViewHolderProgramBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView budgetText, @NonNull Slider budgetSlider,
      @NonNull FunSliderLabel sliderLabels, @NonNull WateringScheduleView wateringScheduleView) {
    this.rootView = rootView;
    this.budgetText = budgetText;
    this.budgetSlider = budgetSlider;
    this.sliderLabels = sliderLabels;
    this.wateringScheduleView = wateringScheduleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgramBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams. Whatever container later adds this root must supply its own.
    return bind(inflater.inflate(R.layout.view_holder_program_bottom, null, false));
  }

  @NonNull
  public static ViewHolderProgramBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.budget_text;
      TextView budgetText = rootView.findViewById(id);
      if (budgetText == null) {
        break missingId;
      }

      // The field is called budgetSlider, but the layout id is program_watering_budget. A rename
      // on either side has to keep this lookup matching the XML.
      id = R.id.program_watering_budget;
      Slider budgetSlider = rootView.findViewById(id);
      if (budgetSlider == null) {
        break missingId;
      }

      id = R.id.water_budget_slider_labels;
      FunSliderLabel sliderLabels = rootView.findViewById(id);
      if (sliderLabels == null) {
        break missingId;
      }

      id = R.id.watering_schedule_view;
      WateringScheduleView wateringScheduleView = rootView.findViewById(id);
      if (wateringScheduleView == null) {
        break missingId;
      }

      // Each argument lands in the field of the same name. A root that is not a LinearLayout fails
      // with ClassCastException at this point.
      return new ViewHolderProgramBottomBinding((LinearLayout) rootView, budgetText, budgetSlider,
          sliderLabels, wateringScheduleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
