/*
 * Binds a saved-program cell whose root is a SwipeLayout from the daimajia swipe library. It
 * exposes a chevron, a content container, delete and duplicate text views, a title and a
 * LinearLayout zone list. inflate builds the tree with no parent and passes its root to bind,
 * which looks up six children in order and throws a NullPointerException naming the first id not
 * found. rootView and swipeLayout hold the same object, so either field reaches the same layout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTimerDevicesSavedProgramCellBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView duplicateButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout zoneList;

  /**
   * Set from the root itself by a cast rather than found by id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  public ViewTimerDevicesSavedProgramCellBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView chevron, @NonNull RelativeLayout container,
      @NonNull TextView deleteButton, @NonNull TextView duplicateButton,
      @NonNull TextView title, @NonNull LinearLayout zoneList, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.container = container;
    this.deleteButton = deleteButton;
    this.duplicateButton = duplicateButton;
    this.title = title;
    this.zoneList = zoneList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerDevicesSavedProgramCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached and has no container layout params until the caller adds it to a
    // parent.
    return bind(inflater.inflate(R.layout.view_timer_devices_saved_program_cell, null, false));
  }

  @NonNull
  public static ViewTimerDevicesSavedProgramCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in the order chevron, container, delete, duplicate, title, zone list.
      // If both title and zone list are missing, the exception names timer_program_saved_title.
      id = R.id.swipe_left_chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.timer_program_saved_container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.timer_program_saved_delete;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.timer_program_saved_duplicate;
      TextView duplicateButton = rootView.findViewById(id);
      if (duplicateButton == null) {
        break missingId;
      }

      id = R.id.timer_program_saved_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.timer_program_saved_zone_list;
      LinearLayout zoneList = rootView.findViewById(id);
      if (zoneList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check applies to it. A root that is not a
      // SwipeLayout throws ClassCastException here, before the binding is built.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ViewTimerDevicesSavedProgramCellBinding((SwipeLayout) rootView, chevron, container,
          deleteButton, duplicateButton, title, zoneList, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
