/*
 * Kinds of message the JSON may carry, each bound to its wire string by @Json. Constant names
 * differ from wire strings, so match on the @Json name.
 */
package com.mivirel.orbitsmarthome.floodSensor.model.enums

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class MessageType {
	@Json(name = "fault")
	Fault,
	@Json(name = "connection_status_change")
	ConnectionStatusChange,
	@Json(name = "st_change_mode_request")
	StChangeModeRequest,
	@Json(name = "st_change_mode")
	StChangeMode,
	@Json(name = "st_rain_delay_request")
	StRainDelayRequest,
	@Json(name = "st_rain_delay")
	StRainDelay,
	@Json(name = "st_skip_active_station")
	StSkipActiveStation,
	@Json(name = "st_wl_override")
	StWlOverride,
	@Json(name = "st_watering_status_change")
	StWateringStatusChange,
	@Json(name = "st_program_change")
	StProgramChange,
	@Json(name = "fs_alarm_change")
	FsAlarmChange,
	/**
	 * The wire string has no fs_ prefix, although the constant name suggests one; battery_ok below
	 * is the same.
	 */
	@Json(name = "low_battery")
	FsLowBattery,
	@Json(name = "fs_alarm_ack")
	FsAlarmAck,
	@Json(name = "battery_ok")
	FsBatteryOk,
}
