/*
 * Binds one full-width row of the catch-cup results layout: a title, a value with its unit, and
 * edit and warning icons inside a RelativeLayout root. inflate creates the row without a parent
 * and calls bind. bind looks up six ids with the cup_results_full_row_ prefix in order and builds
 * the binding, or throws naming the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCatchCupsResultsFullRowBinding implements ViewBinding {
  /**
   * The same RelativeLayout that getRoot returns; it is public here, so callers can also read it
   * directly.
   */
  public final RelativeLayout rootView;

  public final ImageView editIcon;

  public final TextView titleText;

  public final TextView unitText;

  public final TextView valueText;

  public final ImageView warningIcon;

  public ViewCatchCupsResultsFullRowBinding(RelativeLayout rootView,
      ImageView editIcon, TextView titleText, TextView unitText,
      TextView valueText, LinearLayout valueHolder,
      ImageView warningIcon) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
    this.warningIcon = warningIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewCatchCupsResultsFullRowBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_catch_cups_results_full_row, null, false));
  }

  /**
   * Each lookup sets id first, so the exception message names exactly the view whose null result
   * broke out of the block. Once one view is missing, later views are not checked.
   */
  public static ViewCatchCupsResultsFullRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cup_results_full_row_edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.cup_results_full_row_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cup_results_full_row_unit;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.cup_results_full_row_value;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The value holder is required like the other views, so a layout lacking it cannot be bound.
      id = R.id.cup_results_full_row_value_holder;
      LinearLayout valueHolder = rootView.findViewById(id);
      if (valueHolder == null) {
        break missingId;
      }

      id = R.id.cup_results_full_row_warning;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new ViewCatchCupsResultsFullRowBinding((RelativeLayout) rootView, editIcon, titleText,
          unitText, valueText, valueHolder, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
