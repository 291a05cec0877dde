package app.core.shared.model

import app.common.shared.data.status.DeviceStatusListener
import app.common.shared.data.status.FragmentRegistry
import app.core.model.Program
import app.core.shared.model.network.ApiEndpoints
import com.mivirel.orbitsmarthome.model.ZoneRun
import app.core.shared.model.network.ApiRequests
import com.mivirel.orbitsmarthome.AppHost
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.Session
import core.app.model.devices.FloodSensor
import core.app.model.devices.Timer2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.core.model.sync.ProgramRegistry
import app.core.model.sync.ProgramUpdateListener
import app.main.core.model.listeners.TimerEventListener
import app.main.core.model.listeners.TimerListeners
import com.mivirel.orbitsmarthome.model.bluetooth.DeviceRadio
import stubs.device.StandInDevice
import orbit.smart.home.model.events.SocketEventListener
import orbit.smart.home.model.events.SocketEvents
import orbit.smart.home.model.socket.SocketEvent
import stubs.server.CloudServer
import java.lang.ref.WeakReference

/**
 * The runner installs the manifest's content providers before the application's onCreate, so the
 * Model sees the same start-up state as on a device.
 */
@RunWith(AppTestRunner::class)
class ModelTest {
    /**
     * Started fresh for every test. aFailedRequestReachesItsCallback stops it early, and tearDown
     * then stops it a second time.
     */
    private lateinit var server: CloudServer
    private val app get() = AppHost.application

    @Before
    fun setUp() {
        server = CloudServer().start()
        // setUpPhone clears the Model and LocalBroadcastManager singletons by reflection, so the
        // next Model.getInstance() builds a new model for this test.
        AppHost.setUpPhone()
    }

    @After
    fun tearDown() {
        server.stop()
        Model.getInstance().release()
    }

    /** Runs a call and waits for its callback's (success, message). */
    private fun await(call: (Model.ResultCallback) -> Unit): Pair<Boolean, String?> {
        // A nullable pair lets the loop tell "no answer yet" apart from an answer whose message is
        // null.
        var result: Pair<Boolean, String?>? = null
        call(Model.ResultCallback { success, message -> result = success to message })
        // settle gives up after its default 8 seconds. If no callback came by then, result!!
        // throws and the test fails instead of hanging.
        AppHost.settle { result != null }
        return result!!
    }

    @Test
    fun signInRefusesAWrongPasswordAndKeepsTheSessionAcrossARestart() {
        server.addUser("ann@example.com", "secret", "Ann")
        val model = Model.getInstance()
        // logIn reads its credentials from pendingSession, not from its arguments.
        model.pendingSession = Session("ann@example.com", "wrong")
        assertEquals(false to "wrong email or password", await { model.logIn(app, it) })
        assertFalse(model.isLoggedIn(app))

        model.pendingSession = Session("ann@example.com", "secret")
        assertTrue(await { model.logIn(app, it) }.first)

        // Only the singletons are reset here, not the shared preferences, so this acts as a
        // process restart. The new model must find the saved session on its own.
        AppHost.setUpPhone()
        val restarted = Model.getInstance()
        restarted.initialize(null, true)
        assertTrue(restarted.isLoggedIn(app))
        assertTrue(await { restarted.loadAccount(app, it) }.first)
        assertEquals("ann@example.com", restarted.user!!.email)
    }

