/*
 * Wraps the rectangular spray setup screen, giving typed access to its two sliders, their label
 * views, a visualizer view and a back-toolbar binding. inflate builds an unattached tree and
 * passes it to bind. bind checks six IDs in alphabetical order of name, so the height labels come
 * first and the width labels last. It builds the object only when all six exist and otherwise
 * throws a NullPointerException naming the first absent ID.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.onboarding.setup.hosetap.RectangularSprayHeadVisualizer;
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel;

import androidx.viewbinding.ViewBinding;

public final class FragmentRectangularSprayBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Paired by name with the height slider below; the two are found independently, and each is
   * required by bind.
   */
  public final FunSliderLabel rectangularHeightSliderLabels;

  public final Slider rectangularSliderHeight;

  public final Slider rectangularSliderWidth;

  public final RectangularSprayHeadVisualizer rectangularSprayVisualizerView;

  public final BackToolbarBinding rectangularToolbar;

  public final FunSliderLabel rectangularWidthSliderLabels;

  /**
   * Stores all six references without checks; a caller that bypasses bind can leave fields null.
   */
  public FragmentRectangularSprayBinding(LinearLayout rootView,
      FunSliderLabel rectangularHeightSliderLabels, Slider rectangularSliderHeight,
      Slider rectangularSliderWidth, RectangularSprayHeadVisualizer rectangularSprayVisualizerView,
      BackToolbarBinding rectangularToolbar, FunSliderLabel rectangularWidthSliderLabels) {
    this.rootView = rootView;
    this.rectangularHeightSliderLabels = rectangularHeightSliderLabels;
    this.rectangularSliderHeight = rectangularSliderHeight;
    this.rectangularSliderWidth = rectangularSliderWidth;
    this.rectangularSprayVisualizerView = rectangularSprayVisualizerView;
    this.rectangularToolbar = rectangularToolbar;
    this.rectangularWidthSliderLabels = rectangularWidthSliderLabels;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRectangularSprayBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's parent-dependent layout attributes are not applied and the
    // tree is not attached until the caller adds getRoot() to a container.
    View root = inflater.inflate(R.layout.fragment_rectangular_spray, null, false);
    return bind(root);
  }

  public static FragmentRectangularSprayBinding bind(View rootView) {
    // Must be outside the labeled block so that the failure path after it can read which ID was
    // being checked at the break.
    int id;
    missingId: {
      id = R.id.rectangular_height_slider_labels;
      FunSliderLabel rectangularHeightSliderLabels = rootView.findViewById(id);
      if (rectangularHeightSliderLabels == null) {
        break missingId;
      }

      id = R.id.rectangular_slider_height;
      // The generic lookup result is cast to Slider at this assignment; a view of a different
      // class under this ID throws ClassCastException.
      Slider rectangularSliderHeight = rootView.findViewById(id);
      if (rectangularSliderHeight == null) {
        break missingId;
      }

      id = R.id.rectangular_slider_width;
      Slider rectangularSliderWidth = rootView.findViewById(id);
      if (rectangularSliderWidth == null) {
        break missingId;
      }

      id = R.id.rectangular_spray_visualizer_view;
      // The cast to RectangularSprayHeadVisualizer happens at this assignment, so a view of
      // another class under this ID fails here rather than later.
      RectangularSprayHeadVisualizer rectangularSprayVisualizerView = rootView.findViewById(id);
      if (rectangularSprayVisualizerView == null) {
        break missingId;
      }

      id = R.id.rectangular_toolbar;
      View rectangularToolbar = rootView.findViewById(id);
      if (rectangularToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check; it runs before the width-label lookup, so it takes
      // place even if that last view is missing.
      BackToolbarBinding binding_rectangularToolbar = BackToolbarBinding.bind(rectangularToolbar);

      id = R.id.rectangular_width_slider_labels;
      FunSliderLabel rectangularWidthSliderLabels = rootView.findViewById(id);
      if (rectangularWidthSliderLabels == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is reached only when all six views are present.
      return new FragmentRectangularSprayBinding((LinearLayout) rootView,
          rectangularHeightSliderLabels, rectangularSliderHeight, rectangularSliderWidth,
          rectangularSprayVisualizerView, binding_rectangularToolbar, rectangularWidthSliderLabels);
    }
    // If both sliders are absent, rectangular_slider_height sorts first and is checked first, so
    // the message names it and not rectangular_slider_width.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
