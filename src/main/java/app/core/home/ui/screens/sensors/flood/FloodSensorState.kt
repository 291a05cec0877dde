package app.core.home.ui.screens.sensors.flood

import app.core.home.ui.models.TemperatureThresholds

/** The temperature step's sensor: the alert thresholds being edited. */
class FloodSensorState(@JvmField val temperatureAlertSettings: TemperatureThresholds)
