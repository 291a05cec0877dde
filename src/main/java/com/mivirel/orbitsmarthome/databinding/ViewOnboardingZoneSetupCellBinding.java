/*
 * Wraps a layout whose root is itself a CellView, with no child lookups. inflate creates it
 * without a parent and passes it to bind. bind rejects a null root with a NullPointerException
 * whose message is "rootView". It then casts the root to CellView.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewOnboardingZoneSetupCellBinding implements ViewBinding {
  @NonNull
  public final CellView rootView;

  public ViewOnboardingZoneSetupCellBinding(@NonNull CellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingZoneSetupCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached.
    return bind(inflater.inflate(R.layout.view_onboarding_zone_setup_cell, null, false));
  }

  @NonNull
  public static ViewOnboardingZoneSetupCellBinding bind(@NonNull View rootView) {
    // Makes a null argument fail with a named message instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CellView throws ClassCastException.
    return new ViewOnboardingZoneSetupCellBinding((CellView) rootView);
  }
}