    @Test
    fun anAccountIsCreatedAgreedToAndDeleted() {
        val model = Model.getInstance()
        // The account is created by posting straight to the users endpoint. UserCreateCallback
        // turns the server's answer into the (success, message) pair.
        val user = JSONObject().put("user", JSONObject().put("email", "bo@example.com").put("password", "pw"))
        val created = await {
            val request = ApiRequests.createRequest(ApiEndpoints.instance.buildUrl("users"), null)
            request.method("POST", ApiRequests.createBody(user))
            ApiRequests.enqueue(request, UserCreateCallback(model, WeakReference(this), it))
        }
        assertEquals(true to null, created)
        assertTrue(await { model.loadAccount(app, it) }.first)
        assertEquals(true to null, await { model.resetPassword("bo@example.com", it) })
        // resetPassword reports failure for an email the server does not know.
        assertEquals(false, await { model.resetPassword("nobody@example.com", it) }.first)

        // Only the local object changes here. The loadAccount further on reads the values back
        // from the server, which shows that updateUser and saveUserSetting stored them there.
        model.user!!.acceptedEulaVersion = 1
        assertTrue(await { model.updateUser(app, model.user, it) }.first)
        assertTrue(await { model.saveUserSetting(app, "notify_lite_monthly_reminder", true, it) }.first)
        assertTrue(await { model.loadAccount(app, it) }.first)
        assertEquals(1, model.user!!.acceptedEulaVersion)
        assertEquals(true, model.user!!.getSetting("notify_lite_monthly_reminder"))

        // Deleting the user also signs out. Re-initialising leaves no user, and the old
        // credentials no longer sign in.
        assertTrue(await { model.deleteUser(app, model.user, it) }.first)
        assertFalse(model.isLoggedIn(app))
        model.initialize(null, true)
        assertNull(model.user)
        model.pendingSession = Session("bo@example.com", "pw")
        assertFalse(await { model.logIn(app, it) }.first)
    }

    @Test
    fun theAccountsDevicesAreLoadedByKindAndListenersHearOfThem() {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        server.addDevice(id, JSONObject().put("id", "t1").put("type", "sprinkler_timer").put("mac_address", "aa:bb:cc:00:11:22"))
        server.addDevice(id, JSONObject().put("id", "f1").put("type", "flood_sensor"))
        server.addDevice(id, JSONObject().put("id", "x1").put("type", "toaster"))
        // The saved key and user id stand in for a sign-in, which initialize then picks up.
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        val model = Model.getInstance()
        model.initialize(null, true)
        val heard = mutableListOf<String>()
        FragmentRegistry.registerFragment(object : DeviceStatusListener {
            override fun onDeviceStatusChanged(deviceId: String, completed: Boolean) { heard += deviceId }
        })

        assertEquals(true to null, await { model.loadActiveThings(app, it) })
        // The toaster type is left out, while the other two devices keep the server's order.
        assertEquals(listOf("t1", "f1"), model.devices.map { it.id })
        assertTrue(model.activeTimer is Timer2)
        // The lookup is given the MAC in upper case, but the device was stored in lower case, so
        // getDeviceByMac has to match regardless of case.
        assertTrue(model.getDeviceByMac("AA:BB:CC:00:11:22") is Timer2)
        assertTrue(model.allFloodSensors.single() is FloodSensor)
        // Listeners hear each kept device once, in load order, and hear nothing of x1.
        assertEquals(listOf("t1", "f1"), heard)
        // The registry is static, so without this clear the listener would still be called in
        // later tests.
        FragmentRegistry.listeners.clear()
    }

    @Test
    fun aProgramIsSavedAndReadBackAndAZoneRunStartsAndStops() {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        server.addDevice(id, JSONObject().put("id", "t1").put("type", "sprinkler_timer")
            .put("zones", org.json.JSONArray().put(JSONObject().put("station", 1).put("name", "Lawn"))))
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        val model = Model.getInstance()
        model.initialize(null, true)
        assertTrue(await { model.loadActiveThings(app, it) }.first)
        val timer = model.activeTimer!!
        val lawn = timer.getZone(1)!!

        val program = Program().apply {
            setDeviceId("t1")
            name = "Morning"
            // The zone run refers to the zone object loaded from the server, so the saved program
            // is tied to station 1.
            addZoneRun(ZoneRun(lawn, 600.0))
        }
        assertEquals(true to null, await { model.saveProgram(program, it) })
        val saved = model.activeTimer!!.programs.single()
        assertEquals("Morning", saved.name)
        assertEquals(600.0, saved.zoneRuns.single().duration, 0.0)
        // A refresh of the account's devices keeps the programs loaded on the timer.
        assertTrue(await { model.refreshDevices(it, false) }.first)
        assertEquals("Morning", model.activeTimer!!.programs.single().name)

        // startZones takes no callback, so the test polls the timer's watering status until
        // station 1 reports as running.
        model.startZones(listOf(ZoneRun(lawn, 300.0)))
        AppHost.settle { model.activeTimer!!.wateringStatus.currentStation == 1 }
        assertEquals(1, model.activeTimer!!.wateringStatus.currentStation)
        assertEquals(true to null, await { model.stopZone(1, it) })
        // Once the stop is answered, the watering status no longer names a program.
        assertNull(model.activeTimer!!.wateringStatus.program)
    }

