/*
 * Gives typed access to the fourth mesh setup screen's two buttons. inflate creates the layout
 * detached and passes it to bind, which requires the toolbar, the confirmation button, the
 * finished button and the header text, in that order. The first missing view ends binding with a
 * NullPointerException naming its ID, so a partly filled instance is never returned.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupMeshFourBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button confirmationButton;

  public final Button finishedButton;

  public FragmentSetupMeshFourBinding(LinearLayout rootView,
      BackToolbarBinding backToolbar, Button confirmationButton,
      Button finishedButton, TextView headerText) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.finishedButton = finishedButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSetupMeshFourBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_setup_mesh_four, null, false));
  }

  public static FragmentSetupMeshFourBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View back_toolbar = rootView.findViewById(id);
      if (back_toolbar == null) {
        break missingId;
      }
      // The toolbar's child views are bound through BackToolbarBinding as soon as its container is
      // found, before the buttons are checked.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      id = R.id.confirmation_button;
      Button confirmationButton = rootView.findViewById(id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.finished_button;
      Button finishedButton = rootView.findViewById(id);
      if (finishedButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      return new FragmentSetupMeshFourBinding((LinearLayout) rootView, binding_backToolbar,
          confirmationButton, finishedButton, headerText);
    }
    // id holds whichever lookup failed; if both buttons were missing, the message names
    // confirmation_button because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
