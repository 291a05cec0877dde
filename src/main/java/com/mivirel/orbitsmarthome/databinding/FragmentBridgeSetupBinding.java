/*
 * Lets the bridge setup fragment reach its confirmation button through a typed field once bind has
 * confirmed the layout's four required children. Lookups run in a fixed order, and the first
 * absent id ends them. The toolbar view is turned into its own binding along the way, and the
 * constructor then discards the views it does not store.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root and the confirmation button are kept. The toolbar, header and title must still exist, or bind
 * throws.
 */
public final class FragmentBridgeSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hubConfirmationText;

  /**
   * Only rootView and hubConfirmationText are assigned. The toolbar binding, header and title are
   * accepted and not kept, so no field gives access to them.
   */
  public FragmentBridgeSetupBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull TextView headerText,
      @NonNull Button hubConfirmationText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.hubConfirmationText = hubConfirmationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_bridge_setup, null, false));
  }

  @NonNull
  public static FragmentBridgeSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hub_confirmation_text;
      // Despite the name, this id must resolve to a Button; another view type fails the assignment
      // with ClassCastException.
      Button hubConfirmationText = rootView.findViewById(id);
      if (hubConfirmationText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentBridgeSetupBinding((LinearLayout) rootView, binding_backToolbar, headerText,
          hubConfirmationText, titleText);
    }
    // If the toolbar and the title are both absent, the break from the first check leaves id at
    // back_toolbar, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
