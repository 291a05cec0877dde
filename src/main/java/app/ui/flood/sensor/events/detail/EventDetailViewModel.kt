package app.ui.flood.sensor.events.detail

/** The event detail page of the alert event container (its binding holds it; nothing is bound from it). */
class EventDetailViewModel
