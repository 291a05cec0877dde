/*
 * Wraps the week calendar layout. bind requires the week container, a divider and seven day slots,
 * and wraps each day slot in its own ViewCalendarDaySlotBinding. inflate builds the layout with no
 * parent and passes it to bind. The root and the seven nested day bindings are kept as fields; a
 * missing view stops bind with a NullPointerException naming its id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewWeekViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Each day binding is built from the view with the matching day-slot id.
   */
  public final ViewCalendarDaySlotBinding fridaySlot;

  public final ViewCalendarDaySlotBinding mondaySlot;

  public final ViewCalendarDaySlotBinding saturdaySlot;

  public final ViewCalendarDaySlotBinding sundaySlot;

  public final ViewCalendarDaySlotBinding thursdaySlot;

  public final ViewCalendarDaySlotBinding tuesdaySlot;

  public final ViewCalendarDaySlotBinding wednesdaySlot;

  /**
   * Day arguments arrive in the alphabetical order bind uses, friday first; they all share one
   * type, so two swapped arguments compile but attach slots to the wrong days.
   */
  public ViewWeekViewBinding(LinearLayout rootView, LinearLayout calendarWeekLayout,
      View catchCupTestDivider,
      ViewCalendarDaySlotBinding fridaySlot, ViewCalendarDaySlotBinding mondaySlot,
      ViewCalendarDaySlotBinding saturdaySlot,
      ViewCalendarDaySlotBinding sundaySlot,
      ViewCalendarDaySlotBinding thursdaySlot,
      ViewCalendarDaySlotBinding tuesdaySlot,
      ViewCalendarDaySlotBinding wednesdaySlot) {
    this.rootView = rootView;
    this.fridaySlot = fridaySlot;
    this.mondaySlot = mondaySlot;
    this.saturdaySlot = saturdaySlot;
    this.sundaySlot = sundaySlot;
    this.thursdaySlot = thursdaySlot;
    this.tuesdaySlot = tuesdaySlot;
    this.wednesdaySlot = wednesdaySlot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewWeekViewBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root's layout params from the XML are not
    // applied, and the view is not added to any container.
    return bind(inflater.inflate(R.layout.view_week_view, null, false));
  }

  public static ViewWeekViewBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup in this fixed order, so the exception names the first
      // missing id; for example, a layout lacking both the monday and sunday slots reports monday.
      id = R.id.calendar_week_layout;
      LinearLayout calendarWeekLayout = rootView.findViewById(R.id.calendar_week_layout);
      if (calendarWeekLayout == null) {
        break missingId;
      }

      id = R.id.catch_cup_test_divider;
      View catchCupTestDivider = rootView.findViewById(R.id.catch_cup_test_divider);
      if (catchCupTestDivider == null) {
        break missingId;
      }

      id = R.id.friday_day_slot;
      View fridaySlot = rootView.findViewById(R.id.friday_day_slot);
      if (fridaySlot == null) {
        break missingId;
      }
      // Each slot is bound as soon as it is found, before the remaining days are looked up.
      ViewCalendarDaySlotBinding fridaySlotBinding = ViewCalendarDaySlotBinding.bind(fridaySlot);

      id = R.id.monday_day_slot;
      View mondaySlot = rootView.findViewById(R.id.monday_day_slot);
      if (mondaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding mondaySlotBinding = ViewCalendarDaySlotBinding.bind(mondaySlot);

      id = R.id.saturday_day_slot;
      View saturdaySlot = rootView.findViewById(R.id.saturday_day_slot);
      if (saturdaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding saturdaySlotBinding = ViewCalendarDaySlotBinding.bind(saturdaySlot);

      id = R.id.sunday_day_slot;
      View sundaySlot = rootView.findViewById(R.id.sunday_day_slot);
      if (sundaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding sundaySlotBinding = ViewCalendarDaySlotBinding.bind(sundaySlot);

      id = R.id.thursday_day_slot;
      View thursdaySlot = rootView.findViewById(R.id.thursday_day_slot);
      if (thursdaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding thursdaySlotBinding = ViewCalendarDaySlotBinding.bind(thursdaySlot);

      id = R.id.tuesday_day_slot;
      View tuesdaySlot = rootView.findViewById(R.id.tuesday_day_slot);
      if (tuesdaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding tuesdaySlotBinding = ViewCalendarDaySlotBinding.bind(tuesdaySlot);

      id = R.id.wednesday_day_slot;
      View wednesdaySlot = rootView.findViewById(R.id.wednesday_day_slot);
      if (wednesdaySlot == null) {
        break missingId;
      }
      ViewCalendarDaySlotBinding wednesdaySlotBinding = ViewCalendarDaySlotBinding.bind(wednesdaySlot);

      // The cast requires the layout root to be a LinearLayout; any other root fails here with a
      // ClassCastException, after all lookups have succeeded.
      return new ViewWeekViewBinding((LinearLayout) rootView, calendarWeekLayout, catchCupTestDivider,
          fridaySlotBinding, mondaySlotBinding,
          saturdaySlotBinding, sundaySlotBinding, thursdaySlotBinding, tuesdaySlotBinding,
          wednesdaySlotBinding);
    }
    // Converts the numeric id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
