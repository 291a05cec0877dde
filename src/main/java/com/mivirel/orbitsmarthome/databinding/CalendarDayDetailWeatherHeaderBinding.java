/*
 * Binds calendar_day_detail_weather_header. inflate creates the layout detached, and bind looks up
 * the date, temperature and weekday TextViews and the weather ImageView by id before wrapping the
 * LinearLayout root. The first absent id stops bind and surfaces as a NullPointerException
 * carrying its resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the four header views and the root.
 */
public final class CalendarDayDetailWeatherHeaderBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; the constructor's parameter named root
   * is what lands here.
   */
  private final LinearLayout rootView;

  public final TextView dateHeaderText;

  public final TextView tempHeader;

  public final TextView weekDayHeaderText;

  public final ImageView weatherHeader;

  /**
   * Stores its arguments without checks, so views passed in as null become null fields, which bind
   * never produces.
   */
  public CalendarDayDetailWeatherHeaderBinding(LinearLayout root,
      TextView dateHeaderText, TextView tempHeader,
      TextView weekDayHeaderText, ImageView weatherHeader) {
    this.rootView = root;
    this.dateHeaderText = dateHeaderText;
    this.tempHeader = tempHeader;
    this.weekDayHeaderText = weekDayHeaderText;
    this.weatherHeader = weatherHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarDayDetailWeatherHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.calendar_day_detail_weather_header, null, false));
  }

  /**
   * The three TextView lookups run before the ImageView. If calendar_day_weather_header is the
   * only absent id, the first three succeed and the message names it.
   */
  public static CalendarDayDetailWeatherHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_day_detail_date_header_text;
      TextView dateHeaderText = rootView.findViewById(id);
      if (dateHeaderText == null) {
        break missingId;
      }

      id = R.id.calendar_day_detail_temp_header;
      TextView tempHeader = rootView.findViewById(id);
      if (tempHeader == null) {
        break missingId;
      }

      id = R.id.calendar_day_detail_week_day_header_text;
      TextView weekDayHeaderText = rootView.findViewById(id);
      if (weekDayHeaderText == null) {
        break missingId;
      }

      id = R.id.calendar_day_weather_header;
      ImageView weatherHeader = rootView.findViewById(id);
      if (weatherHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so
      // changing the layout's root type breaks bind.
      return new CalendarDayDetailWeatherHeaderBinding((LinearLayout) rootView, dateHeaderText,
          tempHeader, weekDayHeaderText, weatherHeader);
    }
    // getResourceName turns the stored int into the resource's name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