    @Test
    fun aFailedRequestReachesItsCallback() {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        val model = Model.getInstance()
        model.initialize(null, true)
        var result: Pair<Boolean, String?>? = null
        // fetchDevice takes a plain lambda rather than a ResultCallback, so the wait is written
        // out here instead of going through await.
        model.fetchDevice("nope") { success, message -> result = success to message }
        AppHost.settle { result != null }
        assertEquals(false to "Device not found", result)

        server.stop()
        // With the server down, the callback gets the message "Network Disconnected". The user
        // stays null, because no earlier load succeeded in this test.
        assertEquals(false to "Network Disconnected", await { model.loadAccount(app, it) })
        assertNull(model.user)
    }

    /**
     * Any extra device JSON is added to the same user after t1, and loadActiveThings must succeed
     * before the model is returned.
     */
    private fun signedInWithTimer(vararg more: JSONObject): Model {
        val (key, id) = server.addUser("ann@example.com", "secret", "Ann")
        server.addDevice(id, JSONObject().put("id", "t1").put("type", "sprinkler_timer")
            .put("zones", org.json.JSONArray().put(JSONObject().put("station", 1).put("name", "Lawn"))))
        more.forEach { server.addDevice(id, it) }
        app.getSharedPreferences("ORBIT_PREFERENCE", 0).edit().putString("orbit_api_key", key).putString("user_id", id).commit()
        val model = Model.getInstance()
        model.initialize(null, true)
        assertTrue(await { model.loadActiveThings(app, it) }.first)
        return model
    }

    @Test
    fun aProgramIsDuplicatedAndDeletedAndTheProgramListenersHear() {
        val model = signedInWithTimer()
        val heard = mutableListOf<Pair<String, Int>>()
        val listener = object : ProgramUpdateListener {
            override fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int) {
                heard += program.name to lifecycle
            }
        }
        ProgramRegistry.listeners.add(listener)
        // Slot 0 is set so the duplicate's slot can be checked against it.
        val program = Program().apply { setDeviceId("t1"); name = "Morning"; slot = 0 }
        assertTrue(await { model.saveProgram(program, it) }.first)
        val saved = model.activeTimer!!.programs.single()

