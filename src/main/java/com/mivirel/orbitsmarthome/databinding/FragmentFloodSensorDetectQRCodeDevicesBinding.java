/*
 * Declares the data-binding holder for the fragment_flood_sensor_detect_q_r_code_devices layout: a
 * back toolbar include, a devices RecyclerView, instructions text, and add, retry and continue
 * buttons. Two view-model variables, a detection handler and a detection model, are public and
 * mutable and have abstract setters. bind and inflate pass the layout id to ViewDataBinding and
 * cast the binding it returns.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.main.ui.setup.detect.FloodSensorDetectViewModel;

public abstract class FragmentFloodSensorDetectQRCodeDevicesBinding extends ViewDataBinding {
    /**
     * This is typed FloodSensorBackToolbarBinding, not the BackToolbarBinding used by the other
     * layouts here.
     */
    public final FloodSensorBackToolbarBinding backToolbar;
    public final Button addDeviceButton;
    public final Button retryButton;
    public final TextView instructionsText;
    public final Button continueButton;
    public final RecyclerView devicesRecycler;
    /**
     * detectionHandler is typed FloodSensorDetectViewModel and detectionModel is typed
     * ActionsViewModel, the same types the two setters take.
     */
    public FloodSensorDetectViewModel detectionHandler;
    public ActionsViewModel detectionModel;

    /**
     * Three Button arguments sit next to each other, so swapping add, retry and continue still
     * compiles but assigns the buttons to the wrong fields.
     */
    public FragmentFloodSensorDetectQRCodeDevicesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView devicesRecycler, FloodSensorBackToolbarBinding backToolbar, Button addDeviceButton, Button retryButton, TextView instructionsText, Button continueButton, Guideline guideline, Guideline guideline2, Guideline guideline3) {
        super(bindingComponent, root, localFieldCount);
        this.devicesRecycler = devicesRecycler;
        this.backToolbar = backToolbar;
        this.addDeviceButton = addDeviceButton;
        this.retryButton = retryButton;
        this.instructionsText = instructionsText;
        this.continueButton = continueButton;
    }

    public static FragmentFloodSensorDetectQRCodeDevicesBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorDetectQRCodeDevicesBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_detect_q_r_code_devices);
    }

    public static FragmentFloodSensorDetectQRCodeDevicesBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with no parent and not attached to one.
        return (FragmentFloodSensorDetectQRCodeDevicesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_detect_q_r_code_devices, null, false, null);
    }

    public abstract void setDetectionHandler(FloodSensorDetectViewModel floodSensorDetectViewModel);

    public abstract void setDetectionModel(ActionsViewModel actionsViewModel);
}
