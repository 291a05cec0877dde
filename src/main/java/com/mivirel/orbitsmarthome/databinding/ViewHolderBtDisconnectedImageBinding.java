/*
 * Binds the view_holder_bt_disconnected_image layout, a FrameLayout holding one ImageView with id
 * element. inflate creates the tree without a parent, and bind checks that the image exists before
 * wrapping the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderBtDisconnectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewHolderBtDisconnectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView element) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBtDisconnectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_bt_disconnected_image, null, false));
  }

  @NonNull
  public static ViewHolderBtDisconnectedImageBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: a missing element throws at once, naming
    // the id. The FrameLayout cast below runs only after the check passes.
    ImageView element = rootView.findViewById(R.id.element);
    if (element == null) {
      String missingId = rootView.getResources().getResourceName(R.id.element);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewHolderBtDisconnectedImageBinding((FrameLayout) rootView, element);
  }
}
