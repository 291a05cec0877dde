/*
 * Maps the fragment_basic_program_name layout onto its name field, next button and wrapped back
 * toolbar under a ConstraintLayout root. bind must find all seven ids before it constructs the
 * binding; otherwise it throws naming the first missing one.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBasicProgramNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText programNameEditText;

  @NonNull
  public final Button programNameNext;

  @NonNull
  public final BackToolbarBinding programNameToolbar;

  /**
   * Three guidelines and textView2 are accepted and dropped, but they must still exist in the
   * layout because bind checks them first.
   */
  public FragmentBasicProgramNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull EditText programNameEditText, @NonNull Button programNameNext,
      @NonNull BackToolbarBinding programNameToolbar, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.programNameEditText = programNameEditText;
    this.programNameNext = programNameNext;
    this.programNameToolbar = programNameToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProgramNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placing getRoot() to the
    // caller.
    return bind(inflater.inflate(R.layout.fragment_basic_program_name, null, false));
  }

  @NonNull
  public static FragmentBasicProgramNameBinding bind(@NonNull View rootView) {
    int id;
    // The guideline lookups run first; if guideline1 alone is missing, the block exits on the
    // first check and the error names guideline1 without testing the rest.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.program_name_edit_text;
      EditText programNameEditText = rootView.findViewById(id);
      if (programNameEditText == null) {
        break missingId;
      }

      id = R.id.program_name_next;
      Button programNameNext = rootView.findViewById(id);
      if (programNameNext == null) {
        break missingId;
      }

      id = R.id.program_name_toolbar;
      // Held as a View because BackToolbarBinding.bind takes it, and the binding keeps that result
      // rather than the raw view.
      View programNameToolbar = rootView.findViewById(id);
      if (programNameToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_programNameToolbar = BackToolbarBinding.bind(programNameToolbar);

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven views were found.
      return new FragmentBasicProgramNameBinding((ConstraintLayout) rootView, guideline1, guideline3,
          guideline4, programNameEditText, programNameNext, binding_programNameToolbar, textView2);
    }
    // getResourceName expands id, the one whose lookup broke the block, into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
