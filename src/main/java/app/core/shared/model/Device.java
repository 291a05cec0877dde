package app.core.shared.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.floodSensor.model.OrbitAddress;
import com.mivirel.orbitsmarthome.model.DeviceUtils2;
import com.mivirel.orbitsmarthome.model.Zone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.base.core.model.RestrictedFrequency;
import app.core.model.Program;
import orbit.smart.home.model.DeviceTypeUtils;

/**
 * A device registered to the account: a sprinkler timer, a bridge or a flood sensor. Its
 * {@link #type} code (DeviceUtils2.DeviceType.typeInt, from the hardware version) decides what it
 * can do: bridges (5, 7, 14) join Wi-Fi and BH1G2 (14) routes a Bluetooth mesh, flood sensors
 * (10) need a bridge, hose taps (6, 21-24) talk Bluetooth, the mesh ones (21-23) through a bridge.
 *
 * <p>JSON: {@code {"id","name","type":"sprinkler_timer"|"bridge"|"flood_sensor","hardware_version",
 * "mac_address","mesh_id","is_connected","zones":[Zone],"location":{"line_1","line_2","city",
 * "state","postal_code","country"},"restrictions":RestrictedFrequency,"settings":{the screens' settings:
 * "notes", "lights_enabled", "manual_control_locked", the weather ones ...}}}. Programs are kept apart
 * on the server (Program JSON with "device_id") and handed in with {@link #setPrograms}.
 */
public class Device {
    private static final int HOSE_TAP = 6, FLOOD_SENSOR = 10, HT31 = 21, HT32 = 22, HT34 = 23, HT25G2 = 24;

