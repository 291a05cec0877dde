/*
 * Wraps an inflated pairing landing layout and hands out typed references to its wifi prompt,
 * pairing buttons, headers and device list. inflate builds the view tree from
 * R.layout.fragment_pairing_landing and passes it to bind. bind looks up each required id once,
 * then either returns a binding holding the views or throws. Callers read the public final fields
 * and attach getRoot() to their screen; nothing is looked up again, so the fields stay tied to
 * that one tree.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPairingLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cannotSeeWifiText;

  @NonNull
  public final TextView doNotSeeDeviceButton;

  @NonNull
  public final RelativeLayout doNotSeeDeviceContainer;

  @NonNull
  public final Button enablePairingButton;

  @NonNull
  public final LinearLayout nearbyHeader;

  @NonNull
  public final LinearLayout pairHeader;

  /**
   * The device list arrives with no adapter or layout manager set here, so the caller must supply
   * both before it can show rows.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button wifiButton;

  /**
   * Stores the views as given, without checking them; bind is the path that guarantees none of
   * them is null.
   */
  public FragmentPairingLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull TextView cannotSeeWifiText,
      @NonNull TextView doNotSeeDeviceButton,
      @NonNull RelativeLayout doNotSeeDeviceContainer, @NonNull Button enablePairingButton,
      @NonNull LinearLayout nearbyHeader, @NonNull LinearLayout pairHeader,
      @NonNull RecyclerView recycler, @NonNull Button wifiButton) {
    this.rootView = rootView;
    this.cannotSeeWifiText = cannotSeeWifiText;
    this.doNotSeeDeviceButton = doNotSeeDeviceButton;
    this.doNotSeeDeviceContainer = doNotSeeDeviceContainer;
    this.enablePairingButton = enablePairingButton;
    this.nearbyHeader = nearbyHeader;
    this.pairHeader = pairHeader;
    this.recycler = recycler;
    this.wifiButton = wifiButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in alphabetical order of their names, and each is written into id before its
   * lookup, so after break missingId the variable names the view that was absent. Example: if both
   * cannot_see_wifi_text and pairing_landing_recycler are gone, cannot_see_wifi_text is checked
   * first and is the one reported. The final cast throws ClassCastException if the layout root is
   * not a RelativeLayout.
   */
  public static FragmentPairingLandingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(R.id.back_toolbar);
      if (backToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding is built from the found view;
      // anything that call throws passes straight out of bind.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.cannot_see_wifi_text;
      TextView cannotSeeWifiText = rootView.findViewById(R.id.cannot_see_wifi_text);
      if (cannotSeeWifiText == null) {
        break missingId;
      }

      id = R.id.pairing_landing_do_not_see_device_button;
      TextView doNotSeeDeviceButton = rootView.findViewById(R.id.pairing_landing_do_not_see_device_button);
      if (doNotSeeDeviceButton == null) {
        break missingId;
      }

      id = R.id.pairing_landing_do_not_see_device_container;
      RelativeLayout doNotSeeDeviceContainer = rootView.findViewById(R.id.pairing_landing_do_not_see_device_container);
      if (doNotSeeDeviceContainer == null) {
        break missingId;
      }

      id = R.id.pairing_landing_enable_pairing_button;
      Button enablePairingButton = rootView.findViewById(R.id.pairing_landing_enable_pairing_button);
      if (enablePairingButton == null) {
        break missingId;
      }

      id = R.id.pairing_landing_nearby_header;
      LinearLayout nearbyHeader = rootView.findViewById(R.id.pairing_landing_nearby_header);
      if (nearbyHeader == null) {
        break missingId;
      }

      id = R.id.pairing_landing_pair_header;
      LinearLayout pairHeader = rootView.findViewById(R.id.pairing_landing_pair_header);
      if (pairHeader == null) {
        break missingId;
      }

      id = R.id.pairing_landing_recycler;
      RecyclerView recycler = rootView.findViewById(R.id.pairing_landing_recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.pairing_landing_wifi_button;
      Button wifiButton = rootView.findViewById(R.id.pairing_landing_wifi_button);
      if (wifiButton == null) {
        break missingId;
      }

      return new FragmentPairingLandingBinding((RelativeLayout) rootView,
          binding_backToolbar, cannotSeeWifiText, doNotSeeDeviceButton,
          doNotSeeDeviceContainer, enablePairingButton, nearbyHeader, pairHeader, recycler,
          wifiButton);
    }
    // getResourceName returns the full name, so the message reads e.g. "Missing required view with
    // ID: com.mivirel.orbitsmarthome:id/back_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPairingLandingBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // params; the caller adds getRoot() to its own container.
    View root = inflater.inflate(R.layout.fragment_pairing_landing, null, false);
    return bind(root);
  }
}
