/*
 * Wraps the activity_zone_detail_light layout, whose FrameLayout root has no required children.
 * bind checks only that the view is non-null, casts it, and stores that same object in both
 * rootView and root, so getRoot and the public root field refer to one view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityZoneDetailLightBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout root;

  /**
   * When built directly, the two fields could hold different views, and getRoot reports only
   * rootView.
   */
  public ActivityZoneDetailLightBinding(FrameLayout rootView, FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityZoneDetailLightBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_zone_detail_light, null, false));
  }

  public static ActivityZoneDetailLightBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;

    return new ActivityZoneDetailLightBinding((FrameLayout) rootView, root);
  }
}
