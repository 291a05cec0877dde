package core.app.model.devices

import app.core.shared.model.Device
import org.json.JSONObject

/**
 * A flood sensor of the account, built from the server's device JSON (Device keys).
 */
class FloodSensor : Device {
    constructor() : super()
    constructor(json: JSONObject) : super(json)
}
