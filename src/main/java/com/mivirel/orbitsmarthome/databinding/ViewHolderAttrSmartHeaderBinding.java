/*
 * Binds the view_holder_attr_smart_header layout. inflate builds it without a parent, and bind
 * finds the image and the Material switch. Both are kept in public final fields with the root
 * LinearLayout, so callers reach them without calling findViewById again.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

public final class ViewHolderAttrSmartHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView zoneAttrImage;

  @NonNull
  public final SwitchMaterial zoneAttrSmartSwitch;

  public ViewHolderAttrSmartHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView zoneAttrImage, @NonNull SwitchMaterial zoneAttrSmartSwitch) {
    this.rootView = rootView;
    this.zoneAttrImage = zoneAttrImage;
    this.zoneAttrSmartSwitch = zoneAttrSmartSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAttrSmartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_attr_smart_header, null, false));
  }

  @NonNull
  public static ViewHolderAttrSmartHeaderBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // The image is looked up before the switch, so when both ids are absent the exception names
    // the image id.
    missingId: {
      ImageView zoneAttrImage = rootView.findViewById(R.id.zone_attr_image);
      if (zoneAttrImage == null) {
        id = R.id.zone_attr_image;
        break missingId;
      }
      SwitchMaterial zoneAttrSmartSwitch = rootView.findViewById(R.id.zone_attr_smart_switch);
      if (zoneAttrSmartSwitch == null) {
        id = R.id.zone_attr_smart_switch;
        break missingId;
      }
      return new ViewHolderAttrSmartHeaderBinding((LinearLayout) rootView, zoneAttrImage,
          zoneAttrSmartSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
