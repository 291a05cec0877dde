/*
 * Implements the getting-started binding, which has one action: a click on the start button hands
 * the current actions model to ActionHelper.start. Bit 2 of dirtyFlags is the initial refresh that
 * attaches the click listener, and bit 1 records a new actions model. executeBindings snapshots
 * and clears the bits under the lock. No view shows model data, so setting the model only changes
 * what the next click passes.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.CallbackClickListener;
import app.home.core.ui.helper.ActionHelper;
import app.home.core.ui.flood.actions.ActionsViewModel;

public class FragmentFloodSensorGettingStartedBindingImpl extends FragmentFloodSensorGettingStartedBinding implements CallbackClickListener.ClickHandler {
    /**
     * Maps untagged view ids to slots 2 to 10. Slots 0 and 1, the root and the start button, are
     * found by tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.flood_sensor_getting_started_vertical_left, 2);
        viewIndexes.put(R.id.flood_sensor_getting_started_vertical_right, 3);
        viewIndexes.put(R.id.flood_sensor_getting_started_horizontal_bottom, 4);
        viewIndexes.put(R.id.flood_sensor_getting_started_toolbar, 5);
        viewIndexes.put(R.id.flood_sensor_demo_bridge_image, 6);
        viewIndexes.put(R.id.flood_sensor_getting_started_title, 7);
        viewIndexes.put(R.id.flood_sensor_getting_started__sub_title, 8);
        viewIndexes.put(R.id.flood_sensor_getting_started__one, 9);
        viewIndexes.put(R.id.flood_sensor_getting_started__two, 10);
    }

    public FragmentFloodSensorGettingStartedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, which is the highest mapped index, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private FragmentFloodSensorGettingStartedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) views[6], (Guideline) views[4], (ConstraintLayout) views[0], (Button) views[1],
                (TextView) views[9], (TextView) views[8], (TextView) views[7], (Toolbar) views[5], (TextView) views[10],
                (Guideline) views[2], (Guideline) views[3]);
        rootLayout.setTag(null);
        startButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new CallbackClickListener(this, 1);
        synchronized (this) {
            // Bit 2 makes the first pass attach the click listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setActionsModel(ActionsViewModel ActionsModel) {
        this.actionsModel = ActionsModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 13 is this variable's id, reported to property-change listeners.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the initial bit does any work; bit 1 from setActionsModel is cleared without
        // touching a view.
        if ((dirtyFlags & 2) != 0) {
            this.startButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The source id is not checked, because the single listener always uses id 1. The model is
        // read at click time and is null if it was never set.
        ActionHelper.start(this.actionsModel);
    }
}
