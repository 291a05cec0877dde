/*
 * Keeps one row of the unprovisioned-device list in step with an UnprovisionedItem. setViewModel
 * observes the model, sets dirty bit 0 and queues a rebind. executeBindings then copies the
 * barcode's MAC address, its selection flag and the subtitle resource into the views. A tap on the
 * checkbox goes through the ClickHandler into _internalCallbackOnClick, which flips
 * barcode.isSelected on the model and calls its onSelectionChanged. Outside its initializer,
 * mDirtyFlags is read and written only under synchronized(this), so a notification from another
 * thread only sets bits that the next pass consumes.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.model.OrbitBarcode;

import app.core.main.generated.callback.ClickHandler;
import app.core.main.ui.screens.provisioning.devices.UnprovisionedItem;

/**
 * Binds an UnprovisionedItem to one row: the barcode's MAC address as title, a subtitle string
 * resource, and a checkbox that mirrors barcode.isSelected.
 */
public class ViewUnprovisionedItemBindingImpl extends ViewUnprovisionedItemBinding implements ClickHandler.Listener {

    /**
     * Views that have an id but no binding expression, mapped to their slots in the 7-entry array
     * that mapBindings fills; slots 0 to 3 hold the views found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unprovisioned_device_type_prefix, 4);
        sViewsWithIds.put(R.id.unprovisioned_macAddress_prefix, 5);
        sViewsWithIds.put(R.id.unprovisioned_divider, 6);
    }

    // bit 0: view model changed, bit 1: click listener still to be attached
    public long mDirtyFlags = -1L;
    /**
     * Single listener for the checkbox; the 1 comes back as sourceId, and because this is the only
     * callback the handler never branches on it.
     */
    public final View.OnClickListener mCallback1;

    public ViewUnprovisionedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the located views by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewUnprovisionedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one setViewModel registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags were only needed by mapBindings to locate these views; they are cleared
        // once the views are held in fields.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.subtitleText.setTag(null);
        this.imageText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding is how the data binding library
        // finds the binding for an already-bound view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // Only the listener bit is set, but the 0x3 mask in executeBindings() still passes. The first
                // pass therefore fills the views from a null model with default values (no subtitle).
                mDirtyFlags = 2L;
        }
        // Queues a later executeBindings pass instead of binding during construction.
        requestRebind();
    }

    /**
     * Reports true while any change bit is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts, including the listener bit from the constructor, so a new row
        // reports pending work until its first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered by setViewModel, is observed; notifications for any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object notification and marks the row dirty; a single-property change
     * returns false and leaves the views as they are.
     */
    public final boolean onChangeItem(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UnprovisionedItem ViewModel) {
        // Moves the observer from the previous model to the new one, so later whole-object
        // notifications from it reach onChangeItem and set bit 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that its variable with id 21 changed, then queues a pass
        // that reads the new model.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or its barcode is null: no MAC text, an
        // unchecked box and subtitle id 0.
        java.lang.String viewModelBarcodeMacAddress = null;
        UnprovisionedItem ViewModel = mViewModel;
        boolean viewModelBarcodeIsSelected = false;
        int viewModelSubtitleId = 0;
        OrbitBarcode viewModelBarcode = null;

        // Either bit leads to the same full refresh; for example the constructor's value gives 2 &
        // 3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.barcode
                    viewModelBarcode = ViewModel.barcode;
                    // read viewModel.subtitleId
                    viewModelSubtitleId = ViewModel.subtitleId;
                }


                if (viewModelBarcode != null) {
                    // read viewModel.barcode.macAddress
                    viewModelBarcodeMacAddress = viewModelBarcode.macAddress;
                    // read viewModel.barcode.isSelected
                    viewModelBarcodeIsSelected = viewModelBarcode.isSelected;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The box is written only when its state differs from the model, so after the user's
            // own tap has toggled it, a matching model leaves it untouched.
            if (this.checkBox.isChecked() != viewModelBarcodeIsSelected) {
                this.checkBox.setChecked(viewModelBarcodeIsSelected);
            }
            // The MAC address goes into the view named subtitleText; a null address from a missing
            // barcode is handed to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBarcodeMacAddress);
            // 0 means no subtitle; Android resource ids are never 0, so setText(int) gets only a
            // real id and the text is cleared otherwise.
            if (viewModelSubtitleId != 0) {
                this.imageText.setText(viewModelSubtitleId);
            } else {
                this.imageText.setText("");
            }
        }
        // Bit 1 is set only by the constructor, so the listener is attached once, on the first
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkBox.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean ViewModelJavaLangObjectNull = false;

        UnprovisionedItem ViewModel = mViewModel;



        // With no model bound, the tap changes no model.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            OrbitBarcode barcode = ViewModel.barcode;
            // Flips the flag in place on the barcode object; no dirty bit is set, so this click
            // does not rebind the views.
            barcode.isSelected = !barcode.isSelected;
            // Runs after the flip, so the callback sees the updated isSelected.
            ViewModel.onSelectionChanged.invoke();
        }
    }
}
