/*
 * Wraps the sub_text_text_view layout, whose FrameLayout root must contain an AppCompatTextView
 * with ID element. bind checks that child and then builds the binding, which keeps only the root
 * and returns it from getRoot. inflate inflates the layout detached and hands it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class SubTextTextViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public SubTextTextViewBinding(FrameLayout rootView,
      AppCompatTextView element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SubTextTextViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sub_text_text_view, null, false));
  }

  public static SubTextTextViewBinding bind(View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.element;
      AppCompatTextView element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      // A missing element throws before this cast, so a FrameLayout root without it never yields a
      // binding.
      return new SubTextTextViewBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
