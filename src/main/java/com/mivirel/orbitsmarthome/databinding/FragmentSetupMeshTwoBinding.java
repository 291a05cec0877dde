/*
 * Holds the second mesh setup screen's toolbar binding and confirmation button. Its lookups mirror
 * those of the first mesh screen: toolbar, confirmation button, then header text, each one
 * required. bind throws at the first absent view, and inflate produces an unattached tree that
 * bind then wraps.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupMeshTwoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final Button confirmationButton;

  public FragmentSetupMeshTwoBinding(LinearLayout rootView,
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

  public static FragmentSetupMeshTwoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_setup_mesh_two, null, false));
  }

  /**
   * bind also accepts a view the caller inflated elsewhere, as long as it is a LinearLayout that
   * contains all three IDs.
   */
  public static FragmentSetupMeshTwoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View back_toolbar = rootView.findViewById(id);
      if (back_toolbar == null) {
        break missingId;
      }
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

      return new FragmentSetupMeshTwoBinding((LinearLayout) rootView, binding_backToolbar,
          confirmationButton, headerText);
    }
    // The message uses the resource name of the last ID assigned, which is always the one whose
    // lookup returned null, because every null check breaks right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
