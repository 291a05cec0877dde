package app.orbit.core.events

/** EventBus event: a zone was chosen. */
class ZoneEvent(val zoneId: Int)
