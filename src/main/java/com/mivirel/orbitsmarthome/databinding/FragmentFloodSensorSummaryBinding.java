package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.BatteryView;

import app.core.home.ui.temperature.presenter.TemperatureThresholdPresenter;
import app.core.home.ui.temperature.viewmodel.TemperatureThresholdViewModel;

/**
 * Base binding for the flood sensor summary layout, typed on the temperature threshold model and
 * presenter. The setters are left to the implementation.
 */
public abstract class FragmentFloodSensorSummaryBinding extends ViewDataBinding {

  public TemperatureThresholdViewModel model;

  public TemperatureThresholdPresenter presenter;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageView iconImage;

  public final BatteryView batteryView;

  public final TextView lastUpdateText;

  public final ImageView alertIcon;

  public final TextView sensorNameText;

  public final TextView sensorLocationText;

  public final ConstraintLayout contentLayout;

  public final TextView signalText;

  public final TextView timeText;

  public final TextView detailText;

  public final ImageView settingsIcon;

  public final Toolbar toolbar;

  public final ImageView backIcon;

  /**
   * Eight arguments are accepted but not stored: signalContainer, timeLabel, detailLabel,
   * batteryText, batteryLabel, detailLabelText, summaryHorizontalLine and summaryVerticalLineFull.
   * Only the eighteen remaining views are reachable from this class.
   */
  public FragmentFloodSensorSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, TextView statusText,
      ImageButton previousButton, ImageButton nextButton, ImageView iconImage,
      BatteryView batteryView, TextView lastUpdateText, ImageView alertIcon, TextView sensorNameText,
      TextView sensorLocationText, ConstraintLayout contentLayout, ConstraintLayout signalContainer,
      TextView signalText, TextView timeText, TextView timeLabel, TextView detailText,
      TextView detailLabel, TextView batteryText, TextView batteryLabel, TextView detailLabelText,
      ImageView settingsIcon, Toolbar toolbar, ImageView backIcon,
      ConstraintLayout summaryHorizontalLine, View summaryVerticalLineFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.iconImage = iconImage;
    this.batteryView = batteryView;
    this.lastUpdateText = lastUpdateText;
    this.alertIcon = alertIcon;
    this.sensorNameText = sensorNameText;
    this.sensorLocationText = sensorLocationText;
    this.contentLayout = contentLayout;
    this.signalText = signalText;
    this.timeText = timeText;
    this.detailText = detailText;
    this.settingsIcon = settingsIcon;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
  }

  public static FragmentFloodSensorSummaryBinding bind(View view) {
    // defaultComponent is not passed on; both factories give null as the component.
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSummaryBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_summary);
  }

  public static FragmentFloodSensorSummaryBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_summary,
        null, false, null);
  }

  public abstract void setModel(TemperatureThresholdViewModel model);

  public abstract void setPresenter(TemperatureThresholdPresenter presenter);
}
