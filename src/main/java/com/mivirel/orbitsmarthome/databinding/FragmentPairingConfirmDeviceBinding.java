/*
 * Gives the pairing confirmation screen typed access to the views of
 * fragment_pairing_confirm_device: an image, match and no-match buttons, and MAC and model texts.
 * inflate builds the layout unattached and calls bind. bind requires a back_toolbar plus five more
 * ids, checks them in order, and throws a NullPointerException naming the first missing one. Every
 * stored field is final and set once in the constructor.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPairingConfirmDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView deviceLineArt;

  @NonNull
  public final Button matchButton;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView model;

  @NonNull
  public final Button noMatchButton;

  /**
   * Parameter order differs from field order, with both buttons coming before the two texts. The
   * Button pair and the TextView pair each share a type, so swapping either pair compiles but
   * binds the wrong views.
   */
  public FragmentPairingConfirmDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull ImageView deviceLineArt,
      @NonNull Button matchButton, @NonNull Button noMatchButton, @NonNull TextView mac,
      @NonNull TextView model) {
    this.rootView = rootView;
    this.deviceLineArt = deviceLineArt;
    this.matchButton = matchButton;
    this.mac = mac;
    this.model = model;
    this.noMatchButton = noMatchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingConfirmDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_pairing_confirm_device, null, false));
  }

  @NonNull
  public static FragmentPairingConfirmDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      // back_toolbar is required: bind throws if it is absent, and the view found is wrapped
      // before the other lookups run.
      View back_toolbar;
      back_toolbar = rootView.findViewById(R.id.back_toolbar);
      if (back_toolbar == null) {
        id = R.id.back_toolbar;
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      ImageView deviceLineArt = rootView.findViewById(R.id.device_line_art_view);
      if (deviceLineArt == null) {
        id = R.id.device_line_art_view;
        break missingId;
      }

      Button matchButton = rootView.findViewById(R.id.pairing_confirm_button_match);
      if (matchButton == null) {
        id = R.id.pairing_confirm_button_match;
        break missingId;
      }

      Button noMatchButton = rootView.findViewById(R.id.pairing_confirm_button_no_match);
      if (noMatchButton == null) {
        id = R.id.pairing_confirm_button_no_match;
        break missingId;
      }

      TextView mac = rootView.findViewById(R.id.pairing_confirm_mac);
      if (mac == null) {
        id = R.id.pairing_confirm_mac;
        break missingId;
      }

      TextView model = rootView.findViewById(R.id.pairing_confirm_model);
      if (model == null) {
        id = R.id.pairing_confirm_model;
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires a RelativeLayout
      // root.
      return new FragmentPairingConfirmDeviceBinding((RelativeLayout) rootView, binding_backToolbar,
          deviceLineArt, matchButton, noMatchButton, mac, model);
    }
    // With both mac and model missing, only pairing_confirm_mac is named, because its check comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
