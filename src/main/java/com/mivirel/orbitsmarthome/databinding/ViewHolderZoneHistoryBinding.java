/*
 * Binds a zone history row, which exposes the precipitation layout and the watered-at text.
 * inflate creates the layout without a parent and calls bind. bind requires three ids in order:
 * separator, precipitation layout, then watered-at text. Only if all three exist does it cast the
 * root to LinearLayout and build the binding. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderZoneHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout precipitationLayout;

  @NonNull
  public final TextView wateredAtText;

  /**
   * The separator is accepted but not stored, so only two children get fields.
   */
  public ViewHolderZoneHistoryBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull LinearLayout precipitationLayout, @NonNull TextView wateredAtText) {
    this.rootView = rootView;
    this.precipitationLayout = precipitationLayout;
    this.wateredAtText = wateredAtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the unparented root.
    return bind(inflater.inflate(R.layout.view_holder_zone_history, null, false));
  }

  @NonNull
  public static ViewHolderZoneHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      // The separator is not cast, so any view type with this id satisfies bind, but it must
      // exist.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view_holder_zone_history_precipitation;
      LinearLayout precipitationLayout = (LinearLayout) rootView.findViewById(id);
      if (precipitationLayout == null) {
        break missingId;
      }

      id = R.id.view_holder_zone_history_watered_at;
      TextView wateredAtText = (TextView) rootView.findViewById(id);
      if (wateredAtText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewHolderZoneHistoryBinding((LinearLayout) rootView, separator,
          precipitationLayout, wateredAtText);
    }
    // Reports the missing id by resource name. An unknown id makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
