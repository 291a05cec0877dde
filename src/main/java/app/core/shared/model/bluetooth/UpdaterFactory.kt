/*
 * Sends a firmware image to a connected device as a chain of Bluetooth commands. Each block goes
 * out Base64-encoded with the version, its index and the block count, and the next block is sent
 * only after the device accepts the one before. The listener hears progress and then one
 * completion code.
 */
package app.core.shared.model.bluetooth

import android.util.Base64
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import org.json.JSONObject

/** Makes the firmware updater of a connected device. */
object UpdaterFactory {
    @JvmStatic
    fun create(mac: String) = Updater(mac)
}

/** Sends a firmware image in blocks (BluetoothCommands.firmwareBlock), one after each answer. */
class Updater(private val mac: String) {
    fun start(info: UpdateInfo, listener: UpdateProgressListener) {
        // This rounds the block count up, so a 130-byte image gives (130 + 63) / 64 = 3 blocks,
        // the last holding 2 bytes.
        val total = (info.image.size + BLOCK - 1) / BLOCK
        fun send(block: Int) {
            // The connection is looked up again for each block, so if it drops mid-update the
            // update ends with COMPLETE_FAILED.
            val connection = BluetoothDeviceFinder.instance.connections[mac] ?: return listener.onComplete(COMPLETE_FAILED)
            val data = info.image.copyOfRange(block * BLOCK, minOf(info.image.size, (block + 1) * BLOCK))
            val body = JSONObject().put("version", info.version).put("offset", block).put("total", total)
                .put("data", Base64.encodeToString(data, Base64.NO_WRAP))
            val sent = connection.sendCommand(BluetoothCommands.firmwareBlock, { response ->
                when {
                    // A missing answer, or a zero or negative result, reports COMPLETE_FAILED. A
                    // positive result is passed on as the code.
                    response?.result != 0 -> listener.onComplete(response?.result?.takeIf { it > 0 } ?: COMPLETE_FAILED)
                    block + 1 < total -> { listener.onProgress(block + 1, total); send(block + 1) }
                    else -> { listener.onProgress(total, total); listener.onComplete(COMPLETE_OK) }
                }
            }, body)
            // The callback never runs when the command could not be sent.
            if (!sent) listener.onComplete(COMPLETE_FAILED)
        }
        send(0)
    }

    companion object {
        const val BLOCK = 64
        const val COMPLETE_OK = 0
        const val COMPLETE_FAILED = 2
    }
}
