/*
 * Gives typed access to the views of one lineup cell: a zone cell and a delete cell, both
 * CellViews, plus duration and name text views. Each inflate method builds the view tree from the
 * layout resource and passes its root to bind. bind finds each required child by id in a fixed
 * order and throws a NullPointerException naming the first one not found; otherwise it returns a
 * binding that holds the references. The layout root must itself be a ConstraintLayout, because
 * bind casts it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewRemoteLineupCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CellView zoneCell;

  @NonNull
  public final CellView zoneDelete;

  @NonNull
  public final TextView zoneDuration;

  @NonNull
  public final TextView zoneName;

  public ViewRemoteLineupCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View catchCupTestDivider, @NonNull CellView zoneCell, @NonNull CellView zoneDelete,
      @NonNull TextView zoneDuration, @NonNull TextView zoneName) {
    this.rootView = rootView;
    this.zoneCell = zoneCell;
    this.zoneDelete = zoneDelete;
    this.zoneDuration = zoneDuration;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteLineupCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteLineupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view as the layout's own root rather
    // than the parent, and bind relies on that; the parent still supplies layout params for the
    // root. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_remote_lineup_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteLineupCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if the delete cell is absent, the message names view_remote_zone_delete.
    missingId: {
      id = R.id.catch_cup_test_divider;
      View catchCupTestDivider = rootView.findViewById(id);
      if (catchCupTestDivider == null) {
        break missingId;
      }

      id = R.id.view_remote_zone_cell;
      CellView zoneCell = rootView.findViewById(id);
      if (zoneCell == null) {
        break missingId;
      }

      id = R.id.view_remote_zone_delete;
      CellView zoneDelete = rootView.findViewById(id);
      if (zoneDelete == null) {
        break missingId;
      }

      id = R.id.view_remote_zone_duration;
      TextView zoneDuration = rootView.findViewById(id);
      if (zoneDuration == null) {
        break missingId;
      }

      id = R.id.view_remote_zone_name;
      TextView zoneName = rootView.findViewById(id);
      if (zoneName == null) {
        break missingId;
      }

      return new ViewRemoteLineupCellBinding((ConstraintLayout) rootView, catchCupTestDivider,
          zoneCell, zoneDelete, zoneDuration, zoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
