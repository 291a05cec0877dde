/*
 * Declares the data-binding base for the flood-sensor manual selection screen, holding an actions
 * view model and a manual selection view model with abstract setters. It keeps the confirm button,
 * placement list, root layout, toolbar and a count text view. Its static bind and inflate methods
 * delegate to ViewDataBinding with this layout id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.selection.model.ManualSelectionViewModel;

public abstract class FragmentFloodSensorManualSelectionBinding extends ViewDataBinding {
    public ActionsViewModel mFloodSensorViewModel;
    public ManualSelectionViewModel mManualSelectionViewModel;
    public final Button confirmButton;
    public final RecyclerView placementList;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final Toolbar toolbar;

    public FragmentFloodSensorManualSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeSensorText, Guideline horizontalBottom, TextView locationText, ConstraintLayout rootLayout, ProgressBar sensorsProgress, Button confirmButton, RecyclerView placementList, Toolbar toolbar, Guideline verticalLeft, Guideline verticalRight) {
        super(_bindingComponent, _root, _localFieldCount);
        // countText holds the view passed as activeSensorText. locationText, sensorsProgress and
        // the guidelines are not stored.
        this.countText = activeSensorText;
        // Ten views are passed in and five are kept.
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.placementList = placementList;
        this.toolbar = toolbar;
    }

    public static FragmentFloodSensorManualSelectionBinding bind(View view) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Casts the result to this type, so the layout id must map to a subclass of it.
        return (FragmentFloodSensorManualSelectionBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_manual_selection);
    }

    public static FragmentFloodSensorManualSelectionBinding inflate(LayoutInflater inflater) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and no attachment, so the root is not added to any container.
        return (FragmentFloodSensorManualSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_manual_selection, null, false, null);
    }

    /**
     * Both setters are abstract; the concrete binding defines how each value reaches the views.
     */
    public abstract void setFloodSensorViewModel(ActionsViewModel mFloodSensorViewModel);

    public abstract void setManualSelectionViewModel(ManualSelectionViewModel mManualSelectionViewModel);
}
