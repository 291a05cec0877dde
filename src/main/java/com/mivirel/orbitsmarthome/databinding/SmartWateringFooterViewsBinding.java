/*
 * Binds the smart_watering_footer_views layout and exposes its parts as public fields: a
 * LinearLayout root holding three SelectableRow entries (location, watering restrictions, weather
 * adjustments), an add-zones RelativeLayout and a zones-timer TextView. bind looks up six IDs in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID. inflate is bind applied to a detached inflation
 * of the layout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

import androidx.viewbinding.ViewBinding;

public final class SmartWateringFooterViewsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout addZonesViewHolder;

  public final SelectableRow locationTextView;

  public final TextView zonesTimerTextView;

  public final SelectableRow smartWateringRestrictionsTextView;

  public final SelectableRow weatherAdjustmentsTextView;

  /**
   * Parameter order differs from field order: locationTextView comes before addZonesViewHolder,
   * matching the order in which bind finds them.
   */
  public SmartWateringFooterViewsBinding(LinearLayout rootView,
      CellView blueButton,
      SelectableRow locationTextView, RelativeLayout addZonesViewHolder,
      TextView zonesTimerTextView,
      SelectableRow smartWateringRestrictionsTextView,
      SelectableRow weatherAdjustmentsTextView) {
    this.rootView = rootView;
    this.addZonesViewHolder = addZonesViewHolder;
    this.locationTextView = locationTextView;
    this.zonesTimerTextView = zonesTimerTextView;
    this.smartWateringRestrictionsTextView = smartWateringRestrictionsTextView;
    this.weatherAdjustmentsTextView = weatherAdjustmentsTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmartWateringFooterViewsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.smart_watering_footer_views, null, false));
  }

  public static SmartWateringFooterViewsBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // blue_button is the first required view. A layout without it fails here before any other
      // lookup, whatever else is missing.
      id = R.id.blue_button;
      CellView blueButton = rootView.findViewById(id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      SelectableRow locationTextView = rootView.findViewById(id);
      if (locationTextView == null) {
        break missingId;
      }

      // Field names drop the set_ prefix of the IDs: set_add_zones_view_holder becomes
      // addZonesViewHolder and set_zones_timer_textview becomes zonesTimerTextView.
      id = R.id.set_add_zones_view_holder;
      RelativeLayout addZonesViewHolder = rootView.findViewById(id);
      if (addZonesViewHolder == null) {
        break missingId;
      }

      id = R.id.set_zones_timer_textview;
      TextView zonesTimerTextView = rootView.findViewById(id);
      if (zonesTimerTextView == null) {
        break missingId;
      }

      id = R.id.smart_watering_restrictions_text_view;
      SelectableRow smartWateringRestrictionsTextView = rootView.findViewById(id);
      if (smartWateringRestrictionsTextView == null) {
        break missingId;
      }

      id = R.id.weather_adjustments_text_view;
      SelectableRow weatherAdjustmentsTextView = rootView.findViewById(id);
      if (weatherAdjustmentsTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed.
      return new SmartWateringFooterViewsBinding((LinearLayout) rootView, blueButton,
          locationTextView, addZonesViewHolder, zonesTimerTextView, smartWateringRestrictionsTextView,
          weatherAdjustmentsTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the whole ID
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
