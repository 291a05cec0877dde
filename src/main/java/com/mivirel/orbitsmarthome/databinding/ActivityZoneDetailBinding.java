/*
 * Binds the activity_zone_detail layout, exposing its RecyclerView and a nested BackToolbarBinding
 * for the toolbar. bind checks three ids in order (fragment_frame, zone_detail_recycler,
 * zone_detail_toolbar) and throws a NullPointerException naming the first absent one.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityZoneDetailBinding implements ViewBinding {
  public final RelativeLayout root;

  public final RecyclerView zoneDetailRecycler;

  public final BackToolbarBinding zoneDetailToolbar;

  /**
   * fragmentFrame is required by bind but is not kept in any field.
   */
  public ActivityZoneDetailBinding(RelativeLayout root,
      FrameLayout fragmentFrame, RecyclerView zoneDetailRecycler,
      BackToolbarBinding toolbar) {
    this.root = root;
    this.zoneDetailRecycler = zoneDetailRecycler;
    this.zoneDetailToolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityZoneDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_zone_detail, null, false));
  }

  public static ActivityZoneDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = rootView.findViewById(id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.zone_detail_recycler;
      RecyclerView zoneDetailRecycler = rootView.findViewById(id);
      if (zoneDetailRecycler == null) {
        break missingId;
      }

      id = R.id.zone_detail_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // BackToolbarBinding.bind casts this view to Toolbar, so a zone_detail_toolbar of another
      // type throws ClassCastException here even though the lookup succeeded.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      return new ActivityZoneDetailBinding((RelativeLayout) rootView, fragmentFrame,
          zoneDetailRecycler, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
