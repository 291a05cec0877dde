/*
 * Gives the head-type screen typed access to its views. inflate builds fragment_head_type
 * unattached and hands it to bind, which checks each required ID under the root in turn and throws
 * on the first one missing. Two included layouts, the advanced head-type section and the toolbar,
 * are wrapped in their own binding classes as soon as their views are found, so their work runs
 * between the lookups here. Callers read the public fields: six toggle buttons (drip, impact,
 * oscillator, rotary, rotor, spray), a rate row with its help icon, a cell layout, the title and
 * the two nested bindings.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.DropdownView;
import com.mivirel.orbitsmarthome.shared.views.ImageToggleButton;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

public final class FragmentHeadTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included advanced section in its own binding; its inner views are read through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutAdvancedHeadTypeBinding advancedHeadTypeLayout;

  @NonNull
  public final UpdateableValueRowView applicationRate;

  @NonNull
  public final ImageView applicationRateHelp;

  @NonNull
  public final CellLayout headTypeCellLayout;

  /**
   * Nothing in this class links the six toggles to each other; each one's checked state is
   * whatever the caller sets on it.
   */
  @NonNull
  public final ImageToggleButton dripToggle;

  @NonNull
  public final ImageToggleButton impactToggle;

  @NonNull
  public final ImageToggleButton oscillatorToggle;

  @NonNull
  public final ImageToggleButton rotaryToggle;

  @NonNull
  public final ImageToggleButton rotorToggle;

  @NonNull
  public final ImageToggleButton sprayToggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final BackToolbarBinding toolbar;

  /**
   * Parameter order mirrors the lookup order in bind, which is the only place here that checks
   * each argument was found.
   */
  public FragmentHeadTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAdvancedHeadTypeBinding advancedHeadTypeLayout,
      @NonNull DropdownView advancedSettingsDropdown,
      @NonNull UpdateableValueRowView applicationRate, @NonNull ImageView applicationRateHelp,
      @NonNull CellLayout headTypeCellLayout, @NonNull ImageToggleButton dripToggle,
      @NonNull ImageToggleButton impactToggle, @NonNull ImageToggleButton oscillatorToggle,
      @NonNull ImageToggleButton rotaryToggle, @NonNull ImageToggleButton rotorToggle,
      @NonNull ImageToggleButton sprayToggle, @NonNull TextView title,
      @NonNull BackToolbarBinding toolbar, @NonNull TextView notSureApplicationText) {
    this.rootView = rootView;
    this.advancedHeadTypeLayout = advancedHeadTypeLayout;
    this.applicationRate = applicationRate;
    this.applicationRateHelp = applicationRateHelp;
    this.headTypeCellLayout = headTypeCellLayout;
    this.dripToggle = dripToggle;
    this.impactToggle = impactToggle;
    this.oscillatorToggle = oscillatorToggle;
    this.rotaryToggle = rotaryToggle;
    this.rotorToggle = rotorToggle;
    this.sprayToggle = sprayToggle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must add getRoot to a container itself.
    return bind(inflater.inflate(R.layout.fragment_head_type, null, false));
  }

  @NonNull
  public static FragmentHeadTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id still set to that lookup's ID,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.advanced_head_type_layout;
      View advancedHeadTypeLayout = rootView.findViewById(id);
      if (advancedHeadTypeLayout == null) {
        break missingId;
      }
      // Binding the included section right after finding it means an exception from that nested
      // bind propagates before any later ID in this layout is checked.
      LayoutAdvancedHeadTypeBinding binding_advancedHeadTypeLayout = LayoutAdvancedHeadTypeBinding.bind(advancedHeadTypeLayout);

      id = R.id.advanced_settings_dropdown;
      DropdownView advancedSettingsDropdown = rootView.findViewById(id);
      if (advancedSettingsDropdown == null) {
        break missingId;
      }

      id = R.id.application_rate;
      // findViewById returns a generic type that is cast on assignment, so a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-ID path.
      UpdateableValueRowView applicationRate = rootView.findViewById(id);
      if (applicationRate == null) {
        break missingId;
      }

      id = R.id.application_rate_help;
      ImageView applicationRateHelp = rootView.findViewById(id);
      if (applicationRateHelp == null) {
        break missingId;
      }

      id = R.id.head_type_cell_layout;
      CellLayout headTypeCellLayout = rootView.findViewById(id);
      if (headTypeCellLayout == null) {
        break missingId;
      }

      // The six toggle IDs are checked in the order drip, impact, oscillator, rotary, rotor,
      // spray, so with rotary and drip both absent the error names drip.
      id = R.id.head_type_cell_view_drip;
      ImageToggleButton dripToggle = rootView.findViewById(id);
      if (dripToggle == null) {
        break missingId;
      }

      id = R.id.head_type_cell_view_impact;
      ImageToggleButton impactToggle = rootView.findViewById(id);
      if (impactToggle == null) {
        break missingId;
      }

      id = R.id.head_type_cell_view_oscillator;
      ImageToggleButton oscillatorToggle = rootView.findViewById(id);
      if (oscillatorToggle == null) {
        break missingId;
      }

      id = R.id.head_type_cell_view_rotary;
      ImageToggleButton rotaryToggle = rootView.findViewById(id);
      if (rotaryToggle == null) {
        break missingId;
      }

      id = R.id.head_type_cell_view_rotor;
      ImageToggleButton rotorToggle = rootView.findViewById(id);
      if (rotorToggle == null) {
        break missingId;
      }

      id = R.id.head_type_cell_view_spray;
      ImageToggleButton sprayToggle = rootView.findViewById(id);
      if (sprayToggle == null) {
        break missingId;
      }

      id = R.id.head_type_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.head_type_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the title check passes, so a missing title is reported before anything
      // the toolbar binding might raise.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.not_sure_application_text;
      TextView notSureApplicationText = rootView.findViewById(id);
      if (notSureApplicationText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the LinearLayout cast is the one step left that
      // can fail, if the layout root is of another class.
      return new FragmentHeadTypeBinding((LinearLayout) rootView, binding_advancedHeadTypeLayout,
          advancedSettingsDropdown, applicationRate, applicationRateHelp, headTypeCellLayout,
          dripToggle, impactToggle, oscillatorToggle, rotaryToggle, rotorToggle, sprayToggle, title,
          binding_toolbar, notSureApplicationText);
    }
    // Only the first missing ID is reported, because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
