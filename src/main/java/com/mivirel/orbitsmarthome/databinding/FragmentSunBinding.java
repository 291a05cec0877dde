/*
 * Exposes the views of the fragment_sun layout: sun and shade toggle buttons in a cell layout, a
 * direct-sunlight value row, a help icon, a header question, and two included sub-layouts held as
 * nested bindings. inflate builds the tree without a parent and hands it to bind. bind checks ten
 * child IDs in alphabetical order and wraps the included views. It then returns the object or
 * throws, naming the first ID it could not find. The advanced-settings dropdown and the not-sure
 * text must exist but are not kept as fields.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.DropdownView;
import com.mivirel.orbitsmarthome.shared.views.ImageToggleButton;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included advanced-sun sub-layout rather than the raw view.
   */
  @NonNull
  public final LayoutAdvancedSunBinding advancedSunLayout;

  @NonNull
  public final UpdateableValueRowView directSunlight;

  @NonNull
  public final ImageToggleButton shadeCellView;

  @NonNull
  public final CellLayout sunCellLayout;

  @NonNull
  public final ImageToggleButton sunCellView;

  @NonNull
  public final TextView sunHeaderQuestion;

  @NonNull
  public final ImageView sunHelp;

  @NonNull
  public final BackToolbarBinding sunToolbar;

  /**
   * Stores eight of the ten views; advancedSettingsDropdown and notSureSunText are dropped once
   * bind has shown that they exist.
   */
  public FragmentSunBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownView advancedSettingsDropdown,
      @NonNull LayoutAdvancedSunBinding advancedSunLayout,
      @NonNull UpdateableValueRowView directSunlight, @NonNull TextView notSureSunText,
      @NonNull ImageToggleButton shadeCellView, @NonNull CellLayout sunCellLayout,
      @NonNull ImageToggleButton sunCellView, @NonNull TextView sunHeaderQuestion,
      @NonNull ImageView sunHelp, @NonNull BackToolbarBinding sunToolbar) {
    this.rootView = rootView;
    this.advancedSunLayout = advancedSunLayout;
    this.directSunlight = directSunlight;
    this.shadeCellView = shadeCellView;
    this.sunCellLayout = sunCellLayout;
    this.sunCellView = sunCellView;
    this.sunHeaderQuestion = sunHeaderQuestion;
    this.sunHelp = sunHelp;
    this.sunToolbar = sunToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSunBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_sun, null, false));
  }

  @NonNull
  public static FragmentSunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.advanced_settings_dropdown;
      DropdownView advancedSettingsDropdown = rootView.findViewById(id);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      id = R.id.advanced_sun_layout;
      View advancedSunLayout = rootView.findViewById(id);
      if (advancedSunLayout == null) {
        break missingId;
      }
      // Created before direct_sunlight is checked, so a failure inside the nested bind comes
      // before any report about the views that follow.
      LayoutAdvancedSunBinding binding_advancedSunLayout = LayoutAdvancedSunBinding.bind(advancedSunLayout);

      id = R.id.direct_sunlight;
      UpdateableValueRowView directSunlight = rootView.findViewById(id);
      if (directSunlight == null) {
        break missingId;
      }

      id = R.id.not_sure_sun_text;
      TextView notSureSunText = rootView.findViewById(id);
      if (notSureSunText == null) {
        break missingId;
      }

      id = R.id.shade_cell_view;
      ImageToggleButton shadeCellView = rootView.findViewById(id);
      if (shadeCellView == null) {
        break missingId;
      }

      id = R.id.sun_cell_layout;
      CellLayout sunCellLayout = rootView.findViewById(id);
      if (sunCellLayout == null) {
        break missingId;
      }

      id = R.id.sun_cell_view;
      ImageToggleButton sunCellView = rootView.findViewById(id);
      if (sunCellView == null) {
        break missingId;
      }

      id = R.id.sun_header_question;
      TextView sunHeaderQuestion = rootView.findViewById(id);
      if (sunHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.sun_help;
      ImageView sunHelp = rootView.findViewById(id);
      if (sunHelp == null) {
        break missingId;
      }

      // The toolbar is the last lookup; a layout missing both sun_help and sun_toolbar reports
      // only sun_help.
      id = R.id.sun_toolbar;
      View sunToolbar = rootView.findViewById(id);
      if (sunToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_sunToolbar = BackToolbarBinding.bind(sunToolbar);

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after every ID was found.
      return new FragmentSunBinding((LinearLayout) rootView, advancedSettingsDropdown,
          binding_advancedSunLayout, directSunlight, notSureSunText, shadeCellView, sunCellLayout,
          sunCellView, sunHeaderQuestion, sunHelp, binding_sunToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
