/*
 * Binds the alarm configuration screen, a ConstraintLayout holding failure and warning edit texts
 * and a header text. bind requires all three ids, yet the binding keeps no child fields, so any
 * access to the edit texts has to go through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAlarmConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child views are accepted so bind can pass what it found, but only the root is assigned.
   */
  public FragmentAlarmConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText alarmFailureEditText, @NonNull EditText alarmWarningEditText,
      @NonNull TextView rainDelayHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_alarm_config, null, false));
  }

  @NonNull
  public static FragmentAlarmConfigBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alarm_failure_edit_text;
      EditText alarmFailureEditText = rootView.findViewById(id);
      if (alarmFailureEditText == null) {
        break missingId;
      }

      id = R.id.alarm_warning_edit_text;
      EditText alarmWarningEditText = rootView.findViewById(id);
      if (alarmWarningEditText == null) {
        break missingId;
      }

      id = R.id.rain_delay_header;
      TextView rainDelayHeader = rootView.findViewById(id);
      if (rainDelayHeader == null) {
        break missingId;
      }

      // Reached only when alarm_failure_edit_text, alarm_warning_edit_text and rain_delay_header
      // all resolve; otherwise the first absent one is named in the exception below.
      return new FragmentAlarmConfigBinding((ConstraintLayout) rootView, alarmFailureEditText,
          alarmWarningEditText, rainDelayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
