package com.mivirel.orbitsmarthome.settings.location

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentWeatherStationSelectionBinding
import com.mivirel.orbitsmarthome.shared.followViewLifecycle
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * Where a timer's weather comes from (fragment_weather_station_selection): the weather service
 * or, with the switch on, personal weather stations near it. The choice is a device setting that
 * the host saves when the screen is left.
 */
class WeatherSourceFragment : BaseFragment(R.layout.fragment_weather_station_selection) {

    private val binding by viewBinding(FragmentWeatherStationSelectionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.weather_source_title)
        followViewLifecycle(binding.mapView, savedInstanceState)
        val device = Model.getInstance().getDeviceById(deviceId) ?: return
        binding.pwsSwitch.setText(R.string.weather_source_pws)
        binding.pwsSwitch.isChecked = device.getSetting(WeatherSettingsFragment.SOURCE) == WeatherSettingsFragment.SOURCE_PWS
        binding.pwsSwitch.setOnCheckedChangeListener { _, _ -> applyChoice() }
    }

    /** Puts the chosen source into the device; the back press goes on (false). */
    override fun handleBackPressed(): Boolean {
        applyChoice()
        return false
    }

    private fun applyChoice() {
        if (view == null) return
        val device = Model.getInstance().getDeviceById(deviceId) ?: return
        device.putSetting(WeatherSettingsFragment.SOURCE,
            if (binding.pwsSwitch.isChecked) WeatherSettingsFragment.SOURCE_PWS else WeatherSettingsFragment.SOURCE_SERVICE)
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String?): WeatherSourceFragment = WeatherSourceFragment().apply {
            arguments = bundleOf(DeviceFragment.ARG_DEVICE_ID to deviceId)
        }
    }
}
