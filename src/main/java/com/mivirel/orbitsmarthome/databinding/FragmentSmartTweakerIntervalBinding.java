/*
 * Binds the interval tweaker screen, exposing a back toolbar, a nested calendar binding, two
 * UpdateableValueRowView rows, a Material Components Slider, a reset button and a help image.
 * inflate creates the layout detached and hands it to bind, which looks up eighteen views in
 * alphabetical ID order. bind throws a NullPointerException naming the first absent ID, and only
 * when all are present does it build an instance around the LinearLayout root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartTweakerIntervalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  /**
   * depletionLabel and estimatedRuntimeLabel are UpdateableValueRowView rows rather than
   * TextViews, despite the Label suffix in their names.
   */
  public final UpdateableValueRowView depletionLabel;

  public final UpdateableValueRowView estimatedRuntimeLabel;

  /**
   * The slider is typed as com.google.android.material.slider.Slider, so its value, range and
   * listeners use that library's API.
   */
  public final Slider intervalTweakerSlider;

  public final Button resetButton;

  public final TweakerCalendarBinding tweakerCalendar;

  public final ImageView tweakerHelp;

  /**
   * Constructor parameters run in the same alphabetical ID order that bind uses, with the root
   * first, so the long argument list at the end of bind lines up position by position.
   */
  public FragmentSmartTweakerIntervalBinding(LinearLayout rootView,
      TextView adjustmentsTitle, BackToolbarBinding backToolbar,
      View border0, View border1, View bottomCalendarBorder,
      UpdateableValueRowView depletionLabel,
      TextView estimatedIntervalLabel,
      UpdateableValueRowView estimatedRuntimeLabel, TextView helpLabel,
      TextView intervalAdjustLabel, TextView intervalAdjustNote,
      Slider intervalTweakerSlider, TextView longerInterval,
      Button resetButton, TextView resetLabel,
      View topCalendarBorder, TweakerCalendarBinding tweakerCalendar,
      ImageView tweakerHelp) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.depletionLabel = depletionLabel;
    this.estimatedRuntimeLabel = estimatedRuntimeLabel;
    this.intervalTweakerSlider = intervalTweakerSlider;
    this.resetButton = resetButton;
    this.tweakerCalendar = tweakerCalendar;
    this.tweakerHelp = tweakerHelp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSmartTweakerIntervalBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_smart_tweaker_interval, null, false));
  }

  public static FragmentSmartTweakerIntervalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adjustments_title;
      TextView adjustmentsTitle = rootView.findViewById(id);
      if (adjustmentsTitle == null) {
        break missingId;
      }

      id = R.id.back_toolbar;
      View back_toolbar = rootView.findViewById(id);
      if (back_toolbar == null) {
        break missingId;
      }
      // The back_toolbar ID is resolved only within this root's subtree, so it does not clash with
      // the same ID in the other screens' layouts.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(back_toolbar);

      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      id = R.id.border1;
      View border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.bottom_calendar_border;
      View bottomCalendarBorder = rootView.findViewById(id);
      if (bottomCalendarBorder == null) {
        break missingId;
      }

      id = R.id.depletion_label;
      UpdateableValueRowView depletionLabel = rootView.findViewById(id);
      if (depletionLabel == null) {
        break missingId;
      }

      id = R.id.estimated_interval_label;
      TextView estimatedIntervalLabel = rootView.findViewById(id);
      if (estimatedIntervalLabel == null) {
        break missingId;
      }

      id = R.id.estimated_runtime_label;
      UpdateableValueRowView estimatedRuntimeLabel = rootView.findViewById(id);
      if (estimatedRuntimeLabel == null) {
        break missingId;
      }

      id = R.id.help_label;
      TextView helpLabel = rootView.findViewById(id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.interval_adjust_label;
      TextView intervalAdjustLabel = rootView.findViewById(id);
      if (intervalAdjustLabel == null) {
        break missingId;
      }

      id = R.id.interval_adjust_note;
      TextView intervalAdjustNote = rootView.findViewById(id);
      if (intervalAdjustNote == null) {
        break missingId;
      }

      // This lookup checks only presence; if a view with this ID exists but is not a Slider, the
      // assignment fails with ClassCastException instead of the missing-view error.
      id = R.id.interval_tweaker_slider;
      Slider intervalTweakerSlider = rootView.findViewById(id);
      if (intervalTweakerSlider == null) {
        break missingId;
      }

      id = R.id.longer_interval;
      TextView longerInterval = rootView.findViewById(id);
      if (longerInterval == null) {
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

      id = R.id.top_calendar_border;
      View topCalendarBorder = rootView.findViewById(id);
      if (topCalendarBorder == null) {
        break missingId;
      }

      id = R.id.tweaker_calendar;
      View tweakerCalendar = rootView.findViewById(id);
      if (tweakerCalendar == null) {
        break missingId;
      }
      // The calendar subtree gets its own binding here, so tweakerCalendar gives callers the
      // calendar's inner views without further lookups.
      TweakerCalendarBinding binding_tweakerCalendar = TweakerCalendarBinding.bind(tweakerCalendar);

      id = R.id.tweaker_help;
      ImageView tweakerHelp = rootView.findViewById(id);
      if (tweakerHelp == null) {
        break missingId;
      }

      // The arguments include four plain View values (border0, border1 and the bottom and top
      // calendar borders) and seven TextView values, so a swap among them compiles but binds the
      // wrong view.
      return new FragmentSmartTweakerIntervalBinding((LinearLayout) rootView, adjustmentsTitle,
          binding_backToolbar, border0, border1, bottomCalendarBorder, depletionLabel,
          estimatedIntervalLabel, estimatedRuntimeLabel, helpLabel, intervalAdjustLabel,
          intervalAdjustNote, intervalTweakerSlider, longerInterval, resetButton, resetLabel,
          topCalendarBorder, binding_tweakerCalendar, tweakerHelp);
    }
    // The failure message joins a fixed prefix with the resource name; when only the help image is
    // missing, it ends in tweaker_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
