/*
 * Holds typed references to the views of the fragment_ht_watering_schedule layout, so a screen can
 * reach its toolbar, next button and schedule view without doing its own lookups. inflate builds
 * the layout detached from any parent and hands the result to bind. bind finds each required child
 * by id, wraps the toolbar in its own binding and passes everything to the constructor. A layout
 * lacking any required id makes bind throw instead of returning a partial object, so every field
 * holds a view once construction finishes.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.WateringScheduleView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtWateringScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final WateringScheduleView wateringSchedule;

  public FragmentHtWateringScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull Button nextButton,
      @NonNull LinearLayout topLayout, @NonNull WateringScheduleView wateringSchedule) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.nextButton = nextButton;
    this.wateringSchedule = wateringSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtWateringScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the returned root unattached; the caller adds
    // getRoot() to its container itself.
    return bind(inflater.inflate(R.layout.fragment_ht_watering_schedule, null, false));
  }

  @NonNull
  public static FragmentHtWateringScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      View back_toolbar;
      back_toolbar = rootView.findViewById(R.id.back_toolbar);
      // The null check comes before BackToolbarBinding.bind, so that call is never handed a null
      // view.
      if (back_toolbar == null) {
        id = R.id.back_toolbar;
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      Button nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
        break missingId;
      }

      // top_layout must exist for bind to succeed. Its check sits between the button and the
      // schedule view, so a layout missing several ids reports the first one in this order.
      LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }

      WateringScheduleView wateringSchedule = rootView.findViewById(R.id.watering_schedule);
      if (wateringSchedule == null) {
        id = R.id.watering_schedule;
        break missingId;
      }

      return new FragmentHtWateringScheduleBinding((RelativeLayout) rootView, binding_backToolbar,
          nextButton, topLayout, wateringSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
