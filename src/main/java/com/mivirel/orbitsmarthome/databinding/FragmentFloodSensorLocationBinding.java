/*
 * Declares the data-binding base for the flood-sensor location screen, holding three bound
 * variables, an actions view model, a bridge view model and an action handler, each with an
 * abstract setter. It keeps the action button, bridge image, spinner, root layout and toolbar. Its
 * static bind and inflate methods delegate to ViewDataBinding with this layout id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.main.features.selection.ActionHandler;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;

public abstract class FragmentFloodSensorLocationBinding extends ViewDataBinding {
    public ActionsViewModel actionsViewModel;
    public BridgeViewModel bridgeViewModel;
    public ActionHandler actionHandler;
    public final Button actionButton;
    public final ImageView bridgeImage;
    public final AppCompatSpinner spinner;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    public FragmentFloodSensorLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline horizontalBottom, AppCompatSpinner spinner, TextView subTitle, ConstraintLayout rootLayout, Button actionButton, Toolbar toolbar, Guideline verticalLeft, Guideline verticalRight, ImageView bridgeImage) {
        // Of the nine views passed in, the subtitle text and the three guidelines are not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.bridgeImage = bridgeImage;
    }

    public static FragmentFloodSensorLocationBinding bind(View view) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // The result is cast to this type, so the layout id must map to a subclass of it.
        return (FragmentFloodSensorLocationBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_location);
    }

    public static FragmentFloodSensorLocationBinding inflate(LayoutInflater inflater) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and no attachment, so the caller adds the root view.
        return (FragmentFloodSensorLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_location, null, false, null);
    }

    /**
     * The setters are abstract here; the concrete binding decides how a new value reaches the
     * views.
     */
    public abstract void setActionsViewModel(ActionsViewModel actionsViewModel);

    public abstract void setActionHandler(ActionHandler actionHandler);

    public abstract void setBridgeViewModel(BridgeViewModel bridgeViewModel);
}
