package app.core.model;

import com.mivirel.orbitsmarthome.model.Zone;
import com.mivirel.orbitsmarthome.model.ZoneRun;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.base.core.model.RestrictedFrequency;

/**
 * A watering program of a timer, kept in one of its slots (0..3 = a..d): on which days it runs
 * ({@link ScheduleType}: weekdays, every n days or hours, odd or even days), when (start times)
 * and which zones for how long (zone runs, seconds), scaled by its water budget (percentage).
 *
 * <p>JSON: {@code {"id","device_id","name","program": slot letter "a".."d","enabled","budget",
 * "mode":"basic"|"advanced"|..., "frequency":{"type":"days"|"interval"|"smart"|"none"|"even"|"odd",
 * "days":[0..6, 0 = Sunday],"interval": days,"interval_hours": hours (when hourly),
 * "interval_start_time": ISO date-time},"start_times":["HH:mm"],
 * "run_times":[{"station","run_time": minutes}]}}.
 */
public class Program extends ProgramSettings {
    /**
     * WEEK_DAYS: chosen weekdays; INTERVAL: every n days (or hours); SMART: days chosen by smart
     * watering; NONE: manual runs only; EVEN_DAYS/ODD_DAYS: by day of month.
     */
    public enum ScheduleType { WEEK_DAYS, INTERVAL, SMART, NONE, EVEN_DAYS, ODD_DAYS }

    /** BASIC and ADVANCED editors; CUSTOM only fits the advanced one; NEW has no editor yet. */
    public enum Mode { BASIC, ADVANCED, CUSTOM, NEW }

    private static final String[] FREQUENCIES = {"days", "interval", "smart", "none", "even", "odd"};

    private String id;
    private String deviceId;
    /** The timer slot, 0..3 for a..d; -1 while the program has none. */
    public int slot = -1;
    private Mode mode = Mode.NEW;
    private ScheduleType scheduleType = ScheduleType.WEEK_DAYS;
    private boolean[] days = new boolean[7];
    /** Hours between runs, or -1 when the interval counts days. */
    private int intervalCount = -1;
    /** With intervalCount -1, the days between runs. */
    private int intervalUnit = 1;
    private DateTime startDate;
    private int percentage = 100;
    private boolean fromScheduleCancel;

