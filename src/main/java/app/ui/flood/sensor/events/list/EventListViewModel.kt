package app.ui.flood.sensor.events.list

/** The event list page of the alert event container (its binding holds it; nothing is bound from it). */
class EventListViewModel
