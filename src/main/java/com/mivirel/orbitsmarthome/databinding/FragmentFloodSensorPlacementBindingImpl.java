/*
 * Binds the placement screen. The title and instruction texts are plural strings chosen by the
 * placement model's count, and the next button forwards clicks to ActionHelper.next with the
 * actions view model. Setters mark dirty bits and request a rebind. executeBindings snapshots
 * those bits and runs only the blocks they select. Nothing is observed, so text changes only when
 * the placement model is set again.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.ClickHandler;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;
import app.home.core.ui.helper.ActionHelper;

public class FragmentFloodSensorPlacementBindingImpl extends FragmentFloodSensorPlacementBinding implements ClickHandler.Listener {

    /**
     * Maps untagged view ids to the array slots 4 to 8; tagged views fill slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flood_sensor_placement_vertical_left, 4);
        sViewsWithIds.put(R.id.flood_sensor_placement_vertical_right, 5);
        sViewsWithIds.put(R.id.flood_sensor_placement_horizontal_bottom, 6);
        sViewsWithIds.put(R.id.flood_sensor_placement_toolbar, 7);
        sViewsWithIds.put(R.id.flood_sensor_bridge_rectangle_image, 8);
    }
    public final android.view.View.OnClickListener mCallback25;

    public FragmentFloodSensorPlacementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the highest slot, 8, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentFloodSensorPlacementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // never sets a bit.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.instructionsText.setTag(null);
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback25 = new ClickHandler(this, 1);
        synchronized(this) {
                // Only the initial bit, 0x4, is set. Both masks used in executeBindings include
                // it, so the first pass sets the texts and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPlacementViewModel(BridgeViewModel placementViewModel) {
        this.mPlacementViewModel = placementViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the
        // following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources instructionsTextAndroidResources = null;
        int sensorCount = 0;
        java.lang.String instructionsTextAndroidResourcesGetQuantityStringPlacementMessageSensorCount = null;
        java.lang.String titleTextAndroidResourcesGetQuantityStringPlacementInstructionsSensorCount = null;
        android.content.res.Resources titleTextAndroidResources = null;
        BridgeViewModel placementViewModel = mPlacementViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves sensorCount at 0, so both texts use the plural form for
                // zero. For example, a count of 3 passes 3 to getQuantityString, and the locale's
                // quantity rules pick the form.
                if (placementViewModel != null) {
                    // read placementViewModel.getPlacementCount()
                    sensorCount = placementViewModel.getPlacementCount();
                }


                // read instructionsText.getResources()
                instructionsTextAndroidResources = instructionsText.getResources();
                // read titleText.getResources()
                titleTextAndroidResources = titleText.getResources();


                // read instructionsText.getResources().getQuantityString(R.plurals.flood_sensor_placement_message, placementViewModel.getPlacementCount())
                instructionsTextAndroidResourcesGetQuantityStringPlacementMessageSensorCount = instructionsTextAndroidResources.getQuantityString(R.plurals.flood_sensor_placement_message, sensorCount);
                // read titleText.getResources().getQuantityString(R.plurals.flood_sensor_placement_instructions, placementViewModel.getPlacementCount())
                titleTextAndroidResourcesGetQuantityStringPlacementInstructionsSensorCount = titleTextAndroidResources.getQuantityString(R.plurals.flood_sensor_placement_instructions, sensorCount);
        }
        // Only the initial pass attaches the listener. It stays attached for the life of the
        // binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidResourcesGetQuantityStringPlacementInstructionsSensorCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsText, instructionsTextAndroidResourcesGetQuantityStringPlacementMessageSensorCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        ActionHelper.next(mFloodSensorViewModel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floodSensorViewModel
        flag 1 (0x2L): placementViewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
