package core.app.model.devices

import app.core.shared.model.Device
import org.json.JSONObject

/**
 * A bridge (hub) of the account, built from the server's device JSON (Device keys).
 */
class Bridge : Device {
    constructor() : super()
    constructor(json: JSONObject) : super(json)
}
