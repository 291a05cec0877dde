/*
 * Binds the timer header, a LinearLayout that holds a description text and a device zones card.
 * inflate creates the tree with no parent and passes it to bind. bind looks up the description
 * first and the card second, and throws on the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.DeviceZonesCard;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_timer_header. */
public final class ViewHolderTimerHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final DeviceZonesCard deviceCard;

  public ViewHolderTimerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull DeviceZonesCard deviceCard) {
    this.rootView = rootView;
    this.description = description;
    this.deviceCard = deviceCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTimerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_timer_header, null, false));
  }

  @NonNull
  public static ViewHolderTimerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is account_timers_description while the field is simply description. The lookup
      // must follow the XML id, not the field name.
      id = R.id.account_timers_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.device_card;
      DeviceZonesCard deviceCard = rootView.findViewById(id);
      if (deviceCard == null) {
        break missingId;
      }

      // Both children are found before the root is cast. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewHolderTimerHeaderBinding((LinearLayout) rootView, description, deviceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
