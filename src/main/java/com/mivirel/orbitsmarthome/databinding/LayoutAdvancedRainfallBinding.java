/*
 * Binds layout_advanced_rainfall. inflate creates a detached tree and hands it to bind. bind
 * checks six ids in order, casts the root to ConstraintLayout after the third, and either builds
 * the binding or throws with the first missing id's name.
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

/**
 * Binding for layout_advanced_rainfall. Only the root, the slider, its title and the reset button get
 * fields, but bind also requires border0, reset_label and warning.
 */
public final class LayoutAdvancedRainfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider amountRainfallSlider;

  @NonNull
  public final UpdateableValueRowView amountRainfallTitle;

  @NonNull
  public final Button resetButton;

  /**
   * rootView is assigned last rather than first. All four fields are final and set before the
   * constructor returns, so the order has no effect.
   */
  public LayoutAdvancedRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider amountRainfallSlider,
      @NonNull UpdateableValueRowView amountRainfallTitle, @NonNull View border0,
      @NonNull ConstraintLayout root, @NonNull Button resetButton,
      @NonNull TextView resetLabel, @NonNull TextView warning) {
    this.amountRainfallSlider = amountRainfallSlider;
    this.amountRainfallTitle = amountRainfallTitle;
    this.resetButton = resetButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvancedRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_advanced_rainfall, null, false));
  }

  @NonNull
  public static LayoutAdvancedRainfallBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The slider and its title are checked before anything else, so a layout missing either
      // fails here regardless of the root's class.
      id = R.id.amount_rainfall_slider;
      Slider amountRainfallSlider = rootView.findViewById(id);
      if (amountRainfallSlider == null) {
        break missingId;
      }

      id = R.id.amount_rainfall_title;
      UpdateableValueRowView amountRainfallTitle = rootView.findViewById(id);
      if (amountRainfallTitle == null) {
        break missingId;
      }

      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      // A ClassCastException here means the root has the wrong class. It hides any missing view
      // among reset_button, reset_label and warning, which are looked up later.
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

      id = R.id.warning;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new LayoutAdvancedRainfallBinding((ConstraintLayout) rootView,
          amountRainfallSlider, amountRainfallTitle, border0, root, resetButton, resetLabel,
          warning);
    }
    // If only reset_label is absent, id holds it here, because reset_button passed and warning was
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
