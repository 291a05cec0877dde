/*
 * Wraps the rainfall settings screen, giving typed access to its rain-choice toggles, cell layout,
 * value row, help icon and two nested bindings, one for the advanced section and one for the
 * toolbar. inflate builds the tree without a parent and hands it to bind. bind checks eleven IDs
 * in alphabetical order and constructs the object only when all exist. Three of them are required
 * but not kept as fields. The first absent ID is reported in a NullPointerException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.DropdownView;
import com.mivirel.orbitsmarthome.shared.views.ImageToggleButton;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding for the advanced-rainfall include, built by
   * LayoutAdvancedRainfallBinding.bind from the view found under advanced_rain_layout.
   */
  public final LayoutAdvancedRainfallBinding advancedRainLayout;

  public final UpdateableValueRowView amountRainfall;

  public final ImageToggleButton mostRainCellView;

  public final ImageToggleButton noRainCellView;

  public final CellLayout rainCellLayout;

  public final ImageView rainHelp;

  /**
   * A second nested binding, this one for the included back toolbar.
   */
  public final BackToolbarBinding rainToolbar;

  public final ImageToggleButton someRainCellView;

  /**
   * advancedSettingsDropdown, notSureRainText and rainHeaderQuestion are accepted but never
   * stored, so the object exposes eight of the eleven views that bind looks up.
   */
  public FragmentRainBinding(LinearLayout rootView,
      LayoutAdvancedRainfallBinding advancedRainLayout, DropdownView advancedSettingsDropdown,
      UpdateableValueRowView amountRainfall, ImageToggleButton mostRainCellView,
      ImageToggleButton noRainCellView, TextView notSureRainText, CellLayout rainCellLayout,
      TextView rainHeaderQuestion, ImageView rainHelp, BackToolbarBinding rainToolbar,
      ImageToggleButton someRainCellView) {
    // The assignments perform no null checks; only bind guarantees that each stored reference
    // exists.
    this.rootView = rootView;
    this.advancedRainLayout = advancedRainLayout;
    this.amountRainfall = amountRainfall;
    this.mostRainCellView = mostRainCellView;
    this.noRainCellView = noRainCellView;
    this.rainCellLayout = rainCellLayout;
    this.rainHelp = rainHelp;
    this.rainToolbar = rainToolbar;
    this.someRainCellView = someRainCellView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRainBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the tree unattached, so the
    // caller adds getRoot() to a container itself.
    View root = inflater.inflate(R.layout.fragment_rain, null, false);
    return bind(root);
  }

  public static FragmentRainBinding bind(View rootView) {
    // Declared before the labeled block so that its last value survives a break and can be named
    // in the exception.
    int id;
    missingId: {
      id = R.id.advanced_rain_layout;
      View advancedRainLayout = rootView.findViewById(id);
      if (advancedRainLayout == null) {
        break missingId;
      }
      // The advanced layout comes first alphabetically, so its nested bind runs before any other
      // view is checked and takes place even when a later ID is missing.
      LayoutAdvancedRainfallBinding binding_advancedRainLayout = LayoutAdvancedRainfallBinding.bind(advancedRainLayout);

      id = R.id.advanced_settings_dropdown;
      // Required only as a lookup: absence stops binding here, although the constructor does not
      // keep the dropdown.
      DropdownView advancedSettingsDropdown = rootView.findViewById(id);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      id = R.id.amount_rainfall;
      // The generic findViewById result is cast to UpdateableValueRowView at this assignment; a
      // view of another class here throws ClassCastException rather than the missing-ID error.
      UpdateableValueRowView amountRainfall = rootView.findViewById(id);
      if (amountRainfall == null) {
        break missingId;
      }

      id = R.id.most_rain_cell_view;
      ImageToggleButton mostRainCellView = rootView.findViewById(id);
      if (mostRainCellView == null) {
        break missingId;
      }

      id = R.id.no_rain_cell_view;
      ImageToggleButton noRainCellView = rootView.findViewById(id);
      if (noRainCellView == null) {
        break missingId;
      }

      id = R.id.not_sure_rain_text;
      TextView notSureRainText = rootView.findViewById(id);
      if (notSureRainText == null) {
        break missingId;
      }

      id = R.id.rain_cell_layout;
      CellLayout rainCellLayout = rootView.findViewById(id);
      if (rainCellLayout == null) {
        break missingId;
      }

      id = R.id.rain_header_question;
      TextView rainHeaderQuestion = rootView.findViewById(id);
      if (rainHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.rain_help;
      ImageView rainHelp = rootView.findViewById(id);
      if (rainHelp == null) {
        break missingId;
      }

      id = R.id.rain_toolbar;
      View rainToolbar = rootView.findViewById(id);
      if (rainToolbar == null) {
        break missingId;
      }
      // This second nested bind runs only after nine earlier views have been found, and before
      // some_rain_cell_view is checked.
      BackToolbarBinding binding_rainToolbar = BackToolbarBinding.bind(rainToolbar);

      id = R.id.some_rain_cell_view;
      ImageToggleButton someRainCellView = rootView.findViewById(id);
      if (someRainCellView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed.
      return new FragmentRainBinding((LinearLayout) rootView, binding_advancedRainLayout,
          advancedSettingsDropdown, amountRainfall, mostRainCellView, noRainCellView,
          notSureRainText, rainCellLayout, rainHeaderQuestion, rainHelp, binding_rainToolbar,
          someRainCellView);
    }
    // If no_rain_cell_view and some_rain_cell_view are both absent, the walk stops at
    // no_rain_cell_view, which is the ID the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
