/*
 * Binds the pairing landing device row: a LinearLayout root with info and name TextViews. bind
 * looks up the info view first, then the name view, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderPairingLandingDeviceBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from the holder_pairing_landing_device_info id, not an info_text id, so renaming that
   * layout entry breaks bind.
   */
  public final TextView infoText;

  /**
   * Filled from the holder_pairing_landing_device_name id.
   */
  public final TextView nameText;

  public ViewHolderPairingLandingDeviceBinding(LinearLayout rootView,
      TextView infoText, TextView nameText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHolderPairingLandingDeviceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_pairing_landing_device, null, false));
  }

  public static ViewHolderPairingLandingDeviceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.holder_pairing_landing_device_info;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.holder_pairing_landing_device_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
      return new ViewHolderPairingLandingDeviceBinding((LinearLayout) rootView, infoText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
