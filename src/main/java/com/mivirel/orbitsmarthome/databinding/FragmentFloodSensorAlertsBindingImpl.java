/*
 * Holds the alerts screen's views and binds them to the list model. mapBindings fills six slots,
 * the root in 0 and the recycler, refresh layout and guidelines at their ids. Setting the list
 * model sets its dirty bit and requests a rebind. executeBindings then puts the model's adapter
 * and refreshing state on the views and registers the flag for change callbacks. A change of the
 * flag comes back through onFieldChange, which marks its bit for the next executeBindings. A pull
 * on the refresh layout reaches _handle.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.RefreshHandler;
import app.ui.flood.sensor.alerts.filter.AlertPresenter;
import app.ui.flood.sensor.alerts.list.AlertListViewModel;

/**
 * Binds the alerts list: the list model's adapter goes on the recycler and its refreshing flag
 * (local field 0) on the refresh layout, whose pull refreshes the list model. Dirty bits: 1
 * refreshing, 2 list model, 4 filter model, 8 first bind.
 */
public class FragmentFloodSensorAlertsBindingImpl extends FragmentFloodSensorAlertsBinding implements RefreshHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alerts_recycler, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
    }

    public long mDirtyFlags = -1L;
    /**
     * The refresh listener installed once on the first bind; its source id 1 is ignored by
     * _handle.
     */
    public final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentFloodSensorAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentFloodSensorAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one tracked observable field, the refreshing flag, as local field 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5]);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new RefreshHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit is pending, so executeBindings sets the listener, adapter
            // and refreshing state once.
            mDirtyFlags = 8L;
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
    public void setAlertListModel(AlertListViewModel alertListViewModel) {
        this.alertListModel = alertListViewModel;
        synchronized (this) {
            // Both the adapter and the refreshing registration depend on the list model, so its
            // bit feeds two masks in executeBindings.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setAlertFilterModel(AlertPresenter alertPresenter) {
        // Storing the filter model sets no dirty bit and requests no rebind; executeBindings never
        // reads it.
        this.alertFilterModel = alertPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole ObservableBoolean changed. Returning true makes the binding
        // schedule a rebind, and bit 1 makes executeBindings re-read the flag.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void _handle(int sourceId) {
        // With no list model yet, a pull does nothing and the spinner keeps the value last bound.
        AlertListViewModel listModel = this.alertListModel;
        if (listModel != null) {
            listModel.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlertListViewModel listModel = this.alertListModel;
        boolean refreshing = false;
        // Mask 11 is bits 8, 2 and 1. updateRegistration moves the observer to the new model's
        // flag, and a null model leaves the spinner off.
        if ((dirtyFlags & 11L) != 0L) {
            ObservableBoolean refreshingField = listModel != null ? listModel.getRefreshing() : null;
            updateRegistration(0, refreshingField);
            refreshing = refreshingField != null && refreshingField.get();
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Mask 10 is bits 8 and 2: the adapter changes only with the model, and a null model
        // clears the recycler's adapter.
        if ((dirtyFlags & 10L) != 0L) {
            this.alertsRecycler.setAdapter(listModel != null ? listModel.getAdapter() : null);
        }
        // Bit 8 is set only by the constructor, so the listener is attached once.
        if ((dirtyFlags & 8L) != 0L) {
            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
    }
}
