/*
 * Binds the view_holder_centered_text_bold layout, whose FrameLayout root holds one
 * AppCompatTextView with id element. bind fails with NullPointerException naming that id when the
 * view is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderCenteredTextBoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewHolderCenteredTextBoldBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView element) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCenteredTextBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_centered_text_bold, null, false));
  }

  @NonNull
  public static ViewHolderCenteredTextBoldBinding bind(@NonNull View rootView) {
    // The lookup is typed as AppCompatTextView, so a plain TextView under this id would fail here
    // with ClassCastException rather than with the missing-view message.
    AppCompatTextView element = rootView.findViewById(R.id.element);
    if (element == null) {
      String missingId = rootView.getResources().getResourceName(R.id.element);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // getRoot later returns this same FrameLayout, cast from the view passed to bind.
    return new ViewHolderCenteredTextBoldBinding((FrameLayout) rootView, element);
  }
}
