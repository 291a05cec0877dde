/*
 * Binds layout_advanced_plant, giving fields for the reset button, the root zone depth slider and
 * its title row. bind also insists on border0, reset_label and warning and casts the root to
 * ConstraintLayout, though those extras are only passed to the constructor. rootView stays private
 * behind getRoot.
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

import androidx.viewbinding.ViewBinding;

public final class LayoutAdvancedPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Slider rootZoneDepthSlider;

  @NonNull
  public final UpdateableValueRowView rootZoneDepthTitle;

  /**
   * Accepts eight views and keeps four. When built by bind, root and rootView are the same object.
   */
  public LayoutAdvancedPlantBinding(@NonNull ConstraintLayout rootView, @NonNull View border0,
      @NonNull ConstraintLayout root, @NonNull Button resetButton, @NonNull TextView resetLabel,
      @NonNull Slider rootZoneDepthSlider,
      @NonNull UpdateableValueRowView rootZoneDepthTitle, @NonNull TextView warning) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.rootZoneDepthSlider = rootZoneDepthSlider;
    this.rootZoneDepthTitle = rootZoneDepthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvancedPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_advanced_plant, null, false));
  }

  @NonNull
  public static LayoutAdvancedPlantBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // border0 is the first check, so the error names it whenever it is absent, whatever else is
      // missing.
      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      // The root cast happens after only one lookup, so a root of the wrong class throws
      // ClassCastException before any of the five later ids is checked.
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

      // The view under this id must be a Material Components Slider or a subclass, or the
      // assignment throws.
      id = R.id.root_zone_depth_slider;
      Slider rootZoneDepthSlider = rootView.findViewById(id);
      if (rootZoneDepthSlider == null) {
        break missingId;
      }

      id = R.id.root_zone_depth_title;
      UpdateableValueRowView rootZoneDepthTitle = rootView.findViewById(id);
      if (rootZoneDepthTitle == null) {
        break missingId;
      }

      // warning is the last of six lookups, so all five before it must be present before its
      // absence can be reported.
      id = R.id.warning;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new LayoutAdvancedPlantBinding((ConstraintLayout) rootView, border0, root, resetButton,
          resetLabel, rootZoneDepthSlider, rootZoneDepthTitle, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
