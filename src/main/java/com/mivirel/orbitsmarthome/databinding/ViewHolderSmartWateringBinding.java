package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_smart_watering. */
public final class ViewHolderSmartWateringBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final CellView zoneNumber;

  @NonNull
  public final SwitchMaterial zoneSwitch;

  public ViewHolderSmartWateringBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topHolder, @NonNull TextView zoneName, @NonNull CellView zoneNumber,
      @NonNull SwitchMaterial zoneSwitch) {
    this.rootView = rootView;
    this.zoneName = zoneName;
    this.zoneNumber = zoneNumber;
    this.zoneSwitch = zoneSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSmartWateringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout associated to this binding.
   *
   * <p>The following steps are taken to inflate the layout:
   *
   * <ol>
   *   <li>Inflate the layout's view hierarchy <b>without</b> any parent.
   *   <li>Attach the hierarchy to the `parent` if `attachToParent` is true.
   * </ol>
   *
   * @param inflater The LayoutInflater instance.
   * @param parent Optional parent view for the layout root.
   * @param attachToParent `true` to connect the hierarchy to the `parent` provided; `false` to
   *     return without the hierarchy connected to the `parent`.
   * @return the binding for the inflated layout.
   */
  @NonNull
  public static ViewHolderSmartWateringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from the
    // root's layout_ attributes without adding the view yet.
    View root = inflater.inflate(R.layout.view_holder_smart_watering, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the exception is thrown with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHolderSmartWateringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four ids are checked in this order, starting with the top holder. The first missing
      // one stops the search and is named in the exception.
      id = R.id.smart_watering_top_holder;
      LinearLayout topHolder = rootView.findViewById(id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.smart_watering_zone_name;
      TextView zoneName = rootView.findViewById(id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.smart_watering_zone_number;
      // A view under this id that is not a CellView throws ClassCastException rather than the
      // missing-view exception.
      CellView zoneNumber = rootView.findViewById(id);
      if (zoneNumber == null) {
        break missingId;
      }

      id = R.id.smart_watering_zone_switch;
      SwitchMaterial zoneSwitch = rootView.findViewById(id);
      if (zoneSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewHolderSmartWateringBinding((RelativeLayout) rootView, topHolder, zoneName,
          zoneNumber, zoneSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
