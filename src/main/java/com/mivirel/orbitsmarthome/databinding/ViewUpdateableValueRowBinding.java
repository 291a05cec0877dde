/*
 * Wraps a row view and exposes its label and value TextViews, which bind looks up by id and
 * requires to exist.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUpdateableValueRowBinding implements ViewBinding {
  private final View rootView;

  public final TextView rowLabel;

  public final TextView rowValue;

  public ViewUpdateableValueRowBinding(View rootView, TextView label,
      TextView value) {
    this.rootView = rootView;
    this.rowLabel = label;
    this.rowValue = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewUpdateableValueRowBinding bind(View rootView) {
    int id;
    // id holds the view being checked, so breaking out reports the first missing one; the label is
    // checked before the value.
    missingId: {
      id = R.id.row_label;
      TextView label = rootView.findViewById(R.id.row_label);
      if (label == null) {
        break missingId;
      }

      id = R.id.row_value;
      TextView value = rootView.findViewById(R.id.row_value);
      if (value == null) {
        break missingId;
      }

      return new ViewUpdateableValueRowBinding(rootView, label, value);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
