package app.base.core.model

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * A device's watering restrictions: the days watering is barred ([Type.DAYS] with [days], 0 =
 * Sunday .. 6 = Saturday, true = restricted), or only odd or even days of the month allowed, plus
 * time windows ([restrictedTimes]) in which no watering may start.
 *
 * JSON: `{"type":"days"|"odd"|"even"|"none","days":[restricted day indexes 0..6],
 * "times":[{"id","start":"HH:mm","end":"HH:mm"}]}` (a missing start or end is left out).
 */
class RestrictedFrequency() {
    enum class Type { DAYS, ODD, EVEN, NONE }

    /** A window from [start] to [end] (time of day; it may cross midnight); [id] is the server's. */
    class RestrictedTime(var start: DateTime?, var end: DateTime?, var id: String?) {
        override fun equals(other: Any?) = other is RestrictedTime && id == other.id &&
                start?.toLocalTime() == other.start?.toLocalTime() && end?.toLocalTime() == other.end?.toLocalTime()

        override fun hashCode() = (start?.toLocalTime()?.hashCode() ?: 0) * 31 + (end?.toLocalTime()?.hashCode() ?: 0)
    }

    var type = Type.NONE
    var days = BooleanArray(7)
    val restrictedTimes: MutableList<RestrictedTime> = ArrayList()

    constructor(other: RestrictedFrequency?) : this() {
        if (other != null) {
            type = other.type
            days = other.days.copyOf()
            other.restrictedTimes.mapTo(restrictedTimes) { RestrictedTime(it.start, it.end, it.id) }
        }
    }

    /** Clears the restricted days and time windows; the type stays. */
    fun reset() {
        days = BooleanArray(7)
        restrictedTimes.clear()
    }

    fun getStartTime(index: Int): DateTime? = restrictedTimes.getOrNull(index)?.start

    fun getEndTime(index: Int): DateTime? = restrictedTimes.getOrNull(index)?.end

    fun setStartTime(index: Int, time: DateTime?) {
        restrictedTimes[index].start = time
    }

    fun setEndTime(index: Int, time: DateTime?) {
        restrictedTimes[index].end = time
    }

    /** Whether watering may start at [time]: its day is not barred and it is in no complete window. */
    fun allows(time: DateTime): Boolean {
        val dayAllowed = when (type) {
            Type.DAYS -> !days[time.dayOfWeek % 7]
            Type.ODD -> time.dayOfMonth % 2 == 1
            Type.EVEN -> time.dayOfMonth % 2 == 0
            Type.NONE -> true
        }
        if (!dayAllowed) return false
        if (type == Type.NONE) return true
        val t = time.toLocalTime()
        return restrictedTimes.none { w ->
            val start = w.start?.toLocalTime() ?: return@none false
            val end = w.end?.toLocalTime() ?: return@none false
            if (start <= end) t >= start && t < end else t >= start || t < end
        }
    }

    override fun equals(other: Any?) = other is RestrictedFrequency && type == other.type &&
            days.contentEquals(other.days) && restrictedTimes == other.restrictedTimes

    override fun hashCode() = type.hashCode() * 31 + days.contentHashCode()

    fun toJson(): JSONObject = JSONObject()
        .put("type", type.name.lowercase())
        .put("days", JSONArray().apply { days.forEachIndexed { i, d -> if (d) put(i) } })
        .put("times", JSONArray().apply {
            restrictedTimes.forEach {
                put(JSONObject().put("id", it.id).put("start", it.start?.let(::hhmm)).put("end", it.end?.let(::hhmm)))
            }
        })

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): RestrictedFrequency = RestrictedFrequency().apply {
            if (json == null) return@apply
            type = Type.valueOf(json.optString("type", "none").uppercase())
            json.optJSONArray("days")?.let { a -> for (i in 0 until a.length()) days[a.getInt(i)] = true }
            json.optJSONArray("times")?.let { a ->
                for (i in 0 until a.length()) {
                    val w = a.getJSONObject(i)
                    restrictedTimes.add(RestrictedTime(time(w.optString("start")), time(w.optString("end")),
                        w.optString("id").ifEmpty { null }))
                }
            }
        }

        internal fun hhmm(t: DateTime): String = t.toString("HH:mm")

        /** "HH:mm" as today's time, or null for an empty string. */
        internal fun time(s: String?): DateTime? =
            if (s.isNullOrEmpty()) null else LocalTime.parse(s).toDateTimeToday()
    }
}
