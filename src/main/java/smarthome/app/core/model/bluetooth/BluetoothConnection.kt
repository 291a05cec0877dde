/*
 * Callers open the link, wait for the BluetoothListener, then send commands; each request is
 * queued as a frame and written one at a time, because the next write starts only after the
 * previous write or descriptor write is acknowledged. Answers are matched to their handler by
 * command number and used once, so only one request per command is outstanding at a time.
 * Connection state, the write queue and the handler table are shared by these methods and reset
 * together by lost, which fails every waiting handler with null and tells the finder only when a
 * live link drops.
 */
package smarthome.app.core.model.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.core.base.ui.BluetoothListener
import app.core.shared.model.bluetooth.BluetoothDevice
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The GATT link to one device: writes requests as frames (BluetoothCommands), hands each answer
 * to the handler of its command and each event to the finder's listeners. Callbacks run on the
 * main thread.
 */
@SuppressLint("MissingPermission")
class BluetoothConnection(private val device: android.bluetooth.BluetoothDevice, private val finder: BluetoothDeviceFinder) :
    BluetoothGattCallback() {
    /**
     * Hears the answer to one command; null means the request was replaced by another of the same
     * command, or the link dropped before an answer came.
     */
    fun interface ResponseHandler {
        fun onResponse(response: OrbitPbApi.DeviceResponse?)
    }

    val address: String get() = device.address
    /**
     * True only from a completed service setup until the next loss; send refuses while it is
     * false.
     */
    var isConnected = false
        private set
    /**
     * The last status parsed from a successful status answer; lost does not clear it, so it
     * outlives a disconnect.
     */
    var status: BluetoothDevice.Status? = null
        private set
    private var gatt: BluetoothGatt? = null
    /**
     * The callback of the open in progress; it is cleared before it is answered, so it hears one
     * result.
     */
    private var pendingConnect: BluetoothListener? = null
    /**
     * One handler per command number: a second request for the same command replaces the first,
     * whose handler is told null.
     */
    private val handlers = ConcurrentHashMap<Int, ResponseHandler>()
    private val writes = ConcurrentLinkedQueue<ByteArray>()
    /**
     * True while one GATT write or the descriptor write is unanswered; writeNext waits on it.
     */
    private var writing = false
    /**
     * GATT callbacks are reposted to the main thread through this handler.
     */
    private val main = Handler(Looper.getMainLooper())

    /** Keeps the device's status up to date from its status answers. */
    val commandHandler = ResponseHandler { response ->
        if (response?.command == BluetoothCommands.statusRequest && response.result == 0) status = BluetoothDevice.Status(address, response.body)
    }

    /**
     * Any earlier GATT client is closed before a new one is made; the callback hears its result
     * once services are set up and the first status answer arrives.
     */
    fun open(callback: BluetoothListener) {
        pendingConnect = callback
        gatt?.close()
        gatt = device.connectGatt(OrbitApplication.context, false, this, android.bluetooth.BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Ends the link on purpose: waiting handlers hear null and a pending open hears GATT_FAILURE.
     */
    fun close() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        lost(BluetoothGatt.GATT_FAILURE)
    }

    /** Sends a command with a JSON body; the handler hears the answer, or null when the link drops. */
    fun sendCommand(command: Int, handler: ResponseHandler?, body: JSONObject?) =
        send(OrbitPbApi.Message(command, body ?: JSONObject()), 0, handler)

    /** Sends a message; deviceId names a node behind a bridge (0: the device itself). */
    fun send(message: OrbitPbApi.Message, deviceId: Short, handler: ResponseHandler?): Boolean {
        if (!isConnected) return false
        // The node number goes into the JSON body; node 0 adds nothing.
        if (deviceId.toInt() != 0) message.body.put("node", deviceId.toInt())
        // Without a handler, commandHandler takes the answer so the status still updates.
        handlers.put(message.command, handler ?: commandHandler)?.onResponse(null)
        writes.add(message.toFrame().data)
        writeNext()
        return true
    }

    /** Writes a command with no body to this node (0: the device itself), e.g. GattServices.wifiReset. */
    fun write(command: Int, nodeId: Short, handler: ResponseHandler?) = send(OrbitPbApi.Message(command), nodeId, handler)

    /** Runs these zones one after the other (a test run, or watering by hand). */
    fun startZones(runs: List<ZoneRun>, handler: ResponseHandler?) = sendCommand(BluetoothCommands.startZones, handler,
        JSONObject().put("stations", JSONArray(runs.map { it.toJson() })))

    fun stopZones(handler: ResponseHandler?) = sendCommand(BluetoothCommands.stopZones, handler, null)

    private fun writeNext() {
        // Only one GATT operation may be outstanding; the write callbacks clear writing and call
        // this again for the next frame.
        if (writing) return
        val bytes = writes.poll() ?: return
        // Without a client or the command characteristic nothing is written and writing stays
        // false.
        val characteristic = gatt?.getService(BluetoothCommands.service)?.getCharacteristic(BluetoothCommands.commandCharacteristic) ?: return
        writing = true
        // API 33 takes the bytes in the call; older versions read them from the characteristic's
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt?.writeCharacteristic(characteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        } else {
            @Suppress("DEPRECATION")
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            gatt?.writeCharacteristic(characteristic)
        }
    }

    /**
     * The override must return Unit while post returns Boolean, so .let {} drops the result.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = main.post {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices()
        } else {
            gatt.close()
            // A late callback from a client that open has replaced must not clear the newer one.
            if (this.gatt === gatt) this.gatt = null
            // A disconnect reported as GATT_SUCCESS becomes GATT_FAILURE, so a listener never
            // reads 0 as success; any other status is passed on.
            lost(if (status == BluetoothGatt.GATT_SUCCESS) BluetoothGatt.GATT_FAILURE else status)
        }
    }.let {}

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = main.post {
        val events = gatt.getService(BluetoothCommands.service)?.getCharacteristic(BluetoothCommands.eventCharacteristic)
        // A failed discovery, or a device without the event characteristic, ends the link.
        if (status != BluetoothGatt.GATT_SUCCESS || events == null) {
            lost(if (status == BluetoothGatt.GATT_SUCCESS) BluetoothGatt.GATT_FAILURE else status)
            return@post close()
        }
        // Notifications need both the local switch and the client configuration descriptor written
        // on the device.
        gatt.setCharacteristicNotification(events, true)
        events.getDescriptor(BluetoothCommands.clientConfig)?.let {
            // writing is set when the descriptor write starts, so the status request queued below
            // waits for onDescriptorWrite instead of colliding with it.
            writing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(it, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothStatusCodes.SUCCESS
            } else {
                @Suppress("DEPRECATION")
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                @Suppress("DEPRECATION")
                gatt.writeDescriptor(it)
            }
        }
        // The link counts as connected before the first answer so that send accepts the status
        // request.
        isConnected = true
        sendCommand(BluetoothCommands.statusRequest, { response ->
            commandHandler.onResponse(response)
            // Result 0 answers the open with the status and tells the finder; anything else,
            // including null from a dropped link, gives GATT_FAILURE. Because lost calls handlers
            // before pendingConnect, a drop here reaches the callback as GATT_FAILURE, not the
            // drop's own status.
            val callback = pendingConnect
            pendingConnect = null
            if (response?.result == 0) {
                callback?.onResult(0, this.status)
                finder.onConnectionChanged(this, true)
            } else callback?.onResult(BluetoothGatt.GATT_FAILURE, null)
        }, null)
    }.let {}

    /**
     * Either kind of write finishing frees the queue for the next frame, whatever its status.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) = main.post {
        writing = false
        writeNext()
    }.let {}

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = main.post {
        writing = false
        writeNext()
    }.let {}

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        if (characteristic.uuid != BluetoothCommands.eventCharacteristic) return
        // The bytes are copied before the post so later notifications cannot change what the main
        // thread parses.
        val copy = value.copyOf()
        main.post {
            // An answer goes to the handler of its command and removes it; an answer with no
            // handler, and any other message type, is dropped; events go to the finder.
            when (val message = OrbitPbApi.fromFrame(copy)) {
                is OrbitPbApi.DeviceResponse -> handlers.remove(message.command)?.onResponse(message)
                is OrbitPbApi.DeviceMessage -> finder.onDeviceMessage(this, message)
                else -> {}
            }
        }
    }

    /**
     * Before API 33 the value is read from the characteristic; an absent value becomes empty
     * bytes.
     */
    @Deprecated("Before API 33")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
        onCharacteristicChanged(gatt, characteristic, characteristic.value ?: ByteArray(0))

    private fun lost(error: Int) {
        // Read first so the finder hears of a disconnect only when a live link drops, not when an
        // open fails.
        val wasConnected = isConnected
        isConnected = false
        writing = false
        writes.clear()
        // Every waiting handler hears null once and the table is emptied; a handler that sends
        // again here is refused because isConnected is already false.
        handlers.values.forEach { it.onResponse(null) }
        handlers.clear()
        pendingConnect?.let { pendingConnect = null; it.onResult(error, null) }
        if (wasConnected) finder.onConnectionChanged(this, false)
    }
}
