package com.mivirel.orbitsmarthome.settings.location

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentWeatherParamsBinding
import com.mivirel.orbitsmarthome.shared.showSettingsScreen
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.UnitSelectionView

/**
 * A timer's weather settings (fragment_weather_params): where its weather comes from (the row
 * opens the weather source) and the rain, freeze, rain-chance and wind thresholds that delay its
 * watering. The thresholds are device settings, saved on the server when the screen is left.
 */
class WeatherSettingsFragment : BaseFragment(R.layout.fragment_weather_params) {

    private val binding by viewBinding(FragmentWeatherParamsBinding::bind)

    private val device: Device? get() = Model.getInstance().getDeviceById(deviceId)

    /** Each threshold's value as last shown or saved, so only real edits are saved. */
    private val shownValues = mutableMapOf<String, Any>()

    /** Each threshold's device setting and its field. */
    private fun thresholds(): Map<String, UnitSelectionView> = mapOf(RAIN_AMOUNT to binding.rainDelayDepthLayout,
        FREEZE_TEMPERATURE to binding.rainDelayFreezeLayout, RAIN_CHANCE to binding.rainDelayPercentLayout,
        WIND_SPEED to binding.rainDelayWindLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.weather_settings_title)
        binding.mapSelection.setOnClickListener { showSettingsScreen(WeatherSourceFragment.newInstance(deviceId)) }
        showSettings()
    }

    /** Shows the device's settings again if it is this screen's device (its location changed). */
    fun refresh(deviceId: String?) {
        if (deviceId == this.deviceId && view != null) showSettings()
    }

    private fun showSettings() {
        val device = device ?: return
        val place = device.postalCode?.code?.ifEmpty { null } ?: getString(R.string.device_set_location)
        binding.stationText.text = getString(
            if (device.getSetting(SOURCE) == SOURCE_PWS) R.string.weather_source_pws_near else R.string.weather_source_service_for, place)
        for ((key, field) in thresholds()) {
            val saved = device.getSetting(key) as? Number
            if (saved != null) field.setValue(saved.toFloat()) else field.resetValue()
            shownValues[key] = field.getValue()
        }
    }

    override fun onPause() {
        super.onPause()
        saveThresholds()
    }

    /** Puts the thresholds that changed into the device and saves it. */
    private fun saveThresholds() {
        val device = device ?: return
        if (view == null) return
        var changed = false
        for ((key, field) in thresholds()) {
            val value = field.getValue()
            if (value != shownValues[key]) {
                device.putSetting(key, value.toDouble())
                shownValues[key] = value
                changed = true
            }
        }
        if (changed) Model.getInstance().saveDevice(device, null)
    }

    companion object {
        /** The device settings of the weather screens. */
        const val SOURCE = "weather_source"
        const val SOURCE_PWS = "personal_stations"
        const val SOURCE_SERVICE = "weather_service"
        const val RAIN_AMOUNT = "rain_delay_rain_amount"
        const val FREEZE_TEMPERATURE = "rain_delay_freeze_temperature"
        const val RAIN_CHANCE = "rain_delay_rain_chance"
        const val WIND_SPEED = "rain_delay_wind_speed"

        @JvmStatic
        fun newInstance(deviceId: String?): WeatherSettingsFragment = WeatherSettingsFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }
    }
}
