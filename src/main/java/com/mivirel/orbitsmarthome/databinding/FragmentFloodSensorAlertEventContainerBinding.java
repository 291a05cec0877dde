/*
 * Declares the data-binding holder for the flood sensor alert event container layout: an included
 * toolbar, a tab strip and a ViewPager inside a ConstraintLayout, plus an event list model and an
 * event detail model as variables. bind and inflate delegate to ViewDataBinding with this layout's
 * id and cast the result. The concrete subclass that implements both setters therefore comes from
 * the data binding library's mapper.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivirel.orbitsmarthome.R;

import app.ui.flood.sensor.events.detail.EventDetailViewModel;
import app.ui.flood.sensor.events.list.EventListViewModel;

public abstract class FragmentFloodSensorAlertEventContainerBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    /**
     * Unlike the view fields, these are not final. setEventListModel and setEventDetailModel below
     * take these same types.
     */
    public EventListViewModel eventListModel;
    public EventDetailViewModel eventDetailModel;
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbar;
    public final ViewPager viewPager;

    /**
     * Only toolbar, tabLayout, viewPager and contentLayout are kept; bindingComponent, root and
     * localFieldCount go straight to ViewDataBinding.
     */
    public FragmentFloodSensorAlertEventContainerBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, TabLayout tabLayout, ViewPager viewPager, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
    }

    public static FragmentFloodSensorAlertEventContainerBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorAlertEventContainerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_alert_event_container);
    }

    public static FragmentFloodSensorAlertEventContainerBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // No parent and no attach, so the caller must add getRoot() to a container.
        return (FragmentFloodSensorAlertEventContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_alert_event_container, null, false, null);
    }

    public abstract void setEventDetailModel(EventDetailViewModel eventDetailViewModel);

    public abstract void setEventListModel(EventListViewModel eventListViewModel);
}
