package app.shared.core.timer.smart

import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.timer.smart.model.SmartGroup
import core.app.model.devices.Timer2

/** The account's timers that are members of the group (none for no group). */
fun SmartGroup?.asDeviceList(): List<Timer2> = this?.devices.orEmpty().mapNotNull { Model.getInstance().getTimer(it.id) }

/** Saves the smart-watering settings of a group's timers. */
val updater = SmartGroupUpdater()

/** Saves timers one after another and answers once, with the first failure or success. */
class SmartGroupUpdater {
    fun updateDevices(devices: List<Timer2>, callback: Model.ResultCallback) {
        save(devices, 0, callback)
    }

    private fun save(devices: List<Timer2>, index: Int, callback: Model.ResultCallback) {
        if (index >= devices.size) return callback.onResult(true, null)
        Model.getInstance().saveTimer(devices[index]) { success, message ->
            if (success) save(devices, index + 1, callback) else callback.onResult(false, message)
        }
    }
}