        assertEquals(true to null, await { model.duplicateProgram(saved, it) })
        val copy = model.activeTimer!!.programs.single { it.id != saved.id }
        // The copy takes the next slot, 1, after the original's 0.
        assertEquals(1, copy.slot)
        assertEquals(true to null, await { model.deleteProgram(saved, it) })
        assertEquals(listOf(copy.id), model.activeTimer!!.programs.map { it.id })
        // Saving and duplicating each report lifecycle 1 for "Morning", since the copy keeps the
        // name, and the delete reports 2.
        assertEquals(listOf("Morning" to 1, "Morning" to 1, "Morning" to 2), heard)
        // Deleting a program that is already gone reports failure.
        assertFalse(await { model.deleteProgram(saved, it) }.first)
        ProgramRegistry.listeners.clear()
    }

    @Test
    fun agreementsNeedingReconfirmationAreAccepted() {
        val model = signedInWithTimer()
        assertTrue(await { model.loadAccount(app, it) }.first)
        // A freshly loaded account has both agreements at AgreementInfo.defaultDate.
        assertEquals(AgreementInfo.defaultDate, model.account!!.termsAccepted)
        val account = model.account!!.apply { termsAccepted = AgreementInfo.TERMS_NEED_RECONFIRM }
        assertTrue(await { model.acceptAgreement(app, account, it) }.first)
        // Accepting replaces the reconfirm marker with a date, which begins with "20". The GDPR
        // field, not marked, stays as it was.
        assertTrue(model.account!!.termsAccepted.startsWith("20"))
        assertEquals(AgreementInfo.defaultDate, model.account!!.gdprAccepted)
    }

    @Test
    fun aDeviceEventUpdatesTheTimerAndItsListeners() {
        val model = signedInWithTimer()
        val heard = mutableListOf<Pair<String, Boolean>>()
        val listener = object : TimerEventListener {
            override fun onTimerStateChanged(deviceId: String, completed: Boolean) { heard += deviceId to completed }
        }
        TimerListeners.instance.listeners.add(listener)
        // The three handlers are fed different events. Only the first two name t1, and the third
        // names an unknown device, so exactly two listener calls are awaited.
        model.handleEvent("""{"event":"st_watering_status_change","device_id":"t1","watering_status":
            {"program":"manual","current_station":1,"stations":[{"station":1,"run_time":300}]}}""")
        assertTrue(model.isWatering(model.activeTimer))
        model.handleEventMessage("""{"event":"st_watering_status_change","device_id":"t1","watering_status":null}""")
        model.handleDeviceEvent("""{"event":"st_watering_status_change","device_id":"nope"}""")
        AppHost.settle { heard.size == 2 }
        assertFalse(model.isWatering(model.activeTimer))
        // The listener hears false when watering starts and true when the status turns null.
        assertEquals(listOf("t1" to false, "t1" to true), heard)
        TimerListeners.instance.listeners.clear()
    }

    /**
     * The hardware version is chosen by whether a mesh id is given. A null mac or mesh id makes
     * JSONObject.put remove that key, so the device JSON simply lacks it.
     */
    private fun hoseTap(id: String, mac: String?, meshId: String?) = JSONObject().put("id", id).put("type", "sprinkler_timer")
        .put("hardware_version", if (meshId == null) "HT25" else "HT31").put("mac_address", mac).put("mesh_id", meshId)
        .put("zones", org.json.JSONArray().put(JSONObject().put("station", 1)))

    /** Signed in with a hose tap h1 that the stand-in device answers for, connected over Bluetooth. */
    private fun connectedHoseTap(radio: DeviceRadio): Model {
        val model = signedInWithTimer(hoseTap("h1", radio.device.address, null))
        model.setActiveTimer(app, "h1")
        model.reconnect(null, false)
        AppHost.settle { model.activeTimer!!.isBleConnected() }
        return model
    }

    @Test
    fun zoneRunsGoOverBluetoothWhileConnectedAndTheDevicesEventsReachTheTimerAndItsListeners() {
        val radio = DeviceRadio(StandInDevice("44:67:55:00:00:02", 6, "Patio"))
        val model = connectedHoseTap(radio)
        val heard = mutableListOf<Pair<String, Boolean>>()
        TimerListeners.instance.listeners.add(object : TimerEventListener {
            override fun onTimerStateChanged(deviceId: String, completed: Boolean) { heard += deviceId to completed }
        })
        model.startZones(listOf(ZoneRun(model.activeTimer!!.getZone(1), 60.0)))
        AppHost.settle { heard.size == 1 }
        assertEquals(1, radio.device.runningStations.getJSONObject(0).getInt("station"))
        assertTrue(model.isWatering(model.activeTimer))
        model.stopManualRun()
        AppHost.settle { heard.size == 2 }
        assertFalse(model.isWatering(model.activeTimer))
        assertEquals(listOf("h1" to false, "h1" to true), heard)
        // The server's h1 record has no status key, so the start and stop never went through the
        // server.
        assertFalse(server.get("devices", "h1").has("status")) // the server was not asked

        model.disconnectDevice("h1")
        assertFalse(model.activeTimer!!.isBleConnected())
        TimerListeners.instance.listeners.clear()
    }

    @Test
    fun firmwareOlderThanTheServersLatestNeedsAnUpdateAndADeviceSyncReadsItAgain() {
        val radio = DeviceRadio(StandInDevice("44:67:55:00:00:03", 6, "Patio"))
        val model = connectedHoseTap(radio)
        // The shared firmware's type 6 matches the type given to the StandInDevice. Its version
        // 1.9 is newer than what the device reports at first, so the check answers NEEDS_UPDATE.
        server.share("firmware", JSONObject().put("type", 6).put("version", "1.9"))
        // Model.Callback wraps the result callback's onResult, so checkFirmware's answer comes
        // back through await like the other calls.
        val check = { await { model.checkFirmware(model.activeTimer!!, Model.Callback(it::onResult)) } }
        assertEquals(true to "NEEDS_UPDATE", check())

        // "1.10" sorts before "1.9" as text but is newer part by part. After the sync the check
        // returns a null message, so versions are compared by their numeric parts.
        radio.device.firmwareVersion = "1.10"
        radio.device.clock = 0
        assertEquals(true to null, await { model.startDeviceSync(app, it) })
        // The clock was set to 0 just before, so a later value shows the sync wrote to the device.
        assertTrue(radio.device.clock > 0)
        assertEquals(true to null, check())
        model.disconnectDevice("h1")
    }

    @Test
    fun meshesAreBuiltFromTheLoadedBridgeAndTimersAndRenamedWithTheBridge() {
        val model = signedInWithTimer(hoseTap("h1", "aa:00:00:00:00:01", "m1"), hoseTap("h2", "aa:00:00:00:00:02", "m1"),
            JSONObject().put("id", "b1").put("type", "bridge").put("hardware_version", "BH1G2").put("mesh_id", "m1"))
        val mesh = model.getMeshById("m1")!!
        assertEquals("b1", mesh.bridgeId)
        // The bridge comes first in the mesh, followed by its timers in load order.
        assertEquals(listOf("b1", "h1", "h2"), (0 until mesh.deviceCount()).map { mesh.deviceIdAt(it) })
        // h2 resolves to node 2 through the resolver found by its network id, which fits its place
        // after the bridge and h1.
        assertEquals(2, model.getDeviceIdResolver(model.getDeviceById("h2")!!.getNetworkId())?.getDeviceId(model.getDeviceById("h2")))
        // t1 has no mesh id, so the mesh has no node for it.
        assertNull(mesh.nodeIdFor(model.getDeviceById("t1")!!))
        assertNull(model.getMeshById("m2"))
        assertEquals(1, model.meshes.size)
        // No mesh has been found nearby, because nothing scanned in this test.
        assertTrue(model.nearbyMeshes.isEmpty())

        assertEquals(true to null, await { model.renameMesh("m1", "Yard", it) })
        // The new name is stored on the bridge's server record, not on the timers.
        assertEquals("Yard", server.get("devices", "b1").getString("mesh_name"))
    }

    @Test
    fun eventsOnTheSocketUpdateTheirDeviceAndReachTheSocketListeners() {
        val model = signedInWithTimer()
        assertTrue(await { model.loadAccount(app, it) }.first)
        val heard = mutableListOf<Double>()
        val listener = object : SocketEventListener {
            override fun onSocketEvent(socketEvent: SocketEvent) {
                heard += socketEvent.rssi
            }
        }
        SocketEvents.instance.listeners.add(listener)
        // The event is published on the signed-in user's id read from preferences, which is the
        // channel the socket is expected to listen on.
        server.publish(app.getSharedPreferences("ORBIT_PREFERENCE", 0).getString("user_id", null), JSONObject().put("event", "watering_in_progress_notification")
            .put("device_id", "t1").put("rssi", -61.0)
            .put("watering_status", JSONObject().put("program", "manual").put("current_station", 1)))
        AppHost.settle { heard.isNotEmpty() }
        // The listener is removed before the asserts, so a failing assert cannot leave it
        // registered for later tests.
        SocketEvents.instance.listeners.remove(listener)

        assertEquals(listOf(-61.0), heard)
        // Besides reaching the listener with its rssi, the socket event updated t1's watering
        // status.
        assertTrue(model.isWatering(model.activeTimer))
    }
}
