/*
 * Declares the data-binding contract for one flood sensor alert row: the view fields a concrete
 * subclass fills, and the alert and presenter variables it binds from. bind() and inflate()
 * delegate to ViewDataBinding, which picks the concrete binding class for the layout id, and the
 * result is cast to this type. Values reach the binding through setAlert() and setPresenter(),
 * which the subclass must implement.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.ui.flood.sensor.alerts.filter.AlertPresenter;
import app.core.ui.common.items.AlertItem;

public abstract class LayoutFloodSensorAlertsListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ImageView alertIcon;
    public final FrameLayout alertFrame;

    public AlertItem mAlert;

    public AlertPresenter mPresenter;
    public final TextView alertMessage;
    public final TextView alertTitle;

    public final ConstraintLayout rootLayout;

    /**
     * The seven Guideline arguments are ConstraintLayout positioning helpers that the constructor
     * does not keep; only the five content views become fields.
     */
    public LayoutFloodSensorAlertsListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView alertTitle, ImageView alertIcon, TextView alertMessage, FrameLayout alertFrame, ConstraintLayout rootLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding may listen
        // to.
        super(bindingComponent, root, localFieldCount);
        this.alertTitle = alertTitle;
        this.alertIcon = alertIcon;
        this.alertMessage = alertMessage;
        this.alertFrame = alertFrame;
        this.rootLayout = rootLayout;
    }

    public static LayoutFloodSensorAlertsListItemBinding bind(View view) {
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if the view's layout maps to a binding class that is
        // not a subclass of this one.
        return (LayoutFloodSensorAlertsListItemBinding) ViewDataBinding.bind(null, view, R.layout.layout_flood_sensor_alerts_list_item);
    }

    public static LayoutFloodSensorAlertsListItemBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates with no parent, no attaching and no binding component, so the caller must add
        // the returned binding's root to a container.
        return (LayoutFloodSensorAlertsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_flood_sensor_alerts_list_item, null, false, null);
    }

    public abstract void setPresenter(AlertPresenter alertPresenter);

    public abstract void setAlert(AlertItem alertItem);
}
