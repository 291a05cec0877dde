/*
 * Binds the zone-cell layout, whose RelativeLayout root holds one required CellView. inflate
 * builds the tree without a parent and passes the root to bind. bind returns the binding, or
 * throws a NullPointerException naming view_holder_cell when that child is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewRemoteZoneCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellView viewHolderCell;

  public ViewRemoteZoneCellBinding(@NonNull RelativeLayout rootView,
      @NonNull CellView holderCell) {
    this.rootView = rootView;
    this.viewHolderCell = holderCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteZoneCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given container layout params, so the caller must add it to
    // a parent.
    return bind(inflater.inflate(R.layout.view_remote_zone_cell, null, false));
  }

  @NonNull
  public static ViewRemoteZoneCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_holder_cell;
      CellView holderCell = rootView.findViewById(id);
      if (holderCell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when the
      // child was found.
      return new ViewRemoteZoneCellBinding((RelativeLayout) rootView, holderCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
