package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the activity_flood_sensor_on_boarding.xml layout.
 */
@SuppressWarnings("unused")
public final class ActivityFloodSensorOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ActivityFloodSensorOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout floodSensorOnBoardingFrame) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the activity_flood_sensor_on_boarding.xml layout.
   *
   * @return ActivityFloodSensorOnBoardingBinding object for the
   *     activity_flood_sensor_on_boarding.xml layout.
   */
  @NonNull
  public static ActivityFloodSensorOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so root layout parameters from the layout file are not applied.
    return bind(inflater.inflate(R.layout.activity_flood_sensor_on_boarding, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActivityFloodSensorOnBoardingBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActivityFloodSensorOnBoardingBinding binding = ActivityFloodSensorOnBoardingBinding.bind(view);}
   *
   * @return ActivityFloodSensorOnBoardingBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActivityFloodSensorOnBoardingBinding bind(@NonNull View view) {
    // Only one view is required. Binding fails with NullPointerException when it is absent.
    int id;
    missingId: {
      // The frame must be a FrameLayout. Any other type fails the assignment with
      // ClassCastException.
      FrameLayout floodSensorOnBoardingFrame = view.findViewById(R.id.flood_sensor_on_boarding_frame);
      if (floodSensorOnBoardingFrame == null) {
        id = R.id.flood_sensor_on_boarding_frame;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityFloodSensorOnBoardingBinding((ConstraintLayout) view,
          floodSensorOnBoardingFrame);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
