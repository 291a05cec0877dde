/*
 * Binds the view_holder_device_pro layout, a FrameLayout row showing a device's address,
 * connection, MAC, owner name, image status and timer image. inflate creates the tree without a
 * parent, then bind checks eleven ids in a fixed order. Ten child views and the root are exposed
 * through public final fields. container is the root FrameLayout itself, so rootView and container
 * point to one object.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mivirel.orbitsmarthome.R;

public final class ViewHolderDeviceProBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by id device_address. Several fields here drop the device_ prefix of their ids, such as
   * mac for device_mac and connection for device_connection.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView connection;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView imageStatus;

  @NonNull
  public final ImageView ivConnection;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final RelativeLayout rowSelectableContainer;

  @NonNull
  public final ImageView rowEndImage;

  /**
   * Typed as the RoundedImageView library class, so the view with id timer_image_view in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView timerImage;

  public ViewHolderDeviceProBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView connection, @NonNull RelativeLayout imageHolder,
      @NonNull TextView imageStatus, @NonNull TextView mac, @NonNull LinearLayout deviceProperties,
      @NonNull FrameLayout container, @NonNull RelativeLayout rowSelectableContainer,
      @NonNull ImageView ivConnection, @NonNull TextView ownerName, @NonNull ImageView rowEndImage,
      @NonNull RoundedImageView timerImage) {
    this.rootView = rootView;
    this.address = address;
    this.connection = connection;
    this.container = container;
    this.imageStatus = imageStatus;
    this.ivConnection = ivConnection;
    this.mac = mac;
    this.ownerName = ownerName;
    this.rowSelectableContainer = rowSelectableContainer;
    this.rowEndImage = rowEndImage;
    this.timerImage = timerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeviceProBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_device_pro, null, false));
  }

  @NonNull
  public static ViewHolderDeviceProBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Lookups follow the order shown. The first null records its id and jumps past the return to
    // the throw. For example, with both owner_name and device_mac missing, device_mac is reported
    // because it is checked earlier.
    missingId: {
      TextView address = rootView.findViewById(R.id.device_address);
      if (address == null) {
        id = R.id.device_address;
        break missingId;
      }
      TextView connection = rootView.findViewById(R.id.device_connection);
      if (connection == null) {
        id = R.id.device_connection;
        break missingId;
      }
      // The image holder and the properties layout are checked like the rest, so a layout without
      // either of them fails to bind.
      RelativeLayout imageHolder = rootView.findViewById(R.id.device_image_holder);
      if (imageHolder == null) {
        id = R.id.device_image_holder;
        break missingId;
      }
      TextView imageStatus = rootView.findViewById(R.id.device_image_status);
      if (imageStatus == null) {
        id = R.id.device_image_status;
        break missingId;
      }
      TextView mac = rootView.findViewById(R.id.device_mac);
      if (mac == null) {
        id = R.id.device_mac;
        break missingId;
      }
      LinearLayout deviceProperties = rootView.findViewById(R.id.device_properties);
      if (deviceProperties == null) {
        id = R.id.device_properties;
        break missingId;
      }
      // No lookup here: the root is cast and used as container. A root that is not a FrameLayout
      // throws ClassCastException at this line, before the remaining lookups run.
      FrameLayout container = (FrameLayout) rootView;
      RelativeLayout rowSelectableContainer = rootView.findViewById(R.id.device_row_selectable_container);
      if (rowSelectableContainer == null) {
        id = R.id.device_row_selectable_container;
        break missingId;
      }
      ImageView ivConnection = rootView.findViewById(R.id.iv_connection);
      if (ivConnection == null) {
        id = R.id.iv_connection;
        break missingId;
      }
      TextView ownerName = rootView.findViewById(R.id.owner_name);
      if (ownerName == null) {
        id = R.id.owner_name;
        break missingId;
      }
      ImageView rowEndImage = rootView.findViewById(R.id.row_end_image);
      if (rowEndImage == null) {
        id = R.id.row_end_image;
        break missingId;
      }
      RoundedImageView timerImage = rootView.findViewById(R.id.timer_image_view);
      if (timerImage == null) {
        id = R.id.timer_image_view;
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which mixes imageHolder and
      // deviceProperties in among the stored views. Reordering them would pass views into the
      // wrong parameters, and a swap between views of the same type, such as address and
      // connection, would still compile.
      return new ViewHolderDeviceProBinding((FrameLayout) rootView, address, connection, imageHolder,
          imageStatus, mac, deviceProperties, container, rowSelectableContainer, ivConnection,
          ownerName, rowEndImage, timerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
