/*
 * Holds the views of the calendar history header: a LinearLayout root containing weather text
 * fields, a weather icon and a no-info message. inflate builds the layout without a parent and
 * passes it to bind. bind resolves ten required views by id in the listed order and either builds
 * the binding or throws with the resource name of the first one missing. The inner views are
 * public final fields, while the outer root is reachable only through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCalendarHistoryMainHeaderBinding implements ViewBinding {
  /**
   * Unlike the sibling fields this one is private, so callers reach the outer LinearLayout only
   * through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * This is not the binding's root: it is the inner RelativeLayout with id
   * calendar_history_header_layout, a descendant of rootView.
   */
  public final RelativeLayout root;

  public final TextView highTempText;

  public final TextView humidityText;

  public final TextView lowTempText;

  public final TextView noInfoText;

  public final TextView precipitationText;

  public final ImageView topWeatherIcon;

  public final TextView weatherDescriptionText;

  public final TextView windText;

  public ViewCalendarHistoryMainHeaderBinding(LinearLayout rootView,
      RelativeLayout root, TextView highTempText, TextView humidityText,
      TextView lowTempText, TextView noInfoText,
      TextView precipitationText, ImageView topWeatherIcon,
      TextView weatherDescriptionText, TextView windText,
      LinearLayout weatherLayout) {
    this.rootView = rootView;
    this.root = root;
    this.highTempText = highTempText;
    this.humidityText = humidityText;
    this.lowTempText = lowTempText;
    this.noInfoText = noInfoText;
    this.precipitationText = precipitationText;
    this.topWeatherIcon = topWeatherIcon;
    this.weatherDescriptionText = weatherDescriptionText;
    this.windText = windText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCalendarHistoryMainHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_calendar_history_main_header, null, false));
  }

  public static ViewCalendarHistoryMainHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids they come from. For example, root is filled from
      // calendar_history_header_layout, humidityText from calendar_history_humidity and
      // topWeatherIcon from calendar_history_top_weather.
      id = R.id.calendar_history_header_layout;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.calendar_history_high_temp_text;
      TextView highTempText = rootView.findViewById(id);
      if (highTempText == null) {
        break missingId;
      }

      id = R.id.calendar_history_humidity;
      TextView humidityText = rootView.findViewById(id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.calendar_history_low_temp_text;
      TextView lowTempText = rootView.findViewById(id);
      if (lowTempText == null) {
        break missingId;
      }

      id = R.id.calendar_history_no_info_text;
      TextView noInfoText = rootView.findViewById(id);
      if (noInfoText == null) {
        break missingId;
      }

      id = R.id.calendar_history_precipitation;
      TextView precipitationText = rootView.findViewById(id);
      if (precipitationText == null) {
        break missingId;
      }

      id = R.id.calendar_history_top_weather;
      ImageView topWeatherIcon = rootView.findViewById(id);
      if (topWeatherIcon == null) {
        break missingId;
      }

      id = R.id.calendar_history_weather_description;
      TextView weatherDescriptionText = rootView.findViewById(id);
      if (weatherDescriptionText == null) {
        break missingId;
      }

      id = R.id.calendar_history_wind;
      TextView windText = rootView.findViewById(id);
      if (windText == null) {
        break missingId;
      }

      // This id is the short name weather, without the calendar_history_ prefix. If the layout
      // lacks a view with this id, every bind call throws here even when the other nine were
      // found.
      id = R.id.weather;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all ten lookups have passed.
      return new ViewCalendarHistoryMainHeaderBinding((LinearLayout) rootView, root, highTempText,
          humidityText, lowTempText, noInfoText, precipitationText, topWeatherIcon,
          weatherDescriptionText, windText, weatherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
