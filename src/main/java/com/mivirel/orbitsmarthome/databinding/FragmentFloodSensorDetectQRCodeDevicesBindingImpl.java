/*
 * Binds the flood-sensor QR-code detection screen to two view models: the detect view model
 * supplies the detection state for the device list and an observable success flag, and the actions
 * view model receives button presses. Setters and the field-change callback only OR bits into
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. Bit 1 is a success-flag change, bit 2 a new actions
 * model, bit 4 a new detect model, and bit 8 a full refresh from the constructor or invalidateAll.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.CallbackClickListener;
import app.core.main.features.common.BindingAdapters;
import app.home.core.ui.helper.ActionHelper;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.main.ui.setup.detect.FloodSensorDetectState;
import app.core.main.ui.setup.detect.FloodSensorDetectViewModel;

public class FragmentFloodSensorDetectQRCodeDevicesBindingImpl extends FragmentFloodSensorDetectQRCodeDevicesBinding implements CallbackClickListener.ClickHandler {

    // region Binding
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // Local Fields and Properties
    public long dirtyFlags = -1;

    // Click Handlers
    public final View.OnClickListener tertiaryClickListener;
    /**
     * Each listener calls onClick with its own source id: primary is 1 for continue, secondary is
     * 2 for retry, and tertiary is 3 for add device.
     */
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;

    static {
        viewIndexes.put(R.id.flood_sensor_detect_q_r_code_toolbar, 6);
        viewIndexes.put(R.id.vertical_left, 7);
        viewIndexes.put(R.id.vertical_right, 8);
        viewIndexes.put(R.id.horizontal_bottom, 9);
    }

    // Views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFloodSensorDetectQRCodeDevicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: six tagged views at indexes 0 to 5 plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private FragmentFloodSensorDetectQRCodeDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A local field count of 1 reserves slot 0 for the observed success flag. The toolbar slot
        // is wrapped in its own binding only when that view exists.
        super(bindingComponent, root, 1, (RecyclerView) views[2],
                views[6] != null ? FloodSensorBackToolbarBinding.bind((View) views[6]) : null,
                (Button) views[5], (Button) views[4], (TextView) views[1], (Button) views[3],
                (Guideline) views[9], (Guideline) views[7], (Guideline) views[8]);

        // Clears the tag that data binding used to find this view in the inflated layout.
        devicesRecycler.setTag(null);

        addDeviceButton.setTag(null);

        retryButton.setTag(null);

        instructionsText.setTag(null);

        continueButton.setTag(null);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        root.setTag(R.id.dataBinding, this);

        // Click Handlers
        secondaryClickListener = new CallbackClickListener(this, 2);
        tertiaryClickListener = new CallbackClickListener(this, 3);
        primaryClickListener = new CallbackClickListener(this, 1);

        synchronized (this) {
            // Bit 8 alone makes the first pass attach the click listeners and compute text and
            // visibility, because 8 falls inside both the 0xd mask and the 8 mask.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    // endregion

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the initial 8.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same full-refresh bit as the constructor, so the listeners are attached
            // again and every view is recomputed.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 17 and 21 match the ids passed to notifyPropertyChanged in the two setters. Any
        // other id returns false to show it was not handled.
        if (17 == variableId) {
            setDetectionModel((ActionsViewModel) variable);
        } else if (21 == variableId) {
            setDetectionHandler((FloodSensorDetectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when the observed detection result changes.
     *
     * @param localFieldId local field id, 0 for the detection result
     * @param object       the changed ObservableField
     * @param fieldId      id of the changed property
     * @return true if the change marks the bindings dirty
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // noinspection SwitchStatementWithTooFewBranches
        switch (localFieldId) {
            case 0:
                // Slot 0 is the success field registered in executeBindings; no other slot is
                // registered, so other slots report no change.
                return onFieldChanged(fieldId);
        }

        return false;
    }

    // Click Actions
    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids match the listener ids set in the constructor. The actions model is read at
        // click time, so a model set after binding still receives the clicks, and proceed and
        // rescan are skipped while it is null.
        switch (sourceId) {
            case 1:
                ActionsViewModel actionsModel = this.detectionModel;
                if (actionsModel != null) {
                    actionsModel.proceed();
                }
                break;
            case 2:
                ActionsViewModel rescanModel = this.detectionModel;
                if (rescanModel != null) {
                    rescanModel.rescan();
                }
                break;
            case 3:
                // Unlike the other two cases, the actions model is passed on without a null check.
                ActionHelper.addDevice(detectionModel);
                break;
        }
    }

    // region Executing Binding
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Stays 0 when the 13 mask is clear; it is not applied then, because the visibility block
        // tests the same bits.
        int hiddenOnSuccessVisibility = 0;
        int shownOnSuccessVisibility;

        FloodSensorDetectViewModel detectionHandler;
        ObservableField<Boolean> handlerDetectSuccess;
        FloodSensorDetectState handlerDetectionModel = null;

        String instructionsTextValue;

        synchronized (this) {
            // Flags from ViewModels updates
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock means a setter that runs during this pass sets bits
            // for the next pass, and they are not lost.
            this.dirtyFlags = 0;
        }

        // Get Model Data
        detectionHandler = this.detectionHandler;
        // Mask 13 covers a success-flag change, a new detect model and a full refresh. A new
        // actions model alone (bit 2) changes no view.
        if ((dirtyFlags & 13L) != 0) {

            // Bind Model - detection state for the recycler
            if (((dirtyFlags & 12L) != 0) && (detectionHandler != null)) {
                // The state is read only for a new detect model or a full refresh. Example: flags
                // 1 gives 1 & 12 = 0, so the state stays null, and the recycler is also skipped
                // because 1 & 0xc = 0.
                handlerDetectionModel = detectionHandler.detectState;
            } else {
                handlerDetectionModel = null;
            }

            // get detection result field of Handler
            if (detectionHandler != null) {
                handlerDetectSuccess = detectionHandler.detectSuccess;
            } else {
                handlerDetectSuccess = null;
            }

            // watch field changes
            updateRegistration(0, handlerDetectSuccess);

            // get value of ObservableField
            boolean detectSuccess = ViewDataBinding.safeUnbox(handlerDetectSuccess != null ? (Boolean) handlerDetectSuccess.get() : null);

            // Bindings based on the detection result
            if ((dirtyFlags & 13L) != 0) {
                if (detectSuccess) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }

            // The text is looked up in the resources on every pass, choosing the success or
            // failure string by the flag.
            instructionsTextValue = instructionsText.getResources().getString(detectSuccess ? R.string.flood_sensor_detect_success : R.string.flood_sensor_detect_fail);
            // On success, add-device and continue are VISIBLE and retry is GONE. On failure it is
            // the reverse.
            hiddenOnSuccessVisibility = detectSuccess ? View.GONE : View.VISIBLE;
            shownOnSuccessVisibility = detectSuccess ? View.VISIBLE : View.GONE;
        } else {
            instructionsTextValue = null;
            shownOnSuccessVisibility = 0;
        }

        // Data Binding
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for a new detect model or a full refresh, and passes null when the detect model
            // is null.
            BindingAdapters.setDetectState(devicesRecycler, handlerDetectionModel);
        }

        if ((dirtyFlags & 8L) != 0) {
            // The listeners are attached only on a full refresh, because they never change after
            // the constructor creates them.
            addDeviceButton.setOnClickListener(tertiaryClickListener);
            retryButton.setOnClickListener(secondaryClickListener);
            continueButton.setOnClickListener(primaryClickListener);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Add device and continue share one visibility value, and retry takes the opposite
            // one. Example: success true gives VISIBLE, VISIBLE and GONE respectively.
            addDeviceButton.setVisibility(shownOnSuccessVisibility);
            retryButton.setVisibility(hiddenOnSuccessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(instructionsText, instructionsTextValue);
            continueButton.setVisibility(shownOnSuccessVisibility);
        }
    }
    // endregion

    // region Handlers
    @Override
    public void setDetectionModel(ActionsViewModel detectionModelModel) {
        this.detectionModel = detectionModelModel;

        // set
        synchronized (this) {
            // Bit 2 marks a new actions model; no view reads it, so the rebind only clears the
            // flag.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setDetectionHandler(FloodSensorDetectViewModel detectionHandlerHandler) {
        this.detectionHandler = detectionHandlerHandler;

        // set
        synchronized (this) {
            // Bit 4 makes the next pass read the detection state again and register the new
            // model's success field.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    // endregion

    // region Observable Field changes
    public final boolean onFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 means the whole value changed. Bit 1 then reruns the text and
                    // visibility block without touching the recycler.
                    dirtyFlags |= 1;
                }
                return true;
        }
        // Any other field id is ignored and reports no change.
        return false;
    }
    // endregion
}
