package app.main.core.ui

import core.app.model.devices.Timer2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** The current date and time where the timer is, in its time zone. */
fun Timer2.now(): DateTime = DateTime.now(DateTimeZone.forOffsetMillis(getTimezoneOffset() * 1000))
