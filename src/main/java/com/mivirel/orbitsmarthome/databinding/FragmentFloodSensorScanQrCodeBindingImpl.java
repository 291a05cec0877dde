/*
 * Binds the QR-scan screen. The only view work is attaching one click listener to the scan button
 * on the initial pass, and that click calls ActionHelper.scan with the actions view model. The
 * setter stores the model and requests a rebind, but no mask reads its bit, so the model is used
 * only at click time.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.ClickHandler;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.helper.ActionHelper;

public class FragmentFloodSensorScanQrCodeBindingImpl extends FragmentFloodSensorScanQrCodeBinding implements ClickHandler.Listener {

    /**
     * Maps untagged views to slots 2 to 9; slots 0 and 1 are the tagged root and scan button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_toolbar, 2);
        sViewsWithIds.put(R.id.camera_container, 3);
        sViewsWithIds.put(R.id.qr_code_text_layout, 4);
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_vertical_left, 5);
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_vertical_right, 6);
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_horizontal_bottom, 7);
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_instructions, 8);
        sViewsWithIds.put(R.id.flood_sensor_q_r_code_instructions_two, 9);
    }
    /**
     * The root LinearLayout from slot 0, held so its binding tag can be cleared.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback12;

    public FragmentFloodSensorScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: slot 9 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentFloodSensorScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.scanButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback12 = new ClickHandler(this, 1);
        // Starting with only 0x2 makes the first pass attach the scan listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel) {
        this.mFloodSensorViewModel = floodSensorViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit attaches the listener, so later rebinds leave it as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.scanButton.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        ActionHelper.scan(mFloodSensorViewModel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floodSensorViewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
