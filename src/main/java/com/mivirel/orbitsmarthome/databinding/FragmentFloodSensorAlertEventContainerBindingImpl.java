/*
 * Holds the alert event container's views and its two view models for the fragment. mapBindings
 * fills four slots: the root layout in slot 0, then the toolbar, tabs and pager at the slots
 * sViewsWithIds gives their ids. The constructor marks one pending bind and requests it.
 * executeBindings only clears that flag, since no view takes a value from either model.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivirel.orbitsmarthome.R;

import app.ui.flood.sensor.events.detail.EventDetailViewModel;
import app.ui.flood.sensor.events.list.EventListViewModel;

/**
 * Binding of the alert event container: the toolbar, tabs and pager are found by id; the two view
 * models are only kept (nothing of the layout is bound from them).
 */
public class FragmentFloodSensorAlertEventContainerBindingImpl extends FragmentFloodSensorAlertEventContainerBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentFloodSensorAlertEventContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFloodSensorAlertEventContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, so onFieldChange is never needed.
        super(bindingComponent, root, 0, ToolbarBinding.bind((View) bindings[1]), (TabLayout) bindings[2], (ViewPager) bindings[3], (ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void setEventDetailModel(EventDetailViewModel eventDetailViewModel) {
        this.eventDetailModel = eventDetailViewModel;
    }

    @Override
    public void setEventListModel(EventListViewModel eventListViewModel) {
        this.eventListModel = eventListViewModel;
    }
}
