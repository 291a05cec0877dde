/*
 * Binds the smart-watering header, a LinearLayout holding an enable-all switch, a restrictions
 * row, a suggested-start-time text and a wire image. inflate creates the tree without a parent and
 * passes it to bind. bind searches for the four ids in order and returns the binding only when
 * every one is found. Otherwise it throws, naming the first absent id.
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

/** A ViewBinding implementation for R.layout.view_holder_smart_watering_header. */
public final class ViewHolderSmartWateringHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial enableAll;

  @NonNull
  public final SelectableRow restrictions;

  @NonNull
  public final TextView suggestedStartTime;

  @NonNull
  public final ImageView wireImage;

  public ViewHolderSmartWateringHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial enableAll, @NonNull SelectableRow restrictions,
      @NonNull TextView suggestedStartTime, @NonNull ImageView wireImage) {
    this.rootView = rootView;
    this.enableAll = enableAll;
    this.restrictions = restrictions;
    this.suggestedStartTime = suggestedStartTime;
    this.wireImage = wireImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSmartWateringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_smart_watering_header, null, false));
  }

  @NonNull
  public static ViewHolderSmartWateringHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first. If it is missing, the exception names
      // smart_watering_enable_all, whatever else is also missing.
      id = R.id.smart_watering_enable_all;
      SwitchMaterial enableAll = rootView.findViewById(id);
      if (enableAll == null) {
        break missingId;
      }

      id = R.id.smart_watering_restrictions;
      SelectableRow restrictions = rootView.findViewById(id);
      if (restrictions == null) {
        break missingId;
      }

      id = R.id.smart_watering_suggested_start_time;
      TextView suggestedStartTime = rootView.findViewById(id);
      if (suggestedStartTime == null) {
        break missingId;
      }

      // Unlike the other three, this id has no smart_watering prefix. A rename in the XML must be
      // matched here exactly.
      id = R.id.wire_image_view;
      ImageView wireImage = rootView.findViewById(id);
      if (wireImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after all four
      // children have been found.
      return new ViewHolderSmartWateringHeaderBinding((LinearLayout) rootView, enableAll,
          restrictions, suggestedStartTime, wireImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
