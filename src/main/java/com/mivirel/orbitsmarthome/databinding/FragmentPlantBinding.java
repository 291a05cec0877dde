/*
 * Binds the plant settings layout: a toolbar include, an advanced-settings include and dropdown, a
 * CellLayout, six plant-type image toggle buttons, a header question, a help icon and a root zone
 * depth row. bind looks up fifteen ids in alphabetical order of their names, and the first absent
 * one aborts with NullPointerException. The two includes get their own nested bindings, and the
 * other views are kept as found. The binding sets no listeners or selection state, so choosing one
 * toggle over another is up to the caller.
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

public final class FragmentPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by LayoutAdvancedPlantBinding.bind from the root of the
   * advanced_plant_layout include; its inner views are reached through it.
   */
  @NonNull
  public final LayoutAdvancedPlantBinding advancedPlantLayout;

  @NonNull
  public final ImageView plantCellHelp;

  /**
   * Toolbar include under the id plant_toolbar, wrapped in its own BackToolbarBinding.
   */
  @NonNull
  public final BackToolbarBinding plantToolbar;

  /**
   * Found by its own id. The six toggles are also located by their own ids from rootView, not
   * through this container, so bind does not depend on where they sit in the tree.
   */
  @NonNull
  public final CellLayout plantTypeCellLayout;

  /**
   * The six plant-type toggles share one class and arrive as six adjacent constructor parameters;
   * their order in bind's call and in the parameter list must agree, or two buttons would be
   * swapped without any compile error.
   */
  @NonNull
  public final ImageToggleButton plantTypeAnnualFlowers;

  @NonNull
  public final ImageToggleButton plantTypeCoolSeasonTurf;

  @NonNull
  public final ImageToggleButton plantTypeDesertPlants;

  @NonNull
  public final ImageToggleButton plantTypeShrubsPerennials;

  @NonNull
  public final ImageToggleButton plantTypeTrees;

  @NonNull
  public final ImageToggleButton plantTypeWarmSeasonTurf;

  @NonNull
  public final TextView plantTypeHeaderQuestion;

  /**
   * Custom row view found by id root_zone_depth; the lookup fails with ClassCastException if the
   * layout puts another view class under that id.
   */
  @NonNull
  public final UpdateableValueRowView rootZoneDepth;

  /**
   * Takes views already resolved by bind and stores them unchecked; building one directly skips
   * bind's presence checks.
   */
  public FragmentPlantBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAdvancedPlantBinding advancedPlantLayout,
      @NonNull DropdownView advancedSettingsDropdown, @NonNull TextView notSurePlantText,
      @NonNull ImageView plantCellHelp, @NonNull BackToolbarBinding plantToolbar,
      @NonNull CellLayout plantTypeCellLayout,
      @NonNull ImageToggleButton plantTypeAnnualFlowers,
      @NonNull ImageToggleButton plantTypeCoolSeasonTurf,
      @NonNull ImageToggleButton plantTypeDesertPlants,
      @NonNull ImageToggleButton plantTypeShrubsPerennials,
      @NonNull ImageToggleButton plantTypeTrees,
      @NonNull ImageToggleButton plantTypeWarmSeasonTurf,
      @NonNull TextView plantTypeHeaderQuestion, @NonNull UpdateableValueRowView rootZoneDepth,
      @NonNull View rootZoneDepthBorder) {
    this.rootView = rootView;
    this.advancedPlantLayout = advancedPlantLayout;
    this.plantCellHelp = plantCellHelp;
    this.plantToolbar = plantToolbar;
    this.plantTypeCellLayout = plantTypeCellLayout;
    this.plantTypeAnnualFlowers = plantTypeAnnualFlowers;
    this.plantTypeCoolSeasonTurf = plantTypeCoolSeasonTurf;
    this.plantTypeDesertPlants = plantTypeDesertPlants;
    this.plantTypeShrubsPerennials = plantTypeShrubsPerennials;
    this.plantTypeTrees = plantTypeTrees;
    this.plantTypeWarmSeasonTurf = plantTypeWarmSeasonTurf;
    this.plantTypeHeaderQuestion = plantTypeHeaderQuestion;
    this.rootZoneDepth = rootZoneDepth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because checks run alphabetically, the reported id is the alphabetically first one missing.
   * Example: if not_sure_plant_text and root_zone_depth are both absent, the message names
   * not_sure_plant_text.
   */
  public static FragmentPlantBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.advanced_plant_layout;
      View advancedPlantLayout = rootView.findViewById(R.id.advanced_plant_layout);
      if (advancedPlantLayout == null) {
        break missingId;
      }
      // The include is bound right after its view is found, before the remaining lookups. If
      // LayoutAdvancedPlantBinding.bind throws, that exception reaches the caller instead of this
      // method's message.
      LayoutAdvancedPlantBinding binding_advancedPlantLayout = LayoutAdvancedPlantBinding.bind(advancedPlantLayout);

      // The dropdown is required like the rest; a layout without it makes bind fail at this step.
      id = R.id.advanced_settings_dropdown;
      DropdownView advancedSettingsDropdown = rootView.findViewById(R.id.advanced_settings_dropdown);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      // Also required, so removing this text from the layout breaks bind even when every exposed
      // view is present.
      id = R.id.not_sure_plant_text;
      TextView notSurePlantText = rootView.findViewById(R.id.not_sure_plant_text);
      if (notSurePlantText == null) {
        break missingId;
      }

      id = R.id.plant_cell_help;
      ImageView plantCellHelp = rootView.findViewById(R.id.plant_cell_help);
      if (plantCellHelp == null) {
        break missingId;
      }

      id = R.id.plant_toolbar;
      View plantToolbar = rootView.findViewById(R.id.plant_toolbar);
      if (plantToolbar == null) {
        break missingId;
      }
      // The toolbar include is turned into its binding only after it is found; a missing include
      // is reported as plant_toolbar.
      BackToolbarBinding binding_plantToolbar = BackToolbarBinding.bind(plantToolbar);

      id = R.id.plant_type_cell_layout;
      CellLayout plantTypeCellLayout = rootView.findViewById(R.id.plant_type_cell_layout);
      if (plantTypeCellLayout == null) {
        break missingId;
      }

      // The toggles are checked in alphabetical order of their suffixes, annual flowers through
      // warm season turf.
      id = R.id.plant_type_cell_view_annual_flowers;
      ImageToggleButton plantTypeAnnualFlowers = rootView.findViewById(R.id.plant_type_cell_view_annual_flowers);
      if (plantTypeAnnualFlowers == null) {
        break missingId;
      }

      id = R.id.plant_type_cell_view_cool_season_turf;
      ImageToggleButton plantTypeCoolSeasonTurf = rootView.findViewById(R.id.plant_type_cell_view_cool_season_turf);
      if (plantTypeCoolSeasonTurf == null) {
        break missingId;
      }

      id = R.id.plant_type_cell_view_desert_plants;
      ImageToggleButton plantTypeDesertPlants = rootView.findViewById(R.id.plant_type_cell_view_desert_plants);
      if (plantTypeDesertPlants == null) {
        break missingId;
      }

      id = R.id.plant_type_cell_view_shrubs_perennials;
      ImageToggleButton plantTypeShrubsPerennials = rootView.findViewById(R.id.plant_type_cell_view_shrubs_perennials);
      if (plantTypeShrubsPerennials == null) {
        break missingId;
      }

      id = R.id.plant_type_cell_view_trees;
      ImageToggleButton plantTypeTrees = rootView.findViewById(R.id.plant_type_cell_view_trees);
      if (plantTypeTrees == null) {
        break missingId;
      }

      id = R.id.plant_type_cell_view_warm_season_turf;
      ImageToggleButton plantTypeWarmSeasonTurf = rootView.findViewById(R.id.plant_type_cell_view_warm_season_turf);
      if (plantTypeWarmSeasonTurf == null) {
        break missingId;
      }

      id = R.id.plant_type_header_question;
      TextView plantTypeHeaderQuestion = rootView.findViewById(R.id.plant_type_header_question);
      if (plantTypeHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.root_zone_depth;
      UpdateableValueRowView rootZoneDepth = rootView.findViewById(R.id.root_zone_depth);
      if (rootZoneDepth == null) {
        break missingId;
      }

      // The border is looked up as a plain View, so any widget type under this id passes. It is
      // checked last and is reported only when every other view was found.
      id = R.id.root_zone_depth_border;
      View rootZoneDepthBorder = rootView.findViewById(R.id.root_zone_depth_border);
      if (rootZoneDepthBorder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException after all lookups have
      // passed.
      return new FragmentPlantBinding((LinearLayout) rootView, binding_advancedPlantLayout,
          advancedSettingsDropdown, notSurePlantText, plantCellHelp, binding_plantToolbar,
          plantTypeCellLayout, plantTypeAnnualFlowers, plantTypeCoolSeasonTurf,
          plantTypeDesertPlants, plantTypeShrubsPerennials, plantTypeTrees,
          plantTypeWarmSeasonTurf, plantTypeHeaderQuestion, rootZoneDepth, rootZoneDepthBorder);
    }
    // Example: "Missing required view with ID: com.mivirel.orbitsmarthome:id/root_zone_depth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPlantBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent; the caller attaches getRoot() to its own container.
    View root = inflater.inflate(R.layout.fragment_plant, null, false);
    return bind(root);
  }
}
