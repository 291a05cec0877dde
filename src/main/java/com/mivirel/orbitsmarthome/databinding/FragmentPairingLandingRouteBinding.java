/*
 * Wraps the pairing landing route layout, rooted at a RelativeLayout, and exposes its connect and
 * skip buttons. inflate creates the tree, and bind confirms that the message header and both
 * buttons exist before it builds the binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPairingLandingRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button skipButton;

  /**
   * Keeps the root and the two buttons; values are stored as passed, and only bind checks them for
   * null.
   */
  public FragmentPairingLandingRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageHeader, @NonNull Button connectButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPairingLandingRouteBinding bind(View rootView) {
    int id;
    missingId: {
      // The header is checked first and is required, so a layout without it makes bind fail even
      // though the caller works only with the buttons.
      id = R.id.message_header;
      TextView messageHeader = rootView.findViewById(R.id.message_header);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.pairing_landing_route_connect;
      Button connectButton = rootView.findViewById(R.id.pairing_landing_route_connect);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.pairing_landing_route_skip;
      Button skipButton = rootView.findViewById(R.id.pairing_landing_route_skip);
      if (skipButton == null) {
        break missingId;
      }

      return new FragmentPairingLandingRouteBinding((RelativeLayout) rootView, messageHeader,
          connectButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent id, for example
    // com.mivirel.orbitsmarthome:id/pairing_landing_route_skip when only the skip button is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPairingLandingRouteBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached from any parent; the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.fragment_pairing_landing_route, null, false);
    return bind(root);
  }
}
