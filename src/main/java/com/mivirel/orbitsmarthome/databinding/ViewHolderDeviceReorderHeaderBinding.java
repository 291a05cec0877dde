/*
 * Binds the view_holder_device_reorder_header layout, a LinearLayout containing one text view with
 * id reorder_description. inflate creates it without a parent, and bind checks for that view
 * before wrapping the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderDeviceReorderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewHolderDeviceReorderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reorderDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeviceReorderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_device_reorder_header, null, false));
  }

  @NonNull
  public static ViewHolderDeviceReorderHeaderBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct if throws at once when it is absent, with the message
    // built from the id's resource name. The cast of the root to LinearLayout comes after this
    // check.
    TextView reorderDescription = rootView.findViewById(R.id.reorder_description);
    if (reorderDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.reorder_description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewHolderDeviceReorderHeaderBinding((LinearLayout) rootView, reorderDescription);
  }
}
