/*
 * Maps an integer settings option to a new fragment that carries the device id in its arguments.
 * deviceOptions gives the list order and titles, create builds the screen for the chosen option,
 * and withArgs attaches a fresh Bundle before the fragment is returned. Options without a branch,
 * ONBOARDING among them, yield null, so the caller must handle those itself.
 */
package com.mivirel.orbitsmarthome.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.main.core.ui.DeviceFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.account.profile.ProfileFragment
import com.mivirel.orbitsmarthome.onboarding.device.TimerFragment
import com.mivirel.orbitsmarthome.settings.AccountFragment
import com.mivirel.orbitsmarthome.settings.WateringRestrictionsFragment
import com.mivirel.orbitsmarthome.settings.devices.AutoTurnOffFragment
import orbit.smart.home.onboarding.fragments.PostalCodeFragment
import com.mivirel.orbitsmarthome.settings.location.WeatherSettingsFragment
import com.mivirel.orbitsmarthome.settings.location.WeatherSourceFragment
import com.mivirel.orbitsmarthome.shared.DeviceDetailsFragment

/**
 * The screen of each settings option that SettingsFragment.Listener.onSettingsOptionSelected
 * names, for the device [deviceId]; [ONBOARDING] (pair the device again) is the host's own.
 */
object DeviceScreenFactory {
    /**
     * Option codes are matched in create's when, so each value must stay distinct.
     */
    const val TIMER_SETTINGS = 0
    const val DEVICE_DETAILS = 1
    const val WATERING_RESTRICTIONS = 2
    const val AUTO_TURN_OFF = 3
    const val ONBOARDING = 4
    const val LOCATION = 5
    const val WEATHER_SETTINGS = 6
    const val WEATHER_SOURCE = 7
    const val ACCOUNT = 8
    const val PROFILE = 9

    /** The options of a timer, in the order the settings list offers them, with their titles. */
    val deviceOptions = listOf(
        TIMER_SETTINGS to R.string.settings_timer_settings,
        DEVICE_DETAILS to R.string.settings_device_details,
        WATERING_RESTRICTIONS to R.string.settings_water_restrictions,
        AUTO_TURN_OFF to R.string.device_auto_turn_off_title,
        LOCATION to R.string.settings_location,
        WEATHER_SETTINGS to R.string.settings_weather,
        ONBOARDING to R.string.settings_pair_again
    )

    /** The option's screen, or null for an option that has none here ([station] is not used by any). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(option: Int, deviceId: String?, station: Int): Fragment? = when (option) {
        // The timer screen reads the id under TimerFragment's own key and also gets a
        // HIDE_NEXT_BUTTON flag set to true.
        TIMER_SETTINGS -> withArgs(TimerFragment()) {
            putString(TimerFragment.DEVICE_ID_KEY, deviceId)
            putBoolean("HIDE_NEXT_BUTTON", true)
        }
        // These two are built by the fragments' own factories, which take the id directly.
        DEVICE_DETAILS -> DeviceDetailsFragment.newInstance(deviceId)
        WATERING_RESTRICTIONS -> WateringRestrictionsFragment.newInstance(deviceId)
        // These screens read the id under DeviceFragment.ARG_DEVICE_ID, while the timer and
        // location screens use keys of their own, so each key must match what its fragment reads.
        AUTO_TURN_OFF -> withArgs(AutoTurnOffFragment()) { putString(DeviceFragment.ARG_DEVICE_ID, deviceId) }
        LOCATION -> withArgs(PostalCodeFragment()) { putString("DEVICE_ID_KEY", deviceId) }
        WEATHER_SETTINGS -> withArgs(WeatherSettingsFragment()) { putString(DeviceFragment.ARG_DEVICE_ID, deviceId) }
        WEATHER_SOURCE -> withArgs(WeatherSourceFragment()) { putString(DeviceFragment.ARG_DEVICE_ID, deviceId) }
        // Account and profile screens get no arguments; deviceId is ignored for them.
        ACCOUNT -> AccountFragment()
        PROFILE -> ProfileFragment()
        else -> null
    }

    /**
     * Builds a fresh Bundle, runs fill with it as receiver, sets it as the fragment's arguments
     * (replacing any it had) and returns the same fragment.
     */
    private fun withArgs(fragment: Fragment, fill: Bundle.() -> Unit): Fragment =
        fragment.apply { arguments = Bundle().apply(fill) }
}
