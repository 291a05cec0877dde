package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the active_device_header.xml layout.
 */
@SuppressWarnings("unused")
public final class ActiveDeviceHeaderBinding implements ViewBinding {
  /** The main layout view this binding class manipulates. */
  @NonNull
  public final LinearLayout rootView;

  /** A TextView containing the header title. */
  @NonNull
  public final TextView title;

  public ActiveDeviceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the active_device_header.xml layout.
   *
   * @return ActiveDeviceHeaderBinding object for the active_device_header.xml layout.
   */
  @NonNull
  public static ActiveDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so layout parameters on the root of active_device_header.xml are
    // not applied. The caller attaches the root.
    return bind(inflater.inflate(R.layout.active_device_header, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActiveDeviceHeaderBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActiveDeviceHeaderBinding binding = ActiveDeviceHeaderBinding.bind(view);}
   *
   * @return ActiveDeviceHeaderBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActiveDeviceHeaderBinding bind(@NonNull View view) {
    // The labeled block is left by break only when a view is missing, with id naming it. Success
    // returns from inside the block, so the throw below runs only after a break.
    int id;
    missingId: {
      TextView title = view.findViewById(R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActiveDeviceHeaderBinding((LinearLayout) view, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
