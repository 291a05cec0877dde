/*
 * Checks that the app's Moshi adapters write back what they read. roundTrip parses a payload into
 * its class, writes it out again, and compares both texts as generic JSON trees, so every key read
 * must come back under the same name and value. The fields it returns are then checked against the
 * payload, including properties computed from them.
 */
package com.mivirel.orbitsmarthome.model

import com.mivirel.orbitsmarthome.floodSensor.model.BridgeOnBoardingApiModel
import com.mivirel.orbitsmarthome.floodSensor.model.EventLog
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensorOnBoardingApiModel
import com.mivirel.orbitsmarthome.floodSensor.model.enums.MessageType
import com.mivirel.orbitsmarthome.floodSensor.networker.TransferDeviceWrapper
import com.mivirel.orbitsmarthome.home.ecommerce.Card
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.DeviceAuthorization
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.SessionResponse
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.WeatherStation
import com.mivirel.orbitsmarthome.kotlinModel.moshiAdapters.DateTimeMoshiAdapter
import com.mivirel.orbitsmarthome.model.event.FirmwareUpdate
import com.mivirel.orbitsmarthome.shared.appUpdate.OrbitAppVersionData
import com.mivirel.orbitsmarthome.timer.smart.model.DeviceGroup
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Server payloads through the app's Moshi adapters and back: what is read is written under the
 * same keys.
 */
class JsonAdaptersTest {
    /**
     * One Moshi instance serves every test, with the DateTime adapter added to it.
     */
    private val moshi = Moshi.Builder().add(DateTimeMoshiAdapter()).build()

    private fun <T> roundTrip(type: Class<T>, json: String): T {
        val adapter = moshi.adapter(type)
        val value = adapter.fromJson(json)!!
        val tree = moshi.adapter(Any::class.java)
        // Moshi reads a payload as Any into maps, lists and doubles, so whitespace and key order
        // do not matter, but a dropped, renamed or changed key makes the trees differ.
        assertEquals(tree.fromJson(json), tree.fromJson(adapter.toJson(value)))
        return value
    }

    @Test
    fun accountPayloads() {
        // DateTime.toString gives ISO-8601 with the zone offset, so the adapter reads created_at
        // back to an equal DateTime.
        val created = DateTime(2021, 3, 1, 10, 0).toString()
        val authorization = roundTrip(DeviceAuthorization::class.java, """{"id":"a1","user_id":"u1",
            "bhyve_account_id":"b1","device_id":"d1","authorization_code":"c1",
            "abilities":{"control_device":true,"manage_users":false},"bhyve_account":{"id":"b1","name":"Home"},
            "user":{"id":"u1","first_name":"Ann","last_name":"Lee","email":"ann@example.com"},"created_at":"$created"}""")
        assertEquals("d1", authorization.deviceId)
        assertTrue(authorization.abilities.controlDevices)
        assertEquals("ann@example.com", authorization.user!!.email)
        assertEquals(DateTime(created), authorization.createdAt)

        val station = roundTrip(WeatherStation::class.java, """{"id":"w1","station_id":"KSLC",
            "location":{"type":"Point","coordinates":[-111.9,40.7]},"timezone_id":"America/Denver",
            "personal_weather_station":true}""")
        assertEquals(listOf(-111.9, 40.7), station.location.coordinates)
        assertTrue(station.isPWS)

        val session = roundTrip(SessionResponse::class.java,
            """{"orbit_api_key":"k1","user_id":"u1","user_name":"ann","bhyve_account_id":"b1"}""")
        assertEquals("k1", session.key)
    }

