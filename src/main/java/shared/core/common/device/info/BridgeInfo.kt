package shared.core.common.device.info

import app.core.common.device.model.SmartDevice

/**
 * A bridge, which also tells whether it is connected to the server.
 */
interface BridgeInfo : SmartDevice {
    val isConnected: Boolean
}
