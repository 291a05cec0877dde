/*
 * Binds the smart tweaker screen, exposing its back toolbar, a nested calendar binding, the
 * estimated cycle and runtime text views, the runtime and interval adjust buttons and a help
 * image. inflate builds the layout detached and passes it to bind. bind requires eighteen views by
 * ID in alphabetical order, from adjustments_title to tweaker_help, and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout for bind's
 * cast to succeed.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartTweakerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final TextView estimatedCycles;

  public final Button estimatedRuntimeAdjustButton;

  public final TextView estimatedRuntimeMinutes;

  public final Button intervalAdjustButton;

  /**
   * Nested binding over the calendar subtree found under tweaker_calendar; the calendar's inner
   * views are reached through it.
   */
  public final TweakerCalendarBinding tweakerCalendar;

  public final ImageView tweakerHelp;

  /**
   * Parameter order follows the alphabetical ID order of bind's lookups, with the root first, so a
   * view added here needs its argument at the same position in the call at the end of bind.
   */
  public FragmentSmartTweakerBinding(LinearLayout rootView,
      TextView adjustmentsTitle, BackToolbarBinding backToolbar,
      View border0, View border1, View border2,
      View bottomCalendarBorder, TextView calendarLabel,
      TextView calendarNote, TextView estimatedCycles,
      TextView estimatedCyclesLabel, Button estimatedRuntimeAdjustButton,
      TextView estimatedRuntimeMinutes, TextView helpLabel,
      Button intervalAdjustButton, TextView runtimeAdjustLabel,
      View topCalendarBorder, TweakerCalendarBinding tweakerCalendar,
      ImageView tweakerHelp) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.estimatedCycles = estimatedCycles;
    this.estimatedRuntimeAdjustButton = estimatedRuntimeAdjustButton;
    this.estimatedRuntimeMinutes = estimatedRuntimeMinutes;
    this.intervalAdjustButton = intervalAdjustButton;
    this.tweakerCalendar = tweakerCalendar;
    this.tweakerHelp = tweakerHelp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSmartTweakerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_smart_tweaker, null, false));
  }

  public static FragmentSmartTweakerBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so the error path can report exactly which ID was
      // absent; with adjustments_title missing, the message names it even if every later view is
      // also gone.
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
      // The toolbar binding is created the moment its view is found, before the sixteen lookups
      // that follow; if one of those fails, this binding is discarded with the rest.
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

      id = R.id.border2;
      View border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.bottom_calendar_border;
      View bottomCalendarBorder = rootView.findViewById(id);
      if (bottomCalendarBorder == null) {
        break missingId;
      }

      id = R.id.calendar_label;
      TextView calendarLabel = rootView.findViewById(id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.calendar_note;
      TextView calendarNote = rootView.findViewById(id);
      if (calendarNote == null) {
        break missingId;
      }

      id = R.id.estimated_cycles;
      TextView estimatedCycles = rootView.findViewById(id);
      if (estimatedCycles == null) {
        break missingId;
      }

      id = R.id.estimated_cycles_label;
      TextView estimatedCyclesLabel = rootView.findViewById(id);
      if (estimatedCyclesLabel == null) {
        break missingId;
      }

      id = R.id.estimated_runtime_adjust_button;
      Button estimatedRuntimeAdjustButton = rootView.findViewById(id);
      if (estimatedRuntimeAdjustButton == null) {
        break missingId;
      }

      id = R.id.estimated_runtime_minutes;
      TextView estimatedRuntimeMinutes = rootView.findViewById(id);
      if (estimatedRuntimeMinutes == null) {
        break missingId;
      }

      id = R.id.help_label;
      TextView helpLabel = rootView.findViewById(id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.interval_adjust_button;
      Button intervalAdjustButton = rootView.findViewById(id);
      if (intervalAdjustButton == null) {
        break missingId;
      }

      id = R.id.runtime_adjust_label;
      TextView runtimeAdjustLabel = rootView.findViewById(id);
      if (runtimeAdjustLabel == null) {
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
      TweakerCalendarBinding binding_tweakerCalendar = TweakerCalendarBinding.bind(tweakerCalendar);

      id = R.id.tweaker_help;
      ImageView tweakerHelp = rootView.findViewById(id);
      if (tweakerHelp == null) {
        break missingId;
      }

      // The five plain View arguments (three borders plus the bottom and top calendar borders) and
      // the eight TextView arguments share types, so misordering them would still compile. The
      // sequence must match the constructor exactly.
      return new FragmentSmartTweakerBinding((LinearLayout) rootView, adjustmentsTitle,
          binding_backToolbar, border0, border1, border2, bottomCalendarBorder, calendarLabel,
          calendarNote, estimatedCycles, estimatedCyclesLabel, estimatedRuntimeAdjustButton,
          estimatedRuntimeMinutes, helpLabel, intervalAdjustButton, runtimeAdjustLabel,
          topCalendarBorder, binding_tweakerCalendar, tweakerHelp);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null, because
    // every null check breaks out right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
