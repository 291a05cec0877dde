package com.mivirel.orbitsmarthome.program

import org.joda.time.DateTime

/** EventBus request to open the time picker on [time] (now when null). */
class TimePickerEvent(val time: DateTime?)
