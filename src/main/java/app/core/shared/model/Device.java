package app.core.shared.model;

import org.json.JSONObject;

/**
 * A device registered to the account: a sprinkler timer, a bridge or a flood sensor.
 */
public class Device {
    private String id;
    private String name;
    private String kind;
    private String macAddress;

    protected Device() {
    }

    public Device(JSONObject json) {
        updateFromJson(json);
    }

    /**
     * Takes the fields the server sends for the device.
     */
    public void updateFromJson(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        kind = json.optString("type");
        macAddress = json.optString("mac_address");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isTimer() {
        return "sprinkler_timer".equals(kind);
    }

    public boolean isFloodSensor() {
        return "flood_sensor".equals(kind);
    }
}
