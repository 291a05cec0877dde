package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the activity_ht_zone_setup.xml layout.
 */
@SuppressWarnings("unused")
public final class ActivityHtZoneSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout htFrame;

  public ActivityHtZoneSetupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout htFrame) {
    this.rootView = rootView;
    this.htFrame = htFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the activity_ht_zone_setup.xml layout.
   *
   * @return ActivityHtZoneSetupBinding object for the activity_ht_zone_setup.xml layout.
   */
  @NonNull
  public static ActivityHtZoneSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so root layout parameters from activity_ht_zone_setup.xml are not
    // applied.
    return bind(inflater.inflate(R.layout.activity_ht_zone_setup, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActivityHtZoneSetupBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActivityHtZoneSetupBinding binding = ActivityHtZoneSetupBinding.bind(view);}
   *
   * @return ActivityHtZoneSetupBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActivityHtZoneSetupBinding bind(@NonNull View view) {
    // ht_frame is the only required view. Binding throws NullPointerException naming it when it is
    // absent.
    int id;
    missingId: {
      FrameLayout htFrame = view.findViewById(R.id.ht_frame);
      if (htFrame == null) {
        id = R.id.ht_frame;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHtZoneSetupBinding((LinearLayout) view, htFrame);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
