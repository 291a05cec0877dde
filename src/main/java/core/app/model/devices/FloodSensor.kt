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

    constructor() : super()
    constructor(json: JSONObject) : super(json)

    override fun updateFromJson(json: JSONObject) {
        super.updateFromJson(json)
        status = json.optJSONObject("status")?.let { moshi.adapter(FloodStatus::class.java).fromJson(it.toString()) }
        json.optJSONObject("temp_alarm_thresholds")?.let {
            thresholds = moshi.adapter(TempThresholds::class.java).fromJson(it.toString()) ?: thresholds
        }
        battery = json.optJSONObject("battery")?.let { moshi.adapter(BatteryLevel::class.java).fromJson(it.toString()) }
    }

    override fun toJson(): JSONObject = super.toJson()
        .put("temp_alarm_thresholds", JSONObject(moshi.adapter(TempThresholds::class.java).toJson(thresholds)))
        .apply { status?.let { put("status", JSONObject(moshi.adapter(FloodStatus::class.java).toJson(it))) } }
        .apply { battery?.let { put("battery", JSONObject(moshi.adapter(BatteryLevel::class.java).toJson(it))) } }

    /** The alarms as the flood-sensor listeners hear them; null before the sensor reported any. */
    fun socketStatus(): FloodSensorSocketEvent.Status? = status?.let {
        FloodSensorSocketEvent.Status(it.floodAlarmStatus ?: FloodAlarmStatus.Ok,
            it.tempAlarmStatus ?: TemperatureAlarmStatus.Ok, battery?.isLow() == true)
    }

    private companion object {
        val moshi: Moshi = Moshi.Builder().build()
    }
}