    /** The device type code, DeviceUtils2.DeviceType.typeInt; 0 when unknown. */
    public int type;
    private String id;
    private String name;
    private String kind;
    private String hardwareVersion;
    private String macAddress;
    private String meshId;
    private boolean connected;
    private boolean bleConnected;
    private boolean connectionConfirmed;
    private OrbitAddress address;
    private PostalCode postalCode;
    private RestrictedFrequency restrictions = new RestrictedFrequency();
    private JSONObject settings = new JSONObject();
    private final List<Zone> zoneList = new ArrayList<>();
    private final List<Program> programList = new ArrayList<>();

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
        hardwareVersion = json.optString("hardware_version");
        type = 0;
        for (DeviceUtils2.DeviceType t : DeviceUtils2.DeviceType.values()) {
            if (t.getType().equals(hardwareVersion)) {
                type = t.getTypeInt();
                break;
            }
        }
        macAddress = json.optString("mac_address");
        meshId = json.isNull("mesh_id") ? null : json.optString("mesh_id", null);
        connected = json.optBoolean("is_connected");
        JSONObject location = json.optJSONObject("location");
        address = location == null ? null : new OrbitAddress(location.optString("line_1"), location.optString("line_2"),
                location.optString("city"), location.optString("state"), location.optString("postal_code"),
                location.optString("country"));
        postalCode = address == null ? null : new PostalCode(address.getPostalCode(), address.getCountry());
        restrictions = RestrictedFrequency.fromJson(json.optJSONObject("restrictions"));
        JSONObject saved = json.optJSONObject("settings");
        try {
            settings = saved == null ? new JSONObject() : new JSONObject(saved.toString());
        } catch (JSONException e) {
            settings = new JSONObject();
        }
        zoneList.clear();
        JSONArray list = json.optJSONArray("zones");
        for (int i = 0; list != null && i < list.length(); i++) {
            zoneList.add(Zone.fromJson(list.optJSONObject(i)));
        }
    }

    /** The device as the server keeps it; the inverse of {@link #updateFromJson}. */
    public JSONObject toJson() {
        try {
            JSONArray zoneArray = new JSONArray();
            for (Zone zone : zoneList) zoneArray.put(zone.toJson());
            JSONObject json = new JSONObject().put("id", id).put("name", name).put("type", kind)
                    .put("hardware_version", hardwareVersion).put("mac_address", macAddress).put("mesh_id", meshId)
                    .put("is_connected", connected).put("zones", zoneArray).put("restrictions", restrictions.toJson())
                    .put("settings", settings);
            if (address != null || postalCode != null) {
                OrbitAddress a = address != null ? address : new OrbitAddress();
                json.put("location", new JSONObject().put("line_1", a.getLineOne()).put("line_2", a.getLineTwo())
                        .put("city", a.getCity()).put("state", a.getState())
                        .put("postal_code", postalCode != null ? postalCode.getCode() : a.getPostalCode())
                        .put("country", postalCode != null ? postalCode.getCountry() : a.getCountry()));
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    /** One of the device's settings (see the JSON above), or null when it has none. */
    public Object getSetting(String key) {
        return settings.isNull(key) ? null : settings.opt(key);
    }

    /** Sets one of the device's settings; saveDevice sends it. */
    public void putSetting(String key, Object value) {
        try {
            settings.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public OrbitAddress getAddress() {
        return address;
    }

    public void setAddress(OrbitAddress address) {
        this.address = address;
    }

    public PostalCode getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(PostalCode postalCode) {
        this.postalCode = postalCode;
    }

    /** The type code, as {@link #type}. */
    public int getDeviceType() {
        return type;
    }

    public boolean isTimer() {
        return "sprinkler_timer".equals(kind);
    }

    public boolean isFloodSensor() {
        return "flood_sensor".equals(kind);
    }

    // - Zones and programs ------------------------------------------------------------------------

    public List<Zone> getZones() {
        return zoneList;
    }

    /** Adds the zone, or replaces the one with its station number. */
    public void addZone(Zone zone) {
        Zone old = getZone(zone.getStation());
        if (old != null) {
            zoneList.set(zoneList.indexOf(old), zone);
        } else {
            zoneList.add(zone);
        }
    }

    public Zone getZone(int station) {
        for (Zone zone : zoneList) {
            if (zone.getStation() == station) return zone;
        }
        return null;
    }

    /** The program in the slot (0..3 = a..d), or null. */
    public Program getProgram(int slot) {
        for (Program program : programList) {
            if (program.slot == slot) return program;
        }
        return null;
    }

    /** Replaces the device's programs with the server's. */
    public void setPrograms(Collection<Program> programs) {
        programList.clear();
        programList.addAll(programs);
    }

    public List<Program> getPrograms() {
        return programList;
    }

    // - Restrictions ------------------------------------------------------------------------------

    public RestrictedFrequency getRestrictions() {
        return restrictions;
    }

    public void updateRestrictions(RestrictedFrequency restrictions) {
        this.restrictions = new RestrictedFrequency(restrictions);
    }

    // - Capabilities, from the type code ----------------------------------------------------------

    /** The picture of the device's kind. */
    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, isFloodSensor() ? R.drawable.ok_flood_sensor : R.drawable.valve);
    }

    public boolean isBridgeDevice() {
        return DeviceTypeUtils.isBridge(type);
    }

    private boolean isHoseTap() {
        return type == HOSE_TAP || type == HT31 || type == HT32 || type == HT34 || type == HT25G2;
    }

    /** Mesh members: the mesh hose taps, flood sensors and the bridges that route them. */
    public boolean supportsMesh() {
        return type == HT31 || type == HT32 || type == HT34 || type == FLOOD_SENSOR || type == DeviceUtils2.DeviceType.BH1G2.getTypeInt();
    }

    /** The app reaches hose taps over Bluetooth. */
    public boolean usesBluetooth() {
        return isHoseTap();
    }

    public boolean hasBluetooth() {
        return isHoseTap() || isBridgeDevice() || type == FLOOD_SENSOR;
    }

    /** Joins Wi-Fi itself: timers other than hose taps, and bridges. */
    public boolean isWifiCapable() {
        return type != 0 && !isHoseTap() && type != FLOOD_SENSOR;
    }

    /** A Wi-Fi device set up over Bluetooth that is not on line yet. */
    public boolean needsWifiSetup() {
        return isWifiCapable() && hasBluetooth() && !connected;
    }

    /** Reaches the cloud only through a bridge. */
    public boolean needsBridge() {
        return type == FLOOD_SENSOR;
    }

    public String meshId() {
        return meshId;
    }

    /** The network the device is a node of: its mesh. */
    public String getNetworkId() {
        return meshId;
    }

    public boolean isInMesh() {
        return meshId != null && !meshId.isEmpty();
    }

    public boolean isMeshRouter() {
        return isInMesh() && isBridgeDevice();
    }

    /** Mesh members are addressed in their mesh by a network device id. */
    public boolean requiresDeviceId() {
        return supportsMesh() && !isBridgeDevice();
    }

    /** A hose tap outside a mesh changes its settings only while connected over Bluetooth. */
    public boolean requiresConnection() {
        return usesBluetooth() && !isInMesh();
    }

    public boolean getPreferBluetooth() {
        return requiresConnection();
    }

    /** Mesh devices take a schedule timestamp; the others have their clock set. */
    public boolean usesTimeSync() {
        return supportsMesh() || type == HT25G2;
    }

    /** How many progress samples the update time estimate averages. */
    public int progressSampleCount() {
        return isBridgeDevice() ? 5 : 10;
    }

    /** On line with the cloud. */
    public boolean isConnected() {
        return connected;
    }

    public boolean isBleConnected() {
        return bleConnected;
    }

    public void setBleConnected(boolean bleConnected) {
        this.bleConnected = bleConnected;
    }

    public boolean getConnectionConfirmed() {
        return connectionConfirmed;
    }

    public void setConnectionConfirmed(boolean connectionConfirmed) {
        this.connectionConfirmed = connectionConfirmed;
    }

    /** Registered with the cloud. */
    public boolean isPaired() {
        return id != null && !id.isEmpty();
    }

    /** Set up: it has a zone and a program (a new hose tap is given a zone before it has a program). */
    public boolean isConfigured() {
        return !zoneList.isEmpty() && !programList.isEmpty();
    }

    /** The same device: the same MAC address, or without MAC addresses the same id. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Device)) return false;
        String mac = DeviceUtils2.normalizeMac(macAddress), otherMac = DeviceUtils2.normalizeMac(((Device) other).macAddress);
        return !mac.isEmpty() || !otherMac.isEmpty() ? mac.equals(otherMac) : String.valueOf(id).equals(String.valueOf(((Device) other).id));
    }

    @Override
    public int hashCode() {
        return DeviceUtils2.normalizeMac(macAddress).hashCode();
    }
}
