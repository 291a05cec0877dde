/*
 * Binds the active-device list screen: a ConstraintLayout root with a close button, a header
 * separator, a recycler view, a search toolbar and title and subtitle texts. bind checks six ids
 * in the order they are declared and builds the binding only when every one of them resolves. Only
 * the close button and the recycler view are public fields; the root is reached through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentActiveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvActiveDevices;

  /**
   * All six child views must be passed in, though only two are kept; the other four still gate
   * bind, so removing any of them from the layout makes binding throw.
   */
  public FragmentActiveDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull View headerSeparator, @NonNull RecyclerView rvActiveDevices,
      @NonNull Toolbar searchBarActiveDevice, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvActiveDevices = rvActiveDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_active_device, null, false));
  }

  @NonNull
  public static FragmentActiveDeviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.header_separator;
      // Typed as a plain View, so a view of any class with this id passes the check.
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.rv_active_devices;
      RecyclerView rvActiveDevices = rootView.findViewById(id);
      if (rvActiveDevices == null) {
        break missingId;
      }

      id = R.id.search_bar_active_device;
      Toolbar searchBarActiveDevice = rootView.findViewById(id);
      if (searchBarActiveDevice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentActiveDeviceBinding((ConstraintLayout) rootView, btnClose,
          headerSeparator, rvActiveDevices, searchBarActiveDevice, tvSubtitle, tvTitle);
    }
    // With btn_close and header_separator found but rv_active_devices absent, the break leaves id
    // at R.id.rv_active_devices, and the search bar and both titles are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
