package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the active_device_item.xml layout.
 */
@SuppressWarnings("unused")
public final class ActiveDeviceItemBinding implements ViewBinding {
  /** The main layout view this binding class manipulates. */
  @NonNull
  public final ConstraintLayout rootView;

  /** The Guideline of the item. */
  @NonNull
  public final Guideline guideline;

  /** An ImageView showing the connection. */
  @NonNull
  public final ImageView ivConnection;

  /** An ImageView containing the device picture. */
  @NonNull
  public final ImageView ivDevicePicture;

  /** A LottieAnimationView playing the selected badge animation. */
  @NonNull
  public final LottieAnimationView selectedBadge;

  /** A TextView displaying the address. */
  @NonNull
  public final TextView tvAddress;

  /** A TextView displaying the device name. */
  @NonNull
  public final TextView tvDeviceName;

  /** A TextView displaying the device status. */
  @NonNull
  public final TextView tvDeviceStatus;

  /** A LottieAnimationView playing the watering badge animation. */
  @NonNull
  public final LottieAnimationView wateringBadge;

  public ActiveDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FrameLayout imgContainer, @NonNull ImageView ivConnection,
      @NonNull ImageView ivDevicePicture, @NonNull LottieAnimationView selectedBadge,
      @NonNull TextView tvAddress, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull LottieAnimationView wateringBadge) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivConnection = ivConnection;
    this.ivDevicePicture = ivDevicePicture;
    this.selectedBadge = selectedBadge;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.wateringBadge = wateringBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the active_device_item.xml layout.
   *
   * @return ActiveDeviceItemBinding object for the active_device_item.xml layout.
   */
  @NonNull
  public static ActiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so root layout parameters from active_device_item.xml are not
    // applied until the caller attaches the view.
    return bind(inflater.inflate(R.layout.active_device_item, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActiveDeviceItemBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActiveDeviceItemBinding binding = ActiveDeviceItemBinding.bind(view);}
   *
   * @return ActiveDeviceItemBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActiveDeviceItemBinding bind(@NonNull View view) {
    // Views are looked up in order, and the first missing one stops the search. The exception
    // names only that id, even if later ones are missing too.
    int id;
    missingId: {
      Guideline guideline = view.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }
      // img_container must exist and be a FrameLayout for binding to succeed.
      FrameLayout imgContainer = view.findViewById(R.id.img_container);
      if (imgContainer == null) {
        id = R.id.img_container;
        break missingId;
      }
      ImageView ivConnection = view.findViewById(R.id.iv_connection);
      if (ivConnection == null) {
        id = R.id.iv_connection;
        break missingId;
      }
      ImageView ivDevicePicture = view.findViewById(R.id.iv_device_picture);
      if (ivDevicePicture == null) {
        id = R.id.iv_device_picture;
        break missingId;
      }
      LottieAnimationView selectedBadge = view.findViewById(R.id.selected_badge);
      if (selectedBadge == null) {
        id = R.id.selected_badge;
        break missingId;
      }
      TextView tvAddress = view.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
        break missingId;
      }
      TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        id = R.id.tv_device_name;
        break missingId;
      }
      TextView tvDeviceStatus = view.findViewById(R.id.tv_device_status);
      if (tvDeviceStatus == null) {
        id = R.id.tv_device_status;
        break missingId;
      }
      LottieAnimationView wateringBadge = view.findViewById(R.id.watering_badge);
      if (wateringBadge == null) {
        id = R.id.watering_badge;
        break missingId;
      }
      // The root must be a ConstraintLayout. Any other root type fails the cast with
      // ClassCastException rather than the NullPointerException below.
      return new ActiveDeviceItemBinding((ConstraintLayout) view, guideline, imgContainer,
          ivConnection, ivDevicePicture, selectedBadge, tvAddress, tvDeviceName, tvDeviceStatus,
          wateringBadge);
    }
    // getResourceName gives the full package:type/entry name, which is what the message reports.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
