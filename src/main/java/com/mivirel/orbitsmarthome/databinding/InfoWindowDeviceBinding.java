/*
 * Looks up the views of the info_window_device layout, whose root is a RelativeLayout. It keeps
 * the address, name and owner texts, a RoundedImageView and a chevron ImageView in fields. bind
 * checks six ids in order and calls the constructor only if all are found; otherwise it throws,
 * naming the first absent id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class InfoWindowDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final ImageView rightChevron;

  /**
   * addsLayout is accepted so bind can insist on the address container, but it is kept in no
   * field. Callers that need it must find it under getRoot() themselves.
   */
  public InfoWindowDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addsLayout, @NonNull TextView deviceAddress,
      @NonNull TextView deviceName, @NonNull RoundedImageView imageView,
      @NonNull TextView ownerName, @NonNull ImageView rightChevron) {
    this.rootView = rootView;
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.imageView = imageView;
    this.ownerName = ownerName;
    this.rightChevron = rightChevron;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.info_window_device, null, false));
  }

  @NonNull
  public static InfoWindowDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Checked first, so a missing address container is reported even if every later view is also
      // absent.
      id = R.id.info_window_address_layout;
      LinearLayout addsLayout = rootView.findViewById(id);
      if (addsLayout == null) {
        break missingId;
      }

      id = R.id.info_window_device_address;
      TextView deviceAddress = rootView.findViewById(id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.info_window_device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // The layout must declare RoundedImageView, or a subclass, under this id; otherwise the
      // assignment throws ClassCastException.
      id = R.id.info_window_image_view;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_window_owner_name;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.info_window_right_chevron;
      ImageView rightChevron = rootView.findViewById(id);
      if (rightChevron == null) {
        break missingId;
      }

      return new InfoWindowDeviceBinding((RelativeLayout) rootView, addsLayout, deviceAddress,
          deviceName, imageView, ownerName, rightChevron);
    }
    // Only reachable through a break, so id is the last one assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
