/*
 * Wraps the saved-programs list screen, giving typed access to its floating action button,
 * recycler and back-toolbar binding. inflate builds the tree without a parent and calls bind. bind
 * checks four IDs in alphabetical order, the container among them, and constructs the object only
 * after all are found; the first absent ID raises a NullPointerException naming it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentProgramsSavedListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FloatingActionButton savedProgramsFab;

  public final RecyclerView savedProgramsRecycler;

  public final BackToolbarBinding savedProgramsToolbar;

  /**
   * savedProgramsContainer is accepted but not stored, so its presence matters only as one of
   * bind's required lookups; the three kept fields are assigned without null checks.
   */
  public FragmentProgramsSavedListBinding(LinearLayout rootView, RelativeLayout savedProgramsContainer, FloatingActionButton savedProgramsFab, RecyclerView savedProgramsRecycler, BackToolbarBinding savedProgramsToolbar) {
    this.rootView = rootView;
    this.savedProgramsFab = savedProgramsFab;
    this.savedProgramsRecycler = savedProgramsRecycler;
    this.savedProgramsToolbar = savedProgramsToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramsSavedListBinding inflate(LayoutInflater inflater) {
    // The tree is inflated without a parent, so the caller must attach getRoot() itself, and the
    // root's parent-dependent layout attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_programs_saved_list, null, false);
    return bind(root);
  }

  public static FragmentProgramsSavedListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.saved_programs_container;
      // Required even though no field keeps it: if it is absent, the lookup stops here and the
      // message names saved_programs_container.
      RelativeLayout savedProgramsContainer = rootView.findViewById(id);
      if (savedProgramsContainer == null) {
        break missingId;
      }

      id = R.id.saved_programs_fab;
      // The generic lookup result is cast to FloatingActionButton at this assignment; a view of a
      // different class under this ID throws ClassCastException.
      FloatingActionButton savedProgramsFab = rootView.findViewById(id);
      if (savedProgramsFab == null) {
        break missingId;
      }

      id = R.id.saved_programs_recycler;
      RecyclerView savedProgramsRecycler = rootView.findViewById(id);
      if (savedProgramsRecycler == null) {
        break missingId;
      }

      id = R.id.saved_programs_toolbar;
      View savedProgramsToolbar = rootView.findViewById(id);
      if (savedProgramsToolbar == null) {
        break missingId;
      }
      // The toolbar is the last ID checked, so BackToolbarBinding.bind runs only after the other
      // three views have been found.
      BackToolbarBinding binding_savedProgramsToolbar = BackToolbarBinding.bind(savedProgramsToolbar);

      return new FragmentProgramsSavedListBinding((LinearLayout) rootView, savedProgramsContainer,
          savedProgramsFab, savedProgramsRecycler, binding_savedProgramsToolbar);
    }
    // For example, with both saved_programs_fab and saved_programs_toolbar absent, the walk stops
    // at the fab, so the message names saved_programs_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
