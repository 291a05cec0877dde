/*
 * Connects the fragment_instructions layout to code through a back toolbar binding and a
 * RecyclerView. inflate inflates the layout detached and calls bind. bind checks the toolbar
 * first, then the recycler, and either constructs the binding or throws with the name of the first
 * id it could not find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_instructions. All fields are non-null after bind returns.
 */
public final class FragmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView indicatorRecycler;

  public FragmentInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView indicatorRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.indicatorRecycler = indicatorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no container to be resolved
    // against until the caller attaches the view.
    return bind(inflater.inflate(R.layout.fragment_instructions, null, false));
  }

  @NonNull
  public static FragmentInstructionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      View back_toolbar;
      back_toolbar = rootView.findViewById(R.id.back_toolbar);
      if (back_toolbar == null) {
        id = R.id.back_toolbar;
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      RecyclerView indicatorRecycler = rootView.findViewById(R.id.indicator_recycler);
      if (indicatorRecycler == null) {
        id = R.id.indicator_recycler;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentInstructionsBinding((LinearLayout) rootView, binding_backToolbar,
          indicatorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
