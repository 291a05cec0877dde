/*
 * Provides typed access to the fragment_mesh_settings layout: the mesh device list and a back
 * toolbar. inflate produces the layout with no parent and calls bind. bind requires three ids (the
 * recycler, a help frame and the toolbar) and throws with the name of the first missing one before
 * anything is built.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeshSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView meshDevicesRecycler;

  @NonNull
  public final BackToolbarBinding settingsMeshesToolbar;

  public FragmentMeshSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView meshDevicesRecycler, @NonNull FrameLayout meshesHelpFrame,
      @NonNull BackToolbarBinding settingsMeshesToolbar) {
    this.rootView = rootView;
    this.meshDevicesRecycler = meshDevicesRecycler;
    this.settingsMeshesToolbar = settingsMeshesToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeshSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_mesh_settings, null, false));
  }

  @NonNull
  public static FragmentMeshSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      RecyclerView meshDevicesRecycler = rootView.findViewById(R.id.mesh_devices_recycler);
      if (meshDevicesRecycler == null) {
        id = R.id.mesh_devices_recycler;
        break missingId;
      }

      // meshes_help_frame must be present for bind to succeed. It is checked before the toolbar,
      // so a layout missing both reports this id.
      FrameLayout meshesHelpFrame = rootView.findViewById(R.id.meshes_help_frame);
      if (meshesHelpFrame == null) {
        id = R.id.meshes_help_frame;
        break missingId;
      }

      View settings_meshes_toolbar = rootView.findViewById(R.id.settings_meshes_toolbar);
      if (settings_meshes_toolbar == null) {
        id = R.id.settings_meshes_toolbar;
        break missingId;
      }
      // BackToolbarBinding.bind runs only after every earlier lookup has passed, and only on a
      // non-null view.
      BackToolbarBinding settingsMeshesToolbar = BackToolbarBinding.bind(settings_meshes_toolbar);

      // The cast to RelativeLayout matches getRoot's return type; a root of another type throws
      // ClassCastException.
      return new FragmentMeshSettingsBinding((RelativeLayout) rootView, meshDevicesRecycler,
          meshesHelpFrame, settingsMeshesToolbar);
    }
    // The int id becomes its package:type/entry resource name, so the exception message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
