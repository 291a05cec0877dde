package stubs.device;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a real timer, hose tap, bridge or flood sensor reached over Bluetooth (the devices
 * are not rebuilt). It speaks the device side of the app's protocol (see the app's
 * BluetoothCommands): it takes request frames (type 0x10, payload = command byte + JSON, CRC-16/
 * CCITT-FALSE little-endian) and answers from its own state with response frames (type 0x11);
 * watering changes also produce event frames (0x81). The tests put it on the air through
 * Robolectric's Bluetooth shadows.
 */
public class StandInDevice {
    public final String address;
    public final int type;
    public final String name;
    public long clock = System.currentTimeMillis() / 1000;
    public String firmwareVersion = "1.0";
    public String ssid = "";
    public String password = "";
    public JSONArray runningStations = null;
    private final List<byte[]> firmwareBlocks = new ArrayList<>();

    public StandInDevice(String address, int type, String name) {
        this.address = address;
        this.type = type;
        this.name = name;
    }

    /** The frames the device sends back for one request frame: its answer, then any event. */
    public List<byte[]> receive(byte[] frame) throws JSONException {
        List<byte[]> out = new ArrayList<>();
        int length = frame.length > 1 ? frame[1] & 0xFF : -1;
        if (length < 1 || frame[0] != 0x10 || frame.length != length + 4 || crc16(frame, length + 2) != readCrc(frame, length + 2)) {
            return out;
        }
        int command = frame[2] & 0xFF;
        JSONObject body = new JSONObject(new String(frame, 3, length - 1, StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject().put("result", 0);
        boolean wateringChanged = false;
        switch (command) {
            case 0x01:
                answer.put("type", type).put("name", name).put("time", clock)
                        .put("firmware_version", firmwareVersion).put("ssid", ssid);
                break;
            case 0x02:
                clock = body.getLong("time");
                break;
            case 0x03:
                runningStations = body.getJSONArray("stations");
                wateringChanged = true;
                break;
            case 0x04:
                wateringChanged = runningStations != null;
                runningStations = null;
                break;
            case 0x05:
                ssid = body.getString("ssid");
                password = body.optString("password");
                break;
            case 0x06:
                ssid = "";
                password = "";
                break;
            case 0x07:
                firmwareBlocks.add(body.getString("data").getBytes(StandardCharsets.UTF_8));
                if (body.getInt("offset") + 1 == body.getInt("total")) {
                    firmwareVersion = body.getString("version");
                    firmwareBlocks.clear();
                }
                break;
            default:
                answer.put("result", 1);
        }
        out.add(frame(command, answer));
        if (wateringChanged) {
            out.add(frame(0x81, wateringStatus()));
        }
        return out;
    }

    /** The device's watering status as its events carry it. */
    public JSONObject wateringStatus() throws JSONException {
        JSONObject status = new JSONObject().put("run_mode", runningStations == null ? "auto" : "manual");
        if (runningStations != null && runningStations.length() > 0) {
            status.put("watering_status", new JSONObject().put("program", "manual")
                    .put("current_station", runningStations.getJSONObject(0).getInt("station"))
                    .put("stations", runningStations));
        }
        return status;
    }

    static byte[] frame(int command, JSONObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[json.length + 5];
        frame[0] = 0x11;
        frame[1] = (byte) (json.length + 1);
        frame[2] = (byte) command;
        System.arraycopy(json, 0, frame, 3, json.length);
        int crc = crc16(frame, json.length + 3);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    private static int readCrc(byte[] frame, int offset) {
        return (frame[offset] & 0xFF) | (frame[offset + 1] & 0xFF) << 8;
    }

    private static int crc16(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (byte b : Arrays.copyOf(bytes, length)) {
            crc ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        return crc;
    }
}
