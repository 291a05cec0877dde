/*
 * Gives the head-number screen typed access to its views. inflate builds the fragment_head_number
 * layout with no parent and passes the tree to bind. bind looks up each required ID under the root
 * in a fixed order, and either builds the binding or throws on the first ID it cannot find. The
 * toolbar view is handed to BackToolbarBinding.bind partway through that sequence, so the toolbar
 * binding's own work runs between the lookups here; callers then read the public final fields
 * directly.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.CellView;

public final class FragmentHeadNumberBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers attach or return the whole tree
   * rather than replacing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final CellView decreaseCellView;

  @NonNull
  public final TextView headerQuestion;

  @NonNull
  public final CellView increaseCellView;

  /**
   * Holds the binding of the nested toolbar layout, not the toolbar view itself, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final BackToolbarBinding toolbar;

  @NonNull
  public final Button startWateringButton;

  @NonNull
  public final Button stopWateringButton;

  public FragmentHeadNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView count,
      @NonNull CellView decreaseCellView, @NonNull TextView headerQuestion,
      @NonNull CellView increaseCellView, @NonNull CellLayout increaseDecreaseButtons,
      @NonNull BackToolbarBinding toolbar, @NonNull Button startWateringButton,
      @NonNull Button stopWateringButton) {
    this.rootView = rootView;
    this.count = count;
    this.decreaseCellView = decreaseCellView;
    this.headerQuestion = headerQuestion;
    this.increaseCellView = increaseCellView;
    this.toolbar = toolbar;
    this.startWateringButton = startWateringButton;
    this.stopWateringButton = stopWateringButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and without
    // LayoutParams from its XML, so whoever adds it to a container decides its sizing.
    return bind(inflater.inflate(R.layout.fragment_head_number, null, false));
  }

  @NonNull
  public static FragmentHeadNumberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the return and lands on the exception below;
    // falling off the end of the block cannot happen because the block ends in a return.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.head_number_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.head_number_decrease_cell_view;
      CellView decreaseCellView = rootView.findViewById(id);
      if (decreaseCellView == null) {
        break missingId;
      }

      id = R.id.head_number_header_question;
      TextView headerQuestion = rootView.findViewById(id);
      if (headerQuestion == null) {
        break missingId;
      }

      id = R.id.head_number_increase_cell_view;
      CellView increaseCellView = rootView.findViewById(id);
      if (increaseCellView == null) {
        break missingId;
      }

      id = R.id.head_number_increase_decrease_buttons;
      CellLayout increaseDecreaseButtons = rootView.findViewById(id);
      if (increaseDecreaseButtons == null) {
        break missingId;
      }

      id = R.id.head_number_toolbar;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the toolbar binding surfaces before
      // start_watering or stop_watering are checked.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.start_watering;
      Button startWateringButton = rootView.findViewById(id);
      if (startWateringButton == null) {
        break missingId;
      }

      id = R.id.stop_watering;
      Button stopWateringButton = rootView.findViewById(id);
      if (stopWateringButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here, after every ID was found.
      return new FragmentHeadNumberBinding((LinearLayout) rootView, constraintLayout, count,
          decreaseCellView, headerQuestion, increaseCellView, increaseDecreaseButtons,
          binding_toolbar, startWateringButton, stopWateringButton);
    }
    // getResourceName gives the full package:type/entry name, so when only the stop button is
    // absent the message ends in id/stop_watering.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is either returned complete or not at all; callers never see a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
