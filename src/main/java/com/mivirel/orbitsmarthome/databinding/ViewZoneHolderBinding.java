/*
 * Wraps a layout whose root is itself the zone CellView, so bind needs no id lookup: it rejects a
 * null view and casts it to CellView, throwing ClassCastException for any other type.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewZoneHolderBinding implements ViewBinding {
  private final CellView rootView;


  /**
   * When built by bind, both arguments are the same CellView, and only the root is stored.
   */
  public ViewZoneHolderBinding(CellView rootView, CellView viewZoneHolder) {
    this.rootView = rootView;
  }

  @Override
  public CellView getRoot() {
    return rootView;
  }

  public static ViewZoneHolderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_zone_holder, null, false));
  }

  public static ViewZoneHolderBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    CellView viewZoneHolder = (CellView) rootView;

    return new ViewZoneHolderBinding((CellView) rootView, viewZoneHolder);
  }
}
