package app.core.model;

import com.mivirel.orbitsmarthome.model.ZoneRun;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * What any watering program offers to a reader: its name, whether it is on, its start times and
 * its zone runs, and the kind of schedule it follows ({@link ScheduleType}).
 */
public class ProgramSettings {
    /**
     * WEEK_DAYS: chosen weekdays; INTERVAL: every n days (or hours); SMART: days chosen by smart
     * watering; NONE: manual runs only; EVEN_DAYS/ODD_DAYS: by day of month.
     */
    public enum ScheduleType { WEEK_DAYS, INTERVAL, SMART, NONE, EVEN_DAYS, ODD_DAYS }

    protected String name;
    protected boolean enabled = true;
    protected final List<DateTime> startTimes = new ArrayList<>();
    protected final List<ZoneRun> zoneRuns = new ArrayList<>();

    public boolean isDisabled() {
        return !enabled;
    }

    public String programName() {
        return name;
    }

    /** The start times, in the order they were set. */
    public List<DateTime> startTimes() {
        return startTimes;
    }

    /** Whether the program waters the zone with this station number. */
    public boolean containsZone(int station) {
        for (ZoneRun run : zoneRuns) {
            if (run.getZone() != null && run.getZone().getStation() == station && run.getDuration() > 0) {
                return true;
            }
        }
        return false;
    }
}
