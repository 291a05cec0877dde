/*
 * Gives typed access to the first mesh setup screen's toolbar binding and confirmation button.
 * bind requires the toolbar, the confirmation button and the header text, in that order, and
 * throws a NullPointerException naming the first missing ID. inflate only creates the layout
 * detached and hands it to bind, and the root must be a LinearLayout for bind's cast to hold.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupMeshOneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final Button confirmationButton;

  public FragmentSetupMeshOneBinding(LinearLayout rootView,
      BackToolbarBinding backToolbar, Button confirmationButton,
      TextView headerText) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.confirmationButton = confirmationButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSetupMeshOneBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_setup_mesh_one, null, false));
  }

  public static FragmentSetupMeshOneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View back_toolbar = rootView.findViewById(id);
      if (back_toolbar == null) {
        break missingId;
      }
      // backToolbar exposes this binding, so the toolbar's own views are reached through it rather
      // than through this class.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      id = R.id.confirmation_button;
      Button confirmationButton = rootView.findViewById(id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      return new FragmentSetupMeshOneBinding((LinearLayout) rootView, binding_backToolbar,
          confirmationButton, headerText);
    }
    // Converting the ID to its resource name makes the failure message name the view, such as
    // header_text, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
