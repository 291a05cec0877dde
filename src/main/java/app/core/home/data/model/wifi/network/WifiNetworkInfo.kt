package app.core.home.data.model.wifi.network

/** A Wi-Fi network in range: its name, signal (0 to 4 bars), whether it is open and whether it is picked. */
class WifiNetworkInfo(@JvmField val ssid: String, @JvmField val signalStrength: Int, private val open: Boolean) {
    @JvmField var selected = false

    fun isOpen() = open
}
