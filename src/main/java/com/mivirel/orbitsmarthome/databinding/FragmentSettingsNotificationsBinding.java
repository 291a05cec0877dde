/*
 * Wraps the notifications settings layout in a typed holder, so callers reach its list and its
 * nested toolbar binding as fields instead of calling findViewById. inflate builds the view tree
 * detached and passes it to bind. bind checks each required child by ID in a fixed order and
 * throws at the first one that is absent. The view bind receives must be a RelativeLayout, or its
 * cast throws ClassCastException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsNotificationsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final RecyclerView settingsNotificationsList;

  public FragmentSettingsNotificationsBinding(RelativeLayout rootView, FrameLayout helpIconFrame,
      RecyclerView settingsNotificationsList, BackToolbarBinding backToolbar) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.settingsNotificationsList = settingsNotificationsList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, so
    // the caller must add getRoot to a container.
    return bind(inflater.inflate(R.layout.fragment_settings_notifications, null, false));
  }

  public static FragmentSettingsNotificationsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that failed; a
    // missing list leaves id equal to R.id.settings_notifications_list.
    missingId: {
      id = R.id.notification_settings_help_icon_frame;
      FrameLayout helpIconFrame = rootView.findViewById(id);
      if (helpIconFrame == null) {
        break missingId;
      }

      id = R.id.settings_notifications_list;
      RecyclerView settingsNotificationsList = rootView.findViewById(id);
      if (settingsNotificationsList == null) {
        break missingId;
      }

      id = R.id.settings_notifications_toolbar;
      View settings_notifications_toolbar = rootView.findViewById(id);
      if (settings_notifications_toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(settings_notifications_toolbar);

      return new FragmentSettingsNotificationsBinding((RelativeLayout) rootView,
          helpIconFrame, settingsNotificationsList, binding_backToolbar);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its resource name,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
