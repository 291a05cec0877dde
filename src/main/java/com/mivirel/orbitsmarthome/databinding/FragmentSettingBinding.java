/*
 * Binds fragment_setting, a LinearLayout root made of two nested bindings. The settings content is
 * bound with FragmentSettingsNormalBinding and the toolbar with ToolbarBinding, each one given the
 * view found under its id here. The outer binding only adds the root and these two objects.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named settingsNormal, but it is bound from the view with id settings.
   */
  @NonNull
  public final FragmentSettingsNormalBinding settingsNormal;

  @NonNull
  public final ToolbarBinding settingsToolbar;

  public FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSettingsNormalBinding settingsNormal,
      @NonNull ToolbarBinding settingsToolbar) {
    this.rootView = rootView;
    this.settingsNormal = settingsNormal;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_setting, null, false));
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings;
      View settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }
      // FragmentSettingsNormalBinding.bind casts what it receives to RelativeLayout and runs its
      // own eleven lookups. The view with id settings must therefore be a RelativeLayout that
      // contains them all, and a missing child there throws from that method, naming its own id.
      FragmentSettingsNormalBinding binding_settings = FragmentSettingsNormalBinding.bind(settings);

      id = R.id.settings_toolbar;
      View settingsToolbar = rootView.findViewById(id);
      if (settingsToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after the settings content has bound, so a problem inside the
      // settings content is reported first.
      ToolbarBinding binding_settingsToolbar = ToolbarBinding.bind(settingsToolbar);

      return new FragmentSettingBinding((LinearLayout) rootView, binding_settings,
          binding_settingsToolbar);
    }
    // The message names the outer id, either settings or settings_toolbar, that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
