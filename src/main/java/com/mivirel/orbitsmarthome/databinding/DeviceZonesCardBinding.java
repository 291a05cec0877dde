/*
 * Binds one device row card: a check box, a radio button, a device image, name, MAC and station
 * texts, a move icon, and a CellView for a zone action. There is no inflate here, so the card view
 * must already be inflated elsewhere before bind is called. Every lookup runs against the given
 * view, and the binding keeps the eight exposed children plus the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class DeviceZonesCardBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores the root without any cast, and any view type works as long
   * as it contains all ten child IDs.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStations;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CellView zoneActionCell;

  public DeviceZonesCardBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView deviceImage, @NonNull TextView deviceMac, @NonNull TextView deviceName,
      @NonNull ConstraintLayout deviceRowSelectableContainer, @NonNull TextView deviceStations,
      @NonNull ImageView moveIcon, @NonNull View paddingView, @NonNull RadioButton radioButton,
      @NonNull CellView zoneActionCell) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deviceImage = deviceImage;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
    this.deviceStations = deviceStations;
    this.moveIcon = moveIcon;
    this.radioButton = radioButton;
    this.zoneActionCell = zoneActionCell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceZonesCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Ten lookups run in parameter order, check box first and zone action cell last, and the first
    // one that returns null decides the ID in the exception.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = rootView.findViewById(id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_mac;
      TextView deviceMac = rootView.findViewById(id);
      if (deviceMac == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // This container and the padding view are required: a layout without either fails here, even
      // though neither becomes a field of the binding.
      id = R.id.device_row_selectable_container;
      ConstraintLayout deviceRowSelectableContainer = rootView.findViewById(id);
      if (deviceRowSelectableContainer == null) {
        break missingId;
      }

      id = R.id.device_stations;
      TextView deviceStations = rootView.findViewById(id);
      if (deviceStations == null) {
        break missingId;
      }

      id = R.id.move_icon;
      ImageView moveIcon = rootView.findViewById(id);
      if (moveIcon == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.zone_action_cell;
      // findViewById casts to the declared type, so a view with this ID that is not a CellView
      // throws ClassCastException at this assignment rather than taking the missing-view path.
      CellView zoneActionCell = rootView.findViewById(id);
      if (zoneActionCell == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the exact view that was given to
      // bind.
      return new DeviceZonesCardBinding(rootView, checkBox, deviceImage, deviceMac, deviceName,
          deviceRowSelectableContainer, deviceStations, moveIcon, paddingView, radioButton,
          zoneActionCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
