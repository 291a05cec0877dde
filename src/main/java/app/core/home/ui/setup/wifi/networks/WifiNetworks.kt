package app.core.home.ui.setup.wifi.networks

import app.core.main.ui.screens.setup.wifi.WifiNetworkItem

/** The rows of the Wi-Fi list. */
class WifiNetworks(val items: List<WifiNetworkItem>)
