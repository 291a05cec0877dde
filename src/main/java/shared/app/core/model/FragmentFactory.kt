package shared.app.core.model

import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import app.shared.core.flood.details.FloodSensorDetailsFragment
import com.mivirel.orbitsmarthome.model.DeviceScreenFactory
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import core.app.model.devices.FloodSensor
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

    /**
     * The screen of a settings option for the device (DeviceScreenFactory's options); a flood
     * sensor's details are its own screen. Null for an option without a screen.
     */
    @JvmStatic
    fun getNewProgramTypeFragment(option: Int, deviceId: String?, station: Int): Fragment? =
        if (option == DeviceScreenFactory.DEVICE_DETAILS && Model.getInstance().getDeviceById(deviceId) is FloodSensor) {
            FloodSensorDetailsFragment()
        } else {
            DeviceScreenFactory.create(option, deviceId, station)
        }

    /** Today's day of the week where the timer is (its zone id; the phone's zone when unknown), 1 Monday .. 7 Sunday. */
    @JvmStatic
    fun dayOfWeek(timeZone: String?): Int =
        DateTime.now(timeZone?.let { runCatching { DateTimeZone.forID(it) }.getOrNull() } ?: DateTimeZone.getDefault()).dayOfWeek
}
