/*
 * Binds one zone-duration list item whose root is a MaterialCardView. The item holds a
 * watering-for label, a watering-time label, a zone image and a zone name. bind casts the root
 * first, then checks the four child ids in order and stops at the first one absent. inflate
 * creates the item with no parent and delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_program_zone_duration_list_item. */
public final class ViewHolderProgramZoneDurationListItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView wateringForLabel;

  @NonNull
  public final TextView wateringTimeLabel;

  @NonNull
  public final ImageView zoneImage;

  @NonNull
  public final TextView zoneName;

  public ViewHolderProgramZoneDurationListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView wateringForLabel,
      @NonNull TextView wateringTimeLabel, @NonNull ImageView zoneImage,
      @NonNull TextView zoneName) {
    this.rootView = rootView;
    this.wateringForLabel = wateringForLabel;
    this.wateringTimeLabel = wateringTimeLabel;
    this.zoneImage = zoneImage;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgramZoneDurationListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_program_zone_duration_list_item, null,
        false));
  }

  @NonNull
  public static ViewHolderProgramZoneDurationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a MaterialCardView therefore throws
      // ClassCastException, not the missing-id exception, even when children are also absent.
      MaterialCardView card = (MaterialCardView) rootView;

      // Children are looked up in a fixed order (for-label, time-label, image, name). A layout
      // missing both labels reports watering_for_label.
      id = R.id.watering_for_label;
      TextView wateringForLabel = rootView.findViewById(id);
      if (wateringForLabel == null) {
        break missingId;
      }

      id = R.id.watering_time_label;
      TextView wateringTimeLabel = rootView.findViewById(id);
      if (wateringTimeLabel == null) {
        break missingId;
      }

      id = R.id.zone_image;
      ImageView zoneImage = rootView.findViewById(id);
      if (zoneImage == null) {
        break missingId;
      }

      id = R.id.zone_name;
      TextView zoneName = rootView.findViewById(id);
      if (zoneName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as card, so both arguments refer to the same
      // MaterialCardView.
      return new ViewHolderProgramZoneDurationListItemBinding((MaterialCardView) rootView, card,
          wateringForLabel, wateringTimeLabel, zoneImage, zoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
