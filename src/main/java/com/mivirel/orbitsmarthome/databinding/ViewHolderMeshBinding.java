/*
 * Binds the mesh row layout: a RelativeLayout root with four TextViews for address, device count,
 * name and status, plus a check ImageView. inflate parses the layout without a parent and passes
 * the root to bind. bind looks up each child in field order and stops at the first one missing.
 * Through bind, only a complete set reaches the constructor, which stores the references without
 * checks.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderMeshBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView meshAddressText;

  public final TextView meshDeviceCountText;

  public final TextView meshNameText;

  public final TextView meshStatusText;

  /**
   * An ImageView, so the mesh_view_holder_check entry must be an ImageView or subclass for the
   * cast in bind to succeed.
   */
  public final ImageView meshViewHolderCheck;

  public ViewHolderMeshBinding(RelativeLayout rootView,
      TextView meshAddressText, TextView meshDeviceCountText,
      TextView meshNameText, TextView meshStatusText,
      ImageView meshViewHolderCheck) {
    this.rootView = rootView;
    this.meshAddressText = meshAddressText;
    this.meshDeviceCountText = meshDeviceCountText;
    this.meshNameText = meshNameText;
    this.meshStatusText = meshStatusText;
    this.meshViewHolderCheck = meshViewHolderCheck;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewHolderMeshBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_mesh, null, false));
  }

  public static ViewHolderMeshBinding bind(View rootView) {
    int id;
    // On a break, id still holds the failing lookup. For example, it is R.id.mesh_status_text when
    // the first three views are present and the status text is not.
    missingId: {
      id = R.id.mesh_address_text;
      TextView meshAddressText = (TextView) rootView.findViewById(id);
      if (meshAddressText == null) {
        break missingId;
      }

      id = R.id.mesh_device_count_text;
      TextView meshDeviceCountText = (TextView) rootView.findViewById(id);
      if (meshDeviceCountText == null) {
        break missingId;
      }

      id = R.id.mesh_name_text;
      TextView meshNameText = (TextView) rootView.findViewById(id);
      if (meshNameText == null) {
        break missingId;
      }

      id = R.id.mesh_status_text;
      TextView meshStatusText = (TextView) rootView.findViewById(id);
      if (meshStatusText == null) {
        break missingId;
      }

      id = R.id.mesh_view_holder_check;
      ImageView meshViewHolderCheck = (ImageView) rootView.findViewById(id);
      if (meshViewHolderCheck == null) {
        break missingId;
      }

      return new ViewHolderMeshBinding((RelativeLayout) rootView, meshAddressText,
          meshDeviceCountText, meshNameText, meshStatusText, meshViewHolderCheck);
    }
    // getResourceName turns the int id back into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
