/*
 * Maps the fragment_auto_turn_off layout onto a toolbar, four switches and six text views under a
 * LinearLayout root. inflate creates the tree with no parent and passes the root to bind. bind
 * finds each of the eleven views by id in order and only then calls the constructor. The first id
 * that returns null ends the search and is reported by name in a NullPointerException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAutoTurnOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain appcompat Toolbar, unlike the layouts here that wrap their toolbar in
   * BackToolbarBinding.
   */
  @NonNull
  public final Toolbar autoOffToolbar;

  @NonNull
  public final SwitchMaterial autoTurnOffAnnuallySwitch;

  @NonNull
  public final SwitchMaterial autoTurnOffSwitch;

  @NonNull
  public final TextView autoTurnOffTime;

  @NonNull
  public final SwitchMaterial autoTurnOnAnnuallySwitch;

  @NonNull
  public final SwitchMaterial autoTurnOnSwitch;

  @NonNull
  public final TextView autoTurnOnTime;

  @NonNull
  public final TextView repeatAnnuallyOffText;

  @NonNull
  public final TextView repeatAnnuallyOnText;

  @NonNull
  public final TextView shutOffDateText;

  @NonNull
  public final TextView shutOnDateText;

  /**
   * Stores the eleven views as passed; nothing here rejects null, so a caller other than bind must
   * supply every view itself.
   */
  public FragmentAutoTurnOffBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar autoOffToolbar, @NonNull SwitchMaterial autoTurnOffAnnuallySwitch,
      @NonNull SwitchMaterial autoTurnOffSwitch, @NonNull TextView autoTurnOffTime,
      @NonNull SwitchMaterial autoTurnOnAnnuallySwitch, @NonNull SwitchMaterial autoTurnOnSwitch,
      @NonNull TextView autoTurnOnTime, @NonNull TextView repeatAnnuallyOffText,
      @NonNull TextView repeatAnnuallyOnText, @NonNull TextView shutOffDateText,
      @NonNull TextView shutOnDateText) {
    this.rootView = rootView;
    this.autoOffToolbar = autoOffToolbar;
    this.autoTurnOffAnnuallySwitch = autoTurnOffAnnuallySwitch;
    this.autoTurnOffSwitch = autoTurnOffSwitch;
    this.autoTurnOffTime = autoTurnOffTime;
    this.autoTurnOnAnnuallySwitch = autoTurnOnAnnuallySwitch;
    this.autoTurnOnSwitch = autoTurnOnSwitch;
    this.autoTurnOnTime = autoTurnOnTime;
    this.repeatAnnuallyOffText = repeatAnnuallyOffText;
    this.repeatAnnuallyOnText = repeatAnnuallyOnText;
    this.shutOffDateText = shutOffDateText;
    this.shutOnDateText = shutOnDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoTurnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false gives back a detached root, which the
    // caller must attach.
    return bind(inflater.inflate(R.layout.fragment_auto_turn_off, null, false));
  }

  @NonNull
  public static FragmentAutoTurnOffBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out of this block leaves the id of the
    // first view not found. With the first six views present but auto_turn_on_time absent, the
    // error names auto_turn_on_time.
    missingId: {
      id = R.id.auto_off_toolbar;
      Toolbar autoOffToolbar = rootView.findViewById(id);
      if (autoOffToolbar == null) {
        break missingId;
      }

      id = R.id.auto_turn_off_annually_switch;
      // The SwitchMaterial type comes from this assignment; a view with this id but of another
      // class throws ClassCastException here instead of being reported as missing.
      SwitchMaterial autoTurnOffAnnuallySwitch = rootView.findViewById(id);
      if (autoTurnOffAnnuallySwitch == null) {
        break missingId;
      }

      id = R.id.auto_turn_off_switch;
      SwitchMaterial autoTurnOffSwitch = rootView.findViewById(id);
      if (autoTurnOffSwitch == null) {
        break missingId;
      }

      id = R.id.auto_turn_off_time;
      TextView autoTurnOffTime = rootView.findViewById(id);
      if (autoTurnOffTime == null) {
        break missingId;
      }

      id = R.id.auto_turn_on_annually_switch;
      SwitchMaterial autoTurnOnAnnuallySwitch = rootView.findViewById(id);
      if (autoTurnOnAnnuallySwitch == null) {
        break missingId;
      }

      id = R.id.auto_turn_on_switch;
      SwitchMaterial autoTurnOnSwitch = rootView.findViewById(id);
      if (autoTurnOnSwitch == null) {
        break missingId;
      }

      id = R.id.auto_turn_on_time;
      TextView autoTurnOnTime = rootView.findViewById(id);
      if (autoTurnOnTime == null) {
        break missingId;
      }

      id = R.id.repeat_annually_off_text;
      TextView repeatAnnuallyOffText = rootView.findViewById(id);
      if (repeatAnnuallyOffText == null) {
        break missingId;
      }

      id = R.id.repeat_annually_on_text;
      TextView repeatAnnuallyOnText = rootView.findViewById(id);
      if (repeatAnnuallyOnText == null) {
        break missingId;
      }

      id = R.id.shut_off_date_text;
      TextView shutOffDateText = rootView.findViewById(id);
      if (shutOffDateText == null) {
        break missingId;
      }

      id = R.id.shut_on_date_text;
      TextView shutOnDateText = rootView.findViewById(id);
      if (shutOnDateText == null) {
        break missingId;
      }

      // Reachable only after all eleven lookups found a view; the cast demands a LinearLayout
      // root.
      return new FragmentAutoTurnOffBinding((LinearLayout) rootView, autoOffToolbar,
          autoTurnOffAnnuallySwitch, autoTurnOffSwitch, autoTurnOffTime, autoTurnOnAnnuallySwitch,
          autoTurnOnSwitch, autoTurnOnTime, repeatAnnuallyOffText, repeatAnnuallyOnText,
          shutOffDateText, shutOnDateText);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
