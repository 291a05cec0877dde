/*
 * Binds the low flood-sensor signal strength screen. bind requires three instruction texts, a main
 * and a sub message, and a warning image. inflate creates the layout without a parent and passes
 * it to bind. bind checks the six ids in order and casts each to TextView or ImageView. It then
 * casts the root to RelativeLayout and builds the binding. The binding keeps only the root,
 * privately, so its value is to check that the layout has every required view. The first missing
 * id produces a NullPointerException naming it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the only state, reachable through getRoot().
 */
public final class ViewOnBoardingLowFloodSensorSignalStrengthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Takes the six child views but stores none of them.
   */
  public ViewOnBoardingLowFloodSensorSignalStrengthBinding(RelativeLayout rootView,
      TextView floodSensorLowSignalStrengthInstruction1,
      TextView floodSensorLowSignalStrengthInstruction2,
      TextView floodSensorLowSignalStrengthInstruction3, TextView floodSensorLowSignalStrengthMainMessageView,
      TextView floodSensorLowSignalStrengthSubMessageView, ImageView floodSensorLowSignalStrengthWarningImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnBoardingLowFloodSensorSignalStrengthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned without a parent.
    return bind(inflater.inflate(R.layout.view_on_boarding_low_flood_sensor_signal_strength, null, false));
  }

  @NonNull
  public static ViewOnBoardingLowFloodSensorSignalStrengthBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, so the error names
    // the first gap in order.
    missingId: {
      id = R.id.flood_sensor_low_signal_strength_instruction_1;
      // Each of the three instruction ids must resolve to a TextView, or the cast throws
      // ClassCastException.
      TextView floodSensorLowSignalStrengthInstruction1 = (TextView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthInstruction1 == null) {
        break missingId;
      }

      id = R.id.flood_sensor_low_signal_strength_instruction_2;
      TextView floodSensorLowSignalStrengthInstruction2 = (TextView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthInstruction2 == null) {
        break missingId;
      }

      id = R.id.flood_sensor_low_signal_strength_instruction_3;
      TextView floodSensorLowSignalStrengthInstruction3 = (TextView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthInstruction3 == null) {
        break missingId;
      }

      id = R.id.flood_sensor_low_signal_strength_main_message;
      TextView floodSensorLowSignalStrengthMainMessageView = (TextView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthMainMessageView == null) {
        break missingId;
      }

      id = R.id.flood_sensor_low_signal_strength_sub_message;
      TextView floodSensorLowSignalStrengthSubMessageView = (TextView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthSubMessageView == null) {
        break missingId;
      }

      id = R.id.flood_sensor_low_signal_strength_warning_image;
      ImageView floodSensorLowSignalStrengthWarningImage = (ImageView) rootView.findViewById(id);
      if (floodSensorLowSignalStrengthWarningImage == null) {
        break missingId;
      }

      // Reached only when all six views exist.
      return new ViewOnBoardingLowFloodSensorSignalStrengthBinding((RelativeLayout) rootView,
          floodSensorLowSignalStrengthInstruction1, floodSensorLowSignalStrengthInstruction2,
          floodSensorLowSignalStrengthInstruction3, floodSensorLowSignalStrengthMainMessageView,
          floodSensorLowSignalStrengthSubMessageView, floodSensorLowSignalStrengthWarningImage);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
