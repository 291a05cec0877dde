package app.core.home.ui.setup.floodsensor.signal.details

import app.main.core.ui.devices.flood.signal.items.SignalStrengthItemModel

/** The rows of the signal-strength list. */
class SignalStrengthDetails(val items: List<SignalStrengthItemModel>)
