package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

/** A ViewBinding implementation for R.layout.view_holder_zone. */
public final class ViewHolderZoneBinding implements ViewBinding {
  /**
   * The fields are set once in the constructor. container is always the same object as rootView
   * when built by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CellView actionCell;

  @NonNull
  public final CellView zoneCell;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout container;

  public ViewHolderZoneBinding(@NonNull LinearLayout rootView, @NonNull CellView actionCell,
      @NonNull CellView zoneCell, @NonNull TextView duration, @NonNull TextView name,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.actionCell = actionCell;
    this.zoneCell = zoneCell;
    this.duration = duration;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewHolderZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false builds LayoutParams from the root's layout_
    // attributes without adding the view yet.
    View root = inflater.inflate(R.layout.view_holder_zone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHolderZoneBinding bind(@NonNull View rootView) {
    int id;
    // The four child ids are checked in order: action cell, zone cell, duration, name. The first
    // missing one is named in the exception.
    missingId: {
      id = R.id.zone_action_cell;
      CellView actionCell = rootView.findViewById(id);
      if (actionCell == null) {
        break missingId;
      }

      id = R.id.zone_cell;
      CellView zoneCell = rootView.findViewById(id);
      if (zoneCell == null) {
        break missingId;
      }

      id = R.id.zone_duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.zone_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // container is the root itself, not a child. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewHolderZoneBinding((LinearLayout) rootView, actionCell, zoneCell, duration,
          name, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
