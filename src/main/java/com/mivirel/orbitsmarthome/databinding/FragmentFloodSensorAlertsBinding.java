/*
 * Declares the data-binding holder for the flood sensor alerts layout. The layout is a
 * swipe-to-refresh container wrapping an alerts list inside a ConstraintLayout, with an alert list
 * model and an alert filter presenter as variables. bind and inflate delegate to ViewDataBinding
 * with this layout's id and cast the result. They rely on the library to supply the concrete
 * subclass that implements the two setters.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivirel.orbitsmarthome.R;

import app.ui.flood.sensor.alerts.filter.AlertPresenter;
import app.ui.flood.sensor.alerts.list.AlertListViewModel;

public abstract class FragmentFloodSensorAlertsBinding extends ViewDataBinding {
    public final RecyclerView alertsRecycler;
    public final ConstraintLayout contentLayout;
    /**
     * These public variables are not final, and each is paired with an abstract setter below.
     */
    public AlertListViewModel alertListModel;
    public AlertPresenter alertFilterModel;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Three Guideline arguments are accepted for the layout's guidelines; only the list, the
     * refresh layout and the content area become fields.
     */
    public FragmentFloodSensorAlertsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView alertsRecycler, SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout, Guideline guideline, Guideline guideline2, Guideline guideline3) {
        super(bindingComponent, root, localFieldCount);
        this.alertsRecycler = alertsRecycler;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }

    public static FragmentFloodSensorAlertsBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorAlertsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_alerts);
    }

    public static FragmentFloodSensorAlertsBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with no parent and not attached, so attach getRoot() before it is displayed.
        return (FragmentFloodSensorAlertsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_alerts, null, false, null);
    }

    public abstract void setAlertListModel(AlertListViewModel alertListViewModel);

    public abstract void setAlertFilterModel(AlertPresenter alertPresenter);
}
