/*
 * Binds the switch_view_type layout and exposes both its RelativeLayout root and its one
 * SwitchCompat as public fields. bind finds the switch by the ID switch_view_switch_layout and
 * throws a NullPointerException naming that ID when it is absent. inflate creates a detached tree
 * and passes it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class SwitchViewTypeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Looked up by R.id.switch_view_switch_layout, not by an ID matching the field name, so layout
   * edits must keep that ID.
   */
  public final SwitchCompat switchView;

  public SwitchViewTypeBinding(RelativeLayout rootView,
      SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SwitchViewTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.switch_view_type, null, false));
  }

  public static SwitchViewTypeBinding bind(View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.switch_view_switch_layout;
      SwitchCompat switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      return new SwitchViewTypeBinding((RelativeLayout) rootView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
