/*
 * Declares the base binding for the fragment_flood_sensor_summary layout. It holds the layout's
 * views plus a TemperatureThresholdViewModel and a TemperatureThresholdPresenter, which a subclass
 * assigns through setModel and setPresenter. The constructor receives the views in the layout's
 * binding order and keeps some of them as fields. bind and inflate build the binding either from
 * an existing view or from a fresh inflation.
 */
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

import app.main.core.ui.temperature.presenter.TemperatureThresholdPresenter;
import app.main.core.ui.temperature.viewmodel.TemperatureThresholdViewModel;

public abstract class FragmentFloodSensorSummaryBinding extends ViewDataBinding {

  /**
   * Holds the model an implementation stores through setModel; nothing in this class reads it.
   */
  public TemperatureThresholdViewModel mModel;

  public TemperatureThresholdPresenter mPresenter;

  public final TextView statusLabelText;

  public final TextView floodSensorSummarySensorStatusText;

  public final TextView floodSensorSummaryStatusText;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageView sensorImage;

  public final BatteryView batteryView;

  public final TextView detailLabelText;

  public final ImageView alertIcon;

  public final TextView waterAlertText;

  public final TextView floodSensorSummaryBatteryStatusText;

  public final ConstraintLayout floodSensorSummaryLayout;

  public final TextView currentTemperatureText;

  public final TextView highTemperatureText;

  public final TextView lowTemperatureText;

  public final ImageView temperatureAlertIcon;

  public final Toolbar toolbar;

  public final ImageView waterAlertIcon;

  /**
   * Fields are filled by position, and their names differ from the parameters. For example, the
   * view passed as titleText becomes statusLabelText, lastUpdateText becomes detailLabelText, and
   * backIcon becomes waterAlertIcon. Several arguments are not kept, such as signalContainer,
   * timeLabel, detailLabel, batteryText, batteryLabel, the detailLabelText parameter and the two
   * summary line views.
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
    // _localFieldCount sets how many observable slots a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLabelText = titleText;
    this.floodSensorSummarySensorStatusText = subtitleText;
    this.floodSensorSummaryStatusText = statusText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.sensorImage = iconImage;
    this.batteryView = batteryView;
    this.detailLabelText = lastUpdateText;
    this.alertIcon = alertIcon;
    this.waterAlertText = sensorNameText;
    this.floodSensorSummaryBatteryStatusText = sensorLocationText;
    this.floodSensorSummaryLayout = contentLayout;
    this.currentTemperatureText = signalText;
    this.highTemperatureText = timeText;
    this.lowTemperatureText = detailText;
    this.temperatureAlertIcon = settingsIcon;
    this.toolbar = toolbar;
    this.waterAlertIcon = backIcon;
  }

  /**
   * Binds an already inflated view with no binding component; the cast holds only if the view was
   * inflated from this layout.
   */
  public static FragmentFloodSensorSummaryBinding bind(View view) {
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSummaryBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_summary);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * view itself.
   */
  public static FragmentFloodSensorSummaryBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBinderMapper defaultComponent = androidx.databinding.DataBindingUtil.sMapper;
    return (FragmentFloodSensorSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_summary,
        null, false, null);
  }

  public abstract void setModel(TemperatureThresholdViewModel model);

  public abstract void setPresenter(TemperatureThresholdPresenter presenter);
}
