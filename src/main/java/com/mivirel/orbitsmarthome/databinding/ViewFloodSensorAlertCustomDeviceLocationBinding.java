/*
 * Inflates the custom device location layout for a flood sensor alert and binds its location text
 * field, exposing it together with the RelativeLayout root. Both inflate overloads funnel into
 * bind, which looks the field up by id. When the field is absent, bind throws a
 * NullPointerException naming the resource, so a layout lacking it fails at bind time rather than
 * on first use.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewFloodSensorAlertCustomDeviceLocationBinding implements ViewBinding {
  @NonNull
  public final EditText locationEditText;

  @NonNull
  public final RelativeLayout rootView;

  public ViewFloodSensorAlertCustomDeviceLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText locationEditText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.locationEditText = locationEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloodSensorAlertCustomDeviceLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloodSensorAlertCustomDeviceLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root element's layout params.
    View root = inflater.inflate(R.layout.view_flood_sensor_alert_custom_device_location, parent,
        false);
    // Attach to the parent when asked.
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloodSensorAlertCustomDeviceLocationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.flood_sensor_custom_location_alert_device_location_edit_text;
      EditText locationEditText = rootView.findViewById(id);
      if (locationEditText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewFloodSensorAlertCustomDeviceLocationBinding((RelativeLayout) rootView,
          locationEditText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
