/*
 * Holds the views of the flow meter calibration layout: a LinearLayout root and two EditTexts.
 * inflate() inflates with no parent and passes the result to bind(), which looks up each required
 * view by id. bind() throws NullPointerException naming the first id it cannot find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFlowMeterCalibrationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText kValue;

  public final EditText offsetValue;

  public FragmentFlowMeterCalibrationBinding(LinearLayout rootView,
      EditText kValue, EditText offsetValue) {
    this.rootView = rootView;
    this.kValue = kValue;
    this.offsetValue = offsetValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFlowMeterCalibrationBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_flow_meter_calibration, null, false));
  }

  public static FragmentFlowMeterCalibrationBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding that view's id, so the
    // message names exactly the missing view.
    missingId: {
      id = R.id.k_value;
      EditText kValue = rootView.findViewById(id);
      if (kValue == null) {
        break missingId;
      }

      id = R.id.offset_value;
      EditText offsetValue = rootView.findViewById(id);
      if (offsetValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentFlowMeterCalibrationBinding((LinearLayout) rootView, kValue,
          offsetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
