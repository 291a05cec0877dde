/*
 * Wraps the sub_text_text_view_centered layout. bind requires an AppCompatTextView with ID element
 * under the FrameLayout root, then keeps only the root, which getRoot returns. inflate inflates
 * the layout without a parent and passes the result to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class SubTextTextViewCenteredBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree only through getRoot and must look up element themselves.
   */
  private final FrameLayout rootView;

  public SubTextTextViewCenteredBinding(FrameLayout rootView,
      AppCompatTextView element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SubTextTextViewCenteredBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sub_text_text_view_centered, null, false));
  }

  public static SubTextTextViewCenteredBinding bind(View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.element;
      AppCompatTextView element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      // The FrameLayout cast follows the element check, so a wrong root type is reported only once
      // element has been found.
      return new SubTextTextViewCenteredBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
