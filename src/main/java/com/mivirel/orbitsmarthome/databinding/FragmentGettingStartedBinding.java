/*
 * Holds the views of the getting started layout, rooted in a ConstraintLayout. The back toolbar is
 * wrapped in its own BackToolbarBinding rather than stored as a plain view. bind() finds each
 * required id in order and throws NullPointerException naming the first one missing. inflate()
 * inflates without a parent and delegates to bind().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGettingStartedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar. Its views are reached through this object, not as
   * fields here.
   */
  public final BackToolbarBinding backToolbar;

  public final ImageView deviceLineArtView;

  public final Button gettingStartedButtonPluggedIn;

  public final TextView gettingStartedConfirmation;

  public final TextView gettingStartedMessage;

  public final TextView gettingStartedMessageHeader;

  public FragmentGettingStartedBinding(ConstraintLayout rootView,
      BackToolbarBinding backToolbar, ImageView deviceLineArtView,
      Button gettingStartedButtonPluggedIn,
      TextView gettingStartedConfirmation, TextView gettingStartedMessage,
      TextView gettingStartedMessageHeader, FrameLayout helpFrame) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.deviceLineArtView = deviceLineArtView;
    this.gettingStartedButtonPluggedIn = gettingStartedButtonPluggedIn;
    this.gettingStartedConfirmation = gettingStartedConfirmation;
    this.gettingStartedMessage = gettingStartedMessage;
    this.gettingStartedMessageHeader = gettingStartedMessageHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGettingStartedBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_getting_started, null, false));
  }

  public static FragmentGettingStartedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // BackToolbarBinding.bind is given the found view before the remaining ids here are looked
      // up, so anything it checks happens first.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.device_line_art_view;
      ImageView deviceLineArtView = rootView.findViewById(id);
      if (deviceLineArtView == null) {
        break missingId;
      }

      // The view under this id must be a Button, since the result is stored as one.
      id = R.id.getting_started_button_plugged_in;
      Button gettingStartedButtonPluggedIn = rootView.findViewById(id);
      if (gettingStartedButtonPluggedIn == null) {
        break missingId;
      }

      id = R.id.getting_started_confirmation;
      TextView gettingStartedConfirmation = rootView.findViewById(id);
      if (gettingStartedConfirmation == null) {
        break missingId;
      }

      id = R.id.getting_started_message;
      TextView gettingStartedMessage = rootView.findViewById(id);
      if (gettingStartedMessage == null) {
        break missingId;
      }

      id = R.id.getting_started_message_header;
      TextView gettingStartedMessageHeader = rootView.findViewById(id);
      if (gettingStartedMessageHeader == null) {
        break missingId;
      }

      id = R.id.help_frame;
      FrameLayout helpFrame = rootView.findViewById(id);
      if (helpFrame == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentGettingStartedBinding((ConstraintLayout) rootView,
          binding_backToolbar, deviceLineArtView, gettingStartedButtonPluggedIn,
          gettingStartedConfirmation, gettingStartedMessage, gettingStartedMessageHeader,
          helpFrame);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
