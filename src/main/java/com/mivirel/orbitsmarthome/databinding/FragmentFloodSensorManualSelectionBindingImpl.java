/*
 * Binds the flood sensor manual-selection screen to two view models. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of
 * those bits and updates only the views whose inputs changed. The selected count and next-enabled
 * observables of the selection model drive the count text and the confirm button's enabled state,
 * and the model's image drives the placement list. A confirm click goes through ClickHandler to
 * _internalCallbackOnClick, which calls ActionHelper.next with the actions view model.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.ClickHandler;
import app.core.main.features.common.BindingAdapters;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.selection.data.SensorPlacementImage;
import app.home.core.ui.flood.selection.model.ManualSelectionViewModel;
import app.home.core.ui.helper.ActionHelper;

public class FragmentFloodSensorManualSelectionBindingImpl extends FragmentFloodSensorManualSelectionBinding implements ClickHandler.Listener {

    /**
     * Gives each view that has no binding tag its slot in the array that mapBindings fills. These
     * are slots 4 to 9; slots 0 to 3 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_vertical_left, 4);
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_vertical_right, 5);
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_horizontal_bottom, 6);
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_toolbar, 7);
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_instructions, 8);
        sViewsWithIds.put(R.id.flood_sensor_manual_selection_loadings, 9);
    }
    /**
     * Created once in the constructor and attached to the confirm button only on the initial pass.
     * It routes clicks back into _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback29;

    public FragmentFloodSensorManualSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 10 is the highest slot used, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentFloodSensorManualSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: local field ids 0 and 1, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // mapBindings found these views through their layout tags, so the tags are cleared once
        // each view is held in a field.
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.placementList.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only callback id this class creates, so _internalCallbackOnClick does not check it.
        mCallback29 = new ClickHandler(this, 1);
        synchronized(this) {
                // Overwrites the all-ones field initializer with only the initial-binding bit.
                // Every mask in executeBindings includes 0x10, so the first pass runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Bit 0x8 is part of the masks 0x18, 0x19, 0x1a and 0x1b. Replacing the model therefore
     * recomputes the image, the count text and the button state, and moves the observers onto the
     * new model's fields.
     */
    @Override
    public void setManualSelectionViewModel(ManualSelectionViewModel manualSelectionViewModel) {
        this.mManualSelectionViewModel = manualSelectionViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Bit 0x4 is in no mask tested by executeBindings, so this updates no view. The stored model
     * matters only when the confirm button is clicked, because the click reads the field at that
     * moment.
     */
    @Override
    public void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel) {
        this.mFloodSensorViewModel = floodSensorViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManualSelectionViewModelSelectedCount(fieldId);
            case 1 :
                return onChangeManualSelectionViewModelNextEnabled(fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField sends when its value is set. Bit 0x1
     * reruns the count-text block (mask 0x19) but not the image block (0x18).
     */
    public final boolean onChangeManualSelectionViewModelSelectedCount(int fieldId) {
        if (fieldId == androidx.databinding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only under mask 0x1a, so a change of nextEnabled just toggles the confirm
     * button.
     */
    public final boolean onChangeManualSelectionViewModelNextEnabled(int fieldId) {
        if (fieldId == androidx.databinding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass marks bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualSelectionViewModel manualSelectionViewModel = mManualSelectionViewModel;
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                    dirtyFlags |= 0x20L;
            }
        }
        SensorPlacementImage manualSelectionViewModelImage = null;
        androidx.databinding.ObservableField manualSelectionViewModelNextEnabled = null;
        androidx.databinding.ObservableField manualSelectionViewModelSelectedCount = null;
        java.lang.String countTextJavaLangStringValueOf = null;
        java.lang.Integer manualSelectionViewModelSelectedCountGet = null;
        boolean manualSelectionViewModelNextEnabledGet = false;
        java.lang.Boolean nextEnabled = null;

        // Mask 0x1b covers bits 0x1, 0x2, 0x8 and 0x10. For example, a change of nextEnabled alone
        // gives 0x2: the block is entered, the 0x18 and 0x19 blocks are skipped, and only the 0x1a
        // block runs.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (manualSelectionViewModel != null) {
                        // read manualSelectionViewModel.image
                        manualSelectionViewModelImage = manualSelectionViewModel.image;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (manualSelectionViewModel != null) {
                        // read manualSelectionViewModel.selectedCount
                        manualSelectionViewModelSelectedCount = manualSelectionViewModel.selectedCount;
                    }
                    // Points observer slot 0 at the current model's selectedCount, or drops it
                    // when that is null. After this, changes to a replaced model's field no longer
                    // dirty this binding.
                    updateRegistration(0, manualSelectionViewModelSelectedCount);


                    // When there is no model or the count is unset, safeUnbox turns the null
                    // Integer into 0, so the text reads "0".
                    if (manualSelectionViewModelSelectedCount != null) {
                        // read manualSelectionViewModel.selectedCount.get()
                        manualSelectionViewModelSelectedCountGet = (java.lang.Integer) manualSelectionViewModelSelectedCount.get();
                    }


                    // read String.valueOf(safeUnbox(manualSelectionViewModel.selectedCount.get()))
                    countTextJavaLangStringValueOf = java.lang.String.valueOf(ViewDataBinding.safeUnbox(manualSelectionViewModelSelectedCountGet));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (manualSelectionViewModel != null) {
                        // read manualSelectionViewModel.nextEnabled
                        manualSelectionViewModelNextEnabled = manualSelectionViewModel.nextEnabled;
                    }
                    // Moves observer slot 1 to the current nextEnabled field, in the same way as
                    // slot 0.
                    updateRegistration(1, manualSelectionViewModelNextEnabled);


                    // A null Boolean unboxes to false, so the confirm button stays disabled until
                    // nextEnabled holds true.
                    if (manualSelectionViewModelNextEnabled != null) {
                        // read manualSelectionViewModel.nextEnabled.get()
                        nextEnabled = (java.lang.Boolean) manualSelectionViewModelNextEnabled.get();
                    }


                    // read safeUnbox(manualSelectionViewModel.nextEnabled.get())
                    manualSelectionViewModelNextEnabledGet = ViewDataBinding.safeUnbox(nextEnabled);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextJavaLangStringValueOf);
        }
        // Runs only on the initial pass. The count text stays hidden from then on, even though
        // later passes still update its text.
        if ((dirtyFlags & 0x10L) != 0) {

            this.countText.setVisibility(android.view.View.GONE);
            this.confirmButton.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.confirmButton.setEnabled(manualSelectionViewModelNextEnabledGet);
        }
        // The image is a plain field with no observer, so changing it on the same model reaches
        // the list only after the model is set again.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setSensorImage(this.placementList, manualSelectionViewModelImage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        ActionHelper.next(mFloodSensorViewModel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manualSelectionViewModel.selectedCount
        flag 1 (0x2L): manualSelectionViewModel.nextEnabled
        flag 2 (0x4L): floodSensorViewModel
        flag 3 (0x8L): manualSelectionViewModel
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): marked during the initial binding
    flag mapping end*/
}
