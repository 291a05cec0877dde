/*
 * Binds the program start-time row under a RelativeLayout root and exposes its add cell, divider
 * and title. bind requires five views to be present: a height cell, the add cell, a container, the
 * divider and the title. It checks them in that order and throws on the first one that is absent.
 * inflate creates the tree without a parent and delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_program_start_time. */
public final class ViewHolderProgramStartTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellView addCell;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView title;

  public ViewHolderProgramStartTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CellView heightCell, @NonNull CellView addCell, @NonNull RelativeLayout container,
      @NonNull LinearLayout divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCell = addCell;
    this.divider = divider;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgramStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_program_start_time, null, false));
  }

  @NonNull
  public static ViewHolderProgramStartTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The height cell is checked first. A layout lacking it reports this id, even if later views
      // are also missing.
      id = R.id.program_holder_height_cell;
      CellView heightCell = rootView.findViewById(id);
      if (heightCell == null) {
        break missingId;
      }

      id = R.id.program_start_time_add_cell;
      CellView addCell = rootView.findViewById(id);
      if (addCell == null) {
        break missingId;
      }

      id = R.id.program_start_time_container;
      // Must be a RelativeLayout. A view with this id but of another type throws
      // ClassCastException at the assignment, not the missing-id exception.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.program_start_time_divider;
      LinearLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.program_start_time_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly (height cell, add cell,
      // container, divider, title). Reordering the lookups must not reorder these arguments.
      return new ViewHolderProgramStartTimeBinding((RelativeLayout) rootView, heightCell, addCell,
          container, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
