/*
 * Declares the data-binding holder for the flood sensor bridge location form. The form has name,
 * address, city, postcode and notes inputs, a map image, a hint, save and next buttons, and an
 * AppCompat toolbar, with a ScrollView among the layout's views. Three view models are exposed as
 * mutable variables with abstract setters. bind and inflate delegate to ViewDataBinding, which
 * supplies the concrete subclass for the layout id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.flood.ui.viewmodel.setup.LocationViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;

public abstract class FragmentFloodSensorBridgeLocationBinding extends ViewDataBinding {
    public final EditText addressInput;
    public final EditText cityInput;
    public final ConstraintLayout contentLayout;
    public final TextView locationHint;
    /**
     * These three variables are not final. The setters below use names that differ from the
     * fields: setLocationEditorModel takes the LocationViewModel type and setLocationHandler takes
     * the BridgeViewModel type.
     */
    public LocationViewModel locationViewModel;
    public BridgeViewModel bridgeViewModel;
    public ActionsViewModel actionsViewModel;
    public final ImageView mapImage;
    public final EditText nameInput;
    public final EditText notesInput;
    public final Button nextButton;
    public final EditText postcodeInput;
    public final Button saveButton;
    /**
     * This is a plain AppCompat Toolbar view, not a nested ToolbarBinding.
     */
    public final Toolbar toolbar;

    /**
     * Views are matched by position, not by name, so the caller's argument order must follow
     * these parameters.
     */
    public FragmentFloodSensorBridgeLocationBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView, EditText addressInput, EditText cityInput, EditText postcodeInput, TextView locationHint, TextView textView2, ConstraintLayout contentLayout, Button saveButton, Toolbar toolbar, EditText nameInput, ImageView mapImage, EditText notesInput, Button nextButton) {
        // The five EditTexts come in as separate positional arguments. Address, city, postcode,
        // name and notes must stay in this order for each field to hold the intended input.
        super(bindingComponent, root, localFieldCount);
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.postcodeInput = postcodeInput;
        this.locationHint = locationHint;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.mapImage = mapImage;
        this.notesInput = notesInput;
        this.nextButton = nextButton;
    }

    public static FragmentFloodSensorBridgeLocationBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorBridgeLocationBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_bridge_location);
    }

    public static FragmentFloodSensorBridgeLocationBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated detached, with no binding component, so the caller must attach getRoot().
        return (FragmentFloodSensorBridgeLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_bridge_location, null, false, null);
    }

    /**
     * This setter is abstract; the concrete subclass provides the body.
     */
    public abstract void setActionsViewModel(ActionsViewModel actionsViewModel);

    public abstract void setLocationEditorModel(LocationViewModel locationViewModel);

    public abstract void setLocationHandler(BridgeViewModel bridgeViewModel);
}
