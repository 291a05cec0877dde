/*
 * Holds typed references to the thirteen child views of the devices timer row plus its
 * LinearLayout root. inflate builds the layout with no parent and hands it to bind. bind looks up
 * each child by id in a fixed order inside a labeled block. The first null lookup breaks out and
 * becomes a NullPointerException naming that id, so bind returns a binding only when all thirteen
 * views are found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderDevicesTimerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView chevronIcon;

  public final AppCompatTextView endDate;

  public final AppCompatTextView endDateText;

  public final FrameLayout frame;

  public final CellView holderTimerDevicesCell;

  public final TextView holderTimerDevicesName;

  public final SwitchMaterial holderTimerDevicesSwitch;

  public final TextView holderWateringFrequency;

  /**
   * Typed as TextView, so the padding_view entry must be a TextView or subclass for the cast in
   * bind to succeed.
   */
  public final TextView paddingView;

  public final TextView programTypeLabel;

  public final AppCompatTextView startDate;

  public final AppCompatTextView startDateText;

  public final RelativeLayout startEndDatesLayout;

  /**
   * Stores the views as given and does no null checks of its own; the non-null guarantee comes
   * from bind.
   */
  public ViewHolderDevicesTimerBinding(LinearLayout rootView,
      ImageView chevronIcon, AppCompatTextView endDate,
      AppCompatTextView endDateText, FrameLayout frame,
      CellView holderTimerDevicesCell, TextView holderTimerDevicesName,
      SwitchMaterial holderTimerDevicesSwitch, TextView holderWateringFrequency,
      TextView paddingView, TextView programTypeLabel,
      AppCompatTextView startDate, AppCompatTextView startDateText,
      RelativeLayout startEndDatesLayout) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.frame = frame;
    this.holderTimerDevicesCell = holderTimerDevicesCell;
    this.holderTimerDevicesName = holderTimerDevicesName;
    this.holderTimerDevicesSwitch = holderTimerDevicesSwitch;
    this.holderWateringFrequency = holderWateringFrequency;
    this.paddingView = paddingView;
    this.programTypeLabel = programTypeLabel;
    this.startDate = startDate;
    this.startDateText = startDateText;
    this.startEndDatesLayout = startEndDatesLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHolderDevicesTimerBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached, and any layout_ attributes on
    // it are not turned into LayoutParams.
    return bind(inflater.inflate(R.layout.view_holder_devices_timer, null, false));
  }

  public static ViewHolderDevicesTimerBinding bind(View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup came
    // back null.
    int id;
    // Each step assigns id first, then breaks out of this block on a null result. Control reaches
    // the return only when every lookup succeeds.
    missingId: {
      id = R.id.chevron_icon;
      // A null rootView throws NullPointerException here, before any id is named. If the id exists
      // on a view of another type, the cast throws ClassCastException instead of the missing-view
      // error.
      ImageView chevronIcon = (ImageView) rootView.findViewById(id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.end_date;
      AppCompatTextView endDate = (AppCompatTextView) rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      AppCompatTextView endDateText = (AppCompatTextView) rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.holder_timer_devices_cell;
      CellView holderTimerDevicesCell = (CellView) rootView.findViewById(id);
      if (holderTimerDevicesCell == null) {
        break missingId;
      }

      id = R.id.holder_timer_devices_name;
      TextView holderTimerDevicesName = (TextView) rootView.findViewById(id);
      if (holderTimerDevicesName == null) {
        break missingId;
      }

      id = R.id.holder_timer_devices_switch;
      SwitchMaterial holderTimerDevicesSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (holderTimerDevicesSwitch == null) {
        break missingId;
      }

      id = R.id.holder_watering_frequency;
      TextView holderWateringFrequency = (TextView) rootView.findViewById(id);
      if (holderWateringFrequency == null) {
        break missingId;
      }

      id = R.id.padding_view;
      TextView paddingView = (TextView) rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.program_type_label;
      TextView programTypeLabel = (TextView) rootView.findViewById(id);
      if (programTypeLabel == null) {
        break missingId;
      }

      id = R.id.start_date;
      AppCompatTextView startDate = (AppCompatTextView) rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      AppCompatTextView startDateText = (AppCompatTextView) rootView.findViewById(id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_end_dates_layout;
      RelativeLayout startEndDatesLayout = (RelativeLayout) rootView.findViewById(id);
      if (startEndDatesLayout == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds. A root that is not a
      // LinearLayout therefore throws ClassCastException even though all children were found.
      return new ViewHolderDevicesTimerBinding((LinearLayout) rootView, chevronIcon, endDate,
          endDateText, frame, holderTimerDevicesCell, holderTimerDevicesName, holderTimerDevicesSwitch,
          holderWateringFrequency, paddingView, programTypeLabel, startDate, startDateText,
          startEndDatesLayout);
    }
    // Reached only through a break. getResourceName gives package:type/entry, for example
    // com.mivirel.orbitsmarthome:id/end_date, which points at the layout entry that must be
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
