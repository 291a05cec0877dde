/*
 * Wraps the inflated zone cell layout in an object whose final fields give typed access to its
 * child views. inflate builds the layout with no parent and passes its root to bind. bind looks up
 * each required child by id in a fixed order and casts it to its expected type. If any lookup
 * returns null, bind stops there and throws a NullPointerException naming that id. When every
 * lookup succeeds, bind casts the root to RelativeLayout and builds the binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come from inflate or bind, so every field holds a view that was found under the root.
 */
public final class ViewHolderZoneCellLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView soilMoistureText;

  @NonNull
  public final ImageView smartZoneImage;

  @NonNull
  public final ImageView zoneCellImage;

  @NonNull
  public final CellView zoneSetupCell;

  @NonNull
  public final ImageView zoneSetupWarning;

  @NonNull
  public final MaterialCardView zoneCardView;

  @NonNull
  public final TextView zoneNameText;

  /**
   * Takes every view that bind looked up, including zoneCardContainer, but gives the container no
   * field, so callers reach it only through the view tree.
   */
  public ViewHolderZoneCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView soilMoistureText, @NonNull ImageView smartZoneImage,
      @NonNull ImageView zoneCellImage, @NonNull CellView zoneSetupCell,
      @NonNull ImageView zoneSetupWarning, @NonNull LinearLayout zoneCardContainer,
      @NonNull MaterialCardView zoneCardView, @NonNull TextView zoneNameText) {
    this.rootView = rootView;
    this.soilMoistureText = soilMoistureText;
    this.smartZoneImage = smartZoneImage;
    this.zoneCellImage = zoneCellImage;
    this.zoneSetupCell = zoneSetupCell;
    this.zoneSetupWarning = zoneSetupWarning;
    this.zoneCardView = zoneCardView;
    this.zoneNameText = zoneNameText;
  }

  /**
   * Returns the same root object that was given to the constructor, which is the view inflated or
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add
    // getRoot() to a container. The root's own layout attributes also get no parent to size them
    // against.
    return bind(inflater.inflate(R.layout.view_holder_zone_cell_layout, null, false));
  }

  @NonNull
  public static ViewHolderZoneCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.soil_moisture_text;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is not a TextView.
      TextView soilMoistureText = (TextView) rootView.findViewById(id);
      if (soilMoistureText == null) {
        break missingId;
      }

      id = R.id.view_holder_smart_zone;
      ImageView smartZoneImage = (ImageView) rootView.findViewById(id);
      if (smartZoneImage == null) {
        break missingId;
      }

      id = R.id.view_holder_zone_cell;
      ImageView zoneCellImage = (ImageView) rootView.findViewById(id);
      if (zoneCellImage == null) {
        break missingId;
      }

      id = R.id.view_holder_zone_setup_cell;
      CellView zoneSetupCell = (CellView) rootView.findViewById(id);
      if (zoneSetupCell == null) {
        break missingId;
      }

      id = R.id.view_holder_zone_setup_warning;
      ImageView zoneSetupWarning = (ImageView) rootView.findViewById(id);
      if (zoneSetupWarning == null) {
        break missingId;
      }

      id = R.id.zone_card_container;
      // The container is required even though the binding keeps no reference to it, so a layout
      // without this id still fails here.
      LinearLayout zoneCardContainer = (LinearLayout) rootView.findViewById(id);
      if (zoneCardContainer == null) {
        break missingId;
      }

      id = R.id.zone_card_view;
      MaterialCardView zoneCardView = (MaterialCardView) rootView.findViewById(id);
      if (zoneCardView == null) {
        break missingId;
      }

      id = R.id.zone_name_text;
      TextView zoneNameText = (TextView) rootView.findViewById(id);
      if (zoneNameText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root is cast to RelativeLayout only
      // at this point, so a wrong root type surfaces after the child checks.
      return new ViewHolderZoneCellLayoutBinding((RelativeLayout) rootView, soilMoistureText,
          smartZoneImage, zoneCellImage, zoneSetupCell, zoneSetupWarning, zoneCardContainer,
          zoneCardView, zoneNameText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // an id unknown to these resources it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
