package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.main.core.ui.temperature.presenter.TemperatureThresholdPresenter;
import app.main.core.ui.temperature.viewmodel.TemperatureThresholdViewModel;

/**
 * Data binding base for the temperature threshold dialog. It exposes the two buttons and the two
 * edit fields, and the generated Impl binds them to the view model's thresholds.
 */
public abstract class ViewFloodSensorTemperatureThresholdDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText highTemperatureEdit;

  @NonNull
  public final EditText lowTemperatureEdit;

  /**
   * This is read at click time by the Impl. Clicks are ignored while it is null.
   */
  public TemperatureThresholdPresenter mPresenter;

  /**
   * Its thresholds supply the text, hints and save state. The edit fields write typed text back
   * into it.
   */
  public TemperatureThresholdViewModel mViewModel;

  public ViewFloodSensorTemperatureThresholdDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, View dividerView,
      TextView highTemperatureDegreeTextView, TextView lowTemperatureDegreeTextView,
      Guideline horizontalBottomGuideline, Guideline horizontalTopGuideline,
      Guideline verticalLeftGuideline, Guideline verticalRightGuideline, Button saveButton,
      EditText highTemperatureEdit, TextView highTemperatureLabel, EditText lowTemperatureEdit,
      TextView lowTemperatureLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.highTemperatureEdit = highTemperatureEdit;
    this.lowTemperatureEdit = lowTemperatureEdit;
  }

  public abstract void setPresenter(@Nullable TemperatureThresholdPresenter presenter);

  public abstract void setViewModel(@Nullable TemperatureThresholdViewModel viewModel);

  @NonNull
  public static ViewFloodSensorTemperatureThresholdDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This goes through ViewDataBinding so that the Impl registered for this layout is created,
    // with the default binding component.
    return (ViewFloodSensorTemperatureThresholdDialogBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.view_flood_sensor_temperature_threshold_dialog, null, false, null);
  }

  @NonNull
  public static ViewFloodSensorTemperatureThresholdDialogBinding bind(@NonNull View view) {
    // The view must be the root of view_flood_sensor_temperature_threshold_dialog.
    return (ViewFloodSensorTemperatureThresholdDialogBinding) ViewDataBinding.bind(null, view,
        R.layout.view_flood_sensor_temperature_threshold_dialog);
  }
}
