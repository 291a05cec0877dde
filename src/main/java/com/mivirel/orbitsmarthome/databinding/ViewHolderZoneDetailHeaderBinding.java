/*
 * Binds the zone detail header layout, which includes a SwitchMaterial, its text, an image, a zone
 * area and name, and a settings row. inflate creates the layout with no parent and calls bind.
 * bind looks up six ids in a fixed order, casting each to its expected type. Only when all six are
 * found does it cast the root to LinearLayout and store every view in a final field. The first
 * missing id is reported through a NullPointerException carrying that id's resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

import androidx.viewbinding.ViewBinding;

/**
 * All six looked-up children are kept as public fields, so callers can set the switch or text
 * without their own lookups.
 */
public final class ViewHolderZoneDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial smartWateringSwitch;

  @NonNull
  public final TextView smartWateringText;

  @NonNull
  public final ImageView zoneDetailImage;

  @NonNull
  public final LinearLayout zoneDetailZoneArea;

  @NonNull
  public final TextView zoneDetailZoneName;

  @NonNull
  public final SelectableRow zoneSmartWateringSettingsLayout;

  /**
   * Stores each argument as given. Bind guarantees they are non-null by checking each lookup
   * before it calls this constructor.
   */
  public ViewHolderZoneDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial smartWateringSwitch, @NonNull TextView smartWateringText,
      @NonNull ImageView zoneDetailImage, @NonNull LinearLayout zoneDetailZoneArea,
      @NonNull TextView zoneDetailZoneName,
      @NonNull SelectableRow zoneSmartWateringSettingsLayout) {
    this.rootView = rootView;
    this.smartWateringSwitch = smartWateringSwitch;
    this.smartWateringText = smartWateringText;
    this.zoneDetailImage = zoneDetailImage;
    this.zoneDetailZoneArea = zoneDetailZoneArea;
    this.zoneDetailZoneName = zoneDetailZoneName;
    this.zoneSmartWateringSettingsLayout = zoneSmartWateringSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller must add it to a parent.
    return bind(inflater.inflate(R.layout.view_holder_zone_detail_header, null, false));
  }

  @NonNull
  public static ViewHolderZoneDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited by any failed lookup, skipping the constructor, with id left at
    // the missing view's id.
    missingId: {
      id = R.id.smart_watering_switch;
      // The cast throws ClassCastException if the view with this id is not a SwitchMaterial.
      SwitchMaterial smartWateringSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (smartWateringSwitch == null) {
        break missingId;
      }

      id = R.id.smart_watering_text;
      TextView smartWateringText = (TextView) rootView.findViewById(id);
      if (smartWateringText == null) {
        break missingId;
      }

      id = R.id.zone_detail_image;
      ImageView zoneDetailImage = (ImageView) rootView.findViewById(id);
      if (zoneDetailImage == null) {
        break missingId;
      }

      id = R.id.zone_detail_zone_area;
      LinearLayout zoneDetailZoneArea = (LinearLayout) rootView.findViewById(id);
      if (zoneDetailZoneArea == null) {
        break missingId;
      }

      id = R.id.zone_detail_zone_name;
      TextView zoneDetailZoneName = (TextView) rootView.findViewById(id);
      if (zoneDetailZoneName == null) {
        break missingId;
      }

      id = R.id.zone_smart_watering_settings_layout;
      SelectableRow zoneSmartWateringSettingsLayout = (SelectableRow) rootView.findViewById(id);
      if (zoneSmartWateringSettingsLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ViewHolderZoneDetailHeaderBinding((LinearLayout) rootView, smartWateringSwitch,
          smartWateringText, zoneDetailImage, zoneDetailZoneArea, zoneDetailZoneName,
          zoneSmartWateringSettingsLayout);
    }
    // Resolves the failing id to its resource name for the message. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
