/*
 * Binds a FrameLayout-rooted item that must contain an ImageView with the id element. inflate
 * builds the tree without a parent, and bind checks that the image exists before wrapping the
 * root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_wifi_disconnected_image. */
public final class ViewHolderWifiDisconnectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewHolderWifiDisconnectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWifiDisconnectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_wifi_disconnected_image, null, false));
  }

  @NonNull
  public static ViewHolderWifiDisconnectedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic findViewById casts at this assignment. If the view with this id is some other
      // type, such as a text view, it throws ClassCastException instead of returning null.
      id = R.id.element;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewHolderWifiDisconnectedImageBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
