/*
 * Binds the holder_choose_mesh layout to typed fields: four TextViews, an inner LinearLayout and a
 * RadioButton, all under a LinearLayout root. bind looks up six ids in order and builds the
 * binding only when every one is found; otherwise it throws, naming the first missing id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HolderChooseMeshBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deviceCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout meshView;

  @NonNull
  public final RadioButton selectedButton;

  /**
   * Stores each argument without checks. Every view passed here gets its own field.
   */
  public HolderChooseMeshBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView deviceCountText, @NonNull TextView nameText, @NonNull TextView statusText,
      @NonNull LinearLayout meshView, @NonNull RadioButton selectedButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.deviceCountText = deviceCountText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.meshView = meshView;
    this.selectedButton = selectedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChooseMeshBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree is attached to no parent, and its top view must be a LinearLayout or bind's
    // cast fails.
    return bind(inflater.inflate(R.layout.holder_choose_mesh, null, false));
  }

  @NonNull
  public static HolderChooseMeshBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Field names differ from the ids, since each text id carries a mesh_ prefix; for example,
      // addressText comes from mesh_address_text.
      id = R.id.mesh_address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.mesh_device_count_text;
      TextView deviceCountText = rootView.findViewById(id);
      if (deviceCountText == null) {
        break missingId;
      }

      id = R.id.mesh_name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mesh_status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // meshView is found by id and is a different object from rootView unless the root itself
      // carries this id.
      id = R.id.mesh_view;
      LinearLayout meshView = rootView.findViewById(id);
      if (meshView == null) {
        break missingId;
      }

      id = R.id.selected_button;
      RadioButton selectedButton = rootView.findViewById(id);
      if (selectedButton == null) {
        break missingId;
      }

      return new HolderChooseMeshBinding((LinearLayout) rootView, addressText, deviceCountText,
          nameText, statusText, meshView, selectedButton);
    }
    // Reached only by break, with id holding the failed lookup. For example, it is
    // mesh_status_text if the status text is absent while the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
