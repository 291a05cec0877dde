/*
 * Inflates the advanced details header row layout and binds its header text under a LinearLayout
 * root. bind looks the text up by id and throws a NullPointerException naming the resource when it
 * is missing. The root must itself be a LinearLayout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderAdvancedDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  public ViewHolderAdvancedDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAdvancedDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row is returned detached.
    View root = inflater.inflate(R.layout.view_holder_advanced_details_header, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewHolderAdvancedDetailsHeaderBinding bind(@NonNull View rootView) {
    TextView headerText = rootView.findViewById(R.id.holder_advanced_header);
    if (headerText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.holder_advanced_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ViewHolderAdvancedDetailsHeaderBinding((LinearLayout) rootView, headerText);
  }
}
