/*
 * Binds the zones card layout, whose root view is itself a DeviceZonesCard, so one object serves
 * as both the root and zonesCard. inflate builds the view and passes it to bind, or callers can
 * call bind on a view they already hold.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.DeviceZonesCard;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderDeviceZonesCardBinding implements ViewBinding {
  public final DeviceZonesCard rootView;

  public final DeviceZonesCard zonesCard;

  public ViewHolderDeviceZonesCardBinding(DeviceZonesCard rootView, DeviceZonesCard zonesCard) {
    this.rootView = rootView;
    this.zonesCard = zonesCard;
  }

  @Override
  public DeviceZonesCard getRoot() {
    return rootView;
  }

  public static ViewHolderDeviceZonesCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHolderDeviceZonesCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag stays false here and addView runs below instead, so parent only shapes the
    // LayoutParams; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_holder_device_zones_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderDeviceZonesCardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    DeviceZonesCard zonesCard = (DeviceZonesCard) rootView;

    return new ViewHolderDeviceZonesCardBinding((DeviceZonesCard) rootView, zonesCard);
  }
}
