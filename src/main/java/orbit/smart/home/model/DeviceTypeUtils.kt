package orbit.smart.home.model

import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.DeviceUtils2.DeviceType

/** Rules on device type codes (DeviceUtils2.DeviceType.typeInt). */
object DeviceTypeUtils {
    private val HOSE_TAPS = setOf(DeviceType.HT_25.typeInt, DeviceType.HT31.typeInt, DeviceType.HT32.typeInt,
        DeviceType.HT34.typeInt, DeviceType.HT25G2.typeInt)
    private val WIFI_TIMERS = setOf(DeviceType.WT_25_G1.typeInt, DeviceType.HRC_400_G1.typeInt, DeviceType.WT_25_G2.typeInt,
        DeviceType.HRC_400_G2.typeInt, DeviceType.HRC_500.typeInt, DeviceType.WT_24.typeInt, DeviceType.HRC_410.typeInt,
        DeviceType.WT26.typeInt, DeviceType.WT26H.typeInt, DeviceType.WT26I.typeInt)

    /** Bridges: BH1, BH1H, BH1G2. */
    @JvmStatic
    fun isBridge(type: Int) = type == DeviceType.BH1.typeInt || type == DeviceType.BH1H.typeInt || type == DeviceType.BH1G2.typeInt

    /** Only hose taps, bridges and flood sensors take firmware from the app. */
    @JvmStatic
    fun skipsFirmwareCheck(type: Int) = type !in HOSE_TAPS && !isBridge(type) && type != DeviceType.FS1.typeInt

    /** The program template family of the type: hose taps HT, Wi-Fi timers WT. */
    @JvmStatic
    fun programPrefix(type: Int) = when (type) {
        in HOSE_TAPS -> DeviceUtils2.ProgramPrefix.HT
        in WIFI_TIMERS -> DeviceUtils2.ProgramPrefix.WT
        else -> DeviceUtils2.ProgramPrefix.NONE
    }
}
