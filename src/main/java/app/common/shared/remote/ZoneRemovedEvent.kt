package app.common.shared.remote

/** EventBus event: the zone with this station leaves the remote's lineup. */
class ZoneRemovedEvent(val station: Int)
