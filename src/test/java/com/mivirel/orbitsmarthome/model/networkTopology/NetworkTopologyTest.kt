/*
 * Covers two paths. DeviceUtils2.createDeviceFromJson picks the device class from the JSON type,
 * and a NetworkTopologyDevice built from a timer takes its id and a network device id derived from
 * its MAC address. The Moshi adapters for the topology wrappers must round-trip server JSON
 * unchanged and give a newly created topology its own 16-byte key.
 */
package com.mivirel.orbitsmarthome.model.networkTopology

import android.util.Base64
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.squareup.moshi.Moshi
import core.app.model.devices.Bridge
import core.app.model.devices.FloodSensor
import core.app.model.devices.Timer2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NetworkTopologyTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun serverDevicesBecomeTheirKindsAndTopologyNodes() {
        val timer = DeviceUtils2.createDeviceFromJson(JSONObject("""{"id":"t1","name":"Front","type":"sprinkler_timer","mac_address":"44:67:55:0A:1B:2C"}"""))
        assertTrue(timer is Timer2 && timer.isTimer())
        assertTrue(DeviceUtils2.createDeviceFromJson(JSONObject("""{"id":"b1","type":"bridge"}""")) is Bridge)
        val sensor = DeviceUtils2.createDeviceFromJson(JSONObject("""{"id":"f1","type":"flood_sensor"}"""))
        assertTrue(sensor is FloodSensor && sensor.isFloodSensor)

        // The network device id is the last three MAC bytes in lower case: 44:67:55:0A:1B:2C gives
        // 0a1b2c.
        assertEquals(NetworkTopologyDevice("t1", "0a1b2c"), NetworkTopologyDevice(timer))
    }

    @Test
    fun topologyRoundTripsAndANewOneGetsAFreshKey() {
        val json = """{"network_topology":{"id":"n1","user_id":"u1","network_key":"AAECAwQFBgcICQoLDA0ODw==","name":"Home",
            "bridge_devices":[{"device_id":"b1"}],"devices":[{"device_id":"t1","network_device_id":"0a1b2c"}]}}"""
        val adapter = moshi.adapter(NetworkTopologyWrapper::class.java)
        // The wrapper unwraps the network_topology object, and networkKeyBytes is the Base64
        // network_key decoded, which must come to 16 bytes.
        val topology = adapter.fromJson(json)!!.topology
        assertEquals(16, topology.networkKeyBytes.size)
        // devices is a set compared by id and network device id; the bridge_devices entry is not
        // among them.
        assertEquals(setOf(NetworkTopologyDevice("t1", "0a1b2c")), topology.devices)
        val tree = moshi.adapter(Any::class.java)
        // Both sides are parsed into generic maps and lists, so key order and spacing don't
        // matter, but a dropped, renamed or altered field fails the check.
        assertEquals(tree.fromJson(json), tree.fromJson(adapter.toJson(adapter.fromJson(json))))

        // No user signed in and no stored key: the new topology takes a new 128-bit key.
        val creator = moshi.adapter(NetworkTopologyCreatorWrapper::class.java).fromJson("""{"network_topology":{"name":"Home"}}""")!!.topology
        assertEquals("", creator.userId)
        assertEquals(16, Base64.decode(creator.networkKey, Base64.DEFAULT).size)
        // Each NetworkTopologyCreator makes its own key, so two creators must differ; equal keys
        // would mean a fixed or reused key.
        assertTrue(creator.networkKey != NetworkTopologyCreator().networkKey)
    }
}
