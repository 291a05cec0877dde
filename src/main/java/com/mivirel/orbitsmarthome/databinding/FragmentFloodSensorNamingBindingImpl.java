/*
 * A naming screen binding that keeps views in step with a NamingViewModel and an ActionsViewModel
 * through one bit mask. Setters and field-change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears all bits at once, then touches only the
 * views whose bits are set. Each of the model's three observable fields is registered under a
 * local id from 0 to 2 that equals its bit number, so a change in one field redraws only its own
 * view. The done tap reads the actions model at the moment of the tap rather than through a
 * binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.flood.ui.viewmodel.setup.NamingViewModel;
import app.core.main.features.common.BindingAdapters;
import app.core.main.generated.callback.ClickHandler;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;
import app.home.core.ui.helper.ActionHelper;

/**
 * Binds the sensor naming screen: the name typed goes to the naming model, which enables the done
 * button and shows the name's error; the picture is the naming model's image; done saves.
 */
public class FragmentFloodSensorNamingBindingImpl extends FragmentFloodSensorNamingBinding implements ClickHandler.Listener {

    /**
     * Each view id maps to its slot in the array that mapBindings fills, so a slot number here
     * must match the cast at the same index in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_guideline, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.done_button, 3);
        sViewsWithIds.put(R.id.horizontal_top, 4);
        sViewsWithIds.put(R.id.vertical_left, 5);
        sViewsWithIds.put(R.id.message_text, 6);
        sViewsWithIds.put(R.id.rectangle_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.sensor_image, 9);
    }
    public final android.view.View.OnClickListener mCallback1;
    public NameWatcher mNameWatcher;

    public FragmentFloodSensorNamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root's view tree is walked once into 10 slots; slot 0 is never read, and the null
        // means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentFloodSensorNamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, which are the ids 0 to 2 that
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // This tag lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // onClick arrives in _internalCallbackOnClick, which ignores the id, so every tap on the
        // done button saves.
        mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // This replaces the all-ones start value with the first-bind bit alone. Every mask
                // in executeBindings includes 0x40 (for example 0x40 & 0x51 = 0x40), so the first
                // pass runs every block, with nulls if no model is set yet.
                mDirtyFlags = 0x40L;
        }
        // This only schedules executeBindings rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true until a pass has taken the bits, including bits set by a setter or field
        // change since the last pass.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPlacementViewModel(BridgeViewModel placementViewModel) {
        this.mPlacementViewModel = placementViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Bit 0x10 is in every mask (0x51, 0x52, 0x54 and 0x50), so a new model makes the next pass
     * re-read all three fields, move the listeners to its fields and reset the text and the
     * watcher.
     */
    @Override
    public void setNamingViewModel(NamingViewModel namingViewModel) {
        this.mNamingViewModel = namingViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * No mask tests 0x20, and the click reads mFloodSensorViewModel itself, so a new model takes
     * effect at the next tap without a redraw.
     */
    @Override
    public void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel) {
        this.mFloodSensorViewModel = floodSensorViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * ObservableField.set notifies with BR._all, so only whole-value changes count. For example,
     * nameError (id 2) gives bit 0x4, which only the 0x54 blocks match, so only the input's error
     * is redone; returning true asks for that pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 imageUrl, 1 saveEnabled, 2 nameError.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == androidx.databinding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock the setters use, so a bit set during
        // the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NamingViewModel namingViewModel = mNamingViewModel;
        String imageUrl = null;
        boolean saveEnabled = false;
        Integer nameError = null;
        NameWatcher watcher = null;
        if ((dirtyFlags & 0x51L) != 0) {
            ObservableField<String> image = namingViewModel != null ? namingViewModel.imageUrl : null;
            // This moves the change listener from the previous model's field to this one, or drops
            // it when there is no field, so id 0 never watches two fields.
            updateRegistration(0, image);
            imageUrl = image != null ? image.get() : null;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ObservableField<Boolean> enabled = namingViewModel != null ? namingViewModel.saveEnabled : null;
            updateRegistration(1, enabled);
            // safeUnbox makes a null model or null value false, so the done button stays disabled
            // until the model enables it.
            saveEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ObservableField<Integer> error = namingViewModel != null ? namingViewModel.nameError : null;
            updateRegistration(2, error);
            nameError = error != null ? error.get() : null;
        }
        // The watcher is built only once a model exists and is then reused, with only its model
        // swapped.
        if ((dirtyFlags & 0x50L) != 0 && namingViewModel != null) {
            watcher = mNameWatcher;
            if (watcher == null) {
                watcher = new NameWatcher();
                mNameWatcher = watcher;
            }
            watcher.viewModel = namingViewModel;
        }
        // Typing changes only bits 1 and 2, which 0x50 does not match, so this block never
        // rewrites the input while the user types.
        if ((dirtyFlags & 0x50L) != 0) {
            // The name starts as the model has it; the watcher is set after, so this is no edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, namingViewModel != null ? namingViewModel.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, watcher, null, null);
        }
        // The click listener is set on the first pass only and then kept.
        if ((dirtyFlags & 0x40L) != 0) {
            this.doneButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.doneButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdapters.setErrorResource(this.nameInput, nameError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.loadImage(this.sensorImage, imageUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // Whatever actions model is set at the moment of the tap is passed, null included.
        ActionHelper.save(mFloodSensorViewModel);
    }

    /** Passes the typed name to the naming model. */
    public static class NameWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * This is set before the watcher is installed and is never null once set, because a
         * watcher is only made when a model exists.
         */
        public NamingViewModel viewModel;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit goes to the model the watcher holds at that time, so a new model takes
            // over the same watcher.
            viewModel.onNameChanged(s);
        }
    }

    /**
     * The constructor replaces this all-ones value with 0x40 before the first pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): namingViewModel.imageUrl
        flag 1 (0x2L): namingViewModel.saveEnabled
        flag 2 (0x4L): namingViewModel.nameError
        flag 3 (0x8L): placementViewModel
        flag 4 (0x10L): namingViewModel
        flag 5 (0x20L): floodSensorViewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
