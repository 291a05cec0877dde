/*
 * Carries the alarms a flood sensor reported for one device id; the status may be null.
 */
package com.mivirel.orbitsmarthome.model.events

import com.mivirel.orbitsmarthome.floodSensor.model.enums.FloodAlarmStatus
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus

/** A status a flood sensor reported. */
class FloodSensorSocketEvent(val deviceId: String, val status: Status?) {
    class Status(val floodAlarm: FloodAlarmStatus, val temperatureAlarm: TemperatureAlarmStatus,
                 val lowBatteryAlarm: Boolean) {
        /**
         * True only when the flood and temperature alarms are both Ok and the battery is not low;
         * any single alarm makes it false.
         */
        fun isNormal() = floodAlarm == FloodAlarmStatus.Ok && temperatureAlarm == TemperatureAlarmStatus.Ok && !lowBatteryAlarm
    }
}
