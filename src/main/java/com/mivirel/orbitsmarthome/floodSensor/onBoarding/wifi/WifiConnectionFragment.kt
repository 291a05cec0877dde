package com.mivirel.orbitsmarthome.floodSensor.onBoarding.wifi

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.home.data.model.wifi.network.WifiNetworkInfo
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import app.home.core.ui.flood.wifi.model.WifiViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSetupWifiBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel

/**
 * The bridge's Wi-Fi: the bridge is searched for over Bluetooth, then the networks in range are
 * listed; the one picked and its password go to the bridge, which is then added to the account.
 * The secondary button enters a network by hand.
 */
class WifiConnectionFragment : BaseFragment(), ActionsViewModel {
    private var wifi: WifiViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorSetupWifiBinding.inflate(inflater)
        val wifi = WifiViewModel(networksInRange())
        this.wifi = wifi
        binding.setWifiViewModel(wifi)
        binding.setFloodSensorViewModel(this)
        setToolbarTitle(binding.toolbar, R.string.flood_sensor_wifi_title)
        if (setupModel.isBridgeFound()) onBridgeFound() else onBoarding.startBridgeSearch()
        return binding.root
    }

    fun onSearchStarted() {
        wifi?.showNetworks?.set(false)
    }

    fun onBridgeFound() {
        wifi?.showNetworks?.set(true)
    }

    /** Next: the network picked and its password go to the bridge. */
    override fun onNextClicked() {
        val wifi = wifi ?: return
        val network = wifi.selectedNetwork.get() ?: return
        wifi.isSending.set(true)
        wifi.showNetworks.set(false)
        setupModel.wifiSsid = network.ssid
        setupModel.wifiPassword = wifi.password.get().orEmpty()
        onBoarding.hideKeyboardAndContinue()
    }

    override fun onSecondaryAction() {
        setupModel.currentStep = BridgeViewModel.STEP_INTERNET_ADVANCED
        onBoarding.showFragmentForStep()
    }

    override fun onBackPressed() = onBoarding.onBackPressed()

    /** The networks the phone sees, strongest first, each once. */
    private fun networksInRange(): List<WifiNetworkInfo> {
        val manager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("MissingPermission")
        return manager.scanResults.orEmpty().filter { it.SSID.isNotEmpty() }.sortedByDescending { it.level }.distinctBy { it.SSID }.map {
            WifiNetworkInfo(it.SSID, WifiManager.calculateSignalLevel(it.level, 5),
                !(it.capabilities.contains("WEP") || it.capabilities.contains("PSK") || it.capabilities.contains("EAP")))
        }
    }
}
