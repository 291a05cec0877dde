/*
 * Declares the base binding for the flood sensor signal strength layout. It holds the bound views
 * and two variables, model and presenter, which a subclass sets through setModel and setPresenter.
 * bind and inflate create the binding either from an existing view or by inflating
 * fragment_flood_sensor_signal_strength.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.home.ui.setup.floodsensor.signal.viewmodel.SignalStrengthViewModel;

public abstract class FragmentFloodSensorSignalStrengthBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass's setModel, which then requests a rebind so the views pick up the new
   * model.
   */
  public SignalStrengthViewModel model;

  public ActionsViewModel presenter;

  public final TextView instructionsText;

  public final ConstraintLayout contentLayout;

  public final Button nextButton;

  public final RecyclerView signalList;

  public final Toolbar toolbar;

  /**
   * Keeps five of the views as fields; the three guidelines are accepted but not stored.
   */
  public FragmentFloodSensorSignalStrengthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline floodSensorSignalStrengthHorizontalBottom,
      TextView instructionsText, ConstraintLayout contentLayout, Button nextButton,
      RecyclerView signalList, Toolbar toolbar, Guideline floodSensorSignalStrengthVerticalLeft,
      Guideline floodSensorSignalStrengthVerticalRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionsText = instructionsText;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.signalList = signalList;
    this.toolbar = toolbar;
  }

  /**
   * Passes a null binding component; the cast holds only if the view was inflated from this
   * layout.
   */
  public static FragmentFloodSensorSignalStrengthBinding bind(View view) {
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSignalStrengthBinding) ViewDataBinding.bind(null, view,
        R.layout.fragment_flood_sensor_signal_strength);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must place the returned
   * root view in a hierarchy itself.
   */
  public static FragmentFloodSensorSignalStrengthBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSignalStrengthBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_flood_sensor_signal_strength, null, false, null);
  }

  public abstract void setModel(SignalStrengthViewModel model);

  public abstract void setPresenter(ActionsViewModel presenter);
}
