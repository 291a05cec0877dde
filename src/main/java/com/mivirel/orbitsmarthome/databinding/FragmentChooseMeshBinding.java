/*
 * Binds the mesh selection screen, exposing its back toolbar, mesh recycler and next button. bind
 * finds the three children in that order and converts the toolbar view into its own binding. It
 * builds the object only when every lookup has succeeded; otherwise it throws with the resource
 * name of the first absent id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Each constructor argument is stored in a field, so all three children found in bind remain
 * reachable through this object.
 */
public final class FragmentChooseMeshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView meshRecycler;

  @NonNull
  public final Button nextButton;

  public FragmentChooseMeshBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView meshRecycler,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.meshRecycler = meshRecycler;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMeshBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_choose_mesh, null, false));
  }

  @NonNull
  public static FragmentChooseMeshBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.choose_mesh_back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.mesh_recycler_view;
      RecyclerView meshRecycler = rootView.findViewById(id);
      if (meshRecycler == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so the button found is the one
      // inside this layout, whatever else uses the same id.
      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, after all three checks
      // have passed.
      return new FragmentChooseMeshBinding((RelativeLayout) rootView, binding_backToolbar,
          meshRecycler, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
