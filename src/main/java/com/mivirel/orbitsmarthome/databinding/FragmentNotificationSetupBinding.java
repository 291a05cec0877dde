/*
 * Binds the fragment_notification_setup layout to a back toolbar binding and two TextViews, skip
 * and yes. inflate inflates the layout detached and calls bind. bind looks the views up in order
 * and throws a NullPointerException naming the first one absent. On success, getRoot returns the
 * LinearLayout root the views were found under.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is backed by the notification_setup_toolbar id, not back_toolbar; a layout using
   * only back_toolbar here makes bind fail.
   */
  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView yesButton;

  public FragmentNotificationSetupBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull TextView skipButton,
      @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.skipButton = skipButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_notification_setup, null, false));
  }

  @NonNull
  public static FragmentNotificationSetupBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      View notification_setup_toolbar;
      notification_setup_toolbar = rootView.findViewById(R.id.notification_setup_toolbar);
      if (notification_setup_toolbar == null) {
        id = R.id.notification_setup_toolbar;
        break missingId;
      }
      // Wrapping happens right after the null check, so BackToolbarBinding.bind is never passed
      // null. It also happens before the button lookups, so it runs even when a later id turns out
      // to be missing.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(notification_setup_toolbar);
      TextView skipButton = rootView.findViewById(R.id.notification_skip_button);
      if (skipButton == null) {
        id = R.id.notification_skip_button;
        break missingId;
      }

      TextView yesButton = rootView.findViewById(R.id.notification_yes_button);
      if (yesButton == null) {
        id = R.id.notification_yes_button;
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one; otherwise this
      // throws ClassCastException.
      return new FragmentNotificationSetupBinding((LinearLayout) rootView, binding_backToolbar, skipButton,
          yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
