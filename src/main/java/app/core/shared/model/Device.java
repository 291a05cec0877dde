package app.core.shared.model;

import org.json.JSONObject;

/**
 * A device registered to the account: a sprinkler timer, a bridge or a flood sensor.
 */
public class Device {
    private final String id;
    private final String name;
    private final String kind;

    public Device(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        kind = json.optString("type");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTimer() {
        return "sprinkler_timer".equals(kind);
    }

    public boolean isFloodSensor() {
        return "flood_sensor".equals(kind);
    }
}
