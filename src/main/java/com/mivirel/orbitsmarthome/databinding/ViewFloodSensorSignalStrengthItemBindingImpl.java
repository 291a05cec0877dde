/*
 * Implements the signal strength item binding: it maps the layout's views, watches the model and
 * copies its device name, location and RSSI into the views on each rebind. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views they cover. Only a full invalidation
 * re-evaluates the tablet check that decides whether the strength value text is visible.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.model.OrbitBarcode;

import app.core.main.features.common.BindingAdapters;
import app.main.core.ui.devices.flood.signal.items.SignalStrengthItemModel;
import app.core.common.util.DimensionUtils;

public class ViewFloodSensorSignalStrengthItemBindingImpl extends ViewFloodSensorSignalStrengthItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The signal image is found by id into slot 5 of the six-entry bindings array; the other slots
    // are filled from the layout's binding tags.
    sViewsWithIds.put(R.id.signal_strength_flood_sensor_image, 5);
  }

  public ViewFloodSensorSignalStrengthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ViewFloodSensorSignalStrengthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings read from the layout, so these views carry no
    // leftover tag.
    this.root.setTag(null);
    this.strengthImage.setTag(null);
    this.strengthValueText.setTag(null);
    this.deviceNameText.setTag(null);
    this.locationText.setTag(null);
    setRootTag(root);
    // Overrides the all-ones starting value of mDirtyFlags with just the full-rebind bit, so the
    // first pass sets every view, including the visibility of the strength value text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 21 is the model; any other id is rejected with false so callers know the value
    // was not taken.
    if (21 == variableId) {
      setModel((SignalStrengthItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SignalStrengthItemModel Model) {
    // Registers the model as observed local field 0, replacing any previous model's registration,
    // so its later changes reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeModel(int fieldId) {
    // Only a whole-object change (field id 0) marks the model dirty; other field ids return false
    // and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int tabletViewVisibilityIntValue = 0;
    int strengthValueStringIntDeviceNameDeviceRssi = 0;
    java.lang.String deviceNameText = null;
    java.lang.String strengthValueString = null;
    OrbitBarcode deviceModel = null;
    java.lang.String deviceLocationText = null;
    SignalStrengthItemModel Model = mModel;

    // Mask 0x5 covers a model change or a full rebind. With a null model or device, all texts stay
    // null and the RSSI stays 0, shown as "0"; an RSSI of -70 yields the string "-70", and -70 is
    // also passed to the image adapter.
    if ((dirtyFlags & 0x5L) != 0) {

                if (Model != null) {
                    deviceModel = Model.deviceModel;
                }
                if (deviceModel != null) {
                    deviceNameText = deviceModel.name;
                    strengthValueStringIntDeviceNameDeviceRssi = deviceModel.rssi;
                    deviceLocationText = deviceModel.location;
                }

                strengthValueString = java.lang.String.valueOf(strengthValueStringIntDeviceNameDeviceRssi);
    }
    if ((dirtyFlags & 0x4L) != 0) {

                boolean tabletViewVisibilityBoolIsTablet = DimensionUtils.isTablet();
            if((dirtyFlags & 0x4L) != 0) {
                if(tabletViewVisibilityBoolIsTablet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The strength value is shown only on tablets.
                tabletViewVisibilityIntValue = ((tabletViewVisibilityBoolIsTablet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.setSignalStrengthImage(this.strengthImage, strengthValueStringIntDeviceNameDeviceRssi);
        TextViewBindingAdapter.setText(this.strengthValueText, strengthValueString);
        TextViewBindingAdapter.setText(this.deviceNameText, deviceNameText);
        TextViewBindingAdapter.setText(this.locationText, deviceLocationText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.strengthValueText.setVisibility(tabletViewVisibilityIntValue);
    }
  }
  // Bits: 0x1 model, 0x4 everything.
  public   long mDirtyFlags = 0xffffffffffffffffL;
}
