package app.core.base

/**
 * EventBus event from the start-time picker: the time picked, or cleared; key and index tell the
 * asker which time it was.
 */
class TimePickedEvent(val hour: Int, val minute: Int, val key: String?, val index: Int, val cleared: Boolean)
