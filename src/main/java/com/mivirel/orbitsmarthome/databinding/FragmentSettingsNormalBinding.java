/*
 * Binds fragment_settings_normal: a RelativeLayout root with eight LinearLayout entries, a build
 * version TextView, a shop button and a replacement notice TextView. bind checks eleven views in
 * order and throws naming the first one missing. FragmentSettingBinding also calls bind on its
 * view with id settings, so that view's type and children must pass the same checks. inflate
 * covers the case where the layout is used on its own.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentSettingsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight LinearLayout fields share one type and are told apart only by name. Each one maps to
   * the id settings_ plus the field name without Layout, for example meshesLayout from
   * settings_meshes and wateringHistoryLayout from settings_watering_history.
   */
  @NonNull
  public final LinearLayout accountLayout;

  /**
   * Bound from settings_build_version.
   */
  @NonNull
  public final TextView buildVersionText;

  @NonNull
  public final LinearLayout devicesLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout meshesLayout;

  @NonNull
  public final LinearLayout notificationsLayout;

  @NonNull
  public final LinearLayout testingLayout;

  @NonNull
  public final LinearLayout wateringHistoryLayout;

  /**
   * The shop button comes second and the replacement text last, following bind's lookup order. The
   * eight LinearLayout parameters in between share a type, so a reordered argument still compiles
   * and binds the wrong entry.
   */
  public FragmentSettingsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button shopNowButton, @NonNull LinearLayout accountLayout,
      @NonNull TextView buildVersionText, @NonNull LinearLayout devicesLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout meshesLayout, @NonNull LinearLayout notificationsLayout,
      @NonNull LinearLayout testingLayout, @NonNull LinearLayout wateringHistoryLayout,
      @NonNull TextView needReplacementText) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.buildVersionText = buildVersionText;
    this.devicesLayout = devicesLayout;
    this.feedbackLayout = feedbackLayout;
    this.helpLayout = helpLayout;
    this.meshesLayout = meshesLayout;
    this.notificationsLayout = notificationsLayout;
    this.testingLayout = testingLayout;
    this.wateringHistoryLayout = wateringHistoryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Used only when the layout stands alone; when nested, FragmentSettingBinding calls bind
    // directly on the view that is already inflated.
    return bind(inflater.inflate(R.layout.fragment_settings_normal, null, false));
  }

  @NonNull
  public static FragmentSettingsNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_shop_now is checked first, so its absence is reported before any other missing view.
      id = R.id.btn_shop_now;
      Button shopNowButton = (Button) rootView.findViewById(id);
      if (shopNowButton == null) {
        break missingId;
      }

      id = R.id.settings_account;
      LinearLayout accountLayout = (LinearLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.settings_build_version;
      TextView buildVersionText = (TextView) rootView.findViewById(id);
      if (buildVersionText == null) {
        break missingId;
      }

      id = R.id.settings_devices;
      LinearLayout devicesLayout = (LinearLayout) rootView.findViewById(id);
      if (devicesLayout == null) {
        break missingId;
      }

      id = R.id.settings_feedback;
      LinearLayout feedbackLayout = (LinearLayout) rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.settings_help;
      LinearLayout helpLayout = (LinearLayout) rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.settings_meshes;
      LinearLayout meshesLayout = (LinearLayout) rootView.findViewById(id);
      if (meshesLayout == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      LinearLayout notificationsLayout = (LinearLayout) rootView.findViewById(id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.settings_testing;
      LinearLayout testingLayout = (LinearLayout) rootView.findViewById(id);
      if (testingLayout == null) {
        break missingId;
      }

      id = R.id.settings_watering_history;
      LinearLayout wateringHistoryLayout = (LinearLayout) rootView.findViewById(id);
      if (wateringHistoryLayout == null) {
        break missingId;
      }

      // tv_need_replacement is checked last; bind requires it to exist as a TextView before the
      // constructor can run.
      id = R.id.tv_need_replacement;
      TextView needReplacementText = (TextView) rootView.findViewById(id);
      if (needReplacementText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. When bind is called from FragmentSettingBinding,
      // this means the view with id settings must itself be a RelativeLayout.
      return new FragmentSettingsNormalBinding((RelativeLayout) rootView, shopNowButton,
          accountLayout, buildVersionText, devicesLayout, feedbackLayout, helpLayout, meshesLayout,
          notificationsLayout, testingLayout, wateringHistoryLayout, needReplacementText);
    }
    // Example: if settings_meshes is missing, the first six lookups succeed, id holds
    // R.id.settings_meshes, and the message names that resource. The exception propagates out of
    // FragmentSettingBinding.bind as well when it is the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
