/*
 * Concrete binding for R.layout.fragment_ht_connection_bt_wifi with no variables and no observed
 * fields. The public constructor maps the layout's views into an eight-slot array using
 * sViewsWithIds, and the private one hands the slots to the superclass and schedules a rebind.
 * executeBindings() only clears the dirty flag, since there are no expressions to evaluate.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import androidx.databinding.DataBindingComponent;

public class FragmentHtConnectionBtWifiBindingImpl extends FragmentHtConnectionBtWifiBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is not listed and is read as the
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ht_connection_toolbar, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.ht_connection_image, 3);
        sViewsWithIds.put(R.id.ht_connection_title, 4);
        sViewsWithIds.put(R.id.ht_connection_note, 5);
        sViewsWithIds.put(R.id.ht_connect_next_button, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }

    public FragmentHtConnectionBtWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentHtConnectionBtWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table, not the superclass parameter order: for example,
        // guideline2 is slot 7 and the button is slot 6. A null slot 1 leaves the toolbar binding
        // null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? BackToolbarBinding.bind((View) bindings[1]) : null
            );
        constraintLayout.setTag(null);
        // Storing this binding as a tag on the root lets DataBindingUtil.getBinding(root) find it
        // later.
        root.setTag(R.id.dataBinding, this);
        // Starts from a single set bit instead of -1L, so hasPendingBindings() reports true until executeBindings() clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and ignores the value, as there are no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
