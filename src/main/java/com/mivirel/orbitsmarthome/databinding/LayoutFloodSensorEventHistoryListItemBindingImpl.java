/*
 * Fills an event history row from an EventHistoryItem. setVariable() stores the item and marks it
 * dirty, and requestRebind() schedules a pass. executeBindings() snapshots and clears mDirtyFlags,
 * reads the item's fields and writes text, status visibility and divider colour to the views.
 * Every flag read and write happens inside synchronized(this), so a setter running during a pass
 * leaves its bit for the next pass instead of losing it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.features.common.BindingAdapters;
import app.core.ui.common.items.EventHistoryItem;
import app.core.main.features.history.viewmodel.ItemViewModel;

/**
 * Bit 2 of mDirtyFlags marks mItem as changed, and bit 4 is set by the constructor. Any set bit
 * within mask 6 makes executeBindings() push the item values to the views.
 */
public class LayoutFloodSensorEventHistoryListItemBindingImpl extends LayoutFloodSensorEventHistoryListItemBinding {
    // Maps view ids without binding expressions to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits; hasPendingBindings() reports false only when this is 0.
     */
    public long mDirtyFlags;

    static {
        // Indices 5 to 12 are views with no expressions. Indices 0 to 4 are the root and the four
        // views that executeBindings() writes to.
        sViewsWithIds.put(R.id.g_horizontal_top_card, 5);
        sViewsWithIds.put(R.id.g_vertical_left_card, 6);
        sViewsWithIds.put(R.id.g_vertical_right_card, 7);
        sViewsWithIds.put(R.id.g_vertical_left, 8);
        sViewsWithIds.put(R.id.g_horizontal_top, 9);
        sViewsWithIds.put(R.id.g_horizontal_bottom, 10);
        sViewsWithIds.put(R.id.g_vertical_right, 11);
        sViewsWithIds.put(R.id.flood_sensor_event_history_frame_layout, 12);
    }

    public LayoutFloodSensorEventHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest index used (12, the frame layout), so the array
        // mapBindings fills has a slot for every indexed view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutFloodSensorEventHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (FrameLayout) bindings[12], (View) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[10], (Guideline) bindings[9], (Guideline) bindings[5], (Guideline) bindings[8], (Guideline) bindings[6], (Guideline) bindings[11], (Guideline) bindings[7]);
        // The all-ones value is replaced by 4 under the lock before requestRebind() runs.
        this.mDirtyFlags = -1L;
        // The bound views' tags are cleared, and the root is tagged with this binding under
        // R.id.dataBinding so the binding can be found again from the root view.
        this.eventTitle.setTag(null);
        this.eventStatus.setTag(null);
        this.eventTime.setTag(null);
        this.eventDivider.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 & 6 = 4, so the first executeBindings() pass updates every view, even while mItem is still null.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 4 alone already falls inside mask 6
            // and forces a full rebind.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set in setVariable() is visible here.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen in one locked step: a setVariable() that runs after this
            // point sets its bit on the cleared field and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventHistoryItem item = this.mItem;
        Integer statusTextColor = null;
        String itemTextOnly = null;
        // Only bits 2 and 4 count here; flags of 4 give 4 & 6 = 4, a full update, while 0 skips
        // every view write.
        long itemDirtyFlags = dirtyFlags & 6L;
        Integer statusTitleIcon;
        String statusTitle;
        Integer itemIconId;
        int itemHasSecondLineTextVisibility;
        int itemTextColor;
        int itemColor;
        String timeTitle;
        if (itemDirtyFlags != 0L) {
            if (item != null) {
                itemColor = item.itemColor;
                statusTitleIcon = item.statusTitleIcon;
                timeTitle = item.timeTitle;
                itemTextColor = item.itemTextColor;
                statusTextColor = item.statusTextColor;
                itemTextOnly = item.itemTextOnly;
                statusTitle = item.statusTitle;
                itemIconId = item.itemIconId;
            } else {
                timeTitle = null;
                statusTitleIcon = null;
                statusTitle = null;
                itemIconId = null;
                itemTextOnly = null;
                itemColor = 0;
                itemTextColor = 0;
            }
            // hasNoStatus depends only on statusTextColor, which stays null for a null item, so an
            // empty row hides its status line.
            boolean hasNoStatus = statusTextColor == null;
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= hasNoStatus ? 16L : 8L;
            }
            // the status line is hidden (GONE) when the item has no status
            itemHasSecondLineTextVisibility = hasNoStatus ? View.GONE : View.VISIBLE;
        } else {
            statusTextColor = null;
            timeTitle = null;
            statusTitleIcon = null;
            statusTitle = null;
            itemIconId = null;
            itemHasSecondLineTextVisibility = 0;
            itemColor = 0;
            itemTextColor = 0;
        }
        if ((6 & dirtyFlags) != 0) {
            // With a null item, bindText receives colour 0 and null text and icon values.
            BindingAdapters.bindText(this.eventTitle, itemTextColor, itemTextOnly, itemIconId);
            this.eventStatus.setVisibility(itemHasSecondLineTextVisibility);
            BindingAdapters.bindText(this.eventStatus, statusTextColor, statusTitle, statusTitleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, timeTitle);
            // A new ColorDrawable is made on each pass; colour 0 from a null item is fully
            // transparent.
            this.eventDivider.setBackground(new ColorDrawable(itemColor));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The super constructor was given a localFieldCount of 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for ids 11 and 7 and false for any other id, which tells callers whether
        // this binding took the variable.
        if (11 == variableId) {
            ItemViewModel viewModel = (ItemViewModel) value;
        } else if (7 != variableId) {
            return false;
        } else {
            this.mItem = (EventHistoryItem) value;
            synchronized (this) {
                // 2 & 6 = 2, so the next executeBindings() pass rebinds every item-driven view.
                this.mDirtyFlags |= 2L;
            }
            // Property listeners hear about id 7 before requestRebind() schedules the view update.
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }
}
