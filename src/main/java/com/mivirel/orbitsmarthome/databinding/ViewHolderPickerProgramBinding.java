/*
 * Binds the program-picker row, whose RelativeLayout root holds one AppCompatTextView name.
 * inflate creates the tree without a parent and hands it to bind. bind either returns a binding
 * holding that text view or throws, naming the absent id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_picker_program. */
public final class ViewHolderPickerProgramBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  public ViewHolderPickerProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPickerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_picker_program, null, false));
  }

  @NonNull
  public static ViewHolderPickerProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. If the view with this id is not an
      // AppCompatTextView, the implicit generic cast throws ClassCastException at this assignment.
      id = R.id.holder_picker_program_name;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ViewHolderPickerProgramBinding((RelativeLayout) rootView, nameText);
    }
    // getResourceName returns the full package:type/name form of the id, so the message shows
    // exactly which layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
