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

/**
 * Binding for the flood sensor details screen. floodSensorModel and floodSensorHandler are null
 * until assigned.
 */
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
    public final Toolbar toolbar;
    public FloodSensorModel floodSensorModel;
    public FloodSensorHandler floodSensorHandler;
    public final AppCompatSpinner modeSpinner;
    public final EditText nameInput;

    /**
     * Many same-typed views are mapped by position. For example, textView3 is nameLabel, textView4
     * is valueLabel, textView6 is statusLabel and textView7 is detailsLabel. Reordering the
     * parameters silently swaps labels, because every one is a TextView.
     */
    public FragmentFloodSensorDetailsBinding(Object obj, View view, int i, TextView textView, SwitchMaterial switchMaterial, TextView textView2, ImageView imageView, SelectableRow selectableRow, ImageView imageView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ConstraintLayout constraintLayout, TextView textView8, TextView textView9, Toolbar toolbar2, MaterialCardView materialCardView, AppCompatSpinner appCompatSpinner, TextView textView10, EditText editText, TextView textView11, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView3, View view2, View view3, View view4) {
        super(obj, view, i);
        this.enabledSwitch = switchMaterial;
        this.statusIcon = imageView;
        this.settingsRow = selectableRow;
        this.alertIcon = imageView2;
        this.nameLabel = textView3;
        this.valueLabel = textView4;
        this.statusLabel = textView6;
        this.detailsLabel = textView7;
        this.contentLayout = constraintLayout;
        this.unitLabel = textView8;
        this.helpLabel = textView9;
        // The card view, guidelines, extra text views and the three trailing plain views are
        // accepted but not exposed.
        this.toolbar = toolbar2;
        this.modeSpinner = appCompatSpinner;
        this.nameInput = editText;
    }

    public static FragmentFloodSensorDetailsBinding bind(View view) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast succeeds only for a view inflated from fragment_flood_sensor_details.
        return (FragmentFloodSensorDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_details);
    }

    public static FragmentFloodSensorDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Reading the field initializes the data binding helper class.
        androidx.databinding.DataBinderMapper dataBinderMapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with no parent and no binding component, so layout_ attributes on the root are
        // ignored.
        return (FragmentFloodSensorDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_flood_sensor_details, null, false, null);
    }

    public abstract void setFloodSensorModel(FloodSensorModel floodSensorModel);

    public abstract void setFloodSensorHandler(FloodSensorHandler floodSensorHandler);
}
