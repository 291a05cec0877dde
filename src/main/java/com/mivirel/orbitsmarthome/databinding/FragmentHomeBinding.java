/*
 * Binds the home layout, whose root is a ConstraintLayout. bind requires one frame layout under
 * that root and throws, naming its ID, if it is absent; inflate builds the layout unattached and
 * then calls bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeFragmentFrameLayout) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_fragment_frame_layout;
      FrameLayout homeFragmentFrameLayout = rootView.findViewById(id);
      if (homeFragmentFrameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException rather than the missing-ID error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeFragmentFrameLayout);
    }
    // Reached only when home_fragment_frame_layout is absent, since that is the single break, so
    // the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
