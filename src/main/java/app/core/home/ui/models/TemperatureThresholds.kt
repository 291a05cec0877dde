package app.core.home.ui.models

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.mivirel.orbitsmarthome.R

/**
 * A sensor's temperature alert thresholds as the temperature step and the summary's thresholds
 * dialog edit them: high and low, in the user's unit; they may be saved only as two whole numbers
 * with the low one below the high one.
 */
class TemperatureThresholds(high: Int, low: Int) : BaseObservable() {
    @JvmField val title = ObservableField(high.toString())
    @JvmField val tempText = ObservableField(low.toString())
    @JvmField val highTemp = ObservableField<Int>(high)
    @JvmField val tempValue = ObservableField<Int>(low)
    @JvmField val enabled = ObservableField(true)

    // The thresholds dialog's fields: the typed texts, whether they may be saved, the hints.
    @JvmField val highTemperature = ObservableField(high.toString())
    @JvmField val lowTemperature = ObservableField(low.toString())
    @JvmField val isSaveEnabled = ObservableField(low < high)
    @JvmField val highTemperatureHintResId = ObservableField(R.string.flood_sensor_high_temperature_hint)
    @JvmField val lowTemperatureHintResId = ObservableField(R.string.flood_sensor_low_temperature_hint)

    fun onHighTempTextChanged(text: CharSequence) {
        highTemp.set(text.toString().toIntOrNull())
        check()
    }

    fun onLowTempTextChanged(text: CharSequence) {
        tempValue.set(text.toString().toIntOrNull())
        check()
    }

    fun onHighTemperatureChanged(text: CharSequence) {
        onHighTempTextChanged(text)
        isSaveEnabled.set(enabled.get())
    }

    fun onLowTemperatureChanged(text: CharSequence) {
        onLowTempTextChanged(text)
        isSaveEnabled.set(enabled.get())
    }

    /** The low and high thresholds when they may be saved, else null. */
    fun values(): Pair<Int, Int>? {
        val high = highTemp.get() ?: return null
        val low = tempValue.get() ?: return null
        return if (low < high) low to high else null
    }

    private fun check() {
        val high = highTemp.get()
        val low = tempValue.get()
        enabled.set(high != null && low != null && low < high)
    }
}
