/*
 * Binds the info_window_weather_station layout: a ConstraintLayout root with a distance TextView
 * and a station name TextView. inflate creates a detached tree. bind returns a binding only when
 * both ids resolve; otherwise it throws with the missing id's name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class InfoWindowWeatherStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView stationName;

  public InfoWindowWeatherStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.distance = distance;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowWeatherStationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.info_window_weather_station, null, false));
  }

  @NonNull
  public static InfoWindowWeatherStationBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The distance text is checked before the name, so if both are absent the error names
      // distance.
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported before a root of the
      // wrong class.
      return new InfoWindowWeatherStationBinding((ConstraintLayout) rootView, distance,
          stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws NullPointerException here rather than returning null, so callers never get
    // a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
