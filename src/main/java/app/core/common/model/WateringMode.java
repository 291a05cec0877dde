package app.core.common.model;

/**
 * How a timer waters: on its programs and manual runs, or with smart (weather-based) watering.
 * JSON: the timer's "watering_mode", "manual" or "auto".
 */
public class WateringMode {
    public enum Mode { MANUAL, AUTO }

    private Mode mode = Mode.MANUAL;

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
