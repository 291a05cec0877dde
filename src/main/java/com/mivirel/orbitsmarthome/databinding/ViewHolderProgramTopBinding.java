/*
 * Binds the top section of a program screen, an editable program name inside a LinearLayout root.
 * inflate creates the view tree with no parent and passes it to bind. bind either returns a
 * binding holding the EditText or throws, naming the missing id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_program_top. */
public final class ViewHolderProgramTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  public ViewHolderProgramTopBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgramTopBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_program_top, null, false));
  }

  @NonNull
  public static ViewHolderProgramTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required. If program_name_edit is absent, this id is what the exception
      // names.
      id = R.id.program_name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewHolderProgramTopBinding((LinearLayout) rootView, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
