/*
 * Declares the typed binding for the flood sensor QR-scan layout. It keeps the scan button and
 * toolbar as fields and holds the actions view model set through an abstract setter. The static
 * inflate and bind methods resolve the concrete class for the layout through ViewDataBinding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;

public abstract class FragmentFloodSensorScanQrCodeBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the bindings array built by the subclass.
     */
    public final Button scanButton;
    public final Toolbar toolbar;

    public ActionsViewModel mFloodSensorViewModel;

    /**
     * The constructor receives every mapped view in slot order.
     */
    public FragmentFloodSensorScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout cameraContainer
        , Button scanButton
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , TextView instructionsText
        , TextView instructionsTwoText
        , Toolbar toolbar
        , androidx.constraintlayout.widget.Guideline verticalLeft
        , androidx.constraintlayout.widget.Guideline verticalRight
        , androidx.constraintlayout.widget.ConstraintLayout qrCodeTextLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanButton = scanButton;
        this.toolbar = toolbar;
    }

    public abstract void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel);

    public static FragmentFloodSensorScanQrCodeBinding inflate(android.view.LayoutInflater inflater) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorScanQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_scan_qr_code, null, false, null);
    }
    public static FragmentFloodSensorScanQrCodeBinding bind(View view) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorScanQrCodeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_scan_qr_code);
    }
}
