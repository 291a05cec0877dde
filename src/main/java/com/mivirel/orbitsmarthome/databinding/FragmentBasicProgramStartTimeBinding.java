/*
 * Maps the fragment_basic_program_start_time layout onto seven fields under a ConstraintLayout
 * root: two text views, a button, a CellView, an edit image, a wrapped back toolbar and a
 * RelativeLayout holder. inflate builds the tree detached. bind requires eleven ids, including
 * three guidelines and textView3 that it does not keep, before the constructor runs; otherwise it
 * throws naming the first id not found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBasicProgramStartTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addStartTimeTextView;

  @NonNull
  public final Button basicProgramStartTimeButton;

  @NonNull
  public final CellView blueButtonStartTime;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final BackToolbarBinding programStartTimeToolbar;

  @NonNull
  public final RelativeLayout setTimeViewHolder;

  @NonNull
  public final TextView startTimeTextView;

  /**
   * The four views used only in the layout are parameters here but not fields, so callers can
   * reach just the seven stored views.
   */
  public FragmentBasicProgramStartTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addStartTimeTextView, @NonNull Button basicProgramStartTimeButton,
      @NonNull CellView blueButtonStartTime, @NonNull ImageView editButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull BackToolbarBinding programStartTimeToolbar,
      @NonNull RelativeLayout setTimeViewHolder, @NonNull TextView startTimeTextView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addStartTimeTextView = addStartTimeTextView;
    this.basicProgramStartTimeButton = basicProgramStartTimeButton;
    this.blueButtonStartTime = blueButtonStartTime;
    this.editButton = editButton;
    this.programStartTimeToolbar = programStartTimeToolbar;
    this.setTimeViewHolder = setTimeViewHolder;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProgramStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the returned root is not yet in any hierarchy.
    return bind(inflater.inflate(R.layout.fragment_basic_program_start_time, null, false));
  }

  @NonNull
  public static FragmentBasicProgramStartTimeBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each findViewById, so breaking out leaves the id that was not
    // found. For example, missing only edit_button stops the block at the fourth lookup, and the
    // error names edit_button.
    missingId: {
      id = R.id.add_start_time_text_view;
      TextView addStartTimeTextView = rootView.findViewById(id);
      if (addStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.basic_program_start_time_button;
      Button basicProgramStartTimeButton = rootView.findViewById(id);
      if (basicProgramStartTimeButton == null) {
        break missingId;
      }

      id = R.id.blue_button_start_time;
      // A view under this id that is not a CellView throws ClassCastException at this assignment,
      // not the missing-view error.
      CellView blueButtonStartTime = rootView.findViewById(id);
      if (blueButtonStartTime == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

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

      id = R.id.program_start_time_toolbar;
      View programStartTimeToolbar = rootView.findViewById(id);
      if (programStartTimeToolbar == null) {
        break missingId;
      }
      // The start-time toolbar is wrapped only once it is found, so BackToolbarBinding.bind is
      // never handed null here.
      BackToolbarBinding binding_programStartTimeToolbar = BackToolbarBinding.bind(programStartTimeToolbar);

      id = R.id.set_time_view_holder;
      RelativeLayout setTimeViewHolder = rootView.findViewById(id);
      if (setTimeViewHolder == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      TextView startTimeTextView = rootView.findViewById(id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast needs a ConstraintLayout root, and the constructor
      // discards the guidelines and textView3.
      return new FragmentBasicProgramStartTimeBinding((ConstraintLayout) rootView,
          addStartTimeTextView, basicProgramStartTimeButton, blueButtonStartTime, editButton,
          guideline1, guideline3, guideline4, binding_programStartTimeToolbar, setTimeViewHolder,
          startTimeTextView, textView3);
    }
    // Converts the failing id into its full package:id/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
