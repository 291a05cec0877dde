/*
 * Declares the typed binding for the flood sensor placement layout. It exposes the content layout,
 * title and instruction texts, toolbar and next button, and holds the placement and actions view
 * models. Concrete subclasses implement the two setters and the bind logic. The static inflate and
 * bind methods resolve the layout's concrete binding through ViewDataBinding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;

public abstract class FragmentFloodSensorPlacementBinding extends ViewDataBinding {

    /**
     * Fields for the views that bindings or callers use. They are set once in the constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TextView instructionsText;
    public final Toolbar toolbar;
    public final Button nextButton;
    public final TextView titleText;

    /**
     * Variables last given to the setters, which the concrete binding reads during executeBindings
     * and in click handling.
     */
    public BridgeViewModel mPlacementViewModel;
    public ActionsViewModel mFloodSensorViewModel;

    /**
     * The parameter order follows the bindings array slots chosen by the subclass, so reordering
     * here must match the casts there.
     */
    public FragmentFloodSensorPlacementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bridgeRectangleImage
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TextView instructionsText
        , Button nextButton
        , Toolbar toolbar
        , androidx.constraintlayout.widget.Guideline verticalLeft
        , androidx.constraintlayout.widget.Guideline verticalRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.instructionsText = instructionsText;
        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.titleText = titleText;
    }

    public abstract void setPlacementViewModel(BridgeViewModel placementViewModel);
    public abstract void setFloodSensorViewModel(ActionsViewModel floodSensorViewModel);

    public static FragmentFloodSensorPlacementBinding inflate(android.view.LayoutInflater inflater) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorPlacementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_placement, null, false, null);
    }
    public static FragmentFloodSensorPlacementBinding bind(View view) {
        // loads the shared binding defaults
        androidx.databinding.DataBinderMapper defaults = androidx.databinding.DataBindingUtil.sMapper;
        return (FragmentFloodSensorPlacementBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_placement);
    }
}