    @Test
    fun floodSensorPayloads() {
        // The fragment starts and ends with a quote character and is spliced in after "id", so the
        // sensor and the bridge share these keys.
        val common = """"mac_address":"AA:BB:CC:DD:EE:FF","ble_network_key":"bmV0","battery":{"percent":15,"charging":false},
            "force_attributes":true,"hardware_version":"FS1","firmware_version":"0012","wifi_version":"3",
            "name":"Basement","address":{"line_1":"1 Main St","line_2":"Apt 2","city":"Springfield","state":"UT",
            "postal_code":"84000","country":"US"},"timezone":{"timezone_id":"America/Denver"},
            "last_connected_at":"2021-03-01T10:00:00Z","is_connected":true,"image_data":"data","image_url":"url""""
        // The same status object serves as the sensor's status and, below, as the event's data.
        val status = """{"provisioned":true,"flood_alarm_status":"alarm","temp_alarm_status":"high_temp_alarm",
            "alarm_acked_at":"2021-03-01T11:00:00Z","temp_f":101.5,"last_flood_alarm_at":"2021-03-01T10:30:00Z",
            "last_temp_alarm_at":"2021-03-01T10:40:00Z","status_updated_at":"2021-03-01T10:50:00Z","rssi":-60.5,
            "identify_enabled":true,"onboard_complete":true}"""
        val sensor = roundTrip(FloodSensorOnBoardingApiModel::class.java, """{"device":{"id":"fs1",$common,
            "type":"flood_sensor","status":$status,"temp_alarm_thresholds":{"high_temp_f":95.0,"low_temp_f":40.0},
            "location_name":"Laundry","user_id":"u1","is_in_alert_state":true,"auto_shutoff":true,"notes":"by the heater"}}""").device
        assertEquals("Springfield", sensor.address.city)
        assertEquals(95.0, sensor.thresholds.highTempF, 0.0)
        assertTrue(sensor.isHighTempAlarm)
        assertTrue(sensor.status!!.isFloodAlarm())
        assertFalse(sensor.isBatteryOk())
        assertTrue(sensor.isAlertActive())

        val bridge = roundTrip(BridgeOnBoardingApiModel::class.java, """{"device":{"id":"br1",$common,"type":"bridge"}}""").device
        assertTrue(bridge.isConnected)
        assertEquals(15, bridge.batteryLevel!!.percent)

        val event = roundTrip(EventLog::class.java, """{"device_id":"fs1","device_name":"Basement","user_id":"u1",
            "user_name":"Ann","message_type":"st_rain_delay","message":"Rain delay","timestamp":"2021-03-01T10:00:00Z","data":$status}""")
        assertEquals(MessageType.StRainDelay, event.messageType)
        // The event's id property is read from device_id, so it equals "fs1".
        assertEquals("fs1", event.id)

        roundTrip(TransferDeviceWrapper::class.java,
            """{"device_transfer":{"mac_address":"aabbccddeeff","user_id":"u1","device_transfer_id":"t1"}}""")
    }

    @Test
    fun timerAppAndStorePayloads() {
        val group = roundTrip(DeviceGroup::class.java, """{"device_group":{"type":"smart_watering_device_group",
            "devices":[{"device_id":"t1"},{"device_id":"t2"}],"id":"g1"}}""").group
        assertEquals(listOf("t1", "t2"), group.devices.map { it.id })

        val version = roundTrip(OrbitAppVersionData::class.java, """{"name":"app","os":"android","version":"3.1.0",
            "branch":"main","git-sha":"abc123","s3-path":"builds/310","build":"310","url":"https://example.com/app.apk",
            "size":123456789012}""")
        // 123456789012 is above Int's largest value of 2147483647, so sizeInBytes is compared as a
        // Long; as a double it is below 2^53 and stays exact in the tree comparison.
        assertEquals(123456789012L, version.sizeInBytes)
        assertEquals("abc123", version.gitSha)

        val card = roundTrip(Card::class.java, """{"card_type":"promo","card_title":"New timer","card_description":"Now",
            "image_url":"https://example.com/i.png","publish_date":"2021-01-01","card_cta":{"link_url":"https://example.com","cta_text":"Buy"}}""")
        assertEquals("Buy", card.cardCta!!.text)

        val calibration = roundTrip(FlowSensorCalibration::class.java, """{"coefficient":2.5,"constant":0.25}""")
        // Writing the calibration through toJson2 and reading it back gives a value equal to
        // FlowSensorCalibration(2.5f, 0.25f).
        assertEquals(FlowSensorCalibration(2.5f, 0.25f), moshi.adapter(FlowSensorCalibration::class.java).fromJson(calibration.toJson2()))

        val update = roundTrip(FirmwareUpdate::class.java, """{"offset":512,"size":4096,"event":"firmware_update",
            "version":"0012","device_id":"d1","timestamp":"2021-03-01T10:00:00Z"}""")
        assertEquals(4096L, update.size)
    }
}
