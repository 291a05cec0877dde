/*
 * Binds the fragment_ht_zone_start_time layout, exposing the program name field, start time text,
 * back toolbar and next button as final fields. inflate creates the layout with no parent and
 * passes it to bind. bind looks up each id in turn and throws a NullPointerException naming the
 * first missing one; on success the constructor stores the found views.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtZoneStartTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText htProgramName;

  @NonNull
  public final TextView htStartTime;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final BackToolbarBinding htStartTimeToolbar;

  /**
   * The parameters are stored under the ht-prefixed field names, so programName lands in
   * htProgramName and startTimeToolbar in htStartTimeToolbar.
   */
  public FragmentHtZoneStartTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText programName, @NonNull TextView startTime, @NonNull BackToolbarBinding startTimeToolbar,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.htProgramName = programName;
    this.htStartTime = startTime;
    this.htStartTimeToolbar = startTimeToolbar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtZoneStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_ht_zone_start_time, null, false));
  }

  @NonNull
  public static FragmentHtZoneStartTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      EditText programName = rootView.findViewById(R.id.ht_program_name);
      if (programName == null) {
        id = R.id.ht_program_name;
        break missingId;
      }

      TextView startTime = rootView.findViewById(R.id.ht_start_time);
      if (startTime == null) {
        id = R.id.ht_start_time;
        break missingId;
      }

      // Fetched as a plain View because only its wrapper binding is kept. The wrapping happens
      // after the null check, so it never sees null.
      View ht_start_time_toolbar = rootView.findViewById(R.id.ht_start_time_toolbar);
      if (ht_start_time_toolbar == null) {
        id = R.id.ht_start_time_toolbar;
        break missingId;
      }
      BackToolbarBinding startTimeToolbar = BackToolbarBinding.bind(ht_start_time_toolbar);

      Button nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
        break missingId;
      }

      return new FragmentHtZoneStartTimeBinding((RelativeLayout) rootView, programName, startTime,
          startTimeToolbar, nextButton);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; e.g. an
    // absent next_button is reported by that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
