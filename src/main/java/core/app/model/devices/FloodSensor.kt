package core.app.model.devices

import app.core.shared.model.Device
import org.json.JSONObject

/**
 * A flood sensor of the account, built from the server's device JSON.
 */
class FloodSensor(json: JSONObject) : Device(json)
