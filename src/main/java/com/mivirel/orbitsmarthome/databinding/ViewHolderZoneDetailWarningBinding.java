/*
 * Binds a warning layout that holds an over-watering help icon. inflate creates the layout with no
 * parent and passes it to bind. bind requires the icon's id before it casts the root to
 * RelativeLayout and builds the binding. If the icon is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * The only state is the private root, so callers reach the icon through getRoot() and the view
 * tree.
 */
public final class ViewHolderZoneDetailWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The icon argument is accepted but not stored.
   */
  public ViewHolderZoneDetailWarningBinding(RelativeLayout rootView,
      ImageView zoneDetailOverWateringHelpIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneDetailWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent, for the caller to attach.
    return bind(inflater.inflate(R.layout.view_holder_zone_detail_warning, null, false));
  }

  @NonNull
  public static ViewHolderZoneDetailWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. Its absence is the one path to the exception below.
      id = R.id.zone_detail_over_watering_help_icon;
      ImageView zoneDetailOverWateringHelpIcon = (ImageView) rootView.findViewById(id);
      if (zoneDetailOverWateringHelpIcon == null) {
        break missingId;
      }

      return new ViewHolderZoneDetailWarningBinding((RelativeLayout) rootView,
          zoneDetailOverWateringHelpIcon);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
