package app.main.core.ui.temperature.presenter

import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor

/** The sensor summary's steps between sensors and its thresholds dialog's buttons. */
interface TemperatureThresholdPresenter {
    fun onSaveClicked()

    fun onCancelClicked()

    fun onNextClicked(sensor: FloodSensor?)

    fun onPreviousClicked()
}
