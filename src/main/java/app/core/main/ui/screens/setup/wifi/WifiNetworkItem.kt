package app.core.main.ui.screens.setup.wifi

import androidx.databinding.BaseObservable
import app.core.home.data.model.wifi.network.WifiNetworkInfo

/** A row of the Wi-Fi list: the network, and what a tap on it does. */
class WifiNetworkItem(@JvmField val networkInfo: WifiNetworkInfo, @JvmField val onNetworkSelected: (WifiNetworkInfo) -> Unit) : BaseObservable()
