/*
 * Binds the home toolbar layout: a ConstraintLayout root with a weather icon, high and low
 * temperature ShrinkingTextViews, an active timer name, a BatteryView battery indicator, a logo
 * container, a more arrow and a timer-connected icon. inflate builds the tree with no parent and
 * passes its root to bind. bind checks nine ids in a fixed order, including temp_layout. It stops
 * at the first missing one with a NullPointerException naming that id, and otherwise builds the
 * binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.ShrinkingTextView;
import com.mivirel.orbitsmarthome.shared.views.BatteryView;

import androidx.viewbinding.ViewBinding;

public final class ViewToolbarHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currentWeather;

  @NonNull
  public final ShrinkingTextView highTemperature;

  @NonNull
  public final TextView homeActiveTimerName;

  @NonNull
  public final BatteryView homeBatteryIndicator;

  /**
   * Typed as a LinearLayout container, so image methods such as setImageDrawable are not available
   * on it.
   */
  @NonNull
  public final LinearLayout ivLogo;

  @NonNull
  public final ShrinkingTextView lowTemperature;

  @NonNull
  public final AppCompatImageView moreArrow;

  @NonNull
  public final AppCompatImageView timerConnectedIcon;

  public ViewToolbarHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currentWeather, @NonNull ShrinkingTextView highTemperature,
      @NonNull TextView homeActiveTimerName, @NonNull BatteryView homeBatteryIndicator,
      @NonNull LinearLayout ivLogo, @NonNull ShrinkingTextView lowTemperature,
      @NonNull AppCompatImageView moreArrow, @NonNull LinearLayout tempLayout,
      @NonNull AppCompatImageView timerConnectedIcon) {
    this.rootView = rootView;
    this.currentWeather = currentWeather;
    this.highTemperature = highTemperature;
    this.homeActiveTimerName = homeActiveTimerName;
    this.homeBatteryIndicator = homeBatteryIndicator;
    this.ivLogo = ivLogo;
    this.lowTemperature = lowTemperature;
    this.moreArrow = moreArrow;
    this.timerConnectedIcon = timerConnectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given container layout params; the caller adds it to the
    // toolbar's parent.
    return bind(inflater.inflate(R.layout.view_toolbar_home, null, false));
  }

  @NonNull
  public static ViewToolbarHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is current_weather, high_temperature, home_active_timer_name,
    // home_battery_indicator, iv_logo, low_temperature, more_arrow, temp_layout,
    // timer_connected_icon. If both low_temperature and timer_connected_icon are absent, the
    // message names low_temperature.
    missingId: {
      id = R.id.current_weather;
      AppCompatImageView currentWeather = rootView.findViewById(id);
      if (currentWeather == null) {
        break missingId;
      }

      id = R.id.high_temperature;
      ShrinkingTextView highTemperature = rootView.findViewById(id);
      if (highTemperature == null) {
        break missingId;
      }

      id = R.id.home_active_timer_name;
      TextView homeActiveTimerName = rootView.findViewById(id);
      if (homeActiveTimerName == null) {
        break missingId;
      }

      id = R.id.home_battery_indicator;
      // The view with this id must be a BatteryView or a subclass; any other widget makes this
      // assignment throw ClassCastException.
      BatteryView homeBatteryIndicator = rootView.findViewById(id);
      if (homeBatteryIndicator == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      LinearLayout ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.low_temperature;
      ShrinkingTextView lowTemperature = rootView.findViewById(id);
      if (lowTemperature == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      AppCompatImageView moreArrow = rootView.findViewById(id);
      if (moreArrow == null) {
        break missingId;
      }

      // temp_layout must be present for bind to return, so removing it from the layout makes every
      // bind of this toolbar throw.
      id = R.id.temp_layout;
      LinearLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.timer_connected_icon;
      AppCompatImageView timerConnectedIcon = rootView.findViewById(id);
      if (timerConnectedIcon == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewToolbarHomeBinding((ConstraintLayout) rootView, currentWeather,
          highTemperature, homeActiveTimerName, homeBatteryIndicator, ivLogo, lowTemperature,
          moreArrow, tempLayout, timerConnectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
