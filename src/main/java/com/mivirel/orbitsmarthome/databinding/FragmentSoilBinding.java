/*
 * Collects the views of the fragment_soil layout into one object: six soil-type toggle buttons, an
 * intake-rate row, help and header views, and two included sub-layouts wrapped as nested bindings.
 * inflate creates the tree without a parent and passes it to bind. bind resolves all sixteen
 * required children by ID in a fixed order, and any absent one ends the process with an exception
 * naming that ID. Only twelve of those views are kept as fields; the dropdown, the constraint
 * layout, the not-sure text and the scroll view must exist but are not stored.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.DropdownView;
import com.mivirel.orbitsmarthome.shared.views.ImageToggleButton;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSoilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpdateableValueRowView basicIntakeRate;

  /**
   * Binding for the included advanced-soil sub-layout, not the raw view; its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutSoilAdvancedBinding layoutSoil;

  @NonNull
  public final ImageView soilCellHelp;

  @NonNull
  public final TextView soilHeaderQuestion;

  @NonNull
  public final BackToolbarBinding soilToolbar;

  @NonNull
  public final CellLayout soilTypeCellLayout;

  @NonNull
  public final ImageToggleButton soilTypeClay;

  @NonNull
  public final ImageToggleButton soilTypeClayLoam;

  @NonNull
  public final ImageToggleButton soilTypeLoam;

  @NonNull
  public final ImageToggleButton soilTypeSand;

  @NonNull
  public final ImageToggleButton soilTypeSandyLoam;

  @NonNull
  public final ImageToggleButton soilTypeUnknown;

  /**
   * Parameters follow the lookup order in bind; the four views without a field are accepted and
   * then dropped.
   */
  public FragmentSoilBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownView advancedSettingsDropdown,
      @NonNull UpdateableValueRowView basicIntakeRate,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutSoilAdvancedBinding layoutSoil,
      @NonNull TextView notSureSoilText, @NonNull ImageView soilCellHelp,
      @NonNull TextView soilHeaderQuestion, @NonNull ScrollView soilScroll,
      @NonNull BackToolbarBinding soilToolbar, @NonNull CellLayout soilTypeCellLayout,
      @NonNull ImageToggleButton soilTypeClay, @NonNull ImageToggleButton soilTypeClayLoam,
      @NonNull ImageToggleButton soilTypeLoam, @NonNull ImageToggleButton soilTypeSand,
      @NonNull ImageToggleButton soilTypeSandyLoam, @NonNull ImageToggleButton soilTypeUnknown) {
    this.rootView = rootView;
    this.basicIntakeRate = basicIntakeRate;
    this.layoutSoil = layoutSoil;
    this.soilCellHelp = soilCellHelp;
    this.soilHeaderQuestion = soilHeaderQuestion;
    this.soilToolbar = soilToolbar;
    this.soilTypeCellLayout = soilTypeCellLayout;
    this.soilTypeClay = soilTypeClay;
    this.soilTypeClayLoam = soilTypeClayLoam;
    this.soilTypeLoam = soilTypeLoam;
    this.soilTypeSand = soilTypeSand;
    this.soilTypeSandyLoam = soilTypeSandyLoam;
    this.soilTypeUnknown = soilTypeUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoilBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_soil, null, false));
  }

  @NonNull
  public static FragmentSoilBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of ID name. If two views are missing, for example
    // soil_scroll and soil_type_sand, only soil_scroll is reported.
    missingId: {
      id = R.id.advanced_settings_dropdown;
      DropdownView advancedSettingsDropdown = rootView.findViewById(id);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      id = R.id.basic_intake_rate;
      UpdateableValueRowView basicIntakeRate = rootView.findViewById(id);
      if (basicIntakeRate == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_soil;
      View layoutSoil = rootView.findViewById(id);
      if (layoutSoil == null) {
        break missingId;
      }
      // If LayoutSoilAdvancedBinding.bind throws, that exception leaves this method unchanged, and
      // the views after layout_soil are never checked.
      LayoutSoilAdvancedBinding binding_layoutSoil = LayoutSoilAdvancedBinding.bind(layoutSoil);

      id = R.id.not_sure_soil_text;
      TextView notSureSoilText = rootView.findViewById(id);
      if (notSureSoilText == null) {
        break missingId;
      }

      id = R.id.soil_cell_help;
      ImageView soilCellHelp = rootView.findViewById(id);
      if (soilCellHelp == null) {
        break missingId;
      }

      id = R.id.soil_header_question;
      TextView soilHeaderQuestion = rootView.findViewById(id);
      if (soilHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.soil_scroll;
      ScrollView soilScroll = rootView.findViewById(id);
      if (soilScroll == null) {
        break missingId;
      }

      id = R.id.soil_toolbar;
      View soilToolbar = rootView.findViewById(id);
      if (soilToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the soil-type views are looked up.
      BackToolbarBinding binding_soilToolbar = BackToolbarBinding.bind(soilToolbar);

      id = R.id.soil_type_cell_layout;
      CellLayout soilTypeCellLayout = rootView.findViewById(id);
      if (soilTypeCellLayout == null) {
        break missingId;
      }

      // Each of the six toggle buttons is required; a layout that omits any one soil option fails
      // the whole bind.
      id = R.id.soil_type_clay;
      ImageToggleButton soilTypeClay = rootView.findViewById(id);
      if (soilTypeClay == null) {
        break missingId;
      }

      id = R.id.soil_type_clay_loam;
      ImageToggleButton soilTypeClayLoam = rootView.findViewById(id);
      if (soilTypeClayLoam == null) {
        break missingId;
      }

      id = R.id.soil_type_loam;
      ImageToggleButton soilTypeLoam = rootView.findViewById(id);
      if (soilTypeLoam == null) {
        break missingId;
      }

      id = R.id.soil_type_sand;
      ImageToggleButton soilTypeSand = rootView.findViewById(id);
      if (soilTypeSand == null) {
        break missingId;
      }

      id = R.id.soil_type_sandy_loam;
      ImageToggleButton soilTypeSandyLoam = rootView.findViewById(id);
      if (soilTypeSandyLoam == null) {
        break missingId;
      }

      id = R.id.soil_type_unknown;
      ImageToggleButton soilTypeUnknown = rootView.findViewById(id);
      if (soilTypeUnknown == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups have succeeded, so a wrong
      // root type surfaces as ClassCastException at this point.
      return new FragmentSoilBinding((LinearLayout) rootView, advancedSettingsDropdown,
          basicIntakeRate, constraintLayout, binding_layoutSoil, notSureSoilText, soilCellHelp,
          soilHeaderQuestion, soilScroll, binding_soilToolbar, soilTypeCellLayout, soilTypeClay,
          soilTypeClayLoam, soilTypeLoam, soilTypeSand, soilTypeSandyLoam, soilTypeUnknown);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/soil_type_sand.
    // An ID with no name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
