/*
 * Gives typed access to the password_edit_text_layout views: an EditText and an ImageButton inside
 * a RelativeLayout root. bind finds both by ID and throws a NullPointerException naming the first
 * one that is absent. inflate is bind applied to a freshly inflated, detached tree.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class PasswordEditTextLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText passwordEditText;

  public final ImageButton passwordVisibilityButton;

  public PasswordEditTextLayoutBinding(RelativeLayout rootView,
      EditText passwordEditText, RelativeLayout root,
      ImageButton passwordVisibilityButton) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.passwordVisibilityButton = passwordVisibilityButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PasswordEditTextLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.password_edit_text_layout, null, false));
  }

  public static PasswordEditTextLayoutBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the view being sought, and a break skips the return and lands on the throw with
    // that ID.
    missingId: {
      id = R.id.password_edit_text;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException before password_visibility_button is checked, even if
      // that button is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.password_visibility_button;
      ImageButton passwordVisibilityButton = rootView.findViewById(id);
      if (passwordVisibilityButton == null) {
        break missingId;
      }

      return new PasswordEditTextLayoutBinding((RelativeLayout) rootView, passwordEditText, root,
          passwordVisibilityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
