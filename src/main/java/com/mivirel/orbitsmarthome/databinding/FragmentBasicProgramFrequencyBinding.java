/*
 * Maps the fragment_basic_program_frequency layout onto seven fields under a ConstraintLayout
 * root: two text views, a button, a CellView, an edit image, a wrapped back toolbar and a
 * RelativeLayout holder. inflate creates the tree detached. bind looks up eleven ids in a fixed
 * order, wraps the toolbar through BackToolbarBinding.bind, and then constructs the binding. The
 * first null lookup instead raises a NullPointerException naming that id.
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

public final class FragmentBasicProgramFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFrequencyTextView;

  @NonNull
  public final Button basicProgramFrequencyButton;

  /**
   * Typed as CellView, so the view under blue_button_frequency must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CellView blueButtonFrequency;

  @NonNull
  public final ImageView editButtonFrequency;

  @NonNull
  public final TextView frequencyTextView;

  @NonNull
  public final BackToolbarBinding programFrequencyToolbar;

  @NonNull
  public final RelativeLayout setFrequencyViewHolder;

  /**
   * Takes eleven views but keeps seven; guideline1, guideline3, guideline4 and textView3 only have
   * to exist for bind to get this far.
   */
  public FragmentBasicProgramFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFrequencyTextView, @NonNull Button basicProgramFrequencyButton,
      @NonNull CellView blueButtonFrequency, @NonNull ImageView editButtonFrequency,
      @NonNull TextView frequencyTextView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull BackToolbarBinding programFrequencyToolbar,
      @NonNull RelativeLayout setFrequencyViewHolder, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addFrequencyTextView = addFrequencyTextView;
    this.basicProgramFrequencyButton = basicProgramFrequencyButton;
    this.blueButtonFrequency = blueButtonFrequency;
    this.editButtonFrequency = editButtonFrequency;
    this.frequencyTextView = frequencyTextView;
    this.programFrequencyToolbar = programFrequencyToolbar;
    this.setFrequencyViewHolder = setFrequencyViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProgramFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, ready for the
    // caller to attach.
    return bind(inflater.inflate(R.layout.fragment_basic_program_frequency, null, false));
  }

  @NonNull
  public static FragmentBasicProgramFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break carries the missing view's id to the error path. The
    // first absent view in this order is reported, and later views are never looked up.
    missingId: {
      id = R.id.add_frequency_text_view;
      TextView addFrequencyTextView = rootView.findViewById(id);
      if (addFrequencyTextView == null) {
        break missingId;
      }

      id = R.id.basic_program_frequency_button;
      Button basicProgramFrequencyButton = rootView.findViewById(id);
      if (basicProgramFrequencyButton == null) {
        break missingId;
      }

      id = R.id.blue_button_frequency;
      CellView blueButtonFrequency = rootView.findViewById(id);
      if (blueButtonFrequency == null) {
        break missingId;
      }

      id = R.id.edit_button_frequency;
      ImageView editButtonFrequency = rootView.findViewById(id);
      if (editButtonFrequency == null) {
        break missingId;
      }

      id = R.id.frequency_text_view;
      TextView frequencyTextView = rootView.findViewById(id);
      if (frequencyTextView == null) {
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

      id = R.id.program_frequency_toolbar;
      // Fetched as a View because only BackToolbarBinding.bind consumes it directly.
      View programFrequencyToolbar = rootView.findViewById(id);
      if (programFrequencyToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_programFrequencyToolbar = BackToolbarBinding.bind(programFrequencyToolbar);

      id = R.id.set_frequency_view_holder;
      RelativeLayout setFrequencyViewHolder = rootView.findViewById(id);
      if (setFrequencyViewHolder == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentBasicProgramFrequencyBinding((ConstraintLayout) rootView,
          addFrequencyTextView, basicProgramFrequencyButton, blueButtonFrequency,
          editButtonFrequency, frequencyTextView, guideline1, guideline3, guideline4,
          binding_programFrequencyToolbar, setFrequencyViewHolder, textView3);
    }
    // If the first ten views exist but textView3 does not, id is R.id.textView3 and the message
    // ends with its package:id/textView3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
