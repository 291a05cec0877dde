/*
 * Declares the data-binding holder for the flood sensor details screen. It covers an enabled
 * switch, status and alert icons, a settings row, a mode spinner, a name input and several labels
 * inside a ConstraintLayout, under an AppCompat toolbar. The constructor receives the layout's
 * views by position and keeps fourteen of them in final fields. A FloodSensorModel and a
 * FloodSensorHandler are the two variables, set through abstract setters that the concrete
 * subclass supplies. bind and inflate route through ViewDataBinding with this layout's id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

import app.ui.flood.sensor.details.handler.FloodSensorHandler;
import app.ui.flood.sensor.details.model.FloodSensorModel;

public abstract class FragmentFloodSensorDetailsBinding extends ViewDataBinding {
    public final SwitchMaterial enabledSwitch;
    public final ImageView statusIcon;
    public final SelectableRow settingsRow;
    public final ImageView alertIcon;
    public final TextView nameLabel;
    public final TextView valueLabel;
    public final TextView statusLabel;
    public final TextView detailsLabel;
    public final ConstraintLayout contentLayout;
    public final TextView unitLabel;
    public final TextView helpLabel;
    /**
     * This holds an AppCompat Toolbar view directly, not an included binding.
     */
    public final Toolbar toolbar;
    /**
     * These public variables are not final, so unlike the view fields they can change after
     * construction.
     */
    public FloodSensorModel floodSensorModel;
    public FloodSensorHandler floodSensorHandler;
    public final AppCompatSpinner modeSpinner;
    public final EditText nameInput;

    /**
     * Many same-typed views are mapped by position. Reordering the parameters silently swaps
     * labels, because every one is a TextView.
     */
    public FragmentFloodSensorDetailsBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, SwitchMaterial enabledSwitch, TextView textView2, ImageView statusIcon, SelectableRow settingsRow, ImageView alertIcon, TextView nameLabel, TextView valueLabel, TextView textView5, TextView statusLabel, TextView detailsLabel, ConstraintLayout contentLayout, TextView unitLabel, TextView helpLabel, Toolbar toolbar, MaterialCardView materialCardView, AppCompatSpinner modeSpinner, TextView textView10, EditText nameInput, TextView textView11, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView3, View view2, View view3, View view4) {
        // The argument list also includes a MaterialCardView, three Guidelines, extra TextViews
        // and plain Views. Every argument must be passed in this exact order.
        super(bindingComponent, root, localFieldCount);
        this.enabledSwitch = enabledSwitch;
        this.statusIcon = statusIcon;
        this.settingsRow = settingsRow;
        this.alertIcon = alertIcon;
        this.nameLabel = nameLabel;
        this.valueLabel = valueLabel;
        this.statusLabel = statusLabel;
        this.detailsLabel = detailsLabel;
        this.contentLayout = contentLayout;
        this.unitLabel = unitLabel;
        this.helpLabel = helpLabel;
        this.toolbar = toolbar;
        this.modeSpinner = modeSpinner;
        this.nameInput = nameInput;
    }

    public static FragmentFloodSensorDetailsBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast succeeds only when the mapper returns a subclass of this class for
        // fragment_flood_sensor_details.
        return (FragmentFloodSensorDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_details);
    }

    public static FragmentFloodSensorDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated detached, with no binding component, so attach getRoot() yourself.
        return (FragmentFloodSensorDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_details, null, false, null);
    }

    public abstract void setFloodSensorModel(FloodSensorModel floodSensorModel);

    public abstract void setFloodSensorHandler(FloodSensorHandler floodSensorHandler);
}
