package shared.app.core.model

import com.mivirel.orbitsmarthome.model.DeviceUtils2
import orbit.smart.home.model.DeviceTypeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Screen and slot rules by device type. */
object FragmentFactory {
    /** The highest program slot of the type: 3 (a..d) for timers, -1 for devices without programs. */
    @JvmStatic
    fun maxSlotIndex(type: Int): Int = when {
        type == DeviceUtils2.DeviceType.NONE.typeInt || type == DeviceUtils2.DeviceType.FS1.typeInt ||
            DeviceTypeUtils.isBridge(type) -> -1
        else -> 3
    }

    /** Today's day of the week where the timer is (its zone id; the phone's zone when unknown), 1 Monday .. 7 Sunday. */
    @JvmStatic
    fun dayOfWeek(timeZone: String?): Int =
        DateTime.now(timeZone?.let { runCatching { DateTimeZone.forID(it) }.getOrNull() } ?: DateTimeZone.getDefault()).dayOfWeek
}
