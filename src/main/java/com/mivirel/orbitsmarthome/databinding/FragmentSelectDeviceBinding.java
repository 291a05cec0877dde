/*
 * Binds the fragment_select_device layout, whose LinearLayout root must contain a RecyclerView
 * with id device_recycler_view; bind throws if that view is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its resource id, device_recycler_view, so search by the id when
   * tracing this field back to the layout.
   */
  @NonNull
  public final RecyclerView deviceRecycler;

  public FragmentSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceRecycler) {
    this.rootView = rootView;
    this.deviceRecycler = deviceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_select_device, null, false));
  }

  @NonNull
  public static FragmentSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_recycler_view;
      RecyclerView deviceRecycler = (RecyclerView) rootView.findViewById(id);
      if (deviceRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root changes type.
      return new FragmentSelectDeviceBinding((LinearLayout) rootView, deviceRecycler);
    }
    // Reached only when the single lookup failed, so the message always names
    // device_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
