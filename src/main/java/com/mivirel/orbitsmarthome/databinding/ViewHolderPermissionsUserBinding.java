/*
 * Gives typed access to the name text and revoke button of one permissions-user row, so callers
 * use fields instead of repeated view lookups. inflate builds the layout with no parent and passes
 * the tree to bind. bind looks up each child by id, then either returns a filled binding or throws
 * an exception that names the first id it could not find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_permissions_user. */
public final class ViewHolderPermissionsUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView permissionsUserText;

  @NonNull
  public final Button revokeButton;

  public ViewHolderPermissionsUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionsUserText, @NonNull Button revokeButton) {
    this.rootView = rootView;
    this.permissionsUserText = permissionsUserText;
    this.revokeButton = revokeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPermissionsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_permissions_user, null, false));
  }

  @NonNull
  public static ViewHolderPermissionsUserBinding bind(@NonNull View rootView) {
    // Holds the id being searched for at each step. When a break leaves the labeled block, it
    // still names the view that was absent, and the exception message reports that view.
    int id;
    missingId: {
      id = R.id.permissions_user_text;
      TextView permissionsUserText = rootView.findViewById(id);
      if (permissionsUserText == null) {
        break missingId;
      }

      id = R.id.revoke_button;
      Button revokeButton = rootView.findViewById(id);
      if (revokeButton == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout. Another root type fails here with
      // ClassCastException rather than with the missing-id exception below.
      return new ViewHolderPermissionsUserBinding((RelativeLayout) rootView, permissionsUserText,
          revokeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
