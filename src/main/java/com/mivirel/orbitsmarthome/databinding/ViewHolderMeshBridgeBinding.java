/*
 * Binds the mesh bridge row layout: a RelativeLayout root holding address, last-connected, name
 * and status TextViews, a more ImageView, a noBridgeText TextView and a textViews LinearLayout. An
 * inflate overload takes a parent, so the root can get LayoutParams from it and optionally be
 * added to it. Both inflate paths end in bind, which resolves the seven children in field order
 * and throws on the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderMeshBridgeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView meshBridgeAddressText;

  public final TextView meshBridgeLastConnectedText;

  public final TextView meshBridgeNameText;

  public final TextView meshBridgeStatusText;

  public final ImageView meshBridgeViewHolderMore;

  public final TextView noBridgeText;

  /**
   * Looked up last in bind, so its absence is only reported once the six views before it are
   * found.
   */
  public final LinearLayout textViews;

  public ViewHolderMeshBridgeBinding(RelativeLayout rootView,
      TextView meshBridgeAddressText, TextView meshBridgeLastConnectedText,
      TextView meshBridgeNameText, TextView meshBridgeStatusText,
      ImageView meshBridgeViewHolderMore, TextView noBridgeText,
      LinearLayout textViews) {
    this.rootView = rootView;
    this.meshBridgeAddressText = meshBridgeAddressText;
    this.meshBridgeLastConnectedText = meshBridgeLastConnectedText;
    this.meshBridgeNameText = meshBridgeNameText;
    this.meshBridgeStatusText = meshBridgeStatusText;
    this.meshBridgeViewHolderMore = meshBridgeViewHolderMore;
    this.noBridgeText = noBridgeText;
    this.textViews = textViews;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewHolderMeshBridgeBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives the same detached root as the
    // single-argument inflate in the other bindings.
    return inflate(inflater, null, false);
  }

  public static ViewHolderMeshBridgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing parent only lets the inflater build
    // LayoutParams; the add happens below.
    View root = inflater.inflate(R.layout.view_holder_mesh_bridge, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  public static ViewHolderMeshBridgeBinding bind(View rootView) {
    int id;
    // Each step sets id before the lookup. A null result breaks to the error path with id left on
    // that step, such as R.id.no_bridge_text when the first five views are found.
    missingId: {
      id = R.id.mesh_bridge_address_text;
      TextView meshBridgeAddressText = (TextView) rootView.findViewById(id);
      if (meshBridgeAddressText == null) {
        break missingId;
      }

      id = R.id.mesh_bridge_last_connected_text;
      TextView meshBridgeLastConnectedText = (TextView) rootView.findViewById(id);
      if (meshBridgeLastConnectedText == null) {
        break missingId;
      }

      id = R.id.mesh_bridge_name_text;
      TextView meshBridgeNameText = (TextView) rootView.findViewById(id);
      if (meshBridgeNameText == null) {
        break missingId;
      }

      id = R.id.mesh_bridge_status_text;
      TextView meshBridgeStatusText = (TextView) rootView.findViewById(id);
      if (meshBridgeStatusText == null) {
        break missingId;
      }

      id = R.id.mesh_bridge_view_holder_more;
      ImageView meshBridgeViewHolderMore = (ImageView) rootView.findViewById(id);
      if (meshBridgeViewHolderMore == null) {
        break missingId;
      }

      id = R.id.no_bridge_text;
      TextView noBridgeText = (TextView) rootView.findViewById(id);
      if (noBridgeText == null) {
        break missingId;
      }

      id = R.id.text_views;
      LinearLayout textViews = (LinearLayout) rootView.findViewById(id);
      if (textViews == null) {
        break missingId;
      }

      return new ViewHolderMeshBridgeBinding((RelativeLayout) rootView, meshBridgeAddressText,
          meshBridgeLastConnectedText, meshBridgeNameText, meshBridgeStatusText,
          meshBridgeViewHolderMore, noBridgeText, textViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
