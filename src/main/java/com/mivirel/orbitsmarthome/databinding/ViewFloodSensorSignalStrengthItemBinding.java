/*
 * Declares the data-bound binding for one flood sensor signal strength list item. It holds the
 * item's root, strength image, strength value text, device name text and location text, plus the
 * SignalStrengthItemModel they display. inflate and bind delegate to ViewDataBinding, which
 * supplies the concrete binding for this layout. That subclass implements setModel and pushes
 * model values into the views.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.main.core.ui.devices.flood.signal.items.SignalStrengthItemModel;

public abstract class ViewFloodSensorSignalStrengthItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView strengthImage;

  @NonNull
  public final TextView strengthValueText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView locationText;

  /**
   * Last model handed to setModel; the concrete binding reads it on each rebind, and it may be
   * null.
   */
  public SignalStrengthItemModel mModel;

  public ViewFloodSensorSignalStrengthItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ImageView strengthImage,
      TextView strengthValueText, ImageView signalStrengthImage, TextView deviceNameText,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.strengthImage = strengthImage;
    this.strengthValueText = strengthValueText;
    this.deviceNameText = deviceNameText;
    this.locationText = locationText;
  }

  public abstract void setModel(@Nullable SignalStrengthItemModel model);

  @NonNull
  public static ViewFloodSensorSignalStrengthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the item root is detached; the cast relies on
    // ViewDataBinding returning this layout's binding type.
    return (ViewFloodSensorSignalStrengthItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_flood_sensor_signal_strength_item, null, false, null);
  }

  @NonNull
  public static ViewFloodSensorSignalStrengthItemBinding bind(@NonNull View view) {
    return (ViewFloodSensorSignalStrengthItemBinding) ViewDataBinding.bind(null, view,
        R.layout.view_flood_sensor_signal_strength_item);
  }
}
