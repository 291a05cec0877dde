/*
 * Maps the fragment_mesh_detail layout onto typed fields for a back toolbar, the mesh detail list
 * and the mesh name text. bind is reached directly or through inflate, which inflates without a
 * parent. bind looks up four ids in order and throws a NullPointerException carrying the resource
 * name of the first absent one, so a returned binding always has its views set.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeshDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView meshDetailRecycler;

  @NonNull
  public final TextView meshName;

  public FragmentMeshDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView meshDetailRecycler,
      @NonNull TextView meshName, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.meshDetailRecycler = meshDetailRecycler;
    this.meshName = meshName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeshDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_mesh_detail, null, false));
  }

  @NonNull
  public static FragmentMeshDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed check jump straight to the shared throw below with id
    // set, instead of repeating the exception at every lookup.
    missingId: {
      View back_toolbar;
      back_toolbar = rootView.findViewById(R.id.back_toolbar);
      if (back_toolbar == null) {
        id = R.id.back_toolbar;
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      RecyclerView meshDetailRecycler = rootView.findViewById(R.id.mesh_detail_recycler);
      if (meshDetailRecycler == null) {
        id = R.id.mesh_detail_recycler;
        break missingId;
      }

      TextView meshName = rootView.findViewById(R.id.mesh_name);
      if (meshName == null) {
        id = R.id.mesh_name;
        break missingId;
      }

      // name_text is required as well: a layout without it makes bind throw even when the three
      // earlier views exist.
      TextView nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
        id = R.id.name_text;
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMeshDetailBinding((LinearLayout) rootView, binding_backToolbar,
          meshDetailRecycler, meshName, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
