/*
 * Declares the binding type for the fragment_flood_sensor_temperature layout, with seven view
 * references and three variable slots. It also provides static inflate and bind factories that
 * return the concrete binding built by ViewDataBinding. Callers obtain an instance through one of
 * these factories and then supply the variables through the three abstract setters that a concrete
 * subclass implements.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.placement.BridgeViewModel;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.home.ui.screens.sensors.flood.FloodSensorState;

public abstract class FragmentFloodSensorTemperatureBinding extends ViewDataBinding {

    /**
     * Public view references, filled once by the constructor and fixed for the binding's lifetime.
     */
    public final TextView valueText;
    public final EditText valueInput;
    public final TextView labelText;
    public final EditText labelInput;
    public final ImageView iconImage;
    public final Button saveButton;
    public final Toolbar floodSensorToolbar;

    public BridgeViewModel viewModel;
    public FloodSensorState alertPresenter;
    public ActionsViewModel thresholdPresenter;

    public static FragmentFloodSensorTemperatureBinding inflate(LayoutInflater inflater) {
        // The default component is read but not passed on.
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        // A null parent with attach set to false gives a root that belongs to no container yet, so
        // the caller must add it. The final null means no binding component is used.
        return (FragmentFloodSensorTemperatureBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_flood_sensor_temperature, null, false, null);
    }

    public static FragmentFloodSensorTemperatureBinding bind(View view) {
        // The default component is read but not passed on.
        androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
        // Wraps a view already inflated from fragment_flood_sensor_temperature instead of
        // inflating a new tree. The null first argument means no binding component is used.
        return (FragmentFloodSensorTemperatureBinding) ViewDataBinding.bind(null, view,
                R.layout.fragment_flood_sensor_temperature);
    }

    /**
     * Each setter is left to the concrete binding. In order, they take an ActionsViewModel, a
     * FloodSensorState and a BridgeViewModel.
     */
    public abstract void setThresholdPresenter(ActionsViewModel actionsViewModel);

    public abstract void setAlertPresenter(FloodSensorState state);

    public abstract void setViewModel(BridgeViewModel bridgeViewModel);

    /**
     * Only the component, the root and the local field count go to the superclass. Seven of the
     * view arguments are stored, and the rest are not kept.
     */
    public FragmentFloodSensorTemperatureBinding(Object bindingComponent, View root, int localFieldCount,
            View topView, TextView highTemperatureText, EditText highTemperatureInput,
            TextView highTemperatureUnitText, TextView lowTemperatureText, EditText lowTemperatureInput,
            TextView lowTemperatureUnitText, ImageView settingsIcon, TextView descriptionText,
            Guideline startGuideline, TextView titleText, ConstraintLayout rootLayout, Button saveButton,
            Toolbar toolbar, Guideline endGuideline, Guideline topGuideline) {
        super(bindingComponent, root, localFieldCount);
        // The high temperature views become valueText and valueInput, the low ones become
        // labelText and labelInput, and the settings icon becomes iconImage.
        this.valueText = highTemperatureText;
        this.valueInput = highTemperatureInput;
        this.labelText = lowTemperatureText;
        this.labelInput = lowTemperatureInput;
        this.iconImage = settingsIcon;
        this.saveButton = saveButton;
        this.floodSensorToolbar = toolbar;
    }
}
