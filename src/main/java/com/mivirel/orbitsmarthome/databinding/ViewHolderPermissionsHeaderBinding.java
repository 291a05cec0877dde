/*
 * Binds the permissions header layout: a RelativeLayout root with an addUserButton ImageView and a
 * header TextView. bind resolves add_user_button, then permissions_header_text, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderPermissionsHeaderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView addUserButton;

  /**
   * Bound from the permissions_header_text id, not header_text as in the mesh header binding.
   */
  public final TextView headerText;

  public ViewHolderPermissionsHeaderBinding(RelativeLayout rootView,
      ImageView addUserButton, TextView headerText) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.headerText = headerText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewHolderPermissionsHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_permissions_header, null, false));
  }

  public static ViewHolderPermissionsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_user_button;
      // If add_user_button exists but is not an ImageView, this cast fails with ClassCastException
      // rather than the missing-view error.
      ImageView addUserButton = (ImageView) rootView.findViewById(id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.permissions_header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new ViewHolderPermissionsHeaderBinding((RelativeLayout) rootView, addUserButton,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
