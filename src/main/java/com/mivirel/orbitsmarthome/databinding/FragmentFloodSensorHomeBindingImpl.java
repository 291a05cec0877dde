/*
 * Binds the flood-sensor home screen's message text to the view model's message. setViewModel sets
 * bit 1 of dirtyFlags, and the constructor sets bit 2 for the first pass. executeBindings
 * snapshots and clears the bits and, when either bit is set, copies the message into the text
 * view. The message is read as a plain field and is not observed, so a later change to it shows
 * only after setViewModel is called again.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.core.main.ui.home.FloodSensorHomeViewModel;

// region Binding
public class FragmentFloodSensorHomeBindingImpl extends FragmentFloodSensorHomeBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Only the recycler is looked up by id, into slot 2. The root and the message text come
        // from tags at slots 0 and 1.
        viewIndexes.put(R.id.flood_sensor_home_rv, 2);
    }

    // local fields and properties
    public long dirtyFlags = -1;

    public FragmentFloodSensorHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private FragmentFloodSensorHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0, (RecyclerView) views[2], (ConstraintLayout) views[0], (TextView) views[1]);

        rootLayout.setTag(null);

        messageText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    // endregion

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // region Binding
    @Override
    public void executeBindings() {
        long dirty;
        String updatedMessage;

        // Flags from ViewModels updates
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Get Model Data
        FloodSensorHomeViewModel vm = this.viewModel;

        // Mask 3 covers both bits, and a null view model gives null text. Example: flags 1 with a
        // non-null model copies its message, while flags 2 with no model clears the text.
        if ((((dirty & 3))) != 0 && vm != null) {
            updatedMessage = vm.message;
        } else {
            updatedMessage = null;
        }

        // Data Binding View by Resources or liveData
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, updatedMessage);
        }
    }
    // endregion

    @Override
    public void setViewModel(FloodSensorHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
// endregion
