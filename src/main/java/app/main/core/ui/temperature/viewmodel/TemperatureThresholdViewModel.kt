/*
 * show copies one sensor into observable fields for data binding, deriving alarm flags, icons,
 * labels and battery state from its status and battery level. Temperatures arrive in Fahrenheit,
 * are rounded to whole degrees, then converted to the shown unit. The shown low and high are also
 * kept in thresholds for the dialog, and editedThresholdsF converts the dialog's values back to
 * Fahrenheit. Call show first; until then thresholds holds zeros.
 */
package app.main.core.ui.temperature.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import app.core.common.util.DimensionUtils
import app.core.home.ui.models.TemperatureThresholds
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import kotlin.math.roundToInt

/**
 * A sensor's summary: its water and temperature alarms, battery, temperature and alarm thresholds
 * (in the shown unit), and the thresholds being edited in the dialog.
 */
class TemperatureThresholdViewModel(private val context: Context) {
    @JvmField val sensor = ObservableField<FloodSensor>()
    /**
     * Replaced by each show call; edited by the dialog between calls.
     */
    @JvmField var thresholds = TemperatureThresholds(0, 0)
    @JvmField val waterDetected = ObservableField(false)
    @JvmField val temperatureAlert = ObservableField(false)
    @JvmField val statusIcon = ObservableField<Int>()
    @JvmField val statusLabel = ObservableField<String>()
    @JvmField val detailIcon = ObservableField<Int>()
    @JvmField val detailLabel = ObservableField<String>()
    @JvmField val batteryPercent = ObservableField(0)
    @JvmField val batteryStatusRes = ObservableField(R.string.flood_sensor_battery_ok)
    @JvmField val currentTemperature = ObservableField<String>()
    @JvmField val lowTemperature = ObservableField<String>()
    @JvmField val highTemperature = ObservableField<String>()

    /** Shows the sensor. */
    fun show(floodSensor: FloodSensor) {
        sensor.set(floodSensor)
        val status = floodSensor.status
        // A sensor without status counts as dry.
        waterDetected.set(status?.isFloodAlarm() == true)
        val tempAlarm = status?.tempAlarmStatus
        // Only high or low alarms raise the alert; a null status or any other alarm does not.
        temperatureAlert.set(tempAlarm == TemperatureAlarmStatus.HighTempAlarm || tempAlarm == TemperatureAlarmStatus.LowTempAlarm)
        statusIcon.set(if (floodSensor.isConnected) R.drawable.ok_flood_sensor else R.drawable.warning_flood_sensor)
        statusLabel.set(context.getString(if (floodSensor.isConnected) R.string.flood_sensor_online else R.string.flood_sensor_offline))
        // Reads the alert set just above, so it must come after it.
        detailIcon.set(if (temperatureAlert.get() == true) R.drawable.red_filled_alert else R.drawable.ok_flood_sensor)
        // Any status other than the two alarms, null included, shows the temperature as fine.
        detailLabel.set(context.getString(when (tempAlarm) {
            TemperatureAlarmStatus.HighTempAlarm -> R.string.flood_sensor_too_warm
            TemperatureAlarmStatus.LowTempAlarm -> R.string.flood_sensor_too_cold
            else -> R.string.flood_sensor_temperature_ok
        }))
        val battery = floodSensor.batteryLevel
        // A missing battery level shows 0 percent yet keeps the OK label below.
        batteryPercent.set(battery?.percent ?: 0)
        batteryStatusRes.set(if (battery == null || !battery.isLow()) R.string.flood_sensor_battery_ok else R.string.flood_sensor_battery_low)
        // With no last reading the field shows dashes instead of a number.
        currentTemperature.set(status?.lastTempF?.let { shown(it).toString() } ?: "--")
        val low = shown(floodSensor.thresholds.lowTempF)
        val high = shown(floodSensor.thresholds.highTempF)
        lowTemperature.set(low.toString())
        highTemperature.set(high.toString())
        // The constructor gets high first, then low.
        thresholds = TemperatureThresholds(high, low)
    }

    /** The thresholds typed in the dialog, in degrees Fahrenheit as the server keeps them; null when they may not be saved. */
    fun editedThresholdsF(): Pair<Double, Double>? = thresholds.values()?.let { (low, high) ->
        DimensionUtils.toFahrenheit(low).toDouble() to DimensionUtils.toFahrenheit(high).toDouble()
    }

    /**
     * Rounds before converting, so 71.6 °F becomes 72 and is then converted to the shown unit.
     */
    private fun shown(fahrenheit: Double) = DimensionUtils.convertTemperature(fahrenheit.roundToInt())
}
