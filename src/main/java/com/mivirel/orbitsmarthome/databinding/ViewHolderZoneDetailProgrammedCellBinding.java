/*
 * Binds a programmed cell layout, whose root RelativeLayout is exposed twice: as rootView and as
 * layout. inflate builds the layout with no parent and passes it to bind. bind first casts the
 * root, then looks up the delete cell, duration, name and warning ids in order. It builds the
 * binding only if all four are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderZoneDetailProgrammedCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CellView viewZoneDetailDelete;

  @NonNull
  public final TextView programDuration;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageView programWarning;

  public ViewHolderZoneDetailProgrammedCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull CellView viewZoneDetailDelete,
      @NonNull TextView programDuration, @NonNull TextView programName,
      @NonNull ImageView programWarning) {
    this.rootView = rootView;
    this.layout = layout;
    this.viewZoneDetailDelete = viewZoneDetailDelete;
    this.programDuration = programDuration;
    this.programName = programName;
    this.programWarning = programWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneDetailProgrammedCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent here, so the caller attaches it.
    return bind(inflater.inflate(R.layout.view_holder_zone_detail_programmed_cell, null, false));
  }

  @NonNull
  public static ViewHolderZoneDetailProgrammedCellBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when every child exists.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_zone_detail_delete;
      // The cast requires the view with this id to be a CellView; a view of another type throws
      // ClassCastException.
      CellView viewZoneDetailDelete = (CellView) rootView.findViewById(id);
      if (viewZoneDetailDelete == null) {
        break missingId;
      }

      id = R.id.view_zone_detail_program_duration;
      TextView programDuration = (TextView) rootView.findViewById(id);
      if (programDuration == null) {
        break missingId;
      }

      id = R.id.view_zone_detail_program_name;
      TextView programName = (TextView) rootView.findViewById(id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.view_zone_detail_program_warning;
      ImageView programWarning = (ImageView) rootView.findViewById(id);
      if (programWarning == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is cast a second time for the
      // rootView argument.
      return new ViewHolderZoneDetailProgrammedCellBinding((RelativeLayout) rootView, layout,
          viewZoneDetailDelete, programDuration, programName, programWarning);
    }
    // Names the missing id by its resource entry. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
