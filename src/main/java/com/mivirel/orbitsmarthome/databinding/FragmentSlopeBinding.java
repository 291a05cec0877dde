/*
 * Binds the slope screen: a toolbar, a header question text and help image, a cell layout, flat
 * and sloped toggle buttons, an average grade row, an advanced settings dropdown and a nested
 * advanced slope layout. inflate creates the tree detached and passes it to bind, which requires
 * ten views in alphabetical ID order and throws a NullPointerException naming the first one
 * absent. The advanced slope layout and the toolbar are each wrapped in their own binding class,
 * so their inner views are reached through those fields.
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

public final class FragmentSlopeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding over the advanced slope subtree; its views are reached as advancedSlopeLayout's
   * fields, not as fields here.
   */
  public final LayoutAdvancedSlopeBinding advancedSlopeLayout;

  public final UpdateableValueRowView averageGrade;

  /**
   * flatCellView and slopedCellView are separate ImageToggleButton instances, and nothing in this
   * class links their states.
   */
  public final ImageToggleButton flatCellView;

  public final CellLayout slopeCellLayout;

  public final TextView slopeHeaderQuestion;

  public final ImageView slopeHelp;

  public final BackToolbarBinding slopeToolbar;

  public final ImageToggleButton slopedCellView;

  public FragmentSlopeBinding(LinearLayout rootView,
      DropdownView advancedSettingsDropdown,
      LayoutAdvancedSlopeBinding advancedSlopeLayout,
      UpdateableValueRowView averageGrade, ImageToggleButton flatCellView,
      TextView notSureSlopeText, CellLayout slopeCellLayout,
      TextView slopeHeaderQuestion, ImageView slopeHelp,
      BackToolbarBinding slopeToolbar, ImageToggleButton slopedCellView) {
    this.rootView = rootView;
    this.advancedSlopeLayout = advancedSlopeLayout;
    this.averageGrade = averageGrade;
    this.flatCellView = flatCellView;
    this.slopeCellLayout = slopeCellLayout;
    this.slopeHeaderQuestion = slopeHeaderQuestion;
    this.slopeHelp = slopeHelp;
    this.slopeToolbar = slopeToolbar;
    this.slopedCellView = slopedCellView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSlopeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_slope, null, false));
  }

  public static FragmentSlopeBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, which decides what the error names when several
      // views are missing; if both average_grade and slope_help are absent, the block stops at
      // average_grade and the message names it.
      id = R.id.advanced_settings_dropdown;
      DropdownView advancedSettingsDropdown = rootView.findViewById(id);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      id = R.id.advanced_slope_layout;
      View advancedSlopeLayout = rootView.findViewById(id);
      if (advancedSlopeLayout == null) {
        break missingId;
      }
      // The nested layout is bound right after it is found, so its own lookups run before the
      // remaining views here are checked.
      LayoutAdvancedSlopeBinding binding_advancedSlopeLayout = LayoutAdvancedSlopeBinding.bind(advancedSlopeLayout);

      id = R.id.average_grade;
      UpdateableValueRowView averageGrade = rootView.findViewById(id);
      if (averageGrade == null) {
        break missingId;
      }

      id = R.id.flat_cell_view;
      ImageToggleButton flatCellView = rootView.findViewById(id);
      if (flatCellView == null) {
        break missingId;
      }

      id = R.id.not_sure_slope_text;
      TextView notSureSlopeText = rootView.findViewById(id);
      if (notSureSlopeText == null) {
        break missingId;
      }

      id = R.id.slope_cell_layout;
      CellLayout slopeCellLayout = rootView.findViewById(id);
      if (slopeCellLayout == null) {
        break missingId;
      }

      id = R.id.slope_header_question;
      TextView slopeHeaderQuestion = rootView.findViewById(id);
      if (slopeHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.slope_help;
      ImageView slopeHelp = rootView.findViewById(id);
      if (slopeHelp == null) {
        break missingId;
      }

      id = R.id.slope_toolbar;
      View slopeToolbar = rootView.findViewById(id);
      if (slopeToolbar == null) {
        break missingId;
      }
      // The toolbar view found under slope_toolbar is wrapped by BackToolbarBinding and stored as
      // slopeToolbar.
      BackToolbarBinding binding_slopeToolbar = BackToolbarBinding.bind(slopeToolbar);

      id = R.id.sloped_cell_view;
      ImageToggleButton slopedCellView = rootView.findViewById(id);
      if (slopedCellView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // two ImageToggleButton and two TextView values, so a swap would compile and silently bind
      // the wrong view.
      return new FragmentSlopeBinding((LinearLayout) rootView, advancedSettingsDropdown,
          binding_advancedSlopeLayout, averageGrade, flatCellView, notSureSlopeText,
          slopeCellLayout, slopeHeaderQuestion, slopeHelp, binding_slopeToolbar, slopedCellView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
