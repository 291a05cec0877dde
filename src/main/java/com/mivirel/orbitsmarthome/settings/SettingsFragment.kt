package com.mivirel.orbitsmarthome.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import app.shared.core.settings.navigation.onboarding.OnboardingListener
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSettingBinding
import com.mivirel.orbitsmarthome.model.DeviceScreenFactory
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.addLabel

/**
 * The settings tab: the account, and the options of the active timer (DeviceScreenFactory's),
 * each opened through the host; the rows of screens this app has not are hidden.
 */
class SettingsFragment : BaseFragment(R.layout.fragment_setting) {

    /** The host that opens the screen of the option chosen here. */
    interface Listener {
        fun showSettingsFragment(fragment: Fragment?)

        fun onSettingsOptionSelected(option: Int, deviceId: String?, station: Int)
    }

    /** The flood-sensor home's side: told which device's options are shown (they come through OnboardingListener). */
    interface BhyveListener {
        fun onDeviceSelected(deviceId: String?)
    }

    private val binding by viewBinding(FragmentSettingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingsToolbar.rootView.setTitle(R.string.settings)
        val rows = binding.settingsNormal
        rows.accountLayout.addLabel(R.string.settings_account)
        rows.devicesLayout.addLabel(R.string.settings_devices)
        rows.accountLayout.setOnClickListener { select(DeviceScreenFactory.ACCOUNT, null) }
        rows.devicesLayout.setOnClickListener { showDeviceOptions() }
        for (row in listOf(rows.feedbackLayout, rows.helpLayout, rows.meshesLayout, rows.notificationsLayout,
                rows.testingLayout, rows.wateringHistoryLayout)) {
            row.visibility = View.GONE
        }
        rows.root.findViewById<View>(R.id.btn_shop_now)?.visibility = View.GONE
        rows.root.findViewById<View>(R.id.tv_need_replacement)?.visibility = View.GONE
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        rows.buildVersionText.text = getString(R.string.settings_build_version, version ?: "")
    }

    /** The active timer's options, as a list to choose from. */
    private fun showDeviceOptions() {
        val timer = Model.getInstance().activeTimer
        if (!canShowDialog()) return
        if (timer == null) {
            showFloodSensors()
            return
        }
        val dialog = AlertDialogBuilder(requireContext(), "Settings", "Devices", "device_options")
        dialog.setTitle(timer.name)
        for ((option, title) in DeviceScreenFactory.deviceOptions) {
            dialog.addOption(title) { select(option, timer.id) }
        }
        dialog.show()
    }

    /** An account without timers: its flood sensors, each opening its details. */
    private fun showFloodSensors() {
        val dialog = AlertDialogBuilder(requireContext(), "Settings", "Devices", "flood_sensors")
        dialog.setTitle(R.string.settings_devices)
        for (sensor in Model.getInstance().allFloodSensors) {
            dialog.addButton(sensor.name ?: "") {
                (activity as? BhyveListener)?.onDeviceSelected(sensor.id)
                select(DeviceScreenFactory.DEVICE_DETAILS, sensor.id)
            }
        }
        dialog.show()
    }

    private fun select(option: Int, deviceId: String?) {
        (activity as? Listener)?.onSettingsOptionSelected(option, deviceId, -1)
            ?: (activity as? OnboardingListener)?.handleOption(option, deviceId, -1)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
}
