/*
 * Gives typed access to the views of the fragment_smart_watering_group layout: a progress overlay,
 * the device list, a nested toolbar binding and a content container under a RelativeLayout root.
 * inflate creates the tree without a parent and passes it to bind. bind resolves each child by ID
 * and either returns the populated object or throws, naming the first missing ID.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartWateringGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView smartWateringDeviceList;

  @NonNull
  public final BackToolbarBinding smartWateringToolbar;

  @NonNull
  public final LinearLayout smartWateringView;

  /**
   * smartWateringRoot receives the same object as rootView and is not stored. The list, toolbar
   * and content view are saved under field names that differ from their parameter names.
   */
  public FragmentSmartWateringGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smartWateringRoot, @NonNull FrameLayout progressView,
      @NonNull RecyclerView deviceList, @NonNull BackToolbarBinding backToolbar,
      @NonNull LinearLayout wateringView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.smartWateringDeviceList = deviceList;
    this.smartWateringToolbar = backToolbar;
    this.smartWateringView = wateringView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartWateringGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_smart_watering_group, null, false));
  }

  @NonNull
  public static FragmentSmartWateringGroupBinding bind(@NonNull View rootView) {
    // Unlike the other lookups, this cast runs first, so a root of the wrong type fails with
    // ClassCastException before any ID is checked.
    RelativeLayout smartWateringRoot = (RelativeLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progress_view;
      FrameLayout progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.smart_watering_device_list;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.smart_watering_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.smart_watering_view;
      LinearLayout wateringView = rootView.findViewById(id);
      if (wateringView == null) {
        break missingId;
      }

      // rootView and smartWateringRoot are the same object here; this second cast cannot fail once
      // the first one has succeeded.
      return new FragmentSmartWateringGroupBinding((RelativeLayout) rootView, smartWateringRoot,
          progressView, deviceList, binding_backToolbar, wateringView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
