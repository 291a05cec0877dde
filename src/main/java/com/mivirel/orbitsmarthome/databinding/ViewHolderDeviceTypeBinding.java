/*
 * Binds the view_holder_device_type layout, whose root is a MaterialCardView holding an image and
 * a message text view. bind finds both and stores them in public final fields together with the
 * card. inflate passes bind a tree built without a parent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;

public final class ViewHolderDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  public ViewHolderDeviceTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView image, @NonNull TextView message) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_device_type, null, false));
  }

  @NonNull
  public static ViewHolderDeviceTypeBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // The image is looked up first, so a layout missing both reports the image id. Either absence
    // skips the return and reaches the throw.
    missingId: {
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewHolderDeviceTypeBinding((MaterialCardView) rootView, image, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
