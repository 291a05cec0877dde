/*
 * Binds layout_advanced_slope, exposing the average grade slider, its title row, the reset button
 * and a FunSliderLabel. bind requires seven child ids and a ConstraintLayout root. border0,
 * reset_label, warning and the root alias go to the constructor but get no fields. getRoot is the
 * only access to the private rootView.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel;

import androidx.viewbinding.ViewBinding;

public final class LayoutAdvancedSlopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider averageGradeSlider;

  @NonNull
  public final UpdateableValueRowView averageGradeSliderTitle;

  @NonNull
  public final Button resetButton;

  /**
   * Required under the slider_labels id; the view there must be a FunSliderLabel or a subclass.
   */
  @NonNull
  public final FunSliderLabel sliderLabels;

  /**
   * Takes nine views and keeps five. When called from bind, root is the same object as rootView.
   */
  public LayoutAdvancedSlopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider averageGradeSlider,
      @NonNull UpdateableValueRowView averageGradeSliderTitle, @NonNull View border0,
      @NonNull ConstraintLayout root, @NonNull Button resetButton,
      @NonNull TextView resetLabel, @NonNull FunSliderLabel sliderLabels,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.averageGradeSlider = averageGradeSlider;
    this.averageGradeSliderTitle = averageGradeSliderTitle;
    this.resetButton = resetButton;
    this.sliderLabels = sliderLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvancedSlopeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_advanced_slope, null, false));
  }

  @NonNull
  public static LayoutAdvancedSlopeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.average_grade_slider;
      Slider averageGradeSlider = rootView.findViewById(id);
      if (averageGradeSlider == null) {
        break missingId;
      }

      id = R.id.average_grade_slider_title;
      UpdateableValueRowView averageGradeSliderTitle = rootView.findViewById(id);
      if (averageGradeSliderTitle == null) {
        break missingId;
      }

      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      // As in the other advanced bindings, this cast runs before the later lookups. A root of the
      // wrong class throws ClassCastException before reset_button, reset_label, slider_labels or
      // warning are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.reset_button;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_label;
      TextView resetLabel = rootView.findViewById(id);
      if (resetLabel == null) {
        break missingId;
      }

      // Checked after reset_label and before warning, so if both slider_labels and warning are
      // absent, the error names slider_labels.
      id = R.id.slider_labels;
      FunSliderLabel sliderLabels = rootView.findViewById(id);
      if (sliderLabels == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only after all seven children are found. The arguments must follow the
      // constructor's nine parameters in order, because several are plain View or TextView and a
      // swap would still compile.
      return new LayoutAdvancedSlopeBinding((ConstraintLayout) rootView, averageGradeSlider,
          averageGradeSliderTitle, border0, root, resetButton, resetLabel, sliderLabels, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
