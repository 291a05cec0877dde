/*
 * Wraps the fragment_temp_config layout: a ConstraintLayout root with two EditText fields and a
 * header text. bind requires all three children by ID and throws, naming the first missing one.
 * inflate builds the tree without a parent and delegates to bind.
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

public final class FragmentTempConfigBinding implements ViewBinding {
  /**
   * rootView is public here, so callers can read it directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText alarmFailureEditText;

  @NonNull
  public final EditText alarmWarningEditText;

  /**
   * rainDelayHeader must be found by bind but is not stored in any field.
   */
  public FragmentTempConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText alarmFailureEditText, @NonNull EditText alarmWarningEditText,
      @NonNull TextView rainDelayHeader) {
    this.rootView = rootView;
    this.alarmFailureEditText = alarmFailureEditText;
    this.alarmWarningEditText = alarmWarningEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_temp_config, null, false));
  }

  @NonNull
  public static FragmentTempConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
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

      // Last lookup: a layout with both edit texts but no rain_delay_header still fails, and the
      // message names package:id/rain_delay_header.
      id = R.id.rain_delay_header;
      TextView rainDelayHeader = rootView.findViewById(id);
      if (rainDelayHeader == null) {
        break missingId;
      }

      return new FragmentTempConfigBinding((ConstraintLayout) rootView, alarmFailureEditText,
          alarmWarningEditText, rainDelayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
