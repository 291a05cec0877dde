/*
 * Binds the angled-spray setup screen: an angle slider and a radius slider, each paired with a
 * FunSliderLabel, a header text, an included back toolbar and an AngledSprayHeadVisualizer, all
 * under a LinearLayout root. bind resolves seven ids in order and wraps the toolbar include in a
 * nested BackToolbarBinding, which becomes the backToolbar field. Every child is public, so all
 * seven are reachable directly through this binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.AngledSprayHeadVisualizer;
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel;

import androidx.viewbinding.ViewBinding;

public final class FragmentAngledSprayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunSliderLabel angleSliderLabels;

  @NonNull
  public final TextView angledSprayHeaderTextView;

  @NonNull
  public final Slider angledSpraySliderAngle;

  @NonNull
  public final Slider angledSpraySliderRadius;

  /**
   * Holds the binding built from the view with id angled_spray_toolbar; the field name and the
   * layout id differ, so search for the id, not the field name, when editing the layout.
   */
  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final AngledSprayHeadVisualizer angledSprayVisualizer;

  @NonNull
  public final FunSliderLabel radiusSliderLabels;

  /**
   * Parameter order matches the order in which bind looks the views up, and the single call at the
   * end of bind has to stay in step with it.
   */
  public FragmentAngledSprayBinding(@NonNull LinearLayout rootView,
      @NonNull FunSliderLabel angleSliderLabels, @NonNull TextView angledSprayHeaderTextView,
      @NonNull Slider angledSpraySliderAngle, @NonNull Slider angledSpraySliderRadius,
      @NonNull BackToolbarBinding backToolbar,
      @NonNull AngledSprayHeadVisualizer angledSprayVisualizer,
      @NonNull FunSliderLabel radiusSliderLabels) {
    this.rootView = rootView;
    this.angleSliderLabels = angleSliderLabels;
    this.angledSprayHeaderTextView = angledSprayHeaderTextView;
    this.angledSpraySliderAngle = angledSpraySliderAngle;
    this.angledSpraySliderRadius = angledSpraySliderRadius;
    this.backToolbar = backToolbar;
    this.angledSprayVisualizer = angledSprayVisualizer;
    this.radiusSliderLabels = radiusSliderLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAngledSprayBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_angled_spray, null, false));
  }

  @NonNull
  public static FragmentAngledSprayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.angle_slider_labels;
      FunSliderLabel angleSliderLabels = rootView.findViewById(id);
      if (angleSliderLabels == null) {
        break missingId;
      }

      id = R.id.angled_spray_header_text_view;
      TextView angledSprayHeaderTextView = rootView.findViewById(id);
      if (angledSprayHeaderTextView == null) {
        break missingId;
      }

      id = R.id.angled_spray_slider_angle;
      Slider angledSpraySliderAngle = rootView.findViewById(id);
      if (angledSpraySliderAngle == null) {
        break missingId;
      }

      id = R.id.angled_spray_slider_radius;
      Slider angledSpraySliderRadius = rootView.findViewById(id);
      if (angledSpraySliderRadius == null) {
        break missingId;
      }

      // The toolbar id is the fifth of seven lookups; a missing toolbar stops bind before the
      // visualizer and the radius labels are checked.
      id = R.id.angled_spray_toolbar;
      View angledSprayToolbar = rootView.findViewById(id);
      if (angledSprayToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed null.
      BackToolbarBinding binding_angledSprayToolbar = BackToolbarBinding.bind(angledSprayToolbar);

      id = R.id.angled_spray_visualizer;
      AngledSprayHeadVisualizer angledSprayVisualizer = rootView.findViewById(id);
      if (angledSprayVisualizer == null) {
        break missingId;
      }

      id = R.id.radius_slider_labels;
      FunSliderLabel radiusSliderLabels = rootView.findViewById(id);
      if (radiusSliderLabels == null) {
        break missingId;
      }

      return new FragmentAngledSprayBinding((LinearLayout) rootView, angleSliderLabels,
          angledSprayHeaderTextView, angledSpraySliderAngle, angledSpraySliderRadius,
          binding_angledSprayToolbar, angledSprayVisualizer, radiusSliderLabels);
    }
    // Example: if only radius_slider_labels is absent, the six earlier lookups pass, the toolbar
    // is already bound, and id is R.id.radius_slider_labels when the resource name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
