package shared.app.core.model

import com.mivirel.orbitsmarthome.model.DeviceUtils2
import orbit.smart.home.model.DeviceTypeUtils

/** Screen and slot rules by device type. */
object FragmentFactory {
    /** The highest program slot of the type: 3 (a..d) for timers, -1 for devices without programs. */
    @JvmStatic
    fun maxSlotIndex(type: Int): Int = when {
        type == DeviceUtils2.DeviceType.NONE.typeInt || type == DeviceUtils2.DeviceType.FS1.typeInt ||
            DeviceTypeUtils.isBridge(type) -> -1
        else -> 3
    }
}
