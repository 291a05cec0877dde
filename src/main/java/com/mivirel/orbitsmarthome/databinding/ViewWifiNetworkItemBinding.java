/*
 * Declares the abstract data binding for a Wi-Fi network list item: the signal and lock icons, the
 * root layout, the SSID label and the bound WifiNetworkItem. inflate and bind both go through
 * ViewDataBinding with no binding component and cast the result to this type; setItem is left to a
 * subclass.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.ui.screens.setup.wifi.WifiNetworkItem;

public abstract class ViewWifiNetworkItemBinding extends ViewDataBinding {

  public static final int localFieldCount = 0;

  public final ImageView lockIcon;

  public final ConstraintLayout rootLayout;

  public final ImageView signalIcon;

  public final TextView ssidLabel;

  /**
   * Holds the item last passed to setItem; ViewWifiNetworkItemBindingImpl reads it both when
   * binding and on clicks.
   */
  public WifiNetworkItem item;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate for this binding.
   */
  public ViewWifiNetworkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signalIcon, ImageView lockIcon, ConstraintLayout rootLayout, View wifiDivider,
      TextView ssidLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signalIcon = signalIcon;
    this.lockIcon = lockIcon;
    this.rootLayout = rootLayout;
    this.ssidLabel = ssidLabel;
  }

  public abstract void setItem(WifiNetworkItem item);

  public static ViewWifiNetworkItemBinding inflate(LayoutInflater inflater) {
    // the default component is read but not passed on
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    // The null parent and false attach flag return the row detached, and the final null passes no
    // binding component.
    return (ViewWifiNetworkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wifi_network_item, null, false, null);
  }

  public static ViewWifiNetworkItemBinding bind(View view) {
    // the default component is read but not passed on
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    // Looks up the binding for this layout id on the given view; the cast fails if that view's
    // layout maps to another binding type.
    return (ViewWifiNetworkItemBinding) ViewDataBinding.bind(null, view, R.layout.view_wifi_network_item);
  }
}
