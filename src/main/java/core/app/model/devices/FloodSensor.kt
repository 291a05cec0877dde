package core.app.model.devices

import app.core.shared.model.Device
import com.mivirel.orbitsmarthome.floodSensor.model.BatteryLevel
import com.mivirel.orbitsmarthome.floodSensor.model.FloodStatus
import com.mivirel.orbitsmarthome.floodSensor.model.TempThresholds
import com.mivirel.orbitsmarthome.floodSensor.model.enums.FloodAlarmStatus
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus
import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * A flood sensor of the account, built from the server's device JSON (Device keys, and its alarm
 * "status", "temp_alarm_thresholds" and "battery").
 */
class FloodSensor : Device {
    var status: FloodStatus? = null
    var thresholds = TempThresholds(98.0, 38.0)
    var battery: BatteryLevel? = null

    /** The server's record as last read, with the keys that Device does not keep (location_name, auto_shutoff ...). */
    private var record = JSONObject()

    constructor() : super()
    // Read after this class's own fields are set, so their initial values do not replace what was read.
    constructor(json: JSONObject) : super() {
        updateFromJson(json)
    }

    override fun updateFromJson(json: JSONObject) {
        super.updateFromJson(json)
        record = JSONObject(json.toString())
        status = json.optJSONObject("status")?.let { moshi.adapter(FloodStatus::class.java).fromJson(it.toString()) }
        json.optJSONObject("temp_alarm_thresholds")?.let {
            thresholds = moshi.adapter(TempThresholds::class.java).fromJson(it.toString()) ?: thresholds
        }
        battery = json.optJSONObject("battery")?.let { moshi.adapter(BatteryLevel::class.java).fromJson(it.toString()) }
    }

    override fun toJson(): JSONObject = JSONObject(record.toString()).also { all ->
        super.toJson().let { own -> own.keys().forEach { all.put(it, own.get(it)) } }
    }
        .put("temp_alarm_thresholds", JSONObject(moshi.adapter(TempThresholds::class.java).toJson(thresholds)))
        .apply { status?.let { put("status", JSONObject(moshi.adapter(FloodStatus::class.java).toJson(it))) } }
        .apply { battery?.let { put("battery", JSONObject(moshi.adapter(BatteryLevel::class.java).toJson(it))) } }

    /** The sensor as the flood-sensor screens show it. */
    fun toSensor(): com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor =
        moshi.adapter(com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor::class.java).fromJson(toJson().toString())!!

    /** Takes the name, room, auto shut-off and thresholds edited on a sensor's screens (saved with Model.saveDevice). */
    fun edit(sensor: com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor) {
        updateFromJson(toJson().put("name", sensor.name).put("location_name", sensor.roomLocation)
            .put("auto_shutoff", sensor.isAutoShutoff)
            .put("temp_alarm_thresholds", JSONObject(moshi.adapter(TempThresholds::class.java).toJson(sensor.thresholds))))
    }

    /** The alarms as the flood-sensor listeners hear them; null before the sensor reported any. */
    fun socketStatus(): FloodSensorSocketEvent.Status? = status?.let {
        FloodSensorSocketEvent.Status(it.floodAlarmStatus ?: FloodAlarmStatus.Ok,
            it.tempAlarmStatus ?: TemperatureAlarmStatus.Ok, battery?.isLow() == true)
    }

    private companion object {
        val moshi: Moshi = Moshi.Builder().build()
    }
}
