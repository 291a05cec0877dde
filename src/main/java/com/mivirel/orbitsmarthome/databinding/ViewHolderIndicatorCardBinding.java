/*
 * Binds the indicator card layout, whose MaterialCardView root holds a BlinkingView and two
 * TextViews for title and message. bind resolves blinky, message_text and title_text in that
 * order. The first one missing ends the lookup with a NullPointerException naming that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.settings.BlinkingView;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderIndicatorCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * Typed as BlinkingView, so the blinky entry in the layout must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  public final BlinkingView blinky;

  public final TextView messageText;

  public final TextView titleText;

  public ViewHolderIndicatorCardBinding(MaterialCardView rootView,
      BlinkingView blinky, TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.blinky = blinky;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ViewHolderIndicatorCardBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_indicator_card, null, false));
  }

  public static ViewHolderIndicatorCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.blinky;
      // A null rootView throws NullPointerException here rather than the named missing-view error.
      BlinkingView blinky = (BlinkingView) rootView.findViewById(id);
      if (blinky == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all three children are found.
      return new ViewHolderIndicatorCardBinding((MaterialCardView) rootView, blinky, messageText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
