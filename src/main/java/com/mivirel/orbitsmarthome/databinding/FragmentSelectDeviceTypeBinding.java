/*
 * Binds fragment_select_device_type: a LinearLayout root holding a back toolbar, wrapped in its
 * own BackToolbarBinding, and a RecyclerView. bind checks the toolbar first and the recycler
 * second, and throws naming whichever one is missing first.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentSelectDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView deviceTypeRecycler;

  public FragmentSelectDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView deviceTypeRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.deviceTypeRecycler = deviceTypeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_select_device_type, null, false));
  }

  @NonNull
  public static FragmentSelectDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the recycler lookup runs, so any exception from
      // BackToolbarBinding.bind surfaces before a missing recycler would be reported.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.device_type_recycler;
      RecyclerView deviceTypeRecycler = (RecyclerView) rootView.findViewById(id);
      if (deviceTypeRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSelectDeviceTypeBinding((LinearLayout) rootView, binding_backToolbar,
          deviceTypeRecycler);
    }
    // Example: with the toolbar present but device_type_recycler absent, id holds
    // R.id.device_type_recycler, and the resource name for that id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
