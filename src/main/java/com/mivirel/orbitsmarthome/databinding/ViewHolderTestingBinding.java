/*
 * Binds a ConstraintLayout-rooted item that must contain a TextView with the id message. inflate
 * creates the tree without a parent and delegates to bind. bind throws if that view is absent and
 * otherwise wraps the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_testing. */
public final class ViewHolderTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ViewHolderTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_testing, null, false));
  }

  @NonNull
  public static ViewHolderTestingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the message view may sit at any
      // depth.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new ViewHolderTestingBinding((ConstraintLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