    public String getId() { return id; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    /** The program's device; a program belongs to one, the first of the list. */
    public void setDeviceIds(List<String> ids) { deviceId = ids.isEmpty() ? null : ids.get(0); }

    public List<String> getDeviceIds() { return deviceId == null ? Collections.emptyList() : Collections.singletonList(deviceId); }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getProgramName() { return name; }

    public void setProgramName(String name) { this.name = name; }

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public Mode getMode() { return mode; }

    /** The mode as its number: 0 basic, 1 advanced, 2 custom, 3 new. */
    public int getProgramType() { return mode.ordinal(); }

    public void setProgramType(int type) { mode = Mode.values()[type]; }

    public void setMode(Mode mode) { this.mode = mode; }

    public ScheduleType getScheduleType() { return scheduleType; }

    public void setScheduleType(ScheduleType scheduleType) { this.scheduleType = scheduleType; }

    /** The weekdays a WEEK_DAYS program runs on, 0 = Sunday. */
    public boolean[] getDays() { return days; }

    public void setDays(boolean[] days) { this.days = days.clone(); }

    public int getIntervalCount() { return intervalCount; }

    public void setIntervalCount(int intervalCount) { this.intervalCount = intervalCount; }

    public int getIntervalUnit() { return intervalUnit; }

    public void setIntervalUnit(int intervalUnit) { this.intervalUnit = intervalUnit; }

    /** The day an interval counts from. */
    public void setStartDate(DateTime date) { startDate = date; }

    public int getPercentage() { return percentage; }

    public boolean getFromScheduleCancel() { return fromScheduleCancel; }

    public void setFromScheduleCancel(boolean value) { fromScheduleCancel = value; }

    /** The first start time as "HH:mm", or null when the program has none. */
    public String getStartTime() {
        return startTimes.isEmpty() ? null : startTimes.get(0).toString("HH:mm");
    }

    public void addStartTime(DateTime time) { startTimes.add(time); }

    public void setStartTime(int index, DateTime time) { startTimes.set(index, time); }

    public void removeStartTime(int index) { startTimes.remove(index); }

    public List<ZoneRun> getZoneRuns() { return zoneRuns; }

    public void addZoneRun(ZoneRun run) { zoneRuns.add(run); }

    /** Sets the zone's run to the given seconds, adding a run for it when there is none. */
    public void setZoneDuration(int station, double seconds) {
        for (ZoneRun run : zoneRuns) {
            if (run.getZone() != null && run.getZone().getStation() == station) {
                run.setDuration(seconds);
                return;
            }
        }
        zoneRuns.add(new ZoneRun(new Zone(station, null), seconds));
    }

    /** Names the program and sets the runs of stations 1..n to the given durations (seconds). */
    public void setTimers(String timerName, List<? extends Number> durations) {
        name = timerName;
        zoneRuns.clear();
        for (int i = 0; i < durations.size(); i++) {
            zoneRuns.add(new ZoneRun(new Zone(i + 1, null), durations.get(i).doubleValue()));
        }
    }

    /** The program's slot on its timer (0 for A). */
    public int getIndex() { return slot; }

    /** Whether the program waters the zone of this station. */
    public boolean usesZone(int station) { return containsZone(station); }

    /** Puts the program in the given slot of the timer. */
    public void addToTimer(String timerId, int slot) {
        deviceId = timerId;
        this.slot = slot;
    }

    /** Takes every setting of the source (nothing for null); the runs keep the source's zones. */
    public void copyFrom(ProgramSettings source) {
        if (source == null) {
            return;
        }
        List<Zone> zones = new ArrayList<>();
        for (ZoneRun run : source.zoneRuns) {
            if (run.getZone() != null) zones.add(run.getZone());
        }
        try {
            read(source instanceof Program ? ((Program) source).toJson()
                    : new JSONObject().put("name", source.name).put("enabled", source.enabled), zones);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        startTimes.clear();
        startTimes.addAll(source.startTimes);
        if (!(source instanceof Program)) {
            for (ZoneRun run : source.zoneRuns) zoneRuns.add(run.duplicate(true));
        }
    }

    /** What the advanced editor sets beyond the runs: the frequency and the start times (JSON as in toJson). */
    public JSONObject getAdvancedSettings() {
        JSONObject json = toJson();
        try {
            return new JSONObject().put("frequency", json.get("frequency")).put("start_times", json.get("start_times"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The options kept beside the advanced settings: whether the program is on and its water budget. */
    public JSONObject getAdvancedOptions() {
        try {
            return new JSONObject().put("enabled", enabled).put("budget", percentage);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the advanced settings and options (as the getters give them); the rest stays. */
    public void updateAdvanced(JSONObject settings, JSONObject options) {
        JSONObject json = toJson();
        try {
            for (JSONObject part : new JSONObject[] {settings, options}) {
                for (java.util.Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    json.put(key, part.get(key));
                }
            }
            List<Zone> zones = new ArrayList<>();
            for (ZoneRun run : zoneRuns) {
                if (run.getZone() != null) zones.add(run.getZone());
            }
            read(json, zones);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ties this edit to the stored program (null: none is stored): saving then updates that one
     * (its id, timer and slot), or creates a new program when there is none.
     */
    public void setSavedProgram(Program saved) {
        id = saved == null ? null : saved.id;
        if (saved != null) {
            deviceId = saved.deviceId;
            slot = saved.slot;
        }
    }

    public Program copy() {
        Program copy = new Program();
        copy.copyFrom(this);
        return copy;
    }

    /** Whether the program runs on the given day. */
    public boolean runsOn(LocalDate day) {
        switch (scheduleType) {
            case WEEK_DAYS:
                return days[day.getDayOfWeek() % 7];
            case INTERVAL:
                if (intervalCount > 0) return true;
                LocalDate from = startDate == null ? day : startDate.toLocalDate();
                int between = Days.daysBetween(from, day).getDays();
                return between >= 0 && between % Math.max(intervalUnit, 1) == 0;
            case EVEN_DAYS:
                return day.getDayOfMonth() % 2 == 0;
            case ODD_DAYS:
                return day.getDayOfMonth() % 2 == 1;
            default:
                return false;
        }
    }

    /**
     * The first start at or after {@code from} on a day the program runs and the restrictions (may
     * be null) allow, searching a year ahead; null when there is none or the program is off.
     */
    public DateTime nextRun(DateTime from, RestrictedFrequency restrictions) {
        if (!enabled || startTimes.isEmpty()) {
            return null;
        }
        List<LocalTime> times = new ArrayList<>();
        for (DateTime t : startTimes) {
            LocalTime first = t.toLocalTime();
            times.add(first);
            if (scheduleType == ScheduleType.INTERVAL && intervalCount > 0) {
                for (LocalTime next = first.plusHours(intervalCount); next.isAfter(first); next = next.plusHours(intervalCount)) {
                    times.add(next);
                }
            }
        }
        Collections.sort(times);
        for (int d = 0; d <= 366; d++) {
            LocalDate day = from.toLocalDate().plusDays(d);
            if (!runsOn(day)) continue;
            for (LocalTime time : times) {
                DateTime start = day.toDateTime(time, from.getZone());
                if (!start.isBefore(from) && (restrictions == null || restrictions.allows(start))) {
                    return start;
                }
            }
        }
        return null;
    }

    /** The programs ordered by slot, those without a slot last. */
    public static List<Program> convertToProgramList(Collection<? extends Program> programs) {
        List<Program> list = new ArrayList<>(programs);
        Collections.sort(list, Comparator.comparingInt(p -> p.slot < 0 ? Integer.MAX_VALUE : p.slot));
        return list;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Program && toJson().toString().equals(((Program) other).toJson().toString());
    }

    @Override
    public int hashCode() {
        return toJson().toString().hashCode();
    }

    // - JSON --------------------------------------------------------------------------------------

    public JSONObject toJson() {
        try {
            JSONArray dayList = new JSONArray();
            for (int i = 0; i < 7; i++) if (days[i]) dayList.put(i);
            JSONObject frequency = new JSONObject().put("type", FREQUENCIES[scheduleType.ordinal()]).put("days", dayList)
                    .put("interval", intervalUnit);
            if (intervalCount > 0) frequency.put("interval_hours", intervalCount);
            if (startDate != null) frequency.put("interval_start_time", startDate.toString());
            JSONArray times = new JSONArray();
            for (DateTime t : startTimes) times.put(t.toString("HH:mm"));
            JSONArray runs = new JSONArray();
            for (ZoneRun run : zoneRuns) runs.put(run.toJson());
            return new JSONObject().put("id", id).put("device_id", deviceId).put("name", name)
                    .put("program", slot < 0 ? null : String.valueOf((char) ('a' + slot)))
                    .put("enabled", enabled).put("budget", percentage).put("mode", mode.name().toLowerCase())
                    .put("frequency", frequency).put("start_times", times).put("run_times", runs);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A program from its JSON; its runs use the timer's zones of the same stations. */
    public static Program fromJson(JSONObject json, List<Zone> zones) throws JSONException {
        Program program = new Program();
        program.read(json, zones);
        return program;
    }

    private void read(JSONObject json, List<Zone> zones) throws JSONException {
        id = json.isNull("id") ? null : json.optString("id");
        deviceId = json.isNull("device_id") ? null : json.optString("device_id");
        name = json.isNull("name") ? null : json.optString("name");
        String letter = json.optString("program");
        slot = letter.length() == 1 ? letter.charAt(0) - 'a' : -1;
        enabled = json.optBoolean("enabled", true);
        percentage = json.optInt("budget", 100);
        mode = Mode.valueOf(json.optString("mode", "new").toUpperCase());
        JSONObject frequency = json.optJSONObject("frequency");
        if (frequency != null) {
            scheduleType = ScheduleType.values()[Arrays.asList(FREQUENCIES).indexOf(frequency.optString("type", "days"))];
            days = new boolean[7];
            JSONArray dayList = frequency.optJSONArray("days");
            for (int i = 0; dayList != null && i < dayList.length(); i++) days[dayList.getInt(i)] = true;
            intervalUnit = frequency.optInt("interval", 1);
            intervalCount = frequency.optInt("interval_hours", -1);
            startDate = frequency.has("interval_start_time") ? DateTime.parse(frequency.getString("interval_start_time")) : null;
        }
        startTimes.clear();
        JSONArray times = json.optJSONArray("start_times");
        for (int i = 0; times != null && i < times.length(); i++) {
            startTimes.add(LocalTime.parse(times.getString(i)).toDateTimeToday());
        }
        zoneRuns.clear();
        JSONArray runs = json.optJSONArray("run_times");
        for (int i = 0; runs != null && i < runs.length(); i++) {
            zoneRuns.add(ZoneRun.fromJson(runs.getJSONObject(i), zones));
        }
    }
}
