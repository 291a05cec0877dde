/*
 * Checks that a Wi-Fi network cell contains its strength icon and SSID label, and wraps its
 * LinearLayout root; inflate creates the cell with no parent and hands it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewWifiNetworkCellBinding implements ViewBinding {
  private final LinearLayout rootView;


  public ViewWifiNetworkCellBinding(LinearLayout rootView, ImageView networkStrengthIcon,
      TextView ssidLabel) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewWifiNetworkCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_wifi_network_cell, null, false));
  }

  public static ViewWifiNetworkCellBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is checked before the label, so when both are missing the exception names the
      // icon's id.
      id = R.id.network_strength_icon;
      ImageView networkStrengthIcon = rootView.findViewById(R.id.network_strength_icon);
      if (networkStrengthIcon == null) {
        break missingId;
      }

      id = R.id.ssid_label;
      TextView ssidLabel = rootView.findViewById(R.id.ssid_label);
      if (ssidLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewWifiNetworkCellBinding((LinearLayout) rootView, networkStrengthIcon, ssidLabel);
    }
    // A missing view is reported by its resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
