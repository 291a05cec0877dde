package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the activity_flood_sensor_home.xml layout.
 */
@SuppressWarnings("unused")
public final class ActivityFloodSensorHomeBinding implements ViewBinding {
  /** The main layout view this binding class manipulates. */
  @NonNull
  public final RelativeLayout rootView;

  /** A BottomNavigationView containing the flood sensor navigation bar. */
  @NonNull
  public final BottomNavigationView fsBottomNavigation;

  public ActivityFloodSensorHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout homeFrameLayout,
      @NonNull FrameLayout pager) {
    this.rootView = rootView;
    this.fsBottomNavigation = bottomNavigation;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the activity_flood_sensor_home.xml layout.
   *
   * @return ActivityFloodSensorHomeBinding object for the activity_flood_sensor_home.xml layout.
   */
  @NonNull
  public static ActivityFloodSensorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so root layout parameters from activity_flood_sensor_home.xml are
    // not applied.
    return bind(inflater.inflate(R.layout.activity_flood_sensor_home, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActivityFloodSensorHomeBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActivityFloodSensorHomeBinding binding = ActivityFloodSensorHomeBinding.bind(view);}
   *
   * @return ActivityFloodSensorHomeBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActivityFloodSensorHomeBinding bind(@NonNull View view) {
    // The first missing id, in lookup order, is the one reported. A successful lookup returns from
    // inside the block.
    int id;
    missingId: {
      // This layout uses fs_bottom_navigation, not the bottom_navigation id used by
      // activity_home.xml.
      BottomNavigationView bottomNavigation = view.findViewById(R.id.fs_bottom_navigation);
      if (bottomNavigation == null) {
        id = R.id.fs_bottom_navigation;
        break missingId;
      }
      FrameLayout homeFrameLayout = view.findViewById(R.id.home_flood_sensor_frame_layout);
      if (homeFrameLayout == null) {
        id = R.id.home_flood_sensor_frame_layout;
        break missingId;
      }
      // The view with this id must be a FrameLayout. Any other type fails the assignment with
      // ClassCastException.
      FrameLayout pager = view.findViewById(R.id.home_flood_sensor_pager);
      if (pager == null) {
        id = R.id.home_flood_sensor_pager;
        break missingId;
      }
      // The root must be a RelativeLayout, or the cast throws.
      return new ActivityFloodSensorHomeBinding((RelativeLayout) view, bottomNavigation,
          homeFrameLayout, pager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
