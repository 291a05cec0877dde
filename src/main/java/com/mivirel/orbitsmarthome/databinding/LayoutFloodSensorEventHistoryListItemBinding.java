/*
 * Declares the data-binding contract for one flood sensor event history row: the title, status,
 * time and divider views, the root layout, and the mItem variable a subclass binds from. Instances
 * come from ViewDataBinding.bind() or inflateInternal(), which choose the concrete subclass for
 * the layout id and are cast to this type.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.ui.common.items.EventHistoryItem;

public abstract class LayoutFloodSensorEventHistoryListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final View eventDivider;
    public final TextView eventStatus;

    /**
     * The implementation's setVariable() writes mItem when variable id 7 arrives, and
     * executeBindings() reads it.
     */
    public EventHistoryItem mItem;
    public final TextView eventTime;
    public final TextView eventTitle;

    public final ConstraintLayout rootLayout;

    /**
     * The implementation passes each view from a fixed index of its bindings array in this
     * argument order; the FrameLayout and the seven guidelines are not kept.
     */
    public LayoutFloodSensorEventHistoryListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView eventTitle, TextView eventStatus, TextView eventTime, FrameLayout frameLayout, View eventDivider, ConstraintLayout rootLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7) {
        super(bindingComponent, root, localFieldCount);
        this.eventTitle = eventTitle;
        this.eventStatus = eventStatus;
        this.eventTime = eventTime;
        this.eventDivider = eventDivider;
        this.rootLayout = rootLayout;
    }

    public static LayoutFloodSensorEventHistoryListItemBinding bind(View view) {
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        return (LayoutFloodSensorEventHistoryListItemBinding) ViewDataBinding.bind(null, view, R.layout.layout_flood_sensor_event_history_list_item);
    }

    public static LayoutFloodSensorEventHistoryListItemBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        return (LayoutFloodSensorEventHistoryListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_flood_sensor_event_history_list_item, null, false, null);
    }
}
