/*
 * Binds the onboarding smart cell layout: a LinearLayout root with a CellView, a name TextView and
 * a SwitchMaterial. inflate builds the layout without a parent and passes it to bind, which
 * resolves the three ids in field order. The first miss breaks out of the labeled block and is
 * reported as a NullPointerException carrying that id's resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderOnboardingSmartCellBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The same CellView type the devices timer binding uses; the layout entry must be that class or
   * a subclass.
   */
  public final CellView onboardingZoneSmartCell;

  public final TextView onboardingZoneSmartName;

  /**
   * The layout must declare SwitchMaterial or a subclass; a plain Switch would fail the cast in
   * bind.
   */
  public final SwitchMaterial onboardingZoneSmartSwitch;

  public ViewHolderOnboardingSmartCellBinding(LinearLayout rootView,
      CellView onboardingZoneSmartCell, TextView onboardingZoneSmartName,
      SwitchMaterial onboardingZoneSmartSwitch) {
    this.rootView = rootView;
    this.onboardingZoneSmartCell = onboardingZoneSmartCell;
    this.onboardingZoneSmartName = onboardingZoneSmartName;
    this.onboardingZoneSmartSwitch = onboardingZoneSmartSwitch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHolderOnboardingSmartCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_onboarding_smart_cell, null, false));
  }

  public static ViewHolderOnboardingSmartCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_zone_smart_cell;
      CellView onboardingZoneSmartCell = (CellView) rootView.findViewById(id);
      if (onboardingZoneSmartCell == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_smart_name;
      TextView onboardingZoneSmartName = (TextView) rootView.findViewById(id);
      if (onboardingZoneSmartName == null) {
        break missingId;
      }

      // For example, if the cell and name resolve but the switch does not, id is
      // R.id.onboarding_zone_smart_switch when the break lands.
      id = R.id.onboarding_zone_smart_switch;
      SwitchMaterial onboardingZoneSmartSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (onboardingZoneSmartSwitch == null) {
        break missingId;
      }

      return new ViewHolderOnboardingSmartCellBinding((LinearLayout) rootView,
          onboardingZoneSmartCell, onboardingZoneSmartName, onboardingZoneSmartSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
