package app.core.shared.model.bluetooth.messages

import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import org.json.JSONObject

/** Sets the device clock to timestamp (epoch seconds, device time). */
class ScheduleTimestamp(timestamp: Long) : OrbitPbApi.Message(BluetoothCommands.setClock, JSONObject().put("time", timestamp))
