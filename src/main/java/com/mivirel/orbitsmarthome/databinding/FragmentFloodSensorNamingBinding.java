/*
 * Declares the typed binding for the flood sensor naming layout. It exposes the toolbar, sensor
 * image, done button and name input as fields and holds three view model variables, whose setters
 * a concrete subclass implements. The static inflate and bind methods go through ViewDataBinding,
 * which picks the concrete class registered for the layout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.flood.ui.viewmodel.setup.NamingViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;

public abstract class FragmentFloodSensorNamingBinding extends ViewDataBinding {

    /**
     * These views are assigned once in the constructor and never reassigned.
     */
    public final Toolbar toolbar;
    public final ImageView sensorImage;
    public final Button doneButton;
    public final EditText nameInput;

    /**
     * These hold the variables last passed to the abstract setters, for the subclass to read when
     * it binds.
     */
    public BridgeViewModel mPlacementViewModel;
    public NamingViewModel mNamingViewModel;
    public ActionsViewModel mFloodSensorViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this layout.
     */
    public FragmentFloodSensorNamingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , EditText nameInput
        , Button doneButton
        , androidx.constraintlayout.widget.Guideline horizontalTop
        , androidx.constraintlayout.widget.Guideline verticalLeft
        , android.widget.TextView messageText
        , androidx.constraintlayout.widget.ConstraintLayout rectangleLayout
        , Toolbar toolbar
        , ImageView sensorImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.sensorImage = sensorImage;
    }

    public abstract void setPlacementViewModel(BridgeViewModel placementViewModel);
    public abstract void setNamingViewModel(NamingViewModel namingViewModel);
    public abstract void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel);

    /**
     * With a null parent and attachToRoot false, the returned root has no parent layout params,
     * and the caller must add it to a container.
     */
    public static FragmentFloodSensorNamingBinding inflate(android.view.LayoutInflater inflater) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorNamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_naming, null, false, null);
    }
    /**
     * The view must be the root of this layout as inflated with data binding, so that the mapper
     * can resolve the concrete binding for the layout id.
     */
    public static FragmentFloodSensorNamingBinding bind(View view) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorNamingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_naming);
    }
}
