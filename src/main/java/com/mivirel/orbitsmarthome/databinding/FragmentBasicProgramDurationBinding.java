/*
 * Maps the fragment_basic_program_duration layout, rooted in a ConstraintLayout, onto a button, a
 * wrapped back toolbar and the zones recycler. bind requires seven ids, including three guidelines
 * and textView3 that the binding does not keep. It builds the toolbar's own binding with
 * BackToolbarBinding.bind before constructing this one.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBasicProgramDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button basicProgramDurationButton;

  @NonNull
  public final BackToolbarBinding programDurationToolbar;

  @NonNull
  public final RecyclerView zonesRecycler;

  /**
   * The guidelines and textView3 arrive here but are not assigned. Removing them from the layout
   * still makes bind throw, even though no field refers to them.
   */
  public FragmentBasicProgramDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button basicProgramDurationButton, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull BackToolbarBinding programDurationToolbar, @NonNull TextView textView3,
      @NonNull RecyclerView zonesRecycler) {
    this.rootView = rootView;
    this.basicProgramDurationButton = basicProgramDurationButton;
    this.programDurationToolbar = programDurationToolbar;
    this.zonesRecycler = zonesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProgramDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent and no attach, so the caller adds getRoot() to the
    // hierarchy.
    return bind(inflater.inflate(R.layout.fragment_basic_program_duration, null, false));
  }

  @NonNull
  public static FragmentBasicProgramDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basic_program_duration_button;
      Button basicProgramDurationButton = rootView.findViewById(id);
      if (basicProgramDurationButton == null) {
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

      id = R.id.program_duration_toolbar;
      // The toolbar is fetched as a plain View because it goes on to BackToolbarBinding.bind
      // rather than being kept directly.
      View programDurationToolbar = rootView.findViewById(id);
      if (programDurationToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so BackToolbarBinding.bind never receives null
      // from this path.
      BackToolbarBinding binding_programDurationToolbar = BackToolbarBinding.bind(programDurationToolbar);

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.zones_recycler;
      RecyclerView zonesRecycler = rootView.findViewById(id);
      if (zonesRecycler == null) {
        break missingId;
      }

      // Reached with all seven views found; the cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentBasicProgramDurationBinding((ConstraintLayout) rootView,
          basicProgramDurationButton, guideline1, guideline3, guideline4,
          binding_programDurationToolbar, textView3, zonesRecycler);
    }
    // id still holds the id of the failed lookup, for example R.id.zones_recycler when only the
    // recycler is missing, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
