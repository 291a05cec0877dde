/*
 * Binds the view_holder_device layout, a FrameLayout row describing one device. The row has name,
 * location, MAC, mesh, stations and connection text, two images, a properties LinearLayout and an
 * add-timer RelativeLayout. inflate builds the tree without a parent, and bind checks twelve ids
 * in a fixed order before building the binding. The root FrameLayout is exposed twice, as rootView
 * and as container, so both fields refer to the same object.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addTimerLayout;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup, so changes through
   * either field affect the one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView deviceConnection;

  @NonNull
  public final TextView deviceLocation;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceMesh;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceProperties;

  @NonNull
  public final TextView deviceStations;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivConnection;

  public ViewHolderDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceConnection, @NonNull TextView deviceLocation,
      @NonNull TextView deviceMac, @NonNull TextView deviceMesh, @NonNull TextView deviceName,
      @NonNull LinearLayout deviceProperties, @NonNull FrameLayout container,
      @NonNull RelativeLayout deviceRowSelectableContainer, @NonNull TextView deviceStations,
      @NonNull RelativeLayout addTimerLayout, @NonNull ImageView addTimerPlusIcon,
      @NonNull ImageView image, @NonNull ImageView ivConnection) {
    this.rootView = rootView;
    this.addTimerLayout = addTimerLayout;
    this.container = container;
    this.deviceConnection = deviceConnection;
    this.deviceLocation = deviceLocation;
    this.deviceMac = deviceMac;
    this.deviceMesh = deviceMesh;
    this.deviceName = deviceName;
    this.deviceProperties = deviceProperties;
    this.deviceStations = deviceStations;
    this.image = image;
    this.ivConnection = ivConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without LayoutParams until the caller adds it
    // to a container.
    return bind(inflater.inflate(R.layout.view_holder_device, null, false));
  }

  @NonNull
  public static ViewHolderDeviceBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Each lookup stores its id and leaves the block at the first absence, so the exception names
    // the earliest missing view in this sequence. For example, with both device_mesh and image
    // absent, device_mesh is reported.
    missingId: {
      TextView deviceConnection = rootView.findViewById(R.id.device_connection);
      if (deviceConnection == null) {
        id = R.id.device_connection;
        break missingId;
      }
      TextView deviceLocation = rootView.findViewById(R.id.device_location);
      if (deviceLocation == null) {
        id = R.id.device_location;
        break missingId;
      }
      TextView deviceMac = rootView.findViewById(R.id.device_mac);
      if (deviceMac == null) {
        id = R.id.device_mac;
        break missingId;
      }
      TextView deviceMesh = rootView.findViewById(R.id.device_mesh);
      if (deviceMesh == null) {
        id = R.id.device_mesh;
        break missingId;
      }
      TextView deviceName = rootView.findViewById(R.id.device_name);
      if (deviceName == null) {
        id = R.id.device_name;
        break missingId;
      }
      LinearLayout deviceProperties = rootView.findViewById(R.id.device_properties);
      if (deviceProperties == null) {
        id = R.id.device_properties;
        break missingId;
      }
      // container needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException before the later lookups run if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;
      // The row-selectable container and the add-timer plus icon are required like every other
      // view here; lacking either makes bind throw.
      RelativeLayout deviceRowSelectableContainer = rootView.findViewById(R.id.device_row_selectable_container);
      if (deviceRowSelectableContainer == null) {
        id = R.id.device_row_selectable_container;
        break missingId;
      }
      TextView deviceStations = rootView.findViewById(R.id.device_stations);
      if (deviceStations == null) {
        id = R.id.device_stations;
        break missingId;
      }
      RelativeLayout addTimerLayout = rootView.findViewById(R.id.devices_add_timer_layout);
      if (addTimerLayout == null) {
        id = R.id.devices_add_timer_layout;
        break missingId;
      }
      ImageView addTimerPlusIcon = rootView.findViewById(R.id.devices_add_timer_plus_icon);
      if (addTimerPlusIcon == null) {
        id = R.id.devices_add_timer_plus_icon;
        break missingId;
      }
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      ImageView ivConnection = rootView.findViewById(R.id.iv_connection);
      if (ivConnection == null) {
        id = R.id.iv_connection;
        break missingId;
      }
      // Arguments go in constructor order, which differs from field order: container comes after
      // deviceProperties, and addTimerLayout comes after deviceStations.
      return new ViewHolderDeviceBinding((FrameLayout) rootView, deviceConnection, deviceLocation,
          deviceMac, deviceMesh, deviceName, deviceProperties, container,
          deviceRowSelectableContainer, deviceStations, addTimerLayout, addTimerPlusIcon, image,
          ivConnection);
    }
    // getResourceName renders the id as package:type/entry, which gives a readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
