package app.home.core.ui.flood.selection.data

import app.core.main.ui.screens.provisioning.devices.UnprovisionedItem

/** What the manual selection's list shows: the rows of the devices found nearby. */
class SensorPlacementImage(val items: List<UnprovisionedItem>)
