/*
 * Binds the mesh header layout: a LinearLayout root with one headerText TextView. bind checks that
 * single lookup directly, with no labeled block or id variable, and names header_text in the
 * exception when it is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderMeshHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView headerText;

  public ViewHolderMeshHeaderBinding(LinearLayout rootView, TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHolderMeshHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_mesh_header, null, false));
  }

  public static ViewHolderMeshHeaderBinding bind(View rootView) {
    // A null rootView throws NullPointerException here.
    TextView headerText = (TextView) rootView.findViewById(R.id.header_text);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the header lookup, so a root that is not a LinearLayout fails
    // with ClassCastException.
    return new ViewHolderMeshHeaderBinding((LinearLayout) rootView, headerText);
  }
}
