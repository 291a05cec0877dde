/*
 * Wraps the calendar day-slot layout: a ConstraintLayout root with a background view, a
 * CalendarDaySlotView, two icons and a guideline. inflate creates the layout with no parent and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * if all five are present. Otherwise it throws with the resource name of the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.daySlot.CalendarDaySlotView;

import androidx.viewbinding.ViewBinding;

public final class ViewCalendarDaySlotBinding implements ViewBinding {
  /**
   * This is the same ConstraintLayout that getRoot returns, cast from the view given to bind.
   */
  public final ConstraintLayout rootView;

  public final View background;

  public final CalendarDaySlotView daySlot;

  public final ImageView smartIcon;

  public final ImageView weatherIcon;

  public ViewCalendarDaySlotBinding(ConstraintLayout rootView,
      View background, CalendarDaySlotView daySlot,
      ImageView smartIcon, Guideline verticalCenter,
      ImageView weatherIcon) {
    this.rootView = rootView;
    this.background = background;
    this.daySlot = daySlot;
    this.smartIcon = smartIcon;
    this.weatherIcon = weatherIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewCalendarDaySlotBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_calendar_day_slot, null, false));
  }

  /**
   * Throws NullPointerException naming the first missing id. Throws ClassCastException if rootView
   * is not a ConstraintLayout, or if a found view is not of the type its local variable expects.
   */
  public static ViewCalendarDaySlotBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for reporting: if both background and weather_icon are missing, the message
      // names background because that lookup breaks out first.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.day_slot;
      CalendarDaySlotView daySlot = rootView.findViewById(id);
      if (daySlot == null) {
        break missingId;
      }

      id = R.id.smart_icon;
      ImageView smartIcon = rootView.findViewById(id);
      if (smartIcon == null) {
        break missingId;
      }

      id = R.id.vertical_center;
      Guideline verticalCenter = rootView.findViewById(id);
      if (verticalCenter == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new ViewCalendarDaySlotBinding((ConstraintLayout) rootView, background, daySlot,
          smartIcon, verticalCenter, weatherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
