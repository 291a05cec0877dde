/*
 * Checks the model's rules directly, with no screen. Program.nextRun is tried against frequency
 * types and restrictions, RestrictedFrequency.allows against days and time windows, and Program
 * and Timer2 against a toJson/fromJson round trip. Each test builds its own objects from fixed
 * JSON and fixed DateTimes, so results do not depend on the clock.
 */
package com.mivirel.orbitsmarthome.model

import app.base.core.model.RestrictedFrequency
import app.core.model.Program
import com.mivirel.orbitsmarthome.AppTestRunner
import core.app.model.devices.Timer2
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DomainRulesTest {
    /**
     * Days 1 and 3 are Monday and Wednesday, as the assertions bear out. At 07:00 Monday the 06:00
     * start has passed, so the next run is 18:30 that day; at 19:00 both starts have passed, so it
     * moves to Wednesday at 06:00.
     */
    private val programJson = """{"id":"p1","device_id":"t1","name":"Lawn","program":"b","enabled":true,"budget":100,
        "mode":"basic","frequency":{"type":"days","days":[1,3],"interval":1},"start_times":["06:00","18:30"],
        "run_times":[{"station":1,"run_time":10},{"station":2,"run_time":5}]}"""

    // 2024-06-03 is a Monday
    private val monday = DateTime(2024, 6, 3, 7, 0)

    @Test
    fun programRunsOnItsFrequencyAtItsNextStartTime() {
        val p = Program.fromJson(JSONObject(programJson), emptyList())
        assertEquals(DateTime(2024, 6, 3, 18, 30), p.nextRun(monday, null))
        assertEquals(DateTime(2024, 6, 5, 6, 0), p.nextRun(monday.withHourOfDay(19), null))

        p.scheduleType = Program.ScheduleType.ODD_DAYS
        // Odd days: from Tuesday the 4th at 07:00, the next odd day is the 5th.
        assertEquals(DateTime(2024, 6, 5, 6, 0), p.nextRun(DateTime(2024, 6, 4, 7, 0), null))
        p.scheduleType = Program.ScheduleType.INTERVAL
        p.intervalUnit = 3
        p.setStartDate(DateTime(2024, 6, 1, 0, 0))
        // Every 3 days from the 1st gives the 1st and the 4th, so from the 2nd the next run is the
        // 4th at 06:00.
        assertEquals(DateTime(2024, 6, 4, 6, 0), p.nextRun(DateTime(2024, 6, 2, 7, 0), null))
        p.intervalCount = 4
        assertEquals(DateTime(2024, 6, 2, 10, 0), p.nextRun(DateTime(2024, 6, 2, 7, 0), null))

        p.enabled = false
        assertNull(p.nextRun(monday, null))
    }

    @Test
    fun restrictionsBarDaysAndTimeWindows() {
        // Day 1 is barred all day, and the window from 22:00 to 07:00 runs past midnight. Monday
        // at 12:00 is barred by the day, Tuesday at 06:00 by the window, and Tuesday at 12:00 is
        // allowed.
        val r = RestrictedFrequency.fromJson(JSONObject("""{"type":"days","days":[1],"times":[{"start":"22:00","end":"07:00"}]}"""))
        assertFalse(r.allows(DateTime(2024, 6, 3, 12, 0)))
        assertFalse(r.allows(DateTime(2024, 6, 4, 6, 0)))
        assertTrue(r.allows(DateTime(2024, 6, 4, 12, 0)))
        val p = Program.fromJson(JSONObject(programJson), emptyList())
        // Monday is barred, and Wednesday at 06:00 falls inside the window, so the program's first
        // allowed start is Wednesday at 18:30.
        assertEquals(DateTime(2024, 6, 5, 18, 30), p.nextRun(monday, r))

        val even = RestrictedFrequency(r).apply { type = RestrictedFrequency.Type.EVEN; reset() }
        // The even rule allows the 4th at 06:00 despite the copied window, and bars the 5th, an
        // odd day.
        assertTrue(even.allows(DateTime(2024, 6, 4, 6, 0)))
        assertFalse(even.allows(DateTime(2024, 6, 5, 12, 0)))
        assertFalse(even == r)
        assertEquals(r, RestrictedFrequency.fromJson(r.toJson()))
    }

    /**
     * Turns JSON into sorted maps, lists and doubles, so key order is ignored and 100 equals
     * 100.0.
     */
    private fun tree(v: Any?): Any? = when (v) {
        is JSONObject -> v.keys().asSequence().associateWith { tree(v.get(it)) }.toSortedMap()
        is org.json.JSONArray -> (0 until v.length()).map { tree(v.get(it)) }
        is Number -> v.toDouble()
        else -> v
    }

    @Test
    fun programAndTimerJsonRoundTrip() {
        val timerJson = JSONObject("""{"id":"t1","name":"Front","type":"sprinkler_timer","hardware_version":"HT31",
            "mac_address":"44:67:55:0a:1b:2c","mesh_id":"m1","is_connected":true,"zones":[{"station":1,"name":"Lawn"}],
            "location":{"line_1":"1 Main St","postal_code":"12345","country":"US"},
            "restrictions":{"type":"odd","days":[],"times":[]},"watering_mode":"auto","timezone":"UTC",
            "status":{"run_mode":"manual","watering_status":{"program":"b","current_station":1}}}""")
        val timer = Timer2().apply { updateFromJson(timerJson) }
        val program = Program.fromJson(JSONObject(programJson), timer.zones)
        timer.setPrograms(listOf(program))
        timer.updateStatus(timerJson.getJSONObject("status"))

        assertEquals(tree(JSONObject(programJson)), tree(program.toJson()))
        assertEquals(program, Program.fromJson(program.toJson(), timer.zones))
        assertEquals(program.toJson().toString(), Program.fromJson(program.toJson(), emptyList()).toJson().toString())
        // The program resolves station 1 to the timer's own zone object, not to a copy of it.
        assertTrue(program.zoneRuns[0].zone === timer.getZone(1))
        assertEquals(timer.toJson().toString(), Timer2().apply { updateFromJson(timer.toJson()) }.toJson().toString())

        assertEquals(21, timer.type)
        assertTrue(timer.usesBluetooth() && timer.supportsMesh() && timer.isInMesh() && !timer.isMeshRouter())
        assertEquals(program, timer.wateringStatus.program)
        assertTrue(timer.wateringStatus.isRunning())
        assertEquals(listOf(program), timer.getPrograms(2))
    }
}
