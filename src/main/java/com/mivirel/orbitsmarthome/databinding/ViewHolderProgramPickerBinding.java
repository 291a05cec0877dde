/*
 * Binds a program-picker item: a name text inside a LinearLayout root, which is also exposed a
 * second time as container. inflate creates the tree with no parent, and bind checks that the name
 * view exists before building the binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_program_picker. */
public final class ViewHolderProgramPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  public ViewHolderProgramPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgramPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_program_picker, null, false));
  }

  @NonNull
  public static ViewHolderProgramPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.program_picker_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reuses the root as container instead of searching for it. Only the name text can produce
      // the missing-id exception, while a root of the wrong type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewHolderProgramPickerBinding((LinearLayout) rootView, nameText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
