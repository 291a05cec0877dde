/*
 * Lets Java callers stop the shared Bluetooth device finder's scan statically.
 */
package orbit.smart.home.onboarding.fragments.scan

import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder

object BluetoothScanHelper {
    @JvmStatic
    fun stopScan() = BluetoothDeviceFinder.instance.stopScan()
}
