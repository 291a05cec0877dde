package orbit.smart.home.model

import com.mivirel.orbitsmarthome.model.DeviceUtils2

/** Rules on device type codes (DeviceUtils2.DeviceType.typeInt). */
object DeviceTypeUtils {
    private val HOSE_TAPS = setOf(6, 21, 22, 23, 24)
    private val WIFI_TIMERS = setOf(1, 2, 3, 4, 8, 9, 12, 18, 19, 20)

    /** Bridges: BH1, BH1H, BH1G2. */
    @JvmStatic
    fun isBridge(type: Int) = type == 5 || type == 7 || type == 14

    /** Only hose taps, bridges and flood sensors take firmware from the app. */
    @JvmStatic
    fun skipsFirmwareCheck(type: Int) = type !in HOSE_TAPS && !isBridge(type) && type != 10

    /** The program template family of the type: hose taps HT, Wi-Fi timers WT. */
    @JvmStatic
    fun programPrefix(type: Int) = when (type) {
        in HOSE_TAPS -> DeviceUtils2.ProgramPrefix.HT
        in WIFI_TIMERS -> DeviceUtils2.ProgramPrefix.WT
        else -> DeviceUtils2.ProgramPrefix.NONE
    }
}
