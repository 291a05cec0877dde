/*
 * Binds a FrameLayout-rooted item that must contain an AppCompatTextView with the id element.
 * inflate builds it with no parent, and bind checks for that child before wrapping the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_text_bold. */
public final class ViewHolderTextBoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewHolderTextBoldBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView element) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTextBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_text_bold, null, false));
  }

  @NonNull
  public static ViewHolderTextBoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view with this id is not an AppCompatTextView, the generic findViewById cast throws
      // ClassCastException at this assignment.
      id = R.id.element;
      AppCompatTextView element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here.
      return new ViewHolderTextBoldBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
