/*
 * Declares the data-binding base for the flood-sensor getting-started screen, holding the actions
 * model variable and references to the root layout, start button and toolbar. Its static bind and
 * inflate methods delegate to ViewDataBinding with this layout id, and the concrete binding
 * implements setActionsModel.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;

public abstract class FragmentFloodSensorGettingStartedBinding extends ViewDataBinding {
    public ActionsViewModel actionsModel;
    public final ConstraintLayout rootLayout;
    public final Button startButton;
    public final Toolbar toolbar;

    public FragmentFloodSensorGettingStartedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView demoBridgeImage, Guideline horizontalBottom, ConstraintLayout rootLayout, Button startButton, TextView stepOneText, TextView subTitle, TextView title, Toolbar toolbar, TextView stepTwoText, Guideline verticalLeft, Guideline verticalRight) {
        // Of the eleven views passed in, only the root, the start button and the toolbar are kept.
        // The image, the four texts and the three guidelines are dropped after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.toolbar = toolbar;
    }

    public static FragmentFloodSensorGettingStartedBinding bind(View view) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        return (FragmentFloodSensorGettingStartedBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_getting_started);
    }

    public static FragmentFloodSensorGettingStartedBinding inflate(LayoutInflater inflater) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and no attachment, so the caller adds the root view.
        return (FragmentFloodSensorGettingStartedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_getting_started, null, false, null);
    }

    public abstract void setActionsModel(ActionsViewModel actionsModel);
}
