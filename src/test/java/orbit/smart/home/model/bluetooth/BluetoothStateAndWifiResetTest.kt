/*
 * Robolectric tests of two Bluetooth paths: a Wi-Fi reset written over a finder connection clears
 * the device's SSID, and the state receiver reports adapter changes only while a listener is
 * registered. After each step that sends work, idle() drains the main looper so the queued tasks
 * run before the next read or assertion.
 */
package orbit.smart.home.model.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInDevice

@RunWith(AppTestRunner::class)
class BluetoothStateAndWifiResetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun wifiResetWrittenToTheConnectionClearsTheDevicesNetwork() {
        val radio = DeviceRadio(StandInDevice("44:67:55:00:00:02", 6, "Patio").apply { ssid = "Home" })
        val finder = BluetoothDeviceFinder.instance
        finder.connect(radio.device.address, object : BluetoothDeviceFinder.Callback() {
            // The result is ignored; the test only needs the connection to exist in
            // finder.connections.
            override fun onResult(errorCode: Int, status: app.core.shared.model.bluetooth.BluetoothDevice.Status?) {}
        })
        // The connection is read only after the queued connect work has run; getValue throws if
        // the address has no entry.
        idle()
        finder.connections.getValue(radio.device.address).write(GattServices.wifiReset, 0, null)
        idle()
        assertEquals("", radio.device.ssid)
        // The finder is a shared singleton, so the connection is dropped to keep it from reaching
        // later tests.
        finder.disconnect(radio.device.address)
    }

    @Test
    fun listenerHearsTheAdapterTurnOffWhileRegistered() {
        val states = mutableListOf<Boolean>()
        val listener = object : BluetoothStateReceiver.Listener {
            override fun onBluetoothMessage(bluetoothDevice: OrbitBluetooth.Device?, message: OrbitPbApi.Message?) {}
            override fun onBluetoothStateChanged(enabled: Boolean) { states.add(enabled) }
        }
        fun adapter(state: Int) = RuntimeEnvironment.getApplication()
            .sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        BluetoothStateReceiver.instance.register(listener)
        adapter(BluetoothAdapter.STATE_TURNING_OFF)
        adapter(BluetoothAdapter.STATE_OFF)
        idle()
        BluetoothStateReceiver.instance.unregister(listener)
        adapter(BluetoothAdapter.STATE_ON)
        idle()
        // The two off broadcasts yield a single false, and the STATE_ON sent after unregister adds
        // nothing.
        assertEquals(listOf(false), states)
    }
}
