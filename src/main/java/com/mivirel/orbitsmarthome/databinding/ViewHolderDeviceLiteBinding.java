/*
 * Binds the view_holder_device_lite layout. inflate builds it without a parent, and bind requires
 * an image view and a name text view inside the root LinearLayout before wrapping that root, which
 * getRoot returns.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderDeviceLiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewHolderDeviceLiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeviceLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_device_lite, null, false));
  }

  @NonNull
  public static ViewHolderDeviceLiteBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // The image is checked before the name text, so if both are missing the message names
    // image_view. Either one missing on its own also stops the bind.
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }
      TextView nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
        id = R.id.name_text;
        break missingId;
      }
      // The LinearLayout cast runs only after both lookups pass, and it throws ClassCastException
      // for any other root type.
      return new ViewHolderDeviceLiteBinding((LinearLayout) rootView, imageView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
