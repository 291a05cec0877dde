/*
 * Implements the found-device binding: on each rebind it shows the bound device's MAC address and
 * type name, and hides the animation when the barcode is selected. setDevice and field changes of
 * the device set a dirty bit and call requestRebind. executeBindings takes and clears the bits
 * under the binding's lock and writes all three views together. Observation goes through local
 * field slot 0: setDevice registers the device there, and onFieldChange routes slot-0 changes to
 * onChangeDevice.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.features.devices.found.FoundDevice;
import com.mivirel.orbitsmarthome.model.OrbitBarcode;

/**
 * Dirty bits: 1 means the device was set or its field 0 changed, and 2 is the first-pass bit. Bits
 * 4 and 8 are set only on a local copy inside executeBindings.
 */
public class ViewDeviceFoundBindingImpl extends ViewDeviceFoundBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The prefix labels and the divider have ids but no bindings, so they take slots 4 to 6,
        // after the four bound views.
        sparseIntArray.put(R.id.unprovisioned_device_type_prefix, 4);
        sparseIntArray.put(R.id.unprovisioned_macAddress_prefix, 5);
        sparseIntArray.put(R.id.unprovisioned_divider, 6);
    }

    public ViewDeviceFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven views are collected from root. Slots 0 to 3 hold the root layout, type text, MAC
        // text and animation, as the casts below show, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewDeviceFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot in which setDevice registers the
        // device.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[3], (TextView) bindings[4], (View) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.animation.setTag(null);
        this.macAddressText.setTag(null);
        this.deviceTypeText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can later be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves only bit 2 set, so the first executeBindings runs the full update even if
            // setDevice is never called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public final boolean onChangeDevice(int fieldId) {
        // Only a change reported with field id 0 marks the device dirty. Any other field id
        // returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 21 is accepted, the same id that setDevice passes to
        // notifyPropertyChanged; a value of the wrong class throws ClassCastException.
        if (21 == variableId) {
            setDevice((FoundDevice) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int typeNameRes;
        // Starts at 0, which is View.VISIBLE, so the animation shows unless a selected barcode is
        // found below.
        int animationVisibility = 0;
        String macAddress = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FoundDevice device = this.mDevice;
        // Keeps bits 1 and 2, meaning a new or changed device, or the first pass or invalidateAll.
        // The mask only ever holds these two bits, so any pending rebind enters this branch.
        long deviceFlags = dirtyFlags & 3;
        if (deviceFlags != 0) {
            OrbitBarcode barcode;
            // Missing data falls back step by step. No device gives a null barcode and type 0, and
            // no barcode gives a null MAC address and isSelected false.
            if (device != null) {
                barcode = device.barcode;
                typeNameRes = device.typeNameRes;
            } else {
                barcode = null;
                typeNameRes = 0;
            }
            boolean isSelected;
            if (barcode != null) {
                macAddress = barcode.macAddress;
                isSelected = barcode.isSelected;
            } else {
                isSelected = false;
            }
            if (deviceFlags != 0) {
                dirtyFlags |= isSelected ? 8L : 4L;
            }
            // A selected barcode hides the animation but keeps its space in the layout.
            if (isSelected) {
                animationVisibility = View.INVISIBLE;
            }
        } else {
            typeNameRes = 0;
        }
        // This is the same test as deviceFlags; bits 4 and 8, added above, do not change its
        // outcome.
        if ((dirtyFlags & 3) != 0) {
            this.animation.setVisibility(animationVisibility);
            // A null MAC address is passed straight through, so a device without a barcode leaves
            // the MAC text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macAddressText, macAddress);
            // typeNameRes is used as a string resource id through setText(int); 0 (no device) is no text.
            if (typeNameRes != 0) {
                this.deviceTypeText.setText(typeNameRes);
            }
        }
    }

    @Override
    public void setDevice(FoundDevice device) {
        // Registers the new device in local slot 0 before storing it, so that onFieldChange
        // receives its later property changes. Any earlier registration in that slot is replaced.
        updateRegistration(0, device);
        this.mDevice = device;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's own observers with id 21; the views catch up only when
        // executeBindings runs.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDevice(fieldId);
    }
}
