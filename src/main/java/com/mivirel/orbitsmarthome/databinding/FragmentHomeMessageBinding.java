/*
 * Binds the home message screen, a RelativeLayout holding a next-watering pager with its circle
 * indicator, rain delay controls, a manual watering button, a no-programs instructions section and
 * a no-timers message view. inflate builds fragment_home_message unattached and passes it to bind,
 * which finds each of nineteen IDs under the root in a fixed order and throws on the first one
 * absent. The no-programs section is wrapped in its own binding class as soon as it is found.
 * Callers reach views only through the public fields and getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.mivirel.orbitsmarthome.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentHomeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout rather than an image view, so anything shown inside it is reached through this
   * container.
   */
  @NonNull
  public final FrameLayout helpIcon;

  @NonNull
  public final ViewPager nextWateringViewPager;

  @NonNull
  public final MaterialButton rainDelayButton;

  /**
   * The 12, 24 and more delay options are each exposed as both a button field and a layout field;
   * these are distinct view references, and this class does not state whether each button sits
   * inside its layout.
   */
  @NonNull
  public final MaterialButton rainDelay12Button;

  @NonNull
  public final RelativeLayout rainDelay12Layout;

  @NonNull
  public final MaterialButton rainDelay24Button;

  @NonNull
  public final RelativeLayout rainDelay24Layout;

  @NonNull
  public final TextView rainDelayLabel;

  @NonNull
  public final MaterialButton rainDelayMoreButton;

  @NonNull
  public final RelativeLayout rainDelayMoreLayout;

  /**
   * A nested binding for the included no-programs layout, built from the view found under
   * layout_no_programs.
   */
  @NonNull
  public final LayoutNoProgramsInstructionsBinding noProgramsInstructions;

  @NonNull
  public final MaterialButton manualWateringButton;

  /**
   * Nothing here connects the indicator to nextWateringViewPager; the caller has to link them.
   */
  @NonNull
  public final CircleIndicator nextWateringIndicator;

  /**
   * A ScrollView, so the message content can scroll when it is taller than the space it gets.
   */
  @NonNull
  public final ScrollView noTimersMessage;

  /**
   * Parameters follow bind's lookup order; rootLayout is passed the same object as rootView, cast
   * once more.
   */
  public FragmentHomeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout helpIcon, @NonNull LinearLayout homeControlsContainer,
      @NonNull ViewPager nextWateringViewPager, @NonNull MaterialButton rainDelayButton,
      @NonNull MaterialButton rainDelay12Button, @NonNull TextView rainDelay12Label,
      @NonNull RelativeLayout rainDelay12Layout, @NonNull MaterialButton rainDelay24Button,
      @NonNull TextView rainDelay24Label, @NonNull RelativeLayout rainDelay24Layout,
      @NonNull TextView rainDelayLabel, @NonNull MaterialButton rainDelayMoreButton,
      @NonNull TextView rainDelayMoreLabel, @NonNull RelativeLayout rainDelayMoreLayout,
      @NonNull RelativeLayout rootLayout,
      @NonNull LayoutNoProgramsInstructionsBinding noProgramsInstructions,
      @NonNull TextView manualWateringLabel, @NonNull MaterialButton manualWateringButton,
      @NonNull CircleIndicator nextWateringIndicator, @NonNull ScrollView noTimersMessage) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.nextWateringViewPager = nextWateringViewPager;
    this.rainDelayButton = rainDelayButton;
    this.rainDelay12Button = rainDelay12Button;
    this.rainDelay12Layout = rainDelay12Layout;
    this.rainDelay24Button = rainDelay24Button;
    this.rainDelay24Layout = rainDelay24Layout;
    this.rainDelayLabel = rainDelayLabel;
    this.rainDelayMoreButton = rainDelayMoreButton;
    this.rainDelayMoreLayout = rainDelayMoreLayout;
    this.noProgramsInstructions = noProgramsInstructions;
    this.manualWateringButton = manualWateringButton;
    this.nextWateringIndicator = nextWateringIndicator;
    this.noTimersMessage = noTimersMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must add getRoot to a container itself.
    return bind(inflater.inflate(R.layout.fragment_home_message, null, false));
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id left at that lookup's ID, skipping the return and
    // reaching the exception below.
    missingId: {
      id = R.id.help_icon;
      FrameLayout helpIcon = rootView.findViewById(id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.home_controls_container;
      LinearLayout homeControlsContainer = rootView.findViewById(id);
      if (homeControlsContainer == null) {
        break missingId;
      }

      id = R.id.home_next_watering_view_pager;
      ViewPager nextWateringViewPager = rootView.findViewById(id);
      if (nextWateringViewPager == null) {
        break missingId;
      }

      id = R.id.home_rain_delay;
      MaterialButton rainDelayButton = rootView.findViewById(id);
      if (rainDelayButton == null) {
        break missingId;
      }

      // The delay options are checked as button, label and layout for 12, then for 24, then the
      // shared label, then the more triple; if both 24 parts are missing, the error names the 24
      // button's ID.
      id = R.id.home_rain_delay_12;
      MaterialButton rainDelay12Button = rootView.findViewById(id);
      if (rainDelay12Button == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_12_label;
      TextView rainDelay12Label = rootView.findViewById(id);
      if (rainDelay12Label == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_12_layout;
      RelativeLayout rainDelay12Layout = rootView.findViewById(id);
      if (rainDelay12Layout == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_24;
      MaterialButton rainDelay24Button = rootView.findViewById(id);
      if (rainDelay24Button == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_24_label;
      TextView rainDelay24Label = rootView.findViewById(id);
      if (rainDelay24Label == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_24_layout;
      RelativeLayout rainDelay24Layout = rootView.findViewById(id);
      if (rainDelay24Layout == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_label;
      TextView rainDelayLabel = rootView.findViewById(id);
      if (rainDelayLabel == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_more;
      MaterialButton rainDelayMoreButton = rootView.findViewById(id);
      if (rainDelayMoreButton == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_more_label;
      TextView rainDelayMoreLabel = rootView.findViewById(id);
      if (rainDelayMoreLabel == null) {
        break missingId;
      }

      id = R.id.home_rain_delay_more_layout;
      RelativeLayout rainDelayMoreLayout = rootView.findViewById(id);
      if (rainDelayMoreLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even if later IDs are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_no_programs;
      View noProgramsInstructions = rootView.findViewById(id);
      if (noProgramsInstructions == null) {
        break missingId;
      }
      // Built immediately, so an exception inside the nested binding surfaces before
      // manual_watering_label is looked up.
      LayoutNoProgramsInstructionsBinding binding_noProgramsInstructions = LayoutNoProgramsInstructionsBinding.bind(noProgramsInstructions);

      id = R.id.manual_watering_label;
      TextView manualWateringLabel = rootView.findViewById(id);
      if (manualWateringLabel == null) {
        break missingId;
      }

      id = R.id.manual_watering_view;
      // The ID manual_watering_view must be a MaterialButton; a view of another class with this ID
      // fails on the implicit cast from findViewById, not on the null check.
      MaterialButton manualWateringButton = rootView.findViewById(id);
      if (manualWateringButton == null) {
        break missingId;
      }

      id = R.id.next_watering_circle_indicator;
      CircleIndicator nextWateringIndicator = rootView.findViewById(id);
      if (nextWateringIndicator == null) {
        break missingId;
      }

      id = R.id.no_timers_message;
      ScrollView noTimersMessage = rootView.findViewById(id);
      if (noTimersMessage == null) {
        break missingId;
      }

      // The cast of rootView here cannot fail, because the same cast into rootLayout already
      // succeeded.
      return new FragmentHomeMessageBinding((RelativeLayout) rootView, helpIcon, homeControlsContainer,
          nextWateringViewPager, rainDelayButton, rainDelay12Button, rainDelay12Label,
          rainDelay12Layout, rainDelay24Button, rainDelay24Label, rainDelay24Layout, rainDelayLabel,
          rainDelayMoreButton, rainDelayMoreLabel, rainDelayMoreLayout, rootLayout,
          binding_noProgramsInstructions, manualWateringLabel, manualWateringButton,
          nextWateringIndicator, noTimersMessage);
    }
    // If only next_watering_circle_indicator is missing, every earlier lookup passes, id stays at
    // that indicator's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
