/*
 * Binds a signal-strength list item under a ConstraintLayout root: a device image, a device name,
 * an RSSI value and a connection-status icon. inflate creates the item with no parent and passes
 * it to bind. bind resolves the four views by id in order and builds the binding if all are found;
 * otherwise it throws naming the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDeviceSignalStrengthItemBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that getRoot returns; it is public, so callers can also read it
   * directly.
   */
  public final ConstraintLayout rootView;

  public final ImageView connectionStatusIcon;

  public final ImageView deviceImage;

  public final TextView deviceName;

  public final TextView rssiValue;

  public ViewDeviceSignalStrengthItemBinding(ConstraintLayout rootView,
      ImageView connectionStatusIcon, ImageView deviceImage,
      TextView deviceName, TextView rssiValue) {
    this.rootView = rootView;
    this.connectionStatusIcon = connectionStatusIcon;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.rssiValue = rssiValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDeviceSignalStrengthItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_device_signal_strength_item, null, false));
  }

  /**
   * findViewById matches the root itself or any descendant, so if an id appears more than once,
   * the first match in its depth-first search is used.
   */
  public static ViewDeviceSignalStrengthItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This id is checked first, so if several views are missing, the message names this one.
      id = R.id.device_connection_status_icon;
      ImageView connectionStatusIcon = rootView.findViewById(id);
      if (connectionStatusIcon == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = rootView.findViewById(id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_rssi_value;
      TextView rssiValue = rootView.findViewById(id);
      if (rssiValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ViewDeviceSignalStrengthItemBinding((ConstraintLayout) rootView,
          connectionStatusIcon, deviceImage, deviceName, rssiValue);
    }
    // The message holds the full resource name, e.g.
    // "com.mivirel.orbitsmarthome:id/device_rssi_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
