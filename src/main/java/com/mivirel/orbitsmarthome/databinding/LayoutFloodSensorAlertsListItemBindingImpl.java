/*
 * A binding for one alert row. Showing it needs only an AlertItem, and handling a tap needs only a
 * presenter. Setting the alert marks a bit and asks for a rebind, which then redraws the title,
 * message and icon. The presenter is only stored, because the row's click reads the alert and
 * presenter at tap time. No observable fields are registered, so the row changes only when
 * setAlert is called again.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.ClickHandler;
import app.ui.flood.sensor.alerts.filter.AlertPresenter;
import app.core.ui.common.items.AlertItem;

/**
 * Binds an alert row: its title, message and icon; a tap on the row goes to the presenter with the
 * alert. Dirty bits: 1 alert, 2 presenter, 4 first bind.
 */
public class LayoutFloodSensorAlertsListItemBindingImpl extends LayoutFloodSensorAlertsListItemBinding implements ClickHandler.Listener {

    /**
     * Slots 1 to 11 receive the views with these ids; the root layout is taken from slot 0, which
     * this map does not list.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alert_title, 1);
        sViewsWithIds.put(R.id.alert_icon, 2);
        sViewsWithIds.put(R.id.alert_message, 3);
        sViewsWithIds.put(R.id.alert_frame, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.guideline6, 10);
        sViewsWithIds.put(R.id.guideline7, 11);
    }

    /**
     * The constructor replaces this all-ones value with 4 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;

    public LayoutFloodSensorAlertsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots hold the root in slot 0 plus the 11 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutFloodSensorAlertsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[11]);
        // The root's plain tag is cleared after mapping; the keyed tag set next is separate and
        // lets the library find this binding from the row's view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set. 4 & 5 = 4 and 4 & 4 = 4, so the first pass fills the
            // texts and icon, even with no alert yet, and sets the click listener.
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

    /**
     * There is no notifyPropertyChanged here, so only this row's own views are redrawn.
     */
    @Override
    public void setAlert(AlertItem alertItem) {
        this.mAlert = alertItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * No bit is set and no rebind is requested, because nothing drawn depends on the presenter.
     */
    @Override
    public void setPresenter(AlertPresenter alertPresenter) {
        this.mPresenter = alertPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        AlertItem alert = this.mAlert;
        AlertPresenter presenter = this.mPresenter;
        if (presenter != null && alert != null) {
            presenter.onAlertClicked(alert);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock setAlert uses, so an alert set during the
        // pass gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlertItem alert = this.mAlert;
        // Mask 5 is the alert bit (1) together with the first-bind bit (4).
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertTitle, alert != null ? alert.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertMessage, alert != null ? alert.getMessage() : null);
            if (alert != null) {
                this.alertIcon.setImageResource(alert.getIconId());
            } else {
                // With no alert, the icon is cleared so an old picture is not left in the row.
                this.alertIcon.setImageDrawable(null);
            }
        }
        // The listener is set on the first pass only.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
}
