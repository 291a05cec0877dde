/*
 * Binds the about-notifications screen, a RelativeLayout holding an included back toolbar, a
 * message text and a next button. bind turns the toolbar include into its own BackToolbarBinding
 * before it checks the other two ids, and only the message and button become public fields.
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

public final class FragmentAboutNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button nextButton;

  public FragmentAboutNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull TextView message,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.message = message;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_about_notifications, null, false));
  }

  @NonNull
  public static FragmentAboutNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, so anything it throws
      // leaves this method before the message and button ids are checked.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      return new FragmentAboutNotificationsBinding((RelativeLayout) rootView,
          binding_backToolbar, message, nextButton);
    }
    // Reached only by a break; id holds whichever of the three ids failed, for example
    // R.id.next_button when the toolbar and message were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
