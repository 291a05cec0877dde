/*
 * Declares the data-binding holder for the flood sensor bridge naming screen: a back toolbar
 * include, a bridge image, a name input and a save button inside a ConstraintLayout. Three
 * view-model variables are public and mutable, each with an abstract setter. bind and inflate pass
 * this layout's id to ViewDataBinding and cast the binding it returns.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.flood.ui.viewmodel.setup.NamingViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;

public abstract class FragmentFloodSensorBridgeNamingBinding extends ViewDataBinding {
    /**
     * This is a nested binding for the included back toolbar, not a View.
     */
    public final BackToolbarBinding backToolbar;
    public final ImageView bridgeImage;
    public final ConstraintLayout contentLayout;
    public final EditText nameInput;
    public final Button saveButton;
    /**
     * namingModel is typed ActionsViewModel and bridgeModel is typed NamingViewModel, the same
     * types that setNamingModel and setBridgeModel take.
     */
    public ActionsViewModel namingModel;
    public NamingViewModel bridgeModel;
    public BridgeViewModel bridgeViewModel;

    /**
     * Guidelines and a TextView are passed by position alongside the kept views, and only five of
     * the arguments become fields.
     */
    public FragmentFloodSensorBridgeNamingBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, Guideline guideline, TextView textView, ConstraintLayout contentLayout, Button saveButton, BackToolbarBinding backToolbar, Guideline guideline2, Guideline guideline3, ImageView bridgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.backToolbar = backToolbar;
        this.bridgeImage = bridgeImage;
    }

    public static FragmentFloodSensorBridgeNamingBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorBridgeNamingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_bridge_naming);
    }

    public static FragmentFloodSensorBridgeNamingBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorBridgeNamingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_bridge_naming, null, false, null);
    }

    public abstract void setNamingModel(ActionsViewModel actionsViewModel);

    public abstract void setBridgeModel(NamingViewModel namingViewModel);

    /**
     * setBridgeHandler takes the BridgeViewModel type held in bridgeViewModel.
     */
    public abstract void setBridgeHandler(BridgeViewModel bridgeViewModel);
}
