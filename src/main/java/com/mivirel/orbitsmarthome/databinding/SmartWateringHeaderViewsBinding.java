/*
 * Binds the smart_watering_header_views layout to public fields: a LinearLayout root, a light-bulb
 * ImageView, three TextView labels and a CellView delete button. bind looks up seven IDs in order
 * and stops at the first absent one, throwing a NullPointerException that names it. When all are
 * found, it passes them with the root to the constructor. inflate inflates the layout detached and
 * delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class SmartWateringHeaderViewsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView lightBulbView;

  public final TextView numberOfSmartDevicesLabel;

  public final TextView smartWateringStatusLabel;

  public final TextView suggestTimeTextView;

  public final CellView suggestedStartTimeDeleteButton;

  public SmartWateringHeaderViewsBinding(LinearLayout rootView,
      ImageView lightBulbView,
      TextView numberOfSmartDevicesLabel, TextView smartWateringStatusLabel,
      TextView suggestTimeTextView, CellView suggestedStartTimeDeleteButton,
      TextView textView5, TextView zonesTextview) {
    this.rootView = rootView;
    this.lightBulbView = lightBulbView;
    this.numberOfSmartDevicesLabel = numberOfSmartDevicesLabel;
    this.smartWateringStatusLabel = smartWateringStatusLabel;
    this.suggestTimeTextView = suggestTimeTextView;
    this.suggestedStartTimeDeleteButton = suggestedStartTimeDeleteButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmartWateringHeaderViewsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.smart_watering_header_views, null, false));
  }

  public static SmartWateringHeaderViewsBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order decides the error. For example, with both suggest_time_text_view and textView5
    // absent, the break happens at suggest_time_text_view and the message names only that ID.
    missingId: {
      id = R.id.light_bulb_view;
      ImageView lightBulbView = rootView.findViewById(id);
      if (lightBulbView == null) {
        break missingId;
      }

      id = R.id.number_of_smart_devices_label;
      TextView numberOfSmartDevicesLabel = rootView.findViewById(id);
      if (numberOfSmartDevicesLabel == null) {
        break missingId;
      }

      id = R.id.smart_watering_status_label;
      TextView smartWateringStatusLabel = rootView.findViewById(id);
      if (smartWateringStatusLabel == null) {
        break missingId;
      }

      id = R.id.suggest_time_text_view;
      TextView suggestTimeTextView = rootView.findViewById(id);
      if (suggestTimeTextView == null) {
        break missingId;
      }

      id = R.id.suggested_start_time_delete_button;
      // The delete button is looked up as CellView, so findViewById's generic result is assigned
      // to that type. A view of another class at this ID fails with ClassCastException.
      CellView suggestedStartTimeDeleteButton = rootView.findViewById(id);
      if (suggestedStartTimeDeleteButton == null) {
        break missingId;
      }

      // textView5 and zones_textview are the last two required lookups. A layout missing either
      // fails bind even when all five exposed views are present.
      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.zones_textview;
      TextView zonesTextview = rootView.findViewById(id);
      if (zonesTextview == null) {
        break missingId;
      }

      // The root cast follows all seven lookups.
      return new SmartWateringHeaderViewsBinding((LinearLayout) rootView, lightBulbView,
          numberOfSmartDevicesLabel, smartWateringStatusLabel, suggestTimeTextView,
          suggestedStartTimeDeleteButton, textView5, zonesTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
