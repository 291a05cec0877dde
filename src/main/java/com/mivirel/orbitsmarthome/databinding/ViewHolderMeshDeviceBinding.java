/*
 * Binds the mesh member row layout: a RelativeLayout root with five TextViews for battery,
 * connection status, last connected, name and status, and a more ImageView. inflate parses the
 * layout with no parent and hands the root to bind. bind returns a binding only if every child id
 * resolves; otherwise it throws a NullPointerException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderMeshDeviceBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView meshMemberBatteryText;

  public final TextView meshMemberConnectionStatusText;

  public final TextView meshMemberLastConnectedText;

  public final TextView meshMemberNameText;

  public final TextView meshMemberStatusText;

  /**
   * An ImageView, so the layout entry for mesh_member_view_holder_more must be an ImageView or
   * subclass, or the cast in bind fails.
   */
  public final ImageView meshMemberViewHolderMore;

  /**
   * Does no null checks of its own; the non-null guarantee for each view comes from bind.
   */
  public ViewHolderMeshDeviceBinding(RelativeLayout rootView,
      TextView meshMemberBatteryText, TextView meshMemberConnectionStatusText,
      TextView meshMemberLastConnectedText, TextView meshMemberNameText,
      TextView meshMemberStatusText, ImageView meshMemberViewHolderMore) {
    this.rootView = rootView;
    this.meshMemberBatteryText = meshMemberBatteryText;
    this.meshMemberConnectionStatusText = meshMemberConnectionStatusText;
    this.meshMemberLastConnectedText = meshMemberLastConnectedText;
    this.meshMemberNameText = meshMemberNameText;
    this.meshMemberStatusText = meshMemberStatusText;
    this.meshMemberViewHolderMore = meshMemberViewHolderMore;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewHolderMeshDeviceBinding inflate(LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not converted into LayoutParams, and
    // the root stays detached.
    return bind(inflater.inflate(R.layout.view_holder_mesh_device, null, false));
  }

  /**
   * Lookups run battery, connection status, last connected, name, status, then the more icon. id
   * tracks the last one tried, so only the first missing view is named, for example
   * com.mivirel.orbitsmarthome:id/mesh_member_battery_text.
   */
  public static ViewHolderMeshDeviceBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches
    // getResourceName.
    int id;
    missingId: {
      id = R.id.mesh_member_battery_text;
      // findViewById searches rootView and its descendants. A null rootView throws
      // NullPointerException here, before any id is named.
      TextView meshMemberBatteryText = (TextView) rootView.findViewById(id);
      if (meshMemberBatteryText == null) {
        break missingId;
      }

      id = R.id.mesh_member_connection_status_text;
      TextView meshMemberConnectionStatusText = (TextView) rootView.findViewById(id);
      if (meshMemberConnectionStatusText == null) {
        break missingId;
      }

      id = R.id.mesh_member_last_connected_text;
      TextView meshMemberLastConnectedText = (TextView) rootView.findViewById(id);
      if (meshMemberLastConnectedText == null) {
        break missingId;
      }

      id = R.id.mesh_member_name_text;
      TextView meshMemberNameText = (TextView) rootView.findViewById(id);
      if (meshMemberNameText == null) {
        break missingId;
      }

      id = R.id.mesh_member_status_text;
      TextView meshMemberStatusText = (TextView) rootView.findViewById(id);
      if (meshMemberStatusText == null) {
        break missingId;
      }

      id = R.id.mesh_member_view_holder_more;
      ImageView meshMemberViewHolderMore = (ImageView) rootView.findViewById(id);
      if (meshMemberViewHolderMore == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all six lookups, so a root of another type throws
      // ClassCastException even though every child is present.
      return new ViewHolderMeshDeviceBinding((RelativeLayout) rootView, meshMemberBatteryText,
          meshMemberConnectionStatusText, meshMemberLastConnectedText, meshMemberNameText,
          meshMemberStatusText, meshMemberViewHolderMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
