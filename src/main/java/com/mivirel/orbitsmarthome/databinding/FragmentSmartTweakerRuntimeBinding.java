/*
 * Holds typed references to the views of the fragment_smart_tweaker_runtime layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout with no
 * parent and hands it to bind. bind finds each required child by ID and wraps the two included
 * sub-layouts in their own binding objects. It then either returns a populated instance or throws,
 * naming the first ID it could not find. The instance keeps the root for getRoot and exposes eight
 * children as public final fields; the other labels passed to the constructor only have to exist.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartTweakerRuntimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included back toolbar rather than the raw view, so the toolbar's own
   * children are reached through this nested object.
   */
  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final UpdateableValueRowView efficiencyRow;

  /**
   * Nested binding for the included runtime-adjustment sub-layout, built from the view found under
   * estimated_runtime_layout.
   */
  @NonNull
  public final LayoutSmartRuntimeAdjustmentBinding estimatedRuntimeLayout;

  @NonNull
  public final TextView maxEfficiencyLabel;

  @NonNull
  public final TextView minEfficiencyLabel;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Slider runtimeTweakerSlider;

  @NonNull
  public final ImageView tweakerHelp;

  /**
   * Receives every view that bind looks up, in the same order, but stores only those that have a
   * field; adjustmentsTitle, border0 and the remaining labels are not kept. Each field is assigned
   * once here and cannot change afterwards.
   */
  public FragmentSmartTweakerRuntimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adjustmentsTitle, @NonNull BackToolbarBinding backToolbar,
      @NonNull View border0, @NonNull UpdateableValueRowView efficiencyRow,
      @NonNull TextView estimatedRuntimeLabel,
      @NonNull LayoutSmartRuntimeAdjustmentBinding estimatedRuntimeLayout,
      @NonNull TextView helpLabel, @NonNull TextView longerLabel,
      @NonNull TextView maxEfficiencyLabel, @NonNull TextView minEfficiencyLabel,
      @NonNull Button resetButton, @NonNull TextView resetLabel,
      @NonNull TextView runtimeAdjustLabel, @NonNull Slider runtimeTweakerSlider,
      @NonNull TextView shorterLabel, @NonNull ImageView tweakerHelp) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.efficiencyRow = efficiencyRow;
    this.estimatedRuntimeLayout = estimatedRuntimeLayout;
    this.maxEfficiencyLabel = maxEfficiencyLabel;
    this.minEfficiencyLabel = minEfficiencyLabel;
    this.resetButton = resetButton;
    this.runtimeTweakerSlider = runtimeTweakerSlider;
    this.tweakerHelp = tweakerHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the layout; this, not any child, is the view to attach when
    // placing the layout on screen.
    return rootView;
  }

  @NonNull
  public static FragmentSmartTweakerRuntimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the tree stays detached, and the root element's
    // layout_ attributes are not turned into layout params at this point.
    return bind(inflater.inflate(R.layout.fragment_smart_tweaker_runtime, null, false));
  }

  @NonNull
  public static FragmentSmartTweakerRuntimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // return; id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.adjustments_title;
      TextView adjustmentsTitle = rootView.findViewById(id);
      if (adjustmentsTitle == null) {
        break missingId;
      }

      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The nested binding is built right after the presence check, so if its own bind throws,
      // none of the views after back_toolbar are checked.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      id = R.id.efficiency_row;
      UpdateableValueRowView efficiencyRow = rootView.findViewById(id);
      if (efficiencyRow == null) {
        break missingId;
      }

      id = R.id.estimated_runtime_label;
      TextView estimatedRuntimeLabel = rootView.findViewById(id);
      if (estimatedRuntimeLabel == null) {
        break missingId;
      }

      id = R.id.estimated_runtime_layout;
      View estimatedRuntimeLayout = rootView.findViewById(id);
      if (estimatedRuntimeLayout == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the raw included view is wrapped in its own binding before
      // the next lookup.
      LayoutSmartRuntimeAdjustmentBinding binding_estimatedRuntimeLayout = LayoutSmartRuntimeAdjustmentBinding.bind(estimatedRuntimeLayout);

      id = R.id.help_label;
      TextView helpLabel = rootView.findViewById(id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.longer_label;
      TextView longerLabel = rootView.findViewById(id);
      if (longerLabel == null) {
        break missingId;
      }

      id = R.id.max_eff_label;
      TextView maxEfficiencyLabel = rootView.findViewById(id);
      if (maxEfficiencyLabel == null) {
        break missingId;
      }

      id = R.id.min_eff_label;
      TextView minEfficiencyLabel = rootView.findViewById(id);
      if (minEfficiencyLabel == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_label;
      TextView resetLabel = rootView.findViewById(id);
      if (resetLabel == null) {
        break missingId;
      }

      id = R.id.runtime_adjust_label;
      TextView runtimeAdjustLabel = rootView.findViewById(id);
      if (runtimeAdjustLabel == null) {
        break missingId;
      }

      id = R.id.runtime_tweaker_slider;
      Slider runtimeTweakerSlider = rootView.findViewById(id);
      if (runtimeTweakerSlider == null) {
        break missingId;
      }

      id = R.id.shorter_label;
      TextView shorterLabel = rootView.findViewById(id);
      if (shorterLabel == null) {
        break missingId;
      }

      id = R.id.tweaker_help;
      ImageView tweakerHelp = rootView.findViewById(id);
      if (tweakerHelp == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a LinearLayout passes every lookup and
      // only then fails with ClassCastException.
      return new FragmentSmartTweakerRuntimeBinding((LinearLayout) rootView, adjustmentsTitle,
          binding_backToolbar, border0, efficiencyRow, estimatedRuntimeLabel,
          binding_estimatedRuntimeLayout, helpLabel, longerLabel, maxEfficiencyLabel,
          minEfficiencyLabel, resetButton, resetLabel, runtimeAdjustLabel, runtimeTweakerSlider,
          shorterLabel, tweakerHelp);
    }
    // Worked case: if every view down to efficiency_row is found but estimated_runtime_label is
    // absent, id holds R.id.estimated_runtime_label. The message then reads "Missing required view
    // with ID: " followed by a name in the form package:id/estimated_runtime_label.
    // getResourceName throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
