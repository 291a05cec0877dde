/*
 * Binds the week header row, a LinearLayout whose seven day views each use the slot layout handled
 * by CalendarWeekHeaderSlotBinding. bind finds each day view by its own ID and binds it as a slot.
 * The seven slots therefore reuse the same child IDs, while each lookup stays inside its own day
 * view. The result exposes one slot binding per weekday and sets no text or images itself, so
 * callers holding the binding fill each slot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class CalendarWeekHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewFriday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewMonday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewSaturday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewSunday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewThursday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewTuesday;

  @NonNull
  public final CalendarWeekHeaderSlotBinding calendarWeekViewWednesday;

  /**
   * Parameters follow alphabetical day order, Friday first and Wednesday last, not calendar order.
   * bind passes them in that same order, so any new caller must match it or days will land in the
   * wrong fields.
   */
  public CalendarWeekHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarWeekHeaderSlotBinding friday, @NonNull CalendarWeekHeaderSlotBinding monday,
      @NonNull CalendarWeekHeaderSlotBinding saturday,
      @NonNull CalendarWeekHeaderSlotBinding sunday,
      @NonNull CalendarWeekHeaderSlotBinding thursday,
      @NonNull CalendarWeekHeaderSlotBinding tuesday,
      @NonNull CalendarWeekHeaderSlotBinding wednesday) {
    this.calendarWeekViewFriday = friday;
    this.calendarWeekViewMonday = monday;
    this.calendarWeekViewSaturday = saturday;
    this.calendarWeekViewSunday = sunday;
    this.calendarWeekViewThursday = thursday;
    this.calendarWeekViewTuesday = tuesday;
    this.calendarWeekViewWednesday = wednesday;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.calendar_week_header_view, null, false));
  }

  @NonNull
  public static CalendarWeekHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Day lookups run in alphabetical order, so if both Monday and Sunday are missing, the
    // exception names the Monday ID.
    missingId: {
      id = R.id.calendar_week_view_friday;
      View friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }
      // The slot is bound inside the day view it was found in, not from the header root, because
      // the slot IDs repeat in every day and a search from the root would return the first match
      // each time. If a day view lacks a child, the nested bind throws with that child's ID, such
      // as the weekday header ID, not the day's ID. A day view that is not a LinearLayout throws
      // ClassCastException there.
      CalendarWeekHeaderSlotBinding bindingFriday = CalendarWeekHeaderSlotBinding.bind(friday);

      id = R.id.calendar_week_view_monday;
      View monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingMonday = CalendarWeekHeaderSlotBinding.bind(monday);

      id = R.id.calendar_week_view_saturday;
      View saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingSaturday = CalendarWeekHeaderSlotBinding.bind(saturday);

      id = R.id.calendar_week_view_sunday;
      View sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingSunday = CalendarWeekHeaderSlotBinding.bind(sunday);

      id = R.id.calendar_week_view_thursday;
      View thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingThursday = CalendarWeekHeaderSlotBinding.bind(thursday);

      id = R.id.calendar_week_view_tuesday;
      View tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingTuesday = CalendarWeekHeaderSlotBinding.bind(tuesday);

      id = R.id.calendar_week_view_wednesday;
      View wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding bindingWednesday = CalendarWeekHeaderSlotBinding.bind(wednesday);

      return new CalendarWeekHeaderViewBinding((LinearLayout) rootView, bindingFriday, bindingMonday,
          bindingSaturday, bindingSunday, bindingThursday, bindingTuesday, bindingWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
