/*
 * Shows the current sensor's high and low temperature alert thresholds in the display unit and, on
 * Next, writes them to the setup model in Fahrenheit before moving on. onCreateView builds one
 * TemperatureThresholds from the saved values. It hands that object to the alert presenter and
 * keeps it in a field, and onNextClicked later reads the high, low and enabled values back from
 * it.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.sensor.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.common.util.DimensionUtils
import app.core.home.ui.models.TemperatureThresholds
import app.core.home.ui.screens.sensors.flood.FloodSensorState
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorTemperatureBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import kotlin.math.roundToInt

/**
 * The sensor's temperature alerts: above the high and below the low threshold, in the user's unit
 * (the low one under the high one); save keeps them on the account.
 */
class SensorTemperatureFragment : BaseFragment(), ActionsViewModel {
    /**
     * Set in onCreateView; stays null before the view exists, and Next then does nothing.
     */
    private var thresholds: TemperatureThresholds? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorTemperatureBinding.inflate(inflater)
        // The saved highTempF and lowTempF are rounded to whole numbers before convertTemperature,
        // so 71.6 becomes 72 first.
        val saved = setupModel.currentSensor().thresholds
        val thresholds = TemperatureThresholds(DimensionUtils.convertTemperature(saved.highTempF.roundToInt()),
            DimensionUtils.convertTemperature(saved.lowTempF.roundToInt()))
        this.thresholds = thresholds
        binding.setViewModel(setupModel)
        binding.setAlertPresenter(FloodSensorState(thresholds))
        binding.setThresholdPresenter(this)
        setToolbarTitle(binding.floodSensorToolbar, R.string.flood_sensor_temperature_title)
        return binding.root
    }

    override fun onNextClicked() {
        // Next saves nothing and stays on this step if the thresholds are missing, if either value
        // is unset, or if enabled is not true.
        val thresholds = thresholds ?: return
        val high = thresholds.highTemp.get() ?: return
        val low = thresholds.tempValue.get() ?: return
        if (thresholds.enabled.get() != true) return
        setupModel.highTemperature = toFahrenheit(high)
        setupModel.lowTemperature = toFahrenheit(low)
        onBoarding.hideKeyboardAndContinue()
    }

    /**
     * Celsius input goes through F = C × 9/5 + 32, rounded. For example, 20 gives 180 / 5f = 36.0,
     * plus 32 is 68; -5 gives -9 + 32 = 23.
     */
    private fun toFahrenheit(value: Int) = if (DimensionUtils.isFahrenheit()) value else (value * 9 / 5f + 32).roundToInt()
}
