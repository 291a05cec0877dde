/*
 * Wraps one calendar week-header slot: a LinearLayout holding day-of-month text, temperature text,
 * a weather image and a weekday label. Callers either inflate the slot layout or bind a slot view
 * that already exists, and both paths end in bind. bind looks up each child by ID and passes them
 * to the constructor, so every field is set once and never reassigned.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class CalendarWeekHeaderSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final TextView weekDayHeader;

  public CalendarWeekHeaderSlotBinding(@NonNull LinearLayout root,
      @NonNull TextView dayOfMonth, @NonNull TextView temperature, @NonNull ImageView weatherImage,
      @NonNull TextView weekDayHeader) {
    this.root = root;
    this.dayOfMonth = dayOfMonth;
    this.temperature = temperature;
    this.weatherImage = weatherImage;
    this.weekDayHeader = weekDayHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarWeekHeaderSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, inflate returns the root unattached, so layout_
    // attributes on the XML root take no effect until a caller adds the view to a parent.
    return bind(inflater.inflate(R.layout.calendar_week_header_slot, null, false));
  }

  @NonNull
  public static CalendarWeekHeaderSlotBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id always holds the ID of the most recent lookup, so a break out of this block reaches the
    // code below with the ID that came back null.
    missingId: {
      id = R.id.calendar_week_slot_day_of_month;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.calendar_week_slot_temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.calendar_week_slot_weather_image;
      ImageView weatherImage = rootView.findViewById(id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.week_day_header;
      TextView weekDayHeader = rootView.findViewById(id);
      if (weekDayHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all four
      // children were found.
      return new CalendarWeekHeaderSlotBinding((LinearLayout) rootView, dayOfMonth, temperature,
          weatherImage, weekDayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
