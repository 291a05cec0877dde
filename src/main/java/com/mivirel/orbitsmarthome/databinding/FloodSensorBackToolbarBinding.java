/*
 * Binds a layout whose root is itself a Toolbar and has no child views looked up by id, so the
 * binding carries only that root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FloodSensorBackToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  public FloodSensorBackToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FloodSensorBackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.flood_sensor_back_toolbar, null, false));
  }

  @NonNull
  public static FloodSensorBackToolbarBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; the cast
    // then throws ClassCastException for any view that is not a Toolbar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloodSensorBackToolbarBinding((Toolbar) rootView);
  }
}
