/*
 * Binds the signal strength screen to a SignalStrengthViewModel and sends the next button's clicks
 * to the ActionsViewModel presenter. setModel, setPresenter and the onChange handlers set bits in
 * mDirtyFlags and request a rebind. executeBindings clears those bits and, bit by bit, reads the
 * enabled and count observables and the model's details. It registers the two observables in slots
 * 0 and 1 so onFieldChange hears their changes. The results set the instruction text, the next
 * button's enabled state and click listener, and the signal list.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.databinding.ObservableField;

import app.core.main.generated.callback.ClickHandler;
import app.core.main.features.common.BindingAdapters;
import app.home.core.ui.helper.ActionHelper;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.home.ui.setup.floodsensor.signal.details.SignalStrengthDetails;
import app.core.home.ui.setup.floodsensor.signal.viewmodel.SignalStrengthViewModel;

public class FragmentFloodSensorSignalStrengthBindingImpl extends FragmentFloodSensorSignalStrengthBinding
        implements ClickHandler.Listener {
    /**
     * Maps the guidelines and the toolbar to slots 4 to 7 of the mapBindings array, since they
     * carry no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit meanings: 0x1 enabled, 0x2 count, 0x4 presenter, 0x8 model, 0x10 full refresh. The
     * constructor replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.flood_sensor_signal_strength_vertical_left, 4);
        sViewsWithIds.put(R.id.flood_sensor_signal_strength_vertical_right, 5);
        sViewsWithIds.put(R.id.flood_sensor_signal_strength_horizontal_bottom, 6);
        sViewsWithIds.put(R.id.flood_sensor_signal_strength_toolbar, 7);
    }

    public FragmentFloodSensorSignalStrengthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentFloodSensorSignalStrengthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, enabled and count, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (Guideline) bindings[6], (TextView) bindings[1],
                (ConstraintLayout) bindings[0], (Button) bindings[3], (RecyclerView) bindings[2],
                (Toolbar) bindings[7], (Guideline) bindings[4], (Guideline) bindings[5]);
        this.instructionsText.setTag(null);
        this.contentLayout.setTag(null);
        this.nextButton.setTag(null);
        this.signalList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so the first pass applies everything,
            // including the click listener.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setModel(SignalStrengthViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Slot 0. Only fieldId 0 marks bit 0x1, which refreshes nextButton's enabled state.
     */
    public final boolean onChangeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1. Bit 0x2 rebuilds the instruction text from the current count.
     */
    public final boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Only one callback exists, so the id is ignored; the presenter is read at click time and
        // passed on even when it is null.
        ActionHelper.next(presenter);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignalStrengthViewModel model = this.model;
        boolean enabled = false;
        String instructions = null;
        SignalStrengthDetails details;
        // 0x1b leaves out 0x4, so a presenter change on its own touches no view.
        if ((0x1bL & dirtyFlags) != 0L) {
            // details follows the model reference only and refreshes on bits 0x8 and 0x10; it is
            // not registered with updateRegistration.
            details = (dirtyFlags & 0x18L) != 0L && model != null ? model.details : null;
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField enabledField;
                if (model != null) {
                    enabledField = model.enabled;
                } else {
                    enabledField = null;
                }
                updateRegistration(0, enabledField);
                enabled = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField countField;
                if (model != null) {
                    countField = model.count;
                } else {
                    countField = null;
                }
                updateRegistration(1, countField);
                // Example: a null count or a missing model unboxes to 0, so getQuantityString
                // picks the plural form for a quantity of 0.
                Integer count = countField != null ? (Integer) countField.get() : null;
                instructions = instructionsText.getResources()
                        .getQuantityString(R.plurals.flood_sensor_signal_strength_instructions, ViewDataBinding.safeUnbox(count));
            }
        } else {
            details = null;
        }
        // instructions stays null when 0x1a is clear, but then this guard also skips the setText.
        if ((0x1aL & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsText, instructions);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.nextButton.setEnabled(enabled);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            this.nextButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapters.setSignalStrengths(this.signalList, details);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (21 == variableId) {
            setModel((SignalStrengthViewModel) variable);
        } else if (6 == variableId) {
            setPresenter((ActionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCount(fieldId);
        }
        return onChangeEnabled(fieldId);
    }

    @Override
    public void setPresenter(ActionsViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings tests 0x4, so this only stores the presenter for the click handler.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
