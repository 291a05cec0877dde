package app.core.home.ui.models

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/** A sensor's temperature alert thresholds as the temperature step edits them: high and low, in the user's unit. */
class TemperatureThresholds(high: Int, low: Int) : BaseObservable() {
    @JvmField val title = ObservableField(high.toString())
    @JvmField val tempText = ObservableField(low.toString())
    @JvmField val highTemp = ObservableField<Int>(high)
    @JvmField val tempValue = ObservableField<Int>(low)
    @JvmField val enabled = ObservableField(true)

    fun onHighTempTextChanged(text: CharSequence) {
        highTemp.set(text.toString().toIntOrNull())
        check()
    }

    fun onLowTempTextChanged(text: CharSequence) {
        tempValue.set(text.toString().toIntOrNull())
        check()
    }

    private fun check() {
        val high = highTemp.get()
        val low = tempValue.get()
        enabled.set(high != null && low != null && low < high)
    }
}
