package com.mivirel.orbitsmarthome.remote

/** EventBus event: the zone with this station joins the remote's queue. */
class AddZoneEvent(val station: Int)
