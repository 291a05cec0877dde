/*
 * Binds the device-permissions screen. bind looks up five ids under the root in alphabetical
 * order: the toolbar, the owner text, the help frame, the recycler and the revoke button. It wraps
 * the toolbar through BackToolbarBinding.bind and builds the object only if all five are found. A
 * missing id ends the search and throws. inflate inflates the layout detached and calls bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDevicePermissionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type that the cast in bind requires of the
   * passed root.
   */
  private final RelativeLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final TextView deviceOwnerText;

  public final RecyclerView permissionsRecycler;

  public final Button revokeAccessButton;

  public FragmentDevicePermissionsBinding(final RelativeLayout rootView,
      final BackToolbarBinding backToolbar, final TextView deviceOwnerText,
      final FrameLayout permissionsHelpFrame, final RecyclerView permissionsRecycler,
      final Button revokeAccessButton) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.deviceOwnerText = deviceOwnerText;
    this.permissionsRecycler = permissionsRecycler;
    this.revokeAccessButton = revokeAccessButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDevicePermissionsBinding bind(final View rootView) {
    int id;
    // id is overwritten before every lookup, so at the throw it holds the id of the lookup that
    // failed.
    id = R.id.back_toolbar;
    final View view;
    view = rootView.findViewById(id);
    if(view != null) {
      final BackToolbarBinding binding;
      binding = BackToolbarBinding.bind(view);
      id = R.id.device_owner_text;
      final TextView deviceOwnerText;
      deviceOwnerText = rootView.findViewById(id);
      if(deviceOwnerText != null) {
        id = R.id.permissions_help_frame;
        final FrameLayout permissionsHelpFrame;
        permissionsHelpFrame = rootView.findViewById(id);
        // The help frame is required like the others: if the layout lacks it, bind throws before
        // the recycler and the button are even looked up.
        if(permissionsHelpFrame != null) {
          id = R.id.permissions_recycler;
          final RecyclerView permissionsRecycler;
          permissionsRecycler = rootView.findViewById(id);
          if(permissionsRecycler != null) {
            id = R.id.revoke_access_button;
            final Button revokeAccessButton;
            revokeAccessButton = rootView.findViewById(id);
            if(revokeAccessButton != null) {
              return new FragmentDevicePermissionsBinding((RelativeLayout) rootView, binding, deviceOwnerText, permissionsHelpFrame, permissionsRecycler, revokeAccessButton);
            }
          }
        }
      }
    }
    // The message names the resource whose lookup failed, for example
    // "com.mivirel.orbitsmarthome:id/revoke_access_button".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static FragmentDevicePermissionsBinding inflate(final LayoutInflater inflater) {
    final View view;
    // With no parent, the root's layout_ attributes are not applied here; the caller attaches the
    // returned tree where it belongs.
    view = inflater.inflate(R.layout.fragment_device_permissions, null, false);
    return bind(view);
  }
}
