/*
 * Wraps the program-type choice screen, giving typed access to its two choice buttons and its
 * back-toolbar binding. inflate builds the tree without a parent and calls bind. bind walks ten
 * IDs in alphabetical order, wrapping the toolbar last, and constructs the object only after all
 * of them are found. The first absent ID ends the walk with a NullPointerException that names it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root, the two buttons and the toolbar binding are kept as fields. Even so, bind also requires the
 * four text views, both guidelines and the header to exist.
 */
public final class FragmentProgramTypeSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button advancedProgramButton;

  public final Button basicProgramButton;

  public final BackToolbarBinding programTypeToolbar;

  /**
   * The seven text view and guideline parameters are accepted but never read in the body, so their
   * only effect comes from bind's lookups, where the absence of any of them aborts construction.
   */
  public FragmentProgramTypeSelectionBinding(ConstraintLayout rootView,
      Button advancedProgramButton, TextView advancedProgramSubTextView,
      TextView advancedProgramTextView, Button basicProgramButton,
      TextView basicProgramSubTextView, TextView basicProgramTextView, Guideline guideline3,
      Guideline guideline4, TextView headerTextView, BackToolbarBinding programTypeToolbar) {
    // Stored without null checks; a direct caller that bypasses bind can pass nulls that surface
    // later.
    this.rootView = rootView;
    this.advancedProgramButton = advancedProgramButton;
    this.basicProgramButton = basicProgramButton;
    this.programTypeToolbar = programTypeToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramTypeSelectionBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree unattached, and the root's
    // parent-dependent layout attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_program_type_selection, null, false);
    return bind(root);
  }

  public static FragmentProgramTypeSelectionBinding bind(View rootView) {
    // Kept outside the labeled block so that the code after it can read whichever ID failed last;
    // every break is preceded by an assignment to it.
    int id;
    missingId: {
      id = R.id.advanced_program_button;
      Button advancedProgramButton = rootView.findViewById(id);
      if (advancedProgramButton == null) {
        break missingId;
      }

      id = R.id.advanced_program_sub_text_view;
      TextView advancedProgramSubTextView = rootView.findViewById(id);
      if (advancedProgramSubTextView == null) {
        break missingId;
      }

      id = R.id.advanced_program_text_view;
      TextView advancedProgramTextView = rootView.findViewById(id);
      if (advancedProgramTextView == null) {
        break missingId;
      }

      id = R.id.basic_program_button;
      Button basicProgramButton = rootView.findViewById(id);
      if (basicProgramButton == null) {
        break missingId;
      }

      id = R.id.basic_program_sub_text_view;
      TextView basicProgramSubTextView = rootView.findViewById(id);
      if (basicProgramSubTextView == null) {
        break missingId;
      }

      id = R.id.basic_program_text_view;
      TextView basicProgramTextView = rootView.findViewById(id);
      if (basicProgramTextView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // The result is cast to Guideline at this assignment, so a view of another class under
      // guideline3 throws ClassCastException here.
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.program_type_toolbar;
      // The toolbar is the last view checked, so BackToolbarBinding.bind runs only when all nine
      // earlier views exist.
      View programTypeToolbar = rootView.findViewById(id);
      if (programTypeToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_programTypeToolbar = BackToolbarBinding.bind(programTypeToolbar);

      // The root cast to ConstraintLayout happens only after every lookup has succeeded.
      return new FragmentProgramTypeSelectionBinding((ConstraintLayout) rootView,
          advancedProgramButton, advancedProgramSubTextView, advancedProgramTextView,
          basicProgramButton, basicProgramSubTextView, basicProgramTextView, guideline3, guideline4,
          headerTextView, binding_programTypeToolbar);
    }
    // If guideline4 and header_text_view are both absent, the walk stops at guideline4 first, so
    // the message names guideline4 and not the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
