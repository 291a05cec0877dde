/*
 * Collects the views of the watering-schedule layout into one holder: the even, odd, interval and
 * weekday switches, the interval stepper, and the start and end date views. bind looks each id up
 * under the root in a fixed order, wraps the interval stepper in a nested ViewStepperOrbitBinding,
 * and throws a NullPointerException naming the first id it cannot find. Callers pass an
 * already-inflated view to bind; the root is kept as a plain View, so any root type is accepted
 * without a cast.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class WateringScheduleBinding implements ViewBinding {
  private final View rootView;

  public final TextView endDate;

  public final TextView endDateX;

  /**
   * endLayout and startLayout are the LinearLayoutCompat containers around the end and start date
   * views, each found by its own id.
   */
  public final LinearLayoutCompat endLayout;

  public final SwitchMaterial programEven;

  public final SwitchMaterial programInterval;

  /**
   * The interval stepper is an included layout, so it is exposed as its own binding rather than as
   * a view.
   */
  public final ViewStepperOrbitBinding programIntervalInfo;

  public final TextView programIntervalStart;

  /**
   * The start cell is the RelativeLayout container; programIntervalStart is looked up separately
   * by its own id, not through the cell.
   */
  public final RelativeLayout programIntervalStartCell;

  public final SwitchMaterial programOdd;

  public final TextView programScheduleHeader;

  public final SwitchMaterial programWeekdays;

  /**
   * The weekday cells container is held apart from the programWeekdays switch.
   */
  public final LinearLayout programWeekdaysCells;

  public final TextView startDate;

  public final TextView startDateX;

  public final LinearLayoutCompat startLayout;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id; many share the TextView or
   * SwitchMaterial type, so a swapped pair such as endDate and endDateX compiles but wires the
   * wrong view.
   */
  public WateringScheduleBinding(View rootView, TextView endDate,
      TextView endDateX, LinearLayoutCompat endLayout,
      SwitchMaterial programEven, SwitchMaterial programInterval,
      ViewStepperOrbitBinding programIntervalInfo,
      TextView programIntervalStart,
      RelativeLayout programIntervalStartCell, SwitchMaterial programOdd,
      TextView programScheduleHeader, SwitchMaterial programWeekdays,
      LinearLayout programWeekdaysCells, TextView startDate,
      AppCompatTextView startDateText,
      TextView startDateX, LinearLayoutCompat startLayout) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateX = endDateX;
    this.endLayout = endLayout;
    this.programEven = programEven;
    this.programInterval = programInterval;
    this.programIntervalInfo = programIntervalInfo;
    this.programIntervalStart = programIntervalStart;
    this.programIntervalStartCell = programIntervalStartCell;
    this.programOdd = programOdd;
    this.programScheduleHeader = programScheduleHeader;
    this.programWeekdays = programWeekdays;
    this.programWeekdaysCells = programWeekdaysCells;
    this.startDate = startDate;
    this.startDateX = startDateX;
    this.startLayout = startLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WateringScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the message names the first missing view; for
      // example, a layout lacking both end_layout and start_layout reports end_layout.
      id = R.id.end_date;
      TextView endDate = rootView.findViewById(R.id.end_date);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_x;
      TextView endDateX = rootView.findViewById(R.id.end_date_x);
      if (endDateX == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayoutCompat endLayout = rootView.findViewById(R.id.end_layout);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.program_even;
      SwitchMaterial programEven = rootView.findViewById(R.id.program_even);
      if (programEven == null) {
        break missingId;
      }

      id = R.id.program_interval;
      SwitchMaterial programInterval = rootView.findViewById(R.id.program_interval);
      if (programInterval == null) {
        break missingId;
      }

      // Found as a plain View and then handed to ViewStepperOrbitBinding.bind, which builds the
      // nested binding for the included stepper.
      id = R.id.program_interval_info;
      View programIntervalInfo = rootView.findViewById(R.id.program_interval_info);
      if (programIntervalInfo == null) {
        break missingId;
      }
      ViewStepperOrbitBinding programIntervalInfoBinding = ViewStepperOrbitBinding.bind(programIntervalInfo);

      id = R.id.program_interval_start;
      TextView programIntervalStart = rootView.findViewById(R.id.program_interval_start);
      if (programIntervalStart == null) {
        break missingId;
      }

      id = R.id.program_interval_start_cell;
      RelativeLayout programIntervalStartCell = rootView.findViewById(R.id.program_interval_start_cell);
      if (programIntervalStartCell == null) {
        break missingId;
      }

      id = R.id.program_odd;
      SwitchMaterial programOdd = rootView.findViewById(R.id.program_odd);
      if (programOdd == null) {
        break missingId;
      }

      id = R.id.program_schedule_header;
      TextView programScheduleHeader = rootView.findViewById(R.id.program_schedule_header);
      if (programScheduleHeader == null) {
        break missingId;
      }

      id = R.id.program_weekdays;
      SwitchMaterial programWeekdays = rootView.findViewById(R.id.program_weekdays);
      if (programWeekdays == null) {
        break missingId;
      }

      id = R.id.program_weekdays_cells;
      LinearLayout programWeekdaysCells = rootView.findViewById(R.id.program_weekdays_cells);
      if (programWeekdaysCells == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = rootView.findViewById(R.id.start_date);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      AppCompatTextView startDateText = rootView.findViewById(R.id.start_date_text);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_date_x;
      TextView startDateX = rootView.findViewById(R.id.start_date_x);
      if (startDateX == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayoutCompat startLayout = rootView.findViewById(R.id.start_layout);
      if (startLayout == null) {
        break missingId;
      }

      // Every lookup above has to succeed before the holder is built, so bind never returns a
      // partly filled binding.
      return new WateringScheduleBinding(rootView, endDate, endDateX, endLayout, programEven,
          programInterval, programIntervalInfoBinding, programIntervalStart,
          programIntervalStartCell, programOdd, programScheduleHeader, programWeekdays,
          programWeekdaysCells, startDate, startDateText, startDateX, startLayout);
    }
    // getResourceName converts the numeric id into a readable name for the exception, which bind
    // throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
