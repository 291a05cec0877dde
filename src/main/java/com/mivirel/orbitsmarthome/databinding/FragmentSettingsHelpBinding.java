/*
 * Binds fragment_settings_help: a RelativeLayout root with a frame, a back toolbar and two
 * SelectableRow entries. bind checks these four views by id in order and throws naming the first
 * one missing; the toolbar view is wrapped in a BackToolbarBinding once it is found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

public final class FragmentSettingsHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the BackToolbarBinding built from the view with id help_toolbar, not the View itself.
   */
  @NonNull
  public final BackToolbarBinding helpToolbar;

  @NonNull
  public final SelectableRow deviceHelpRow;

  @NonNull
  public final SelectableRow feedbackFaqRow;

  /**
   * The frame is the second parameter, ahead of the toolbar, matching the order in which bind
   * looks them up.
   */
  public FragmentSettingsHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout helpSettingsFaqFrame, @NonNull BackToolbarBinding helpToolbar,
      @NonNull SelectableRow deviceHelpRow, @NonNull SelectableRow feedbackFaqRow) {
    this.rootView = rootView;
    this.helpToolbar = helpToolbar;
    this.deviceHelpRow = deviceHelpRow;
    this.feedbackFaqRow = feedbackFaqRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_settings_help, null, false));
  }

  @NonNull
  public static FragmentSettingsHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids are case-sensitive, so the uppercase FAQ in help_settings_FAQ_frame must
      // match the layout exactly for the lookup to succeed.
      id = R.id.help_settings_FAQ_frame;
      FrameLayout helpSettingsFaqFrame = (FrameLayout) rootView.findViewById(id);
      if (helpSettingsFaqFrame == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      View helpToolbar = rootView.findViewById(id);
      if (helpToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_helpToolbar = BackToolbarBinding.bind(helpToolbar);

      // The row is looked up by id settings_help_device_help but stored as deviceHelpRow.
      id = R.id.settings_help_device_help;
      SelectableRow deviceHelpRow = (SelectableRow) rootView.findViewById(id);
      if (deviceHelpRow == null) {
        break missingId;
      }

      // The id ends in uppercase FAQ while the field is named feedbackFaqRow, so search by the
      // exact id when tracing it back to the layout.
      id = R.id.settings_help_feedback_FAQ;
      SelectableRow feedbackFaqRow = (SelectableRow) rootView.findViewById(id);
      if (feedbackFaqRow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentSettingsHelpBinding((RelativeLayout) rootView, helpSettingsFaqFrame,
          binding_helpToolbar, deviceHelpRow, feedbackFaqRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
