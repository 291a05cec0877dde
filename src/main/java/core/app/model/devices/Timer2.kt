package core.app.model.devices

import app.core.shared.model.Device

/**
 * A sprinkler timer of the account, filled from the server's device JSON by updateFromJson.
 */
class Timer2 : Device()
