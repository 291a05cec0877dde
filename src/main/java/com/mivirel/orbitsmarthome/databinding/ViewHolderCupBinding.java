/*
 * Binds the view_holder_cup layout, a RelativeLayout holding a CupView, two CellView controls and
 * a volume text view. inflate builds the tree without a parent, and bind requires all four
 * children. The binding exposes each child through a public final field so a holder can set them
 * directly. A layout lacking any of them makes bind throw instead of returning a partial binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.zones.detail.smart.cup.CupView;

public final class ViewHolderCupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CupView cupOverviewHolderCupView;

  @NonNull
  public final CellView cupOverviewHolderDeleteCellView;

  @NonNull
  public final CellView cupOverviewHolderNewCellView;

  @NonNull
  public final TextView cupViewHolderVolume;

  public ViewHolderCupBinding(@NonNull RelativeLayout rootView,
      @NonNull CupView cupOverviewHolderCupView,
      @NonNull CellView cupOverviewHolderDeleteCellView,
      @NonNull CellView cupOverviewHolderNewCellView, @NonNull TextView cupViewHolderVolume) {
    this.rootView = rootView;
    this.cupOverviewHolderCupView = cupOverviewHolderCupView;
    this.cupOverviewHolderDeleteCellView = cupOverviewHolderDeleteCellView;
    this.cupOverviewHolderNewCellView = cupOverviewHolderNewCellView;
    this.cupViewHolderVolume = cupViewHolderVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML until it is added to a
    // container.
    return bind(inflater.inflate(R.layout.view_holder_cup, null, false));
  }

  @NonNull
  public static ViewHolderCupBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Lookups follow the order cup view, delete cell, new cell, volume text. The first one not
    // found sets id and breaks to the throw, so only that id appears in the message. For example,
    // a layout missing both cell views reports cup_overview_holder_delete_cell_view.
    missingId: {
      CupView cupOverviewHolderCupView = rootView.findViewById(R.id.cup_overview_holder_cup_view);
      if (cupOverviewHolderCupView == null) {
        id = R.id.cup_overview_holder_cup_view;
        break missingId;
      }
      CellView cupOverviewHolderDeleteCellView = rootView.findViewById(R.id.cup_overview_holder_delete_cell_view);
      if (cupOverviewHolderDeleteCellView == null) {
        id = R.id.cup_overview_holder_delete_cell_view;
        break missingId;
      }
      CellView cupOverviewHolderNewCellView = rootView.findViewById(R.id.cup_overview_holder_new_cell_view);
      if (cupOverviewHolderNewCellView == null) {
        id = R.id.cup_overview_holder_new_cell_view;
        break missingId;
      }
      TextView cupViewHolderVolume = rootView.findViewById(R.id.cup_view_holder_volume);
      if (cupViewHolderVolume == null) {
        id = R.id.cup_view_holder_volume;
        break missingId;
      }
      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewHolderCupBinding((RelativeLayout) rootView, cupOverviewHolderCupView,
          cupOverviewHolderDeleteCellView, cupOverviewHolderNewCellView, cupViewHolderVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
