/*
 * Binds the stepper layout, exposing an interval info text view and an OrbitStepperView under a
 * RelativeLayout root. inflate creates the tree with no parent and passes its root to bind. bind
 * looks up interval_text_info and then program_stepper, and returns a binding holding both. If
 * either is absent, it throws a NullPointerException naming the first id not found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.OrbitStepperView;

import androidx.viewbinding.ViewBinding;

public final class ViewStepperOrbitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView intervalTextInfo;

  @NonNull
  public final OrbitStepperView programStepper;

  public ViewStepperOrbitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView intervalTextInfo, @NonNull OrbitStepperView programStepper) {
    this.rootView = rootView;
    this.intervalTextInfo = intervalTextInfo;
    this.programStepper = programStepper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperOrbitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params, so the caller must add it
    // to a parent before it is displayed.
    return bind(inflater.inflate(R.layout.view_stepper_orbit, null, false));
  }

  @NonNull
  public static ViewStepperOrbitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.interval_text_info;
      TextView intervalTextInfo = rootView.findViewById(id);
      if (intervalTextInfo == null) {
        break missingId;
      }

      id = R.id.program_stepper;
      // The result is assigned to OrbitStepperView, so the view with this id must be that class or
      // a subclass; otherwise the assignment throws ClassCastException.
      OrbitStepperView programStepper = rootView.findViewById(id);
      if (programStepper == null) {
        break missingId;
      }

      // The layout root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewStepperOrbitBinding((RelativeLayout) rootView, intervalTextInfo,
          programStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
