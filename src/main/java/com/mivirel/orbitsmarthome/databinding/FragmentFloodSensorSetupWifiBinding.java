/*
 * Declares the typed binding for the flood sensor Wi-Fi setup layout. It exposes the buttons,
 * password input, texts, toolbar, network list and back image as fields, and holds a Wi-Fi view
 * model and an actions view model. Unlike the other flood sensor bindings, the variable fields
 * carry no m prefix. A concrete subclass implements the two setters. The static inflate and bind
 * methods resolve the layout's concrete binding through ViewDataBinding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.wifi.model.WifiViewModel;

public abstract class FragmentFloodSensorSetupWifiBinding extends ViewDataBinding {

    /**
     * These view references are fixed in the constructor and used by the subclass and by callers.
     */
    public final Button secondaryButton;
    public final Button nextButton;
    public final EditText passwordInput;
    public final TextView statusText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final RecyclerView networkList;
    public final ImageView backImage;
    public final TextView hintText;
    public final TextView subtitleText;

    /**
     * Hold the values last passed to the setters, for the subclass to read when it binds.
     */
    public WifiViewModel wifiViewModel;
    public ActionsViewModel floodSensorViewModel;

    /**
     * The parameter order must match the bindings array slots that the concrete subclass passes
     * in.
     */
    public FragmentFloodSensorSetupWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , TextView titleText
        , androidx.recyclerview.widget.RecyclerView networkList
        , android.widget.ImageView statusImage
        , EditText passwordInput
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , Button nextButton
        , TextView statusText
        , TextView hintText
        , Toolbar toolbar
        , androidx.constraintlayout.widget.Guideline horizontalTop
        , androidx.constraintlayout.widget.Guideline verticalLeft
        , Button secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.nextButton = nextButton;
        this.passwordInput = passwordInput;
        this.statusText = statusText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.networkList = networkList;
        this.backImage = backImage;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
    }

    public abstract void setWifiViewModel(WifiViewModel wifiViewModel);
    public abstract void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel);

    public static FragmentFloodSensorSetupWifiBinding inflate(android.view.LayoutInflater inflater) {
        // loads the shared binding defaults
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (FragmentFloodSensorSetupWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_setup_wifi, null, false, null);
    }
    public static FragmentFloodSensorSetupWifiBinding bind(View view) {
        // loads the shared binding defaults
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (FragmentFloodSensorSetupWifiBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_setup_wifi);
    }
}
