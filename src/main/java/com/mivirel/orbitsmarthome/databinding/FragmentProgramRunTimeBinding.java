/*
 * Wraps the run-time editing screen's view tree, giving typed access to its back toolbar binding,
 * two buttons and three recyclers. inflate builds the tree without a parent and passes it to bind.
 * bind checks the six required IDs in alphabetical order and builds the object only when all are
 * present. Otherwise the first absent ID is named in a NullPointerException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentProgramRunTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout, built from the view that bind finds under
   * back_toolbar.
   */
  public final BackToolbarBinding backToolbar;

  public final Button cancelAddZone;

  public final RecyclerView deviceEditStateRecyclerView;

  public final RecyclerView deviceOrderRecyclerView;

  public final Button doneAddZone;

  public final RecyclerView selectedDevicesRecyclerView;

  /**
   * Assigns the fields without validation; only bind guarantees that all of them are non-null.
   */
  public FragmentProgramRunTimeBinding(LinearLayout rootView, BackToolbarBinding backToolbar,
      Button cancelAddZone, RecyclerView deviceEditStateRecyclerView,
      RecyclerView deviceOrderRecyclerView, Button doneAddZone,
      RecyclerView selectedDevicesRecyclerView) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.cancelAddZone = cancelAddZone;
    this.deviceEditStateRecyclerView = deviceEditStateRecyclerView;
    this.deviceOrderRecyclerView = deviceOrderRecyclerView;
    this.doneAddZone = doneAddZone;
    this.selectedDevicesRecyclerView = selectedDevicesRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramRunTimeBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the new tree is unattached, and the root's parent-dependent
    // layout attributes are not applied until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.fragment_program_run_time, null, false);
    return bind(root);
  }

  public static FragmentProgramRunTimeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // BackToolbarBinding.bind runs before the remaining lookups, so whatever it does with the
      // toolbar view happens even if a later ID turns out to be missing.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.cancel_add_zone;
      Button cancelAddZone = rootView.findViewById(id);
      if (cancelAddZone == null) {
        break missingId;
      }

      id = R.id.device_edit_state_recycler_view;
      // findViewById is generic, so the result is cast to RecyclerView at this assignment; a view
      // of another class under this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      RecyclerView deviceEditStateRecyclerView = rootView.findViewById(id);
      if (deviceEditStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_order_recycler_view;
      RecyclerView deviceOrderRecyclerView = rootView.findViewById(id);
      if (deviceOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.done_add_zone;
      Button doneAddZone = rootView.findViewById(id);
      if (doneAddZone == null) {
        break missingId;
      }

      id = R.id.selected_devices_recycler_view;
      RecyclerView selectedDevicesRecyclerView = rootView.findViewById(id);
      if (selectedDevicesRecyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all six lookups have passed.
      return new FragmentProgramRunTimeBinding((LinearLayout) rootView, binding_backToolbar,
          cancelAddZone, deviceEditStateRecyclerView, deviceOrderRecyclerView, doneAddZone,
          selectedDevicesRecyclerView);
    }
    // Because the checks run in alphabetical order, if cancel_add_zone and done_add_zone are both
    // absent, the message names cancel_add_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
