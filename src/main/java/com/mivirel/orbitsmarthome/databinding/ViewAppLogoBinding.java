/*
 * Binds the app-logo layout, whose root is a PercentRelativeLayout, to a binding object by looking
 * up nine child views by id. inflate builds the layout with no parent and passes it to bind. bind
 * checks each required view in a fixed order. It then either builds the binding or throws with the
 * resource name of the first id it could not find. getRoot returns the root view that bind was
 * given.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.ShrinkingTextView;
import com.mivirel.orbitsmarthome.shared.views.BatteryView;

import androidx.viewbinding.ViewBinding;

public final class ViewAppLogoBinding implements ViewBinding {
  private final PercentRelativeLayout rootView;

  public ViewAppLogoBinding(PercentRelativeLayout rootView,
      FrameLayout appLogoFrame, ImageView currentWeather,
      Guideline guideline, ShrinkingTextView highTemperature,
      BatteryView homeBatteryIndicator, ShrinkingTextView lowTemperature,
      ImageView moreArrow, ImageView timerConnectedIcon,
      RelativeLayout timerConnectedIconLayout) {
    this.rootView = rootView;
  }

  @Override
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * resolved against any parent, and the caller must add the returned root to a container itself.
   */
  public static ViewAppLogoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_app_logo, null, false));
  }

  public static ViewAppLogoBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, and findViewById searches the root and its
      // descendants. The first null result breaks out, so only the first missing view in this
      // order is reported and later ones are not checked.
      id = R.id.app_logo_frame;
      FrameLayout appLogoFrame = rootView.findViewById(id);
      if (appLogoFrame == null) {
        break missingId;
      }

      id = R.id.current_weather;
      ImageView currentWeather = rootView.findViewById(id);
      if (currentWeather == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.high_temperature;
      ShrinkingTextView highTemperature = rootView.findViewById(id);
      if (highTemperature == null) {
        break missingId;
      }

      id = R.id.home_battery_indicator;
      BatteryView homeBatteryIndicator = rootView.findViewById(id);
      if (homeBatteryIndicator == null) {
        break missingId;
      }

      id = R.id.low_temperature;
      ShrinkingTextView lowTemperature = rootView.findViewById(id);
      if (lowTemperature == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = rootView.findViewById(id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.timer_connected_icon;
      ImageView timerConnectedIcon = rootView.findViewById(id);
      if (timerConnectedIcon == null) {
        break missingId;
      }

      id = R.id.timer_connected_icon_layout;
      RelativeLayout timerConnectedIconLayout = rootView.findViewById(id);
      if (timerConnectedIconLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a PercentRelativeLayout,
      // for example when bind is given a view from another layout that happens to contain all nine
      // ids.
      return new ViewAppLogoBinding((PercentRelativeLayout) rootView, appLogoFrame, currentWeather,
          guideline, highTemperature, homeBatteryIndicator, lowTemperature, moreArrow,
          timerConnectedIcon, timerConnectedIconLayout);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.mivirel.orbitsmarthome:id/more_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means one of the breaks above fired, and the message ends with the
    // resource name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
