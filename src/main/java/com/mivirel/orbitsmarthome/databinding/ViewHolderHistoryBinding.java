/*
 * Binds the history row layout: a LinearLayout root holding one SelectableRow found by the
 * zone_water_history id. inflate parses the layout with no parent, and bind performs the lookup.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SelectableRow zoneWaterHistory;

  public ViewHolderHistoryBinding(LinearLayout rootView, SelectableRow zoneWaterHistory) {
    this.rootView = rootView;
    this.zoneWaterHistory = zoneWaterHistory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHolderHistoryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_history, null, false));
  }

  public static ViewHolderHistoryBinding bind(View rootView) {
    int id;
    // With only one lookup, the labeled block still follows the shared pattern: a break lands on
    // the code that turns id into a resource name for the exception.
    missingId: {
      id = R.id.zone_water_history;
      SelectableRow zoneWaterHistory = (SelectableRow) rootView.findViewById(id);
      if (zoneWaterHistory == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ViewHolderHistoryBinding((LinearLayout) rootView, zoneWaterHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
