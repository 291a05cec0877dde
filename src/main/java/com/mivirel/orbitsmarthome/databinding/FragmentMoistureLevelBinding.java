/*
 * Holds the views of the fragment_moisture_level layout: a back toolbar binding, a ZoneBubbleView
 * and a description text. inflate inflates the layout without a parent and calls bind. bind finds
 * each child by id in order and wraps the toolbar view after confirming it is non-null. It then
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.ZoneBubbleView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoistureLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final ZoneBubbleView moistureLevelView;

  @NonNull
  public final TextView zoneMoistureLevelDescription;

  /**
   * Every parameter is assigned to a final field exactly once, so the binding cannot later be
   * pointed at other views.
   */
  public FragmentMoistureLevelBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull ZoneBubbleView moistureLevelView,
      @NonNull TextView zoneMoistureLevelDescription) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.moistureLevelView = moistureLevelView;
    this.zoneMoistureLevelDescription = zoneMoistureLevelDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoistureLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_moisture_level, null, false));
  }

  @NonNull
  public static FragmentMoistureLevelBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      View back_toolbar;
      back_toolbar = rootView.findViewById(R.id.back_toolbar);
      if (back_toolbar == null) {
        id = R.id.back_toolbar;
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      ZoneBubbleView moistureLevelView = rootView.findViewById(R.id.moisture_level_view);
      if (moistureLevelView == null) {
        id = R.id.moisture_level_view;
        break missingId;
      }

      TextView zoneMoistureLevelDescription = rootView.findViewById(R.id.zone_moisture_level_description);
      if (zoneMoistureLevelDescription == null) {
        id = R.id.zone_moisture_level_description;
        break missingId;
      }

      return new FragmentMoistureLevelBinding((LinearLayout) rootView, binding_backToolbar,
          moistureLevelView, zoneMoistureLevelDescription);
    }
    // This line is reached only through a break, with id holding the first missing view. An id
    // absent from the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
