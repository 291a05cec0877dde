package app.home.core.ui.flood.wifi.model

import androidx.databinding.ObservableField
import app.core.home.data.model.wifi.network.WifiNetworkInfo
import app.core.home.ui.setup.wifi.networks.WifiNetworks
import app.core.main.ui.screens.setup.wifi.WifiNetworkItem

/** The bridge's Wi-Fi step: the networks in range, the one picked, its password, and how sending it goes. */
class WifiViewModel(networkInfos: List<WifiNetworkInfo>) {
    @JvmField val selectedNetwork = ObservableField<WifiNetworkInfo>()
    @JvmField val password = ObservableField("")
    @JvmField val showNetworks = ObservableField(false)
    @JvmField val canProceed = ObservableField(false)
    @JvmField val isSending = ObservableField(false)
    @JvmField val isDone = ObservableField(false)
    @JvmField val isConnected = ObservableField(false)
    @JvmField val networks = WifiNetworks(networkInfos.map { WifiNetworkItem(it, ::select) })

    fun select(network: WifiNetworkInfo) {
        networks.items.forEach { it.networkInfo.selected = it.networkInfo === network }
        selectedNetwork.set(network)
        isDone.set(true)
        onTextChanged()
    }

    fun onTextChanged() {
        val network = selectedNetwork.get()
        canProceed.set(network != null && (network.isOpen() || !password.get().isNullOrEmpty()))
    }
}
