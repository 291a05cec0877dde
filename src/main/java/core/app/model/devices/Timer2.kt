package core.app.model.devices

import app.core.common.model.WateringMode
import app.core.model.Program
import app.core.shared.model.Device
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONObject
import orbit.smart.home.model.DeviceTypeUtils

/**
 * A sprinkler timer or hose tap of the account: its zones and programs (from [Device]), what it
 * is doing now ([wateringStatus]), how it waters ([wateringMode]), when it turns itself off and
 * on again, and its smart-watering group and start.
 *
 * JSON, besides the Device keys: `{"serial_number","num_stations","timezone": zone id,
 * "utc_offset": seconds,"watering_mode":"manual"|"auto","smart_watering_id",
 * "suggested_start_time","auto_off_at","auto_off_annually","auto_on_at","auto_on_annually"
 * (ISO date-times),"paired_at","status":{"run_mode":"auto"|"manual"|"off","watering_status":
 * null|{"program":"a".."d"|"manual","current_station","started_watering_station_at",
 * "stations":[{"station","run_time": minutes}]}}}`.
 */
class Timer2 : Device() {
    /** What the timer is watering: [program] (for a manual run, one made of its zones) and [currentStation]. */
    class WateringStatus(val mode: DeviceUtils2.ControlMode, val program: Program?, val currentStation: Int,
                         private val stationStartedAt: DateTime?) {
        fun isRunning() = program != null && currentStation > 0

        /** The running program's settings (its runs), null while nothing runs. */
        val programSettings: Program? get() = program

        /** Seconds left of the current station's run. */
        fun secondsLeft(): Double {
            val run = program?.zoneRuns?.firstOrNull { it.zone?.station == currentStation } ?: return 0.0
            val elapsed = (DateTime.now().millis - (stationStartedAt?.millis ?: DateTime.now().millis)) / 1000.0
            return (run.duration - elapsed).coerceAtLeast(0.0)
        }
    }

    /** When the timer was paired. */
    class Info(private val pairedAt: DateTime) {
        /** Paired within the last day. */
        fun isRecentlyPaired() = pairedAt.isAfter(DateTime.now().minusDays(1))
    }

    var serial = ""
    var stationCount = 0
    var timezone: String? = null
    private var utcOffset = 0
    val wateringMode = WateringMode()
    var smartWateringId = ""
    /** The smart-watering start. */
    var startTime: DateTime? = null
    var autoOffTime: DateTime? = null
    var autoOffAnnually = false
    var autoOnTime: DateTime? = null
    var autoOnAnnually = false
    var info: Info? = null
    /** Settings sent with the timer when it is created. */
    var initialSettings: JSONObject? = null
    var wateringStatus = WateringStatus(DeviceUtils2.ControlMode.AUTO, null, -1, null)
    val timerStatus: WateringStatus get() = wateringStatus
    private var status = JSONObject()

    override fun updateFromJson(json: JSONObject) {
        super.updateFromJson(json)
        serial = json.optString("serial_number")
        stationCount = json.optInt("num_stations", zones.size)
        timezone = json.optString("timezone").ifEmpty { null }
        utcOffset = json.optInt("utc_offset")
        wateringMode.mode = if (json.optString("watering_mode") == "auto") WateringMode.Mode.AUTO else WateringMode.Mode.MANUAL
        smartWateringId = json.optString("smart_watering_id")
        startTime = date(json, "suggested_start_time")
        autoOffTime = date(json, "auto_off_at")
        autoOffAnnually = json.optBoolean("auto_off_annually")
        autoOnTime = date(json, "auto_on_at")
        autoOnAnnually = json.optBoolean("auto_on_annually")
        info = date(json, "paired_at")?.let { Info(it) }
        updateStatus(json.optJSONObject("status") ?: JSONObject())
    }

    /** The timer's run mode: AUTO runs its programs, OFF runs nothing; saveDevice sends it. */
    var runMode: DeviceUtils2.ControlMode
        get() = wateringStatus.mode
        set(value) {
            status.put("run_mode", value.label)
            updateStatus(status)
        }

    /** Takes a status the server reports (the device's "status" object). */
    fun updateStatus(status: JSONObject) {
        this.status = status
        val mode = DeviceUtils2.ControlMode.values().firstOrNull { it.label == status.optString("run_mode") }
            ?: DeviceUtils2.ControlMode.AUTO
        val watering = status.optJSONObject("watering_status")
        val program = watering?.let {
            val letter = it.optString("program")
            if (letter == "manual") Program().apply {
                val stations = it.optJSONArray("stations") ?: JSONArray()
                for (i in 0 until stations.length()) addZoneRun(ZoneRun.fromJson(stations.getJSONObject(i), zones))
            } else if (letter.length == 1) getProgram(letter[0] - 'a') else null
        }
        wateringStatus = WateringStatus(mode, program, watering?.optInt("current_station", -1) ?: -1,
            watering?.let { date(it, "started_watering_station_at") })
    }

    override fun toJson(): JSONObject = super.toJson().apply {
        initialSettings?.let { s -> s.keys().forEach { put(it, s.get(it)) } }
        put("serial_number", serial).put("num_stations", stationCount).put("timezone", timezone)
            .put("utc_offset", utcOffset).put("smart_watering_id", smartWateringId)
            .put("watering_mode", if (wateringMode.mode == WateringMode.Mode.AUTO) "auto" else "manual")
            .put("suggested_start_time", startTime?.toString()).put("auto_off_at", autoOffTime?.toString())
            .put("auto_off_annually", autoOffAnnually).put("auto_on_at", autoOnTime?.toString())
            .put("auto_on_annually", autoOnAnnually).put("status", status)
    }

    /** The zone of the station, null when the timer has none. */
    fun findZone(station: Int): Zone? = getZone(station)

    /** The offset of the timer's time zone from UTC now, in seconds. */
    fun getTimezoneOffset(): Int = timezone?.let {
        try {
            DateTimeZone.forID(it).getOffset(DateTime.now()) / 1000
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: utcOffset

    fun findProgram(id: String?): Program? = programs.firstOrNull { id != null && it.id == id }

    fun hasProgram(slot: Int) = getProgram(slot) != null

    /** The programs that water the station, by slot. */
    fun getPrograms(station: Int): List<Program> = Program.convertToProgramList(programs.filter { it.containsZone(station) })

    /** Slots a to d. */
    fun getProgramSlotCount() = 4

    /** Hose taps offer the basic (interval) program in their first slot. */
    fun supportsBasicProgram(slot: Int) = slot == 0 && DeviceTypeUtils.programPrefix(type) == DeviceUtils2.ProgramPrefix.HT

    fun supportsSmartWatering() = DeviceTypeUtils.programPrefix(type) == DeviceUtils2.ProgramPrefix.WT

    /** Reachable, with zones to water. */
    fun canStartWatering() = (isConnected() || isBleConnected()) && zones.isNotEmpty()

    /** The name of the timer's kind, for messages: hose tap or timer. */
    val deviceTypeStringResource: Int
        get() = if (usesBluetooth()) R.string.device_type_hose_tap else R.string.device_type_timer

    /** The picture of the timer shown on its setup screens. */
    val imageResource: Int
        get() = R.drawable.valve

    /** The longest run, in minutes: 4 hours on hose taps, 12 on the others. */
    fun maxDuration() = if (usesBluetooth()) 240 else 720

    private fun date(json: JSONObject, key: String): DateTime? =
        json.optString(key).takeIf { it.isNotEmpty() && it != "null" }?.let(DateTime::parse)
}
