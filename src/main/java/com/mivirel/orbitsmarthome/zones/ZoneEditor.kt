package com.mivirel.orbitsmarthome.zones

/**
 * Editing a timer's zones; its [Listener], the home screen, opens the zone screens the editing
 * leads to.
 */
interface ZoneEditor {
    interface Listener {
        /** Opens the smart-watering settings of the zones of the timer at [timerIndex]. */
        fun showZoneSmartWatering(timerIndex: Int)
    }
}
